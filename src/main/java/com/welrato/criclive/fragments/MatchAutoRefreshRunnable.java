/*
 * Runs on the thread of the fragment's handler after MatchAutoRefreshTask posts it. It shows a
 * short toast, calls refreshMatches and records an analytics event.
 */
package com.welrato.criclive.fragments;

import android.widget.Toast;

import com.welrato.criclive.util.AnalyticsUtil;

class MatchAutoRefreshRunnable implements Runnable {
    final MatchAutoRefreshTask matchAutoRefreshTask;

    MatchAutoRefreshRunnable(MatchAutoRefreshTask matchAutoRefreshTask) {
        super();
        this.matchAutoRefreshTask = matchAutoRefreshTask;
    }

    @Override
    public void run() {
        // Any exception is printed and swallowed, so the steps after a failing one are skipped and
        // nothing propagates out of the posted runnable.
        try {
            Toast.makeText(matchAutoRefreshTask.matchFragment.context, "Refreshing Score",
                    Toast.LENGTH_SHORT).show();
            matchAutoRefreshTask.matchFragment.refreshMatches();
            AnalyticsUtil.trackEvent("Livematch autorefresh",
                    matchAutoRefreshTask.matchFragment.getActivity());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
