package com.welrato.criclive.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Three fixed tabs: batting, bowling and fastest records, all read from record.getTop_stats().
 */
public class RecordPagerAdapter extends FragmentStatePagerAdapter {
    final RecordFragment recordFragment;

    public RecordPagerAdapter(RecordFragment recordFragment,
                              FragmentManager fragmentManager) {
        super(fragmentManager);
        this.recordFragment = recordFragment;
    }

    // Makes every page be recreated on notifyDataSetChanged.
    @Override
    public int getItemPosition(Object obj) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        RecordTypeFragment recordTypeFragment = null;
        switch (position) {
            case 0:
                try {
                    // A null record or top_stats throws NullPointerException. The catch shows an
                    // empty list instead of failing the page.
                    recordTypeFragment = RecordTypeFragment.newInstance(recordFragment.record.getTop_stats().getBattingStats());
                } catch (NullPointerException exception) {
                    recordTypeFragment = RecordTypeFragment.newInstance(new ArrayList<>());
                }
                break;
            case 1:
                try {
                    // Same fallback as the batting tab when record or top_stats is null.
                    recordTypeFragment = RecordTypeFragment.newInstance(recordFragment.record.getTop_stats()
                            .getBowlingStats());
                } catch (NullPointerException exception) {
                    recordTypeFragment = RecordTypeFragment.newInstance(new ArrayList<>());
                }
                break;
            case 2:
                try {
                    // Same fallback as the batting tab when record or top_stats is null.
                    recordTypeFragment = RecordTypeFragment.newInstance(recordFragment.record.getTop_stats()
                            .getFastestStats());
                } catch (NullPointerException exception) {
                    recordTypeFragment = RecordTypeFragment.newInstance(new ArrayList<>());
                }
                break;
        }
        return recordTypeFragment;
    }

    @Override
    public int getCount() {
        // This must match the cases in getItem; any other position would return null.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "Batting Records";
                break;
            case 1:
                title = "Bowling Records";
                break;
            case 2:
                title = "Fastest Records";
                break;
        }
        return title;
    }
}
