package com.welrato.criclive.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class InActionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final InActionFragment inActionFragment;

    InActionRefreshListener(InActionFragment inActionFragment) {
        super();
        this.inActionFragment = inActionFragment;
    }

    @Override
    public void onRefresh() {
        // Delegates to loader.onRefresh(). This listener resets no fragment state itself.
        inActionFragment.loader.onRefresh();
    }
}
