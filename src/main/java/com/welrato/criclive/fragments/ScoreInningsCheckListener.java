/*
 * Handles a check on the innings radio group. The four innings labels are recoloured so that only
 * the checked one uses score_bg_display_color2. A ScoreCardAdapter for that innings is built from
 * the fragment's scoreCard when there is one, and whatever adapter the fragment then holds is
 * shown in matchList. The adapter and scoreCard live in the fragment, so other code that sets them
 * changes what this listener shows.
 */
package com.welrato.criclive.fragments;

import android.widget.RadioGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.ScoreCardAdapter;

class ScoreInningsCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ScoreFragment scoreFragment;

    ScoreInningsCheckListener(ScoreFragment scoreFragment) {
        super();
        this.scoreFragment = scoreFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch recolours all four buttons, so the previous selection never stays
        // highlighted.
        if (checkedId == R.id.inning1) {
            scoreFragment.firstInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_bg_display_color2));
            scoreFragment.secondInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            scoreFragment.thirdInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            scoreFragment.fourthInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            // Skipped when scoreCard is null, which leaves the earlier adapter. When scoreCard is
            // present, getInnings() must be non-null, and the innings object and players are
            // handed to the adapter unchecked.
            if (scoreFragment.scoreCard != null)
                scoreFragment.adapter = new ScoreCardAdapter(scoreFragment.context, scoreFragment.scoreCard.getInnings().getFirst(), scoreFragment.matchList,
                        scoreFragment.scoreCard.getPlayers());
        } else if (checkedId == R.id.inning2) {
            scoreFragment.firstInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            scoreFragment.secondInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_bg_display_color2));
            scoreFragment.thirdInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            scoreFragment.fourthInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            if (scoreFragment.scoreCard != null)
                scoreFragment.adapter = new ScoreCardAdapter(scoreFragment.context, scoreFragment.scoreCard.getInnings().getSecond(), scoreFragment.matchList,
                        scoreFragment.scoreCard.getPlayers());
        } else if (checkedId == R.id.inning3) {
            scoreFragment.firstInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            scoreFragment.secondInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            scoreFragment.thirdInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_bg_display_color2));
            scoreFragment.fourthInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            if (scoreFragment.scoreCard != null)
                scoreFragment.adapter = new ScoreCardAdapter(scoreFragment.context, scoreFragment.scoreCard.getInnings().getThird(), scoreFragment.matchList,
                        scoreFragment.scoreCard.getPlayers());
        } else if (checkedId == R.id.inning4) {
            // The fourth branch follows the same pattern, and any other checkedId changes no
            // colours.
            scoreFragment.firstInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            scoreFragment.secondInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            scoreFragment.thirdInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_display_color));
            scoreFragment.fourthInning.setTextColor(scoreFragment.getResources().getColor(R.color.score_bg_display_color2));
            if (scoreFragment.scoreCard != null)
                scoreFragment.adapter = new ScoreCardAdapter(scoreFragment.context, scoreFragment.scoreCard.getInnings().getFourth(), scoreFragment.matchList,
                        scoreFragment.scoreCard.getPlayers());
        }
        // Runs after every branch and for unmatched ids, so adapter must be non-null before the
        // first check.
        scoreFragment.adapter.setEmptyState(false);
        // matchList gets the fragment's adapter field, which is not necessarily one built in this
        // call.
        scoreFragment.matchList.setAdapter(scoreFragment.adapter);
        scoreFragment.adapter.notifyDataSetChanged();
    }
}
