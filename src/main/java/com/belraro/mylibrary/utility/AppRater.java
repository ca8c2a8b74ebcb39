/*
 * Counts calls to rateNow in the private "apprater" preferences and, once the count reaches three,
 * shows a three-button rating dialog. One listener on that dialog decides whether the count
 * restarts or prompting stops for good. Only "launch_count" and "dontshowagain" carry state
 * between calls. rateNow shows a dialog, so it runs on the main thread with a live Activity.
 */
package com.belraro.mylibrary.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and asks for a rating on every third one until the user rates or declines.
 */
public class AppRater {

    /**
     * With 3, calls one and two (counts 1 and 2) return early and the third call (count 3) shows
     * the dialog.
     */
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void rateNow(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("apprater", Activity.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // The count is saved before the threshold test, so every call that passes the flag check
        // advances it, including the one that shows the dialog.
        int launchCount = prefs.getInt("launch_count", 0) + 1;
        prefs.edit().putInt("launch_count", launchCount).apply();
        if (launchCount < LAUNCHES_UNTIL_PROMPT) {
            return;
        }
        // One listener serves all three buttons, and which tells them apart.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "Later" starts the count again; "Rate" and "No, thanks" end the prompt for good.
                prefs.edit().putInt("launch_count", 0)
                        .putBoolean("dontshowagain", which != DialogInterface.BUTTON_NEUTRAL).apply();
                // Only "Rate" opens the store page, through a market: URI built from this app's
                // package name.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                }
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", listener)
                .setNeutralButton("Later", listener)
                .setNegativeButton("No, thanks", listener)
                .show();
    }
}
