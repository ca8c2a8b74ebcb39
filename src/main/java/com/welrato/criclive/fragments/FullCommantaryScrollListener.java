/*
 * Endless paging for the full commentary list. Each scroll event writes the child count, adapter
 * item count and a fresh ScoreHelper threshold into the fragment. It then uses the fragment's
 * loading flag and previousTotal to decide whether to call loadPage again. This listener never
 * changes currentPage.
 */
package com.welrato.criclive.fragments;

import android.support.v7.widget.RecyclerView;

import com.welrato.criclive.util.ScoreHelper;

class FullCommantaryScrollListener extends RecyclerView.OnScrollListener {
    final FullCommantaryFragment fullCommantaryFragment;

    FullCommantaryScrollListener(FullCommantaryFragment fullCommantaryFragment) {
        super();
        this.fullCommantaryFragment = fullCommantaryFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fullCommantaryFragment.helper = ScoreHelper.create(recyclerView);
        fullCommantaryFragment.visibleCount = recyclerView.getChildCount();
        fullCommantaryFragment.totalCount = fullCommantaryFragment.layoutManager.getItemCount();
        fullCommantaryFragment.threshold = fullCommantaryFragment.helper.getThreshold();
        // Example: with previousTotal 15 and a request in flight, loading stays set at 16 items
        // and clears at 17, and previousTotal becomes 17.
        if (fullCommantaryFragment.loading && fullCommantaryFragment.totalCount >
                (fullCommantaryFragment.previousTotal + 1)) {
            fullCommantaryFragment.loading = false;
            fullCommantaryFragment.previousTotal = fullCommantaryFragment.totalCount;
        }
        // Request the next page once the list is scrolled close to its end.
        if (!fullCommantaryFragment.loading && (fullCommantaryFragment.totalCount -
                fullCommantaryFragment.visibleCount) <= fullCommantaryFragment.threshold +
                fullCommantaryFragment.preloadOffset) if (fullCommantaryFragment.currentPage > 0) {
            // Example: 30 items, 10 visible, threshold 5 and preloadOffset 15 give 20 <= 20, so
            // the current page is requested and loading is set.
            fullCommantaryFragment.loadPage(fullCommantaryFragment.scoreCard.getMatchId(),
                    fullCommantaryFragment.currentPage);
            fullCommantaryFragment.loading = true;
        } else {
            // This else belongs to the currentPage test, so it runs only near the end with
            // currentPage 0 or less, and no request is sent.
            fullCommantaryFragment.loading = false;
        }
    }
}
