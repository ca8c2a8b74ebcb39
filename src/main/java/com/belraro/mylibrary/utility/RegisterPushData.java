package com.belraro.mylibrary.utility;

import android.content.Context;
import android.preference.PreferenceManager;

import com.belraro.mylibrary.utility.network.LibConstant;
import com.belraro.mylibrary.utility.network.NetworkCall;

import org.json.JSONObject;

/**
 * Sends the push token to the library's registration endpoint.
 */
public class RegisterPushData implements LibConstant {

    /**
     * Blocks the calling thread (RegistrationIntentService's worker) until the server answers, and
     * sets "sentTokenToServer" in the default preferences only when it accepts the token (2xx).
     */
    public void registerData(Context context, String token) {
        String body = "{\"token\":" + JSONObject.quote(token) + ",\"package\":"
                + JSONObject.quote(context.getPackageName()) + "}";
        if (new NetworkCall(context, null, REGISTER_DEVICE_URL, "POST", body).send()) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putBoolean("sentTokenToServer", true).apply();
        }
    }
}
