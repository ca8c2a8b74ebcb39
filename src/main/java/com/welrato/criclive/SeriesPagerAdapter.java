/*
 * Builds one StatDataFragment per match format for SeriesStatsActivity, choosing each page's list
 * from the activity's ODI, Test and T20 data. Page count and titles come from the activity's
 * getTabCount and getStatLabel. getItem repeats getStatLabel's selection rules so that each tab's
 * label matches its list.
 */
package com.welrato.criclive;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welrato.criclive.data.seriesstats.SeriesData;
import com.welrato.criclive.fragments.StatDataFragment;

import java.util.ArrayList;
import java.util.List;

public class SeriesPagerAdapter extends FragmentStatePagerAdapter {
    final SeriesStatsActivity activity;

    public SeriesPagerAdapter(SeriesStatsActivity activity,FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * POSITION_NONE makes the pager rebuild its pages after the data changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragement = null;
        List<SeriesData> data = new ArrayList<>();
        // A list holds data only when its size exceeds 1. With one tab, the order of preference is
        // ODI, Test, then T20. With two tabs and only Test and T20 filled, position 0 picks Test
        // and position 1 picks T20. Any other tab count yields an empty list.
        switch (activity.getTabCount()) {
            case 1:
                data = activity.odiData.size() > 1 ? activity.odiData : (activity.testData.size() > 1 ? activity.testData : activity.t20Data);
                break;

            case 2:
                switch (position) {
                    case 0:
                        data = activity.odiData.size() > 1 ? activity.odiData : activity.testData;
                        break;

                    case 1:
                        data = activity.odiData.size() > 1 && activity.testData.size() > 1 ? activity.testData : activity.t20Data;
                        break;

                }

                break;

            case 3:
                switch (position) {
                    case 0:
                        data = activity.odiData;
                        break;
                    case 1:
                        data = activity.testData;
                        break;
                    case 2:
                        data = activity.t20Data;
                        break;
                }
                break;

            default:
                data = new ArrayList<>();
        }
        fragement = StatDataFragment.newInstance(data);
        return fragement;
    }




    @Override
    public int getCount() {
        return activity.getTabCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getStatLabel(position);
    }

}
