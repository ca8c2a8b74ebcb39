// Stand-in for com.google.android.gms.gcm.GcmPubSub of Google Play services' GCM library, which no
// registry serves: subscribe records the topic for the token, and topics(token) reads them back.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GcmPubSub {

    private static final Map<String, Set<String>> SUBSCRIPTIONS = new HashMap<>();

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub();
    }

    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        synchronized (SUBSCRIPTIONS) {
            if (!SUBSCRIPTIONS.containsKey(registrationToken)) {
                SUBSCRIPTIONS.put(registrationToken, new LinkedHashSet<String>());
            }
            SUBSCRIPTIONS.get(registrationToken).add(topic);
        }
    }

    /** The topics subscribed for the token, in the order of their first subscribe. */
    public static Set<String> topics(String registrationToken) {
        synchronized (SUBSCRIPTIONS) {
            Set<String> topics = SUBSCRIPTIONS.get(registrationToken);
            return topics == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(topics);
        }
    }
}
