package com.welrato.criclive;

import java.util.TimerTask;

/**
 * Timer task that refreshes its MatchActivity on each run.
 */
class RefreshTimerTask extends TimerTask {
    final MatchActivity activity;

    RefreshTimerTask(MatchActivity matchActivity) {
        activity = matchActivity;
    }

    // Runs on the timer thread, so the refresh is posted to the activity's handler.
    @Override
    public void run() {
        activity.handler.post(new RefreshRunnable(this));
    }
}
