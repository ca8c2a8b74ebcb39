package com.welrato.criclive.fragments;

import android.support.v4.widget.cm;

class InActionRefreshListener implements cm {
    final InActionFragment inActionFragment;

    InActionRefreshListener(InActionFragment inActionFragment) {
        super();
        this.inActionFragment = inActionFragment;
    }

    @Override
    public void a() {
        // Delegates to loader.reload(). This listener resets no fragment state itself.
        inActionFragment.loader.reload();
    }
}
