/*
 * Supplies three match tabs, T20, ODI and TEST. Each is a LiveMatchesFragment built from the
 * matches in the fragment's matchesResponse whose header type equals the tab name, ignoring case.
 * A match of any other type appears on no tab. Because getItemPosition returns POSITION_NONE,
 * calling notifyDataSetChanged after matchesResponse changes rebuilds every tab with fresh
 * filtering.
 */
package com.welrato.criclive.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welrato.criclive.data.livematches.Matches;

import java.util.ArrayList;
import java.util.List;

public class MatchPagerAdapter extends FragmentStatePagerAdapter {
    final MatchFragment matchFragment;

    public MatchPagerAdapter(MatchFragment matchFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.matchFragment = matchFragment;
    }

    // Makes every page be recreated on notifyDataSetChanged.
    @Override
    public int getItemPosition(Object obj) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for a position outside 0 to 2.
        LiveMatchesFragment matchesFragment = null;
        List<Matches> typeMatches;
        switch (position) {
            case 0:
                typeMatches = new ArrayList<>();
                // A null match list gives an empty tab. matchesResponse and each match's header
                // and type must be non-null, or the loop throws.
                if (matchFragment.matchesResponse.getMatches() != null)
                    for (Matches match : matchFragment.matchesResponse.getMatches())
                        if (match.getHeader().getType().equalsIgnoreCase("T20"))
                            typeMatches.add(match);
                matchesFragment = LiveMatchesFragment.newInstance(typeMatches);
                break;
            case 1:
                typeMatches = new ArrayList<>();
                if (matchFragment.matchesResponse.getMatches() != null)
                    for (Matches match : matchFragment.matchesResponse.getMatches())
                        if (match.getHeader().getType().equalsIgnoreCase("ODI"))
                            typeMatches.add(match);
                matchesFragment = LiveMatchesFragment.newInstance(typeMatches);
                break;
            case 2:
                typeMatches = new ArrayList<>();
                if (matchFragment.matchesResponse.getMatches() != null)
                    for (Matches match : matchFragment.matchesResponse.getMatches())
                        if (match.getHeader().getType().equalsIgnoreCase("TEST"))
                            typeMatches.add(match);
                matchesFragment = LiveMatchesFragment.newInstance(typeMatches);
                break;
        }
        return matchesFragment;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // Titles follow the same order as the filters in getItem, so each tab's name and content
        // line up.
        switch (position) {
            case 0:
                title = "T20";
                break;
            case 1:
                title = "ODI";
                break;
            case 2:
                title = "TEST";
                break;
        }
        return title;
    }
}
