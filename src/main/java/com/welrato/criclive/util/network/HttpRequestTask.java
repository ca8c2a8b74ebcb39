package com.welrato.criclive.util.network;

import android.content.Context;

import com.belraro.mylibrary.utility.network.NetworkCall;
import com.belraro.mylibrary.utility.network.TaskCallback;

/**
 * One GET, or POST with the given body, sent by the library's NetworkCall. A 2xx answer goes to
 * onSuccess with its body; any other answer, or an IOException (status -1), goes to onError.
 */
public class HttpRequestTask extends NetworkCall {
    private final Callback callback;

    public HttpRequestTask(Context context, final Callback callback, final String url, String method, String body) {
        super(context, new TaskCallback() {
            @Override
            public void onTaskInitalize() {
                callback.onRequestStarted();
            }

            @Override
            public void onSuccessfull(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, String errorResponse) {
                callback.onError(errorCode, errorMessage, url);
            }

            @Override
            public void onRetry() {
            }
        }, url, method, method.equals("POST") ? body : null);
        this.callback = callback;
    }

    @Override
    protected void onCancelled() {
        callback.onRequestCancelled();
    }
}
