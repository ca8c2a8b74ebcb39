package com.welrato.criclive.fragments;

import android.support.v4.widget.cm;

class StreamRefreshListener implements cm {
    final StreamFragment streamFragment;

    StreamRefreshListener(StreamFragment streamfragment) {
        super();
        streamFragment = streamfragment;
    }

    @Override
    public void a() {
        // Delegates to listener.reload(). This listener resets no fragment state itself.
        streamFragment.listener.reload();
    }
}
