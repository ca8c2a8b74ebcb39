// Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging of Google Play services' GCM library,
// which no registry serves: only the scope constant that RegistrationIntentService passes to InstanceID.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";
}
