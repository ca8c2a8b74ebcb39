package com.welrato.criclive.fragments;

import android.support.v4.widget.cm;

class LiveMatchesRefreshListener implements cm {
    final LiveMatchesFragment liveMatchesFragment;

    LiveMatchesRefreshListener(LiveMatchesFragment livematchesfragment) {
        super();
        liveMatchesFragment = livematchesfragment;
    }

    @Override
    public void a() {
        // Delegates to loader.reload(). This listener resets no fragment state itself.
        liveMatchesFragment.loader.reload();
    }
}
