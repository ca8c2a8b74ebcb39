/*
 * Spinner handler for the rankings category. The chosen position becomes selectedIndex and the
 * pager adapter is told to rebuild, so all three format tabs switch category. pagerAdapter must be
 * set before the first selection, and onNothingSelected keeps the last index.
 */
package com.welrato.criclive.fragments;

import android.view.View;
import android.widget.AdapterView;

class RankingSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RankingFragment rankingFragment;

    RankingSpinnerListener(RankingFragment rankingFragment) {
        super();
        this.rankingFragment = rankingFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        rankingFragment.selectedIndex = position;
        rankingFragment.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
