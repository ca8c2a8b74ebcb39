/*
 * Click handler for manual match refresh. It calls refreshMatches directly on the click's thread
 * and then records an analytics event, without the toast that the auto-refresh path shows.
 */
package com.welrato.criclive.fragments;

import android.view.View;

import com.welrato.criclive.util.AnalyticsUtil;

class MatchManualRefreshListener implements View.OnClickListener {
    final MatchFragment matchFragment;

    MatchManualRefreshListener(MatchFragment matchFragment) {
        super();
        this.matchFragment = matchFragment;
    }

    @Override
    public void onClick(View view) {
        matchFragment.refreshMatches();
        AnalyticsUtil.trackEvent("LiveMatch mannual refresh", matchFragment.getActivity());
    }
}
