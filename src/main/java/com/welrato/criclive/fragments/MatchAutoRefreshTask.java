/*
 * Timer callback that posts a MatchAutoRefreshRunnable to the fragment's handler, which moves the
 * toast and refresh off the Timer's own thread.
 */
package com.welrato.criclive.fragments;

import java.util.TimerTask;

class MatchAutoRefreshTask extends TimerTask {
    final MatchFragment matchFragment;

    MatchAutoRefreshTask(MatchFragment matchFragment) {
        super();
        this.matchFragment = matchFragment;
    }

    @Override
    public void run() {
        matchFragment.handler.post(new MatchAutoRefreshRunnable(this));
    }
}
