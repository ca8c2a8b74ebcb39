/*
 * Toggles the squad list between the two teams of a match. The checked button gets
 * score_bg_display_color2 and the other gets score_display_color. A TeamAdapter over the
 * fragment's miniScoreCard and recyclerView then replaces the fragment's adapter and is shown.
 */
package com.welrato.criclive.fragments;

import android.widget.RadioGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.TeamAdapter;

class TeamToggleListener implements RadioGroup.OnCheckedChangeListener {
    final TeamFragment teamFragment;

    TeamToggleListener(TeamFragment teamFragment) {
        super();
        this.teamFragment = teamFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.team1) {
            teamFragment.team1Button.setTextColor(teamFragment.getResources().getColor(R.color.score_bg_display_color2));
            teamFragment.team2Button.setTextColor(teamFragment.getResources().getColor(R.color.score_display_color));
            // The final argument picks the team: 1 here, and 2 for the team2 button.
            teamFragment.adapter = new TeamAdapter(teamFragment.context, teamFragment.miniScoreCard, teamFragment.recyclerView, 1);
        } else if (checkedId == R.id.team2) {
            teamFragment.team1Button.setTextColor(teamFragment.getResources().getColor(R.color.score_display_color));
            teamFragment.team2Button.setTextColor(teamFragment.getResources().getColor(R.color.score_bg_display_color2));
            teamFragment.adapter = new TeamAdapter(teamFragment.context, teamFragment.miniScoreCard, teamFragment.recyclerView, 2);
        }
        // For an id matching neither button nothing is rebuilt, so the adapter already in the
        // fragment is reinstalled and must be non-null.
        teamFragment.adapter.setEmptyState(false);
        teamFragment.recyclerView.setAdapter(teamFragment.adapter);
        teamFragment.adapter.notifyDataSetChanged();
    }
}
