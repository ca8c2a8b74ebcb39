package com.welrato.criclive.fragments;

import android.support.v4.widget.cm;

class ScoreRefreshListener implements cm {
    final ScoreFragment scoreFragment;

    ScoreRefreshListener(ScoreFragment scorefragment) {
        super();
        scoreFragment = scorefragment;
    }

    @Override
    public void a() {
        // Delegates to listener.reload(). This listener resets no fragment state itself.
        scoreFragment.listener.reload();
    }
}
