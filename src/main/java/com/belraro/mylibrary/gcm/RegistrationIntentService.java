/*
 * Runs on the IntentService worker thread: it reads the sender id from the starting intent, gets
 * an instance ID token for it, passes the token to RegisterPushData, then subscribes the token to
 * each name in TOPICS. If any of these steps throws, the "sentTokenToServer" preference is set
 * back to false. After either outcome it sends the local "registrationComplete" broadcast, which
 * the RegistrationReceiver registered by NewGCMData.updateData is waiting for.
 */
package com.belraro.mylibrary.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.belraro.mylibrary.utility.RegisterPushData;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    /**
     * Each name is subscribed as "/topics/" plus the name, so "global" becomes "/topics/global".
     */
    private static final String[] TOPICS = {"global"};
    String SENDER_ID = "";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // Filled from the extra that NewGCMData.updateData puts on the intent.
            SENDER_ID = intent.getStringExtra("SENDER_ID");
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(SENDER_ID, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            Log.i(TAG, "GCM Registration Token received");
            sendRegistrationToServer(token, this);
            subscribeTopics(token);

        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            // Leaving the flag false makes the next NewGCMData.updateData call start registration
            // again.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        // Sent after both success and failure, so the waiting receiver gets a broadcast and
        // unregisters itself in either case.
        Intent registrationComplete = new Intent("registrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(String token, Context context) {
        new RegisterPushData().registerData(context,token);
    }

    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : TOPICS) {
            // A failing subscribe throws IOException out to onHandleIntent's catch, which resets
            // the flag; topics subscribed before the failure stay subscribed.
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }

}
