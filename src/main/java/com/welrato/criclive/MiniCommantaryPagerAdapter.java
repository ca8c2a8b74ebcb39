/*
 * Feeds the innings commentary pager of MiniCommantaryActivity, building one
 * MiniCommantaryFragment per innings and labelling each tab with a team name. The page count and
 * each page's innings number both come from the activity's getInningsCount, so they stay in step
 * with the activity's card.
 */
package com.welrato.criclive;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welrato.criclive.fragments.MiniCommantaryFragment;

public class MiniCommantaryPagerAdapter extends FragmentStatePagerAdapter {
    final MiniCommantaryActivity activity;

    public MiniCommantaryPagerAdapter(MiniCommantaryActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    /**
     * POSITION_NONE forces every page to be rebuilt on a data change, so innings numbers stay in
     * step with the count.
     */
    @Override
    public int getItemPosition(Object obj) {
        return POSITION_NONE;
    }

    // The latest innings is shown first.
    @Override
    public Fragment getItem(int pos) {
        // Page positions count down from the total innings: with 4 innings, position 0 requests
        // innings 4 and position 3 requests innings 1.
        return MiniCommantaryFragment.newInstance(activity.miniScoreCard, activity.getInningsCount() - pos);
    }

    @Override
    public int getCount() {
        return activity.getInningsCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // Even positions take the batting team's name and odd positions the bowling team's. team1
        // is chosen when its id matches that team id, ignoring case; otherwise team2 is used.
        // Positions above 3 get an empty title.
        switch (position) {
            case 0:
                if (activity.miniScoreCard.getTeam1().getId().equalsIgnoreCase(activity.miniScoreCard.getMiniscore().getBatteamid())) {
                    title = title + activity.miniScoreCard.getTeam1().getName();
                    break;
                }
                title = title + activity.miniScoreCard.getTeam2().getName();
                break;
            case 1:
                if (activity.miniScoreCard.getTeam1().getId().equalsIgnoreCase(activity.miniScoreCard.getMiniscore().getBowlteamid())) {
                    title = title + activity.miniScoreCard.getTeam1().getName();
                    break;
                }
                title = title + activity.miniScoreCard.getTeam2().getName();
                break;
            case 2:
                if (activity.miniScoreCard.getTeam1().getId().equalsIgnoreCase(activity.miniScoreCard.getMiniscore().getBatteamid())) {
                    title = title + activity.miniScoreCard.getTeam1().getName();
                    break;
                }
                title = title + activity.miniScoreCard.getTeam2().getName();
                break;
            case 3:
                if (activity.miniScoreCard.getTeam1().getId().equalsIgnoreCase(activity.miniScoreCard.getMiniscore().getBowlteamid())) {
                    title = title + activity.miniScoreCard.getTeam1().getName();
                    break;
                }
                title = title + activity.miniScoreCard.getTeam2().getName();
                break;
        }
        return title;
    }
}
