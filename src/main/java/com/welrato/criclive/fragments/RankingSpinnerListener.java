package com.welrato.criclive.fragments;

import android.view.View;
import android.widget.AdapterView;

class RankingSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RankingFragment rankingFragment;

    RankingSpinnerListener(RankingFragment rankingfragment) {
        super();
        rankingFragment = rankingfragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        // The index must be stored before notifying, so pages rebuilt in response read the new
        // selection.
        rankingFragment.selectedIndex = i;
        rankingFragment.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}
