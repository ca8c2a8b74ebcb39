package com.welrato.criclive.util;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.welrato.criclive.AnalyticsApplication;
import com.welrato.criclive.TrackerType;
import com.welrato.criclive.util.network.Callback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen and event hits to the app tracker, failed-request reports, and the schedule's start
 * time text.
 */
public final class AnalyticsUtil {

    private static Tracker getTracker(Context context) {
        return ((AnalyticsApplication) context.getApplicationContext()).getTracker(TrackerType.APP_TRACKER);
    }

    public static void trackScreen(String name, Context context) {
        Tracker tracker = getTracker(context);
        tracker.setScreenName(name);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void trackEvent(String action, Context context) {
        getTracker(context).send(new HitBuilders.EventBuilder().setCategory("Action").setAction(action).build());
    }

    /**
     * Reports a failed request as an event: "METHOD url" with the error message as label.
     */
    public static void handleRequestError(Context context, Callback callback, String url, String method,
                                          String body, String message) {
        getTracker(context).send(new HitBuilders.EventBuilder().setCategory("Request error")
                .setAction(method + " " + url).setLabel(message).build());
    }

    /**
     * A match's start, given as date (yyyy-MM-dd) and time (HH:mm) in GMT, as the device's local
     * time, e.g. "07:30 PM". A value it cannot read is shown as the given time.
     */
    public static String formatMatchTime(String date, String time) {
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return new SimpleDateFormat("hh:mm a", Locale.US).format(gmt.parse(date + " " + time));
        } catch (ParseException e) {
            return time;
        }
    }
}
