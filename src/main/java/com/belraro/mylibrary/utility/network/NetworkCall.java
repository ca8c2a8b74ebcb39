/*
 * Performs one HTTP request with an optional JSON body, either synchronously through send() or as
 * an AsyncTask. Its doInBackground calls send(), and its onPostExecute passes the outcome to the
 * TaskCallback on the main thread. send() writes status, message and response into fields that
 * onPostExecute then reads, so an instance holds the result of its last send.
 */
package com.belraro.mylibrary.utility.network;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request in the background and reports it to the callback: onSuccessfull(body) for a
 * 2xx answer, onFailure(status, message, body) for any other answer, or status -1 on an
 * IOException.
 */
public class NetworkCall extends AsyncTask<Void, Void, Boolean> {

    private final TaskCallback callback;
    private final String url;
    private final String method;
    private final String body;
    /**
     * Starts at -1, and send() sets it again on an IOException; -1 / 100 is 0, so that value never
     * counts as 2xx.
     */
    private int status = -1;
    private String message;
    private String response;

    public NetworkCall(Context context, TaskCallback callback, String url, String method, String body) {
        this.callback = callback;
        this.url = url;
        this.method = method;
        this.body = body;
    }

    @Override
    protected void onPreExecute() {
        callback.onTaskInitalize();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return send();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            callback.onSuccessfull(response);
        } else {
            callback.onFailure(status, message, response);
        }
    }

    /**
     * Sends the request on the calling thread and returns true for a 2xx answer.
     */
    public boolean send() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            status = connection.getResponseCode();
            message = connection.getResponseMessage();
            // 2xx answers are read from getInputStream and others from getErrorStream, which can
            // be null; the loop then reads nothing and response becomes an empty string.
            InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in chunks of up to 4096 bytes until read returns -1.
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            response = bytes.toString("UTF-8");
        } catch (IOException e) {
            // response is not set on this path, so on a first call it stays null for onFailure.
            status = -1;
            message = e.getMessage();
        }
        // Integer division gives the status class: 204 / 100 is 2 (success), 404 / 100 is 4, and
        // -1 / 100 is 0.
        return status / 100 == 2;
    }
}
