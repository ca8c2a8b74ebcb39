/*
 * Click handler that asks its MatchActivity to fetch the commentary again at once, then logs a
 * manual refresh event.
 */
package com.welrato.criclive;

import android.view.View;

import com.welrato.criclive.util.AnalyticsUtil;

class RefreshClickListener implements View.OnClickListener {
    final MatchActivity activity;

    RefreshClickListener(MatchActivity matchActivity) {
        activity = matchActivity;
    }

    @Override
    public void onClick(View view) {
        activity.fetchCommentary();
        AnalyticsUtil.trackEvent("Score mannual refresh", activity);
    }
}
