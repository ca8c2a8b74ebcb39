/*
 * Supplies three schedule tabs, T20, International and Domestic. Each is a ScheduleSeriesFragment
 * given a filtered series list together with the whole schedule. A series belongs to a tab when
 * the string form of its srs_category contains that tab's bracketed pair, so matching depends on
 * the exact toString text. A series matching none of the pairs appears on no tab, and one whose
 * text holds several appears on each.
 */
package com.welrato.criclive.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.welrato.criclive.data.schedule.Series;

import java.util.ArrayList;
import java.util.List;

public class SchedulePagerAdapter extends FragmentStatePagerAdapter {
    final ScheduleFragment scheduleFragment;

    public SchedulePagerAdapter(ScheduleFragment scheduleFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.scheduleFragment = scheduleFragment;
    }

    // Makes every page be recreated on notifyDataSetChanged.
    @Override
    public int getItemPosition(Object obj) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        ScheduleSeriesFragment scheduleSeriesFragment = null;
        List<Series> seriesList = null;
        switch (position) {
            case 0:
                seriesList = new ArrayList<>();
                // A null series list gives an empty tab. Each series' srs_category must be
                // non-null, or toString throws.
                if (scheduleFragment.schedule.getSeries() != null) {
                    for (Series series : scheduleFragment.schedule.getSeries()) {
                        // contains is a plain substring test, so "[9, 2]" matches only that exact
                        // text with its comma and space, not "[9,2]".
                        if (series.getSrs_category().toString().contains("[9, 2]")) {
                            seriesList.add(series);
                        }
                    }
                }
                scheduleSeriesFragment = ScheduleSeriesFragment.newInstance(seriesList, scheduleFragment.schedule);
                break;
            case 1:
                seriesList = new ArrayList<>();
                if (scheduleFragment.schedule.getSeries() != null) {
                    for (Series series : scheduleFragment.schedule.getSeries()) {
                        if (series.getSrs_category().toString().contains("[9, 0]")) {
                            // Only the International tab logs each category it accepts.
                            Log.i("ScheduleFragment", series.getSrs_category().toString());
                            seriesList.add(series);
                        }
                    }
                }
                scheduleSeriesFragment = ScheduleSeriesFragment.newInstance(seriesList, scheduleFragment.schedule);
                break;
            case 2:
                seriesList = new ArrayList<>();
                if (scheduleFragment.schedule.getSeries() != null) {
                    for (Series series : scheduleFragment.schedule.getSeries()) {
                        if (series.getSrs_category().toString().contains("[9, 1]")) {
                            seriesList.add(series);
                        }
                    }
                }
                scheduleSeriesFragment = ScheduleSeriesFragment.newInstance(seriesList, scheduleFragment.schedule);
                break;
            // Positions outside 0 to 2 return a null fragment, and getCount keeps the pager within
            // that range.
            default:
                break;
        }
        return scheduleSeriesFragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "T20";
                break;
            case 1:
                title = "International";
                break;
            case 2:
                title = "Domestic";
                break;
            default:
                break;
        }
        return title;
    }
}
