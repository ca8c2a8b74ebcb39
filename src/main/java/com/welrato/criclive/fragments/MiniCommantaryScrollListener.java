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
        // endIndex holds the visible child count, batchSize the layoutManager item count, and
        // startIndex the ScoreHelper threshold.
        miniCommantaryFragment.endIndex = recyclerView.getChildCount();
        miniCommantaryFragment.batchSize = miniCommantaryFragment.layoutManager.getItemCount();
        miniCommantaryFragment.startIndex = miniCommantaryFragment.helper.getThreshold();
        // hasMore marks a request in flight. It clears once batchSize exceeds pageOffset + 1; for
        // example, pageOffset 20 needs 22.
        if (miniCommantaryFragment.hasMore &&
                miniCommantaryFragment.batchSize > miniCommantaryFragment.pageOffset + 1) {
            miniCommantaryFragment.hasMore = false;
            miniCommantaryFragment.pageOffset = miniCommantaryFragment.batchSize;
        }
        // Request the next page once the list is scrolled close to its end.
        if (!miniCommantaryFragment.hasMore && miniCommantaryFragment.batchSize -
                miniCommantaryFragment.endIndex <= miniCommantaryFragment.startIndex +
                miniCommantaryFragment.currentPage) if (miniCommantaryFragment.pageCount > 0) {
            // No load happens while pageCount is 0, for example for an innings with no overs.
            miniCommantaryFragment.loadPage(miniCommantaryFragment.scoreCard.getMatchId(),
                    miniCommantaryFragment.inningNo, miniCommantaryFragment.pageCount);
            miniCommantaryFragment.hasMore = true;
        } else {
            miniCommantaryFragment.hasMore = false;
        }
    }
}
