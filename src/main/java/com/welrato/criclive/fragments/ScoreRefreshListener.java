package com.welrato.criclive.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class ScoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ScoreFragment scoreFragment;

    ScoreRefreshListener(ScoreFragment scoreFragment) {
        super();
        this.scoreFragment = scoreFragment;
    }

    @Override
    public void onRefresh() {
        // Delegates to listener.onRefresh(). This listener resets no fragment state itself.
        scoreFragment.listener.onRefresh();
    }
}
