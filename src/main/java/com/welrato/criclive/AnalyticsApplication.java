package com.welrato.criclive;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Creates one Google Analytics tracker per TrackerType the first time that type is requested and
 * reuses it after that. Every type is built from the same R.xml.app_tracker configuration.
 */
public class AnalyticsApplication extends Application {

    HashMap<TrackerType, Tracker> trackers = new HashMap<>();

    /**
     * Synchronized, so two threads asking for a new type at the same time cannot both create and
     * store a tracker.
     */
    public synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            Tracker t = GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker);
            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }
}
