package com.welrato.criclive.util.network;

/**
 * Receives the outcome of an HttpRequestTask on the main thread.
 */
public interface Callback {
    void onRequestStarted();

    void onSuccess(String response);

    void onError(int status, String message, String url);

    void onRequestCancelled();
}
