package com.belraro.mylibrary.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.belraro.mylibrary.utility.network.LibConstant;
import com.belraro.mylibrary.utility.network.NetworkCall;
import com.belraro.mylibrary.utility.network.TaskCallback;

/**
 * Receives the Play Store install-referrer broadcast and reports the install. It splits the
 * referrer string on "&", finds the first utm_content parameter, maps its value to a numeric code
 * through Uitlity.getDownloadobj, and posts the resulting string to a download-count URL with
 * NetworkCall. The TaskCallback methods are empty, so the server's response is not acted on. A
 * missing referrer extra makes split throw, and the catch block only prints the exception.
 */
public class Tracker extends BroadcastReceiver implements LibConstant, TaskCallback {

    private NetworkCall networkCall;

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();
        // Other actions reach the receiver without doing anything.
        boolean isInstallReferrerIntentFired = action != null
                && TextUtils.equals(action, "com.android.vending.INSTALL_REFERRER");

        try {
            if (isInstallReferrerIntentFired) {
                String referrer = intent.getStringExtra("referrer");
                // Parameters are compared exactly as received, with no URL decoding.
                String[] params = referrer.split("&");

                for (String param : params) {
                    if (param.startsWith("utm_content=")) {
                        String contentKey = param.substring("utm_content=".length());
                        Log.i("ReferrerReceiver", contentKey);
                        String jsonObject = "";

                        // Example: referrer "utm_source=x&utm_content=grid" yields the parameter
                        // "utm_content=grid", contentKey "grid" and code 1.
                        if(contentKey.equalsIgnoreCase("grid"))
                        {
                            jsonObject = Uitlity.getDownloadobj(1, context);
                        }


                        else if(contentKey.equalsIgnoreCase("interestial"))
                        {
                            jsonObject = Uitlity.getDownloadobj(2, context);
                        }


                        else if(contentKey.contains("mail"))
                        {
                            jsonObject = Uitlity.getDownloadobj(3, context);
                        }

                        else
                        {
                            jsonObject = Uitlity.getDownloadobj(10, context);
                        }

                        networkCall = new NetworkCall(context,this,"http://adservice.example/updatedownloadcount.php","POST",jsonObject);
                        networkCall.execute();
                        // Only the first utm_content parameter is reported.
                        break;
                    }
                }
            }
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void onTaskInitalize() {

    }

    @Override
    public void onSuccessfull(String response) {

    }

    @Override
    public void onFailure(int errorCode, String errorMessage, String errorResponse) {

    }

    @Override
    public void onRetry() {

    }
}
