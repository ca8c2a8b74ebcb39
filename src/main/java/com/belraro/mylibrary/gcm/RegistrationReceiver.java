package com.belraro.mylibrary.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Handles a single local "registrationComplete" broadcast from RegistrationIntentService. It
 * unregisters itself first, then reads the "sentTokenToServer" preference, which the service sets
 * to false when registration fails.
 */
class RegistrationReceiver extends BroadcastReceiver {

    /**
     * The NewGCMData that created this receiver and keeps it in mRegistrationBroadcastReceiver.
     */
    final NewGCMData owner;

    RegistrationReceiver(NewGCMData owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unregisters this receiver first, even when updateData ran again, so only one broadcast
        // is handled.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        boolean sentToken = sharedPreferences
                .getBoolean("sentTokenToServer", false);
        if (sentToken) {

        } else {

        }
    }

}
