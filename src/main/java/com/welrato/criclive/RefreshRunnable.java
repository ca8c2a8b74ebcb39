/*
 * Work posted through the activity's handler on each refresh tick: it shows a toast, refetches the
 * commentary and logs an auto refresh. Any exception is caught and printed rather than thrown out
 * of run.
 */
package com.welrato.criclive;

import android.widget.Toast;

import com.welrato.criclive.util.AnalyticsUtil;

class RefreshRunnable implements Runnable {
    final RefreshTimerTask timerTask;

    RefreshRunnable(RefreshTimerTask refreshTimerTask) {
        timerTask = refreshTimerTask;
    }

    @Override
    public void run() {
        try {
            Toast.makeText(timerTask.activity.context, "Refreshing Score", Toast.LENGTH_SHORT).show();
            timerTask.activity.fetchCommentary();
            AnalyticsUtil.trackEvent("score autorefresh", timerTask.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
