/*
 * Shows team details from a MiniScoreCard passed in the arguments, with a two-button radio group
 * for switching between the teams. onCreate reads the card from the arguments and finishes the
 * host activity if that fails. onCreateView builds the list with TeamAdapter, highlights the first
 * team's button, and hands radio changes to TeamToggleListener.
 */
package com.welrato.criclive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.TeamAdapter;
import com.welrato.criclive.data.miniscore.MiniScoreCard;

public class TeamFragment extends Fragment {
    /**
     * Package-visible like the views below. Null until onCreate reads the arguments, and replaced
     * by an empty card in onCreateView if still null.
     */
    MiniScoreCard miniScoreCard;
    Context context;
    RecyclerView recyclerView;
    TeamAdapter adapter;
    private LinearLayoutManager layoutManager;

    private RadioGroup teamGroup;
    RadioButton team1Button, team2Button;

    public static TeamFragment newInstance(MiniScoreCard miniScoreCard) {
        TeamFragment fragment = new TeamFragment();
        Bundle args = new Bundle();
        args.putParcelable("miniScoreCard", miniScoreCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                miniScoreCard = getArguments().getParcelable("miniScoreCard");
            } catch (Exception e) {
                e.printStackTrace();
                getActivity().finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team, container, false);
        context = getActivity();

        teamGroup = (RadioGroup) view.findViewById(R.id.teams);
        team1Button = (RadioButton) view.findViewById(R.id.team1);
        team2Button = (RadioButton) view.findViewById(R.id.team2);

        recyclerView = (RecyclerView) view.findViewById(R.id.matchList);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The first team button starts highlighted and the second plain.
        team1Button.setTextColor(getResources().getColor(R.color.score_bg_display_color2));
        team2Button.setTextColor(getResources().getColor(R.color.score_display_color));

        if (miniScoreCard == null) {
            miniScoreCard = new MiniScoreCard();
        }

        adapter = new TeamAdapter(context, miniScoreCard, recyclerView, 1);
        // Team names are filled in only when the card has commentary lines, and then getTeam1 and
        // getTeam2 must be non-null. Otherwise the buttons keep their layout text and the list
        // shows the loading state.
        if (miniScoreCard.getCommlines().size() > 0) {
            adapter.setLoading(false);
            team1Button.setText(miniScoreCard.getTeam1().getName());
            team2Button.setText(miniScoreCard.getTeam2().getName());
        } else {
            adapter.setLoading(true);
        }
        recyclerView.setAdapter(adapter);

        // TeamToggleListener is given this fragment and handles switching between the two teams.
        teamGroup.setOnCheckedChangeListener(new TeamToggleListener(this));
        return view;
    }
}
