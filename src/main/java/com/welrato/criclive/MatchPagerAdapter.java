/*
 * Supplies the four tabs of a match screen, building each page's fragment from data the owning
 * MatchActivity holds in its fields. The ViewPager asks getCount for the tab count, getItem for a
 * new fragment at a position and getPageTitle for its label. Positions 0 to 3 map in the same
 * order in both switches, so a tab's title and its content must be changed together.
 */
package com.welrato.criclive;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welrato.criclive.fragments.InActionFragment;
import com.welrato.criclive.fragments.ScoreFragment;
import com.welrato.criclive.fragments.StreamFragment;
import com.welrato.criclive.fragments.TeamFragment;

public class MatchPagerAdapter extends FragmentStatePagerAdapter {
    final MatchActivity activity;

    public MatchPagerAdapter(MatchActivity activity,FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * Returning POSITION_NONE makes the ViewPager discard and recreate every page whenever the
     * adapter is notified of a change, so new fragments pick up the activity's current data.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragement = null;
        switch (position) {
            case 0:
                fragement = StreamFragment.newInstance(activity.miniScoreCard, activity.matches.getHeader().getStatus());
                break;
            case 1:
                fragement = InActionFragment.newInstance(activity.miniScoreCard);
                break;
            case 2:
                fragement = ScoreFragment.newInstance(activity.matches.getData_path());
                break;
            case 3:
                fragement = TeamFragment.newInstance(activity.miniScoreCard);
                break;
        }
        return fragement;
    }
    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "STREAM";
                break;
            case 1:
                title = "IN-ACTION";
                break;
            case 2:
                title = "Score Card";
                break;
            case 3:
                title = "TEAM";
                break;
        }
        return title;
    }
}
