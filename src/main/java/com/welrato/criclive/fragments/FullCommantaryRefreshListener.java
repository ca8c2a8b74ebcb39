/*
 * Pull-to-refresh handler for the full commentary list. It resets the commentary list and the
 * paging fields that FullCommantaryScrollListener reads, installs a new FullCommentaryAdapter over
 * the new list, then asks loadPage for the first page of the match.
 */
package com.welrato.criclive.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

import com.welrato.criclive.adapter.FullCommentaryAdapter;

import java.util.ArrayList;

class FullCommantaryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FullCommantaryFragment fullCommantaryFragment;

    FullCommantaryRefreshListener(FullCommantaryFragment fullCommantaryFragment) {
        super();
        this.fullCommantaryFragment = fullCommantaryFragment;
    }

    @Override
    public void onRefresh() {
        // The list, page and scroll gate are reset before the adapter is built, so the new adapter
        // never shows rows from before the refresh and scrolling pages on again.
        fullCommantaryFragment.commentaries = new ArrayList<>();
        // Page 1 is the page loadPage receives below, and the scroll listener later passes
        // currentPage on unchanged.
        fullCommantaryFragment.currentPage = 1;
        fullCommantaryFragment.loading = true;
        // With previousTotal 0 and loading true, the scroll listener clears loading once the
        // adapter reports 2 or more items.
        fullCommantaryFragment.previousTotal = 0;
        fullCommantaryFragment.adapter = new FullCommentaryAdapter(fullCommantaryFragment.context,
                fullCommantaryFragment.scoreCard, fullCommantaryFragment.commentaries, "", fullCommantaryFragment.recyclerView);
        fullCommantaryFragment.adapter.setLoading(false);
        // commentaries is the list created above, so while it holds no rows the adapter starts in
        // its empty state.
        if (fullCommantaryFragment.commentaries.size() > 0) {
            fullCommantaryFragment.adapter.setEmptyState(false);
        } else {
            fullCommantaryFragment.adapter.setEmptyState(true);
        }
        fullCommantaryFragment.recyclerView.setAdapter(fullCommantaryFragment.adapter);
        fullCommantaryFragment.loadPage(fullCommantaryFragment.scoreCard.getMatchId(),
                fullCommantaryFragment.currentPage);
    }
}
