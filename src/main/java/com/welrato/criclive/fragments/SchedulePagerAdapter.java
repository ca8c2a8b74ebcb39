package com.welrato.criclive.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.welrato.criclive.data.schedule.Series;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each tab filters schedule.getSeries() by the string form of each series' srs_category. getItem
 * and getPageTitle must keep the same order.
 */
public class SchedulePagerAdapter extends FragmentStatePagerAdapter {
    final ScheduleFragment scheduleFragment;

    public SchedulePagerAdapter(ScheduleFragment schedulefragment, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        scheduleFragment = schedulefragment;
    }

    // Makes every page be recreated on notifyDataSetChanged.
    @Override
    public int getItemPosition(Object obj) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
        // This stays null only for a position outside 0..2, which getCount never reaches.
        ScheduleSeriesFragment scheduleseriesfragment = null;
        List arraylist = null;
        switch (i) {
            case 0:
                arraylist = new ArrayList();
                // A null series list still gives the tab a fragment, built with an empty list.
                if (scheduleFragment.schedule.getSeries() != null) {
                    Iterator iterator = scheduleFragment.schedule.getSeries().iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Series series = (Series) iterator.next();
                        // This is a substring match on toString(), so a category must print
                        // exactly in this form, such as "[9, 2]", to be included.
                        if (series.getSrs_category().toString().contains("[9, 2]")) {
                            arraylist.add(series);
                        }
                    } while (true);
                }
                // The whole schedule is passed along with the filtered list.
                scheduleseriesfragment = ScheduleSeriesFragment.newInstance(arraylist, scheduleFragment.schedule);
                break;
            case 1:
                arraylist = new ArrayList<>();
                if (scheduleFragment.schedule.getSeries() != null) {
                    Iterator iterator = scheduleFragment.schedule.getSeries().iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Series series = (Series) iterator.next();
                        if (series.getSrs_category().toString().contains("[9, 0]")) {
                            // Only this tab logs the categories it matches.
                            Log.i("ScheduleFragment", series.getSrs_category().toString());
                            arraylist.add(series);
                        }
                    } while (true);
                }
                scheduleseriesfragment = ScheduleSeriesFragment.newInstance(arraylist, scheduleFragment.schedule);
                break;
            case 2:
                arraylist = new ArrayList<>();
                if (scheduleFragment.schedule.getSeries() != null) {
                    Iterator iterator = scheduleFragment.schedule.getSeries().iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Series series = (Series) iterator.next();
                        if (series.getSrs_category().toString().contains("[9, 1]")) {
                            arraylist.add(series);
                        }
                    }
                    while (true);
                }
                scheduleseriesfragment = ScheduleSeriesFragment.newInstance(arraylist, scheduleFragment.schedule);
                break;
            default:
                break;
        }
        return scheduleseriesfragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        String s = "";
        switch (i) {
            case 0:
                s = "T20";
                break;
            case 1:
                s = "International";
                break;
            case 2:
                s = "Domestic";
                break;
            default:
                break;
        }
        return s;
    }
}
