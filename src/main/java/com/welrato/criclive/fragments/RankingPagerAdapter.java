/*
 * Supplies the rankings screen's three format tabs, TEST, ODI and T20. Their content is chosen by
 * the fragment's selectedIndex: 0 for team ranks, then 1 to 3 for batting, bowling and all-rounder
 * player ranks. getItem follows the ranking object down to the list for that format and category.
 * When the spinner listener changes selectedIndex and calls notifyDataSetChanged, POSITION_NONE
 * makes every tab rebuild with the new category.
 */
package com.welrato.criclive.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welrato.criclive.util.AnalyticsUtil;

import java.util.ArrayList;

public class RankingPagerAdapter extends FragmentStatePagerAdapter {
    final RankingFragment rankingFragment;

    public RankingPagerAdapter(RankingFragment rankingFragment,
                               FragmentManager fragmentManager) {
        super(fragmentManager);
        this.rankingFragment = rankingFragment;
    }

    // Makes every page be recreated on notifyDataSetChanged.
    @Override
    public int getItemPosition(Object obj) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null when position is outside 0 to 2 or selectedIndex is outside 0 to 3.
        Fragment fragment = null;
        switch (position) {
            case 0:
                // The catch covers a null ranking, team, player, format or category object along
                // the chain. Its fallback is an empty RankingTeamFragment, even where a player
                // list was asked for.
                try {
                    switch (rankingFragment.selectedIndex) {
                        case 0:
                            // Only objects along the chain are dereferenced, so a null ranks list
                            // is itself passed to newInstance rather than caught.
                            fragment = RankingTeamFragment.newInstance(rankingFragment.ranking.getTeam().getTEST()
                                    .getTeamCurrentRanks());
                            // Only the TEST tab tracks screens. Tracking runs when the pager
                            // builds the page, which can be before the tab is shown, and it is
                            // skipped when the chain throws.
                            AnalyticsUtil.trackScreen("TOP TEAMS", rankingFragment.getActivity());
                            break;
                        case 1:
                            fragment = RankingPlayerFragment.newInstance(rankingFragment.ranking.getPlayer().getTEST()
                                    .getBatting().getPlayerCurrentRanks());
                            AnalyticsUtil.trackScreen("TOP BATSMAN", rankingFragment.getActivity());
                            break;
                        case 2:
                            fragment = RankingPlayerFragment.newInstance(rankingFragment.ranking.getPlayer().getTEST()
                                    .getBowling().getPlayerCurrentRanks());
                            AnalyticsUtil.trackScreen("TOP BOWLER", rankingFragment.getActivity());
                            break;
                        case 3:
                            fragment = RankingPlayerFragment.newInstance(rankingFragment.ranking.getPlayer().getTEST()
                                    .getAllrounder().getPlayerCurrentRanks());
                            AnalyticsUtil.trackScreen("TOP ALLROUNDER", rankingFragment.getActivity());
                            break;
                    }
                } catch (NullPointerException ex) {
                    // The try also spans newInstance and trackScreen, so a NullPointerException
                    // thrown inside either one lands here too.
                    fragment = RankingTeamFragment.newInstance(new ArrayList<>());
                }
                break;
            case 1:
                // The ODI tab uses the same category mapping as TEST but records no analytics.
                try {
                    switch (rankingFragment.selectedIndex) {
                        case 0:
                            fragment = RankingTeamFragment.newInstance(rankingFragment.ranking.getTeam().getODI()
                                    .getTeamCurrentRanks());
                            break;
                        case 1:
                            fragment = RankingPlayerFragment.newInstance(rankingFragment.ranking.getPlayer().getODI()
                                    .getBatting().getPlayerCurrentRanks());
                            break;
                        case 2:
                            fragment = RankingPlayerFragment.newInstance(rankingFragment.ranking.getPlayer().getODI()
                                    .getBowling().getPlayerCurrentRanks());
                            break;
                        case 3:
                            fragment = RankingPlayerFragment.newInstance(rankingFragment.ranking.getPlayer().getODI()
                                    .getAllrounder().getPlayerCurrentRanks());
                            break;
                    }
                } catch (NullPointerException ex) {
                    fragment = RankingTeamFragment.newInstance(new ArrayList<>());
                }
                break;
            case 2:
                // The T20 tab repeats the mapping for T20 lists, also without analytics.
                try {
                    switch (rankingFragment.selectedIndex) {
                        case 0:
                            fragment = RankingTeamFragment.newInstance(rankingFragment.ranking.getTeam().getT20().
                                    getTeamCurrentRanks());
                            break;
                        case 1:
                            fragment = RankingPlayerFragment.newInstance(rankingFragment.ranking.getPlayer().getT20().getBatting().
                                    getPlayerCurrentRanks());
                            break;
                        case 2:
                            fragment = RankingPlayerFragment.newInstance(rankingFragment.ranking.getPlayer().getT20().getBowling().
                                    getPlayerCurrentRanks());
                            break;
                        case 3:
                            fragment = RankingPlayerFragment.newInstance(rankingFragment.ranking.getPlayer().getT20().getAllrounder().
                                    getPlayerCurrentRanks());
                            break;
                    }
                } catch (NullPointerException ex) {
                    fragment = RankingTeamFragment.newInstance(new ArrayList<>());
                }
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at three. getPageTitle names the tabs TEST, ODI and T20 in the same order that
        // getItem builds them.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An out-of-range position gets an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "TEST";
                break;
            case 1:
                title = "ODI";
                break;
            case 2:
                title = "T20";
                break;
        }
        return title;
    }
}
