/*
 * Pull-to-refresh handler for one innings of mini commentary. It clears the list and loading
 * state, works out pageCount from that innings' overs and installs a new MiniCommentaryAdapter. It
 * then calls loadPage with the match id, inningNo and pageCount, the same page value that
 * MiniCommantaryScrollListener later passes.
 */
package com.welrato.criclive.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

import com.welrato.criclive.adapter.MiniCommentaryAdapter;

import java.util.ArrayList;

class MiniCommantaryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MiniCommantaryFragment miniCommantaryFragment;

    MiniCommantaryRefreshListener(MiniCommantaryFragment miniCommantaryFragment) {
        super();
        this.miniCommantaryFragment = miniCommantaryFragment;
    }

    @Override
    public void onRefresh() {
        miniCommantaryFragment.commentaries = new ArrayList<>();
        miniCommantaryFragment.loading = true;
        miniCommantaryFragment.previousTotal = 0;
        // Page count from the innings' overs, 20 overs per page; odd pager positions (innings count
        // - inningNo) use the bowling team's overs.
        if ((Integer.parseInt(miniCommantaryFragment.scoreCard.getHeader().getNoOfIngs())
                - miniCommantaryFragment.inningNo) % 2 == 1) {
            // Example: noOfIngs "4" and inningNo 1 give 3, which is odd, so bowlteamovers is read,
            // and "45" overs gives 45 / 20 = 2.25, rounded up to 3 pages. A negative odd
            // difference gives -1 in Java, so it takes the else branch.
            miniCommantaryFragment.pageCount = (int) Math.ceil(Double.parseDouble(miniCommantaryFragment.scoreCard.getMiniscore().getBowlteamovers()) / 20);
        } else {
            // Overs of "0" give pageCount 0, after which the scroll listener requests nothing
            // more. A non-numeric count or overs string throws before any adapter is set.
            miniCommantaryFragment.pageCount = (int) Math.ceil(Double.parseDouble(miniCommantaryFragment.scoreCard.getMiniscore().getOvers()) / 20);
        }
        miniCommantaryFragment.adapter = new MiniCommentaryAdapter(miniCommantaryFragment.context,
                miniCommantaryFragment.scoreCard, miniCommantaryFragment.commentaries,
                miniCommantaryFragment.recyclerView);
        if (miniCommantaryFragment.commentaries.size() > 0) {
            miniCommantaryFragment.adapter.setEmptyState(false);
        } else {
            miniCommantaryFragment.adapter.setEmptyState(true);
        }
        miniCommantaryFragment.recyclerView.setAdapter(miniCommantaryFragment.adapter);
        miniCommantaryFragment.loadPage(miniCommantaryFragment.scoreCard.getMatchId(),
                miniCommantaryFragment.inningNo, miniCommantaryFragment.pageCount);
    }
}
