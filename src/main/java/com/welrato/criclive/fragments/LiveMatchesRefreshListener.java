/*
 * Connects the live matches SwipeRefreshLayout to the fragment's loader. The field is read at each
 * pull, so it must be non-null by the first refresh.
 */
package com.welrato.criclive.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class LiveMatchesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LiveMatchesFragment liveMatchesFragment;

    LiveMatchesRefreshListener(LiveMatchesFragment liveMatchesFragment) {
        super();
        this.liveMatchesFragment = liveMatchesFragment;
    }

    @Override
    public void onRefresh() {
        // Delegates to loader.onRefresh(). This listener resets no fragment state itself.
        liveMatchesFragment.loader.onRefresh();
    }
}
