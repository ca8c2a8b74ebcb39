package com.belraro.mylibrary.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class NewGCMData {
    private static final String TAG = "MainActivity";
    BroadcastReceiver mRegistrationBroadcastReceiver;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private String EXTRA_MESSAGE = "message";
    private Context context;

    /**
     * Registration starts only while the "sentTokenToServer" preference is false. Once it is true,
     * this call does nothing. The receiver object is created on every call but is registered only
     * when the service is started, which broadcasts the completion it waits for.
     */
    public void updateData(Context context, String SENDER_ID) {
        this.context = context;
        mRegistrationBroadcastReceiver = new RegistrationReceiver(this);
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        boolean sentToken = sharedPreferences
                .getBoolean("sentTokenToServer", false);
        if (!sentToken) {
            // Without usable Play Services no service is started and no receiver is registered.
            if(checkPlayServices()) {
                // Start IntentService to register this application with GCM.
                Intent intent = new Intent(context, RegistrationIntentService.class);
                intent.putExtra("SENDER_ID", SENDER_ID);
                this.context.startService(intent);
                LocalBroadcastManager.getInstance(context).registerReceiver(mRegistrationBroadcastReceiver,
                        new IntentFilter("registrationComplete"));
            }
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-resolvable error also returns false;
     * it just skips the log line.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (!apiAvailability.isUserResolvableError(resultCode)) {
                Log.i(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }

}
