package com.welrato.criclive.util.network;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One GET, or POST with the given body. A 2xx answer goes to onSuccess with its body; any other
 * answer, or an IOException (status -1), goes to onError.
 */
public class HttpRequestTask extends AsyncTask<Void, Void, String> {
    private final Callback callback;
    private final String url;
    private final String method;
    private final String body;
    private int status = -1;
    private String message;

    public HttpRequestTask(Context context, Callback callback, String url, String method, String body) {
        this.callback = callback;
        this.url = url;
        this.method = method;
        this.body = body;
    }

    @Override
    protected void onPreExecute() {
        callback.onRequestStarted();
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            status = connection.getResponseCode();
            message = connection.getResponseMessage();
            if (status / 100 != 2) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line).append('\n');
            }
            reader.close();
            return response.toString();
        } catch (IOException e) {
            status = -1;
            message = e.toString();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        if (response != null) {
            callback.onSuccess(response);
        } else {
            callback.onError(status, message, url);
        }
    }

    @Override
    protected void onCancelled() {
        callback.onRequestCancelled();
    }
}
