/*
 * Checks push registration in two places. Starting MainActivity without Play services must start
 * no registration service and leave nothing waiting for "registrationComplete". Running
 * RegistrationIntentService must deliver the token to the stub ScoreServer, set the
 * sentTokenToServer preference, subscribe the token to the global topic and broadcast completion
 * exactly once. RegisterPushData given an empty token must not set that preference.
 */
package com.belraro.mylibrary.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.belraro.mylibrary.utility.RegisterPushData;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.welrato.criclive.Host;
import com.welrato.criclive.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stub.ScoreServer;

/** Push registration from MainActivity's start and RegistrationIntentService. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * LocalBroadcastManager is one instance per process, which is why the tests clear or
     * unregister receivers themselves.
     */
    private final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);

    /** Broadcasts "registrationComplete" and says whether any receiver was waiting for it. */
    private boolean complete() {
        // sendBroadcast returns true only when at least one registered receiver matched the
        // action. Idling the main looper then runs those receivers.
        boolean waiting = broadcasts.sendBroadcast(new Intent("registrationComplete"));
        shadowOf(Looper.getMainLooper()).idle();
        return waiting;
    }

    private boolean sentToServer() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sentTokenToServer", false);
    }

    @Test
    public void withoutPlayServicesTheStartStartsAndAwaitsNothing() throws Exception {
        complete(); // the process-wide manager may still hold receivers of earlier starts
        Robolectric.buildActivity(MainActivity.class, Host.mainIntent()).setup();
        // Drains every service the start launched. Each one must be an implicit intent with no
        // component, so RegistrationIntentService was not among them.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertNull("only the ads library's binding, no registration", started.getComponent());
        }
        // false here means the start registered no receiver for "registrationComplete".
        assertFalse(complete());
    }

    @Test
    public void serviceSendsTheTokenSubscribesAndBroadcastsOnce() throws Exception {
        ScoreServer server = Host.server();
        // A one-element array, so the anonymous receiver can increment a count the test reads
        // afterwards.
        final int[] heard = {0};
        BroadcastReceiver counter = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0]++;
            }
        };
        // Registered before the service runs so its broadcast cannot be missed.
        broadcasts.registerReceiver(counter, new IntentFilter("registrationComplete"));
        try {
            Robolectric.buildIntentService(RegistrationIntentService.class,
                    new Intent().putExtra("SENDER_ID", "sender")).handleIntent();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Unregistered in finally so a failed run leaves no receiver on the shared manager to
            // skew later tests.
            broadcasts.unregisterReceiver(counter);
        }
        // Asks InstanceID for the token of the same sender ID the service was given. The
        // assertions expect it to be the token the service sent and subscribed.
        String token = InstanceID.getInstance(app).getToken("sender", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
        assertTrue(server.tokens().contains(token));
        assertTrue(sentToServer());
        // The token must be subscribed to exactly one topic, "/topics/global".
        assertEquals(Collections.singleton("/topics/global"), GcmPubSub.topics(token));
        assertEquals(1, heard[0]);
    }

    @Test
    public void aRefusedTokenIsNotMarkedSent() {
        // Called only to set up the stub server; its return value is not needed.
        Host.server();
        new RegisterPushData().registerData(app, "");
        assertFalse(sentToServer());
    }
}
