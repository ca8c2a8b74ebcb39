/*
 * Shows a shimmering title while a single request fetches the list of live matches, then hands the
 * parsed result to MainActivity. onCreate starts the request and the animation. onSuccess parses
 * the response with ResponseParser. When that yields a LiveMatches object, it opens MainActivity
 * with the object as a parcelable extra and finishes the splash, so back does not return to it.
 */
package com.welrato.criclive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.welrato.criclive.data.livematches.LiveMatches;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;

public class SplashActivity extends AppCompatActivity implements Callback {
    private Shimmer shimmerAnimator;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ShimmerTextView tv = (ShimmerTextView) findViewById(R.id.shimmer_tv);
        shimmerAnimator = new Shimmer();


        String url = "http://mapps.cricbuzz.com/cbzios/match/livematches";
        Log.i("SplashActivity", "URL::" + url);
        Log.i("SplashActivity", "url:" + url);
        // A GET request with an empty body. The response arrives in onSuccess or onError.
        HttpRequestTask task = new HttpRequestTask(this, this, url, "GET", "");
        task.execute();
        shimmerAnimator.start(tv);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        return true;
    }

    /**
     * The settings item is consumed without any action; other items go to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onSuccess(String data) {
        // A null parse result, like an error or a cancellation, leaves the splash on screen, and
        // no further request is made.
        LiveMatches matches = ResponseParser.parseLiveMatches(data);
        if (matches != null) {
            Intent intent = new Intent(this, MainActivity.class);
            Bundle b = new Bundle();
            b.putParcelable("liveMatches", matches);
            intent.putExtras(b);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onError(int status, String message, String requestUrl) {

    }

    @Override
    public void onRequestCancelled() {

    }
}
