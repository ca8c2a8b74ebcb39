package com.welrato.criclive.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class StreamRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StreamFragment streamFragment;

    StreamRefreshListener(StreamFragment streamFragment) {
        super();
        this.streamFragment = streamFragment;
    }

    @Override
    public void onRefresh() {
        // Delegates to listener.onRefresh(). This listener resets no fragment state itself.
        streamFragment.listener.onRefresh();
    }
}
