/*
 * Endless paging for one innings of mini commentary. Each scroll event stores the child count,
 * item count and a fresh ScoreHelper threshold in the fragment. When no request is in flight and
 * the list is near its end, it calls loadPage with the fragment's pageCount and sets loading.
 * pageCount is never changed here.
 */
package com.welrato.criclive.fragments;

import android.support.v7.widget.RecyclerView;

import com.welrato.criclive.util.ScoreHelper;

class MiniCommantaryScrollListener extends RecyclerView.OnScrollListener {
    final MiniCommantaryFragment miniCommantaryFragment;

    MiniCommantaryScrollListener(MiniCommantaryFragment miniCommantaryFragment) {
        super();
        this.miniCommantaryFragment = miniCommantaryFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        miniCommantaryFragment.helper = ScoreHelper.create(recyclerView);
        miniCommantaryFragment.visibleCount = recyclerView.getChildCount();
        miniCommantaryFragment.totalCount = miniCommantaryFragment.layoutManager.getItemCount();
        miniCommantaryFragment.threshold = miniCommantaryFragment.helper.getThreshold();
        // loading marks a request in flight. It clears once totalCount exceeds previousTotal + 1;
        // for example, previousTotal 20 needs 22.
        if (miniCommantaryFragment.loading &&
                miniCommantaryFragment.totalCount > miniCommantaryFragment.previousTotal + 1) {
            miniCommantaryFragment.loading = false;
            miniCommantaryFragment.previousTotal = miniCommantaryFragment.totalCount;
        }
        // Request the next page once the list is scrolled close to its end.
        if (!miniCommantaryFragment.loading && miniCommantaryFragment.totalCount -
                miniCommantaryFragment.visibleCount <= miniCommantaryFragment.threshold +
                miniCommantaryFragment.preloadOffset) if (miniCommantaryFragment.pageCount > 0) {
            // Example: 40 items, 10 visible, threshold 5 and preloadOffset 25 give 30 <= 30, so
            // with pageCount 2 the request is for page 2.
            miniCommantaryFragment.loadPage(miniCommantaryFragment.scoreCard.getMatchId(),
                    miniCommantaryFragment.inningNo, miniCommantaryFragment.pageCount);
            miniCommantaryFragment.loading = true;
        } else {
            // Paired with the pageCount test, this runs only near the end with pageCount 0 or
            // less, and no request is sent.
            miniCommantaryFragment.loading = false;
        }
    }
}
