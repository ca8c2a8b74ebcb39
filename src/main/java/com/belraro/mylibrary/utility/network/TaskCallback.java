package com.belraro.mylibrary.utility.network;

/**
 * Receives the outcome of a NetworkCall.
 */
public interface TaskCallback {

    void onTaskInitalize();

    void onSuccessfull(String response);

    void onFailure(int errorCode, String errorMessage, String errorResponse);

    void onRetry();
}
