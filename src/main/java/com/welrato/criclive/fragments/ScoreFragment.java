/*
 * Shows the full scorecard of one match. The data path from the arguments is put into a scorecard
 * URL, fetched by GET, and parsed into a FullScoreCard. Until the response arrives, the list shows
 * a loading adapter. On success, a new adapter shows the first innings with the players, and each
 * innings present gets a radio button labelled with team, runs and wickets, plus overs outside
 * Test matches. Swipe-to-refresh is handed to ScoreRefreshListener, and the host activity must
 * implement FragmentInteractionListener.
 */
package com.welrato.criclive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.ScoreCardAdapter;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.util.FragmentInteractionListener;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;
import com.welrato.criclive.data.fullscore.FullScoreCard;

public class ScoreFragment extends Fragment implements Callback {

    /**
     * Host activity, cast in onAttach and cleared in onDetach, so it is null while the fragment is
     * detached.
     */
    FragmentInteractionListener listener;
    /**
     * Read from the argument key "miniScoreCard". loadScorecard puts it straight into the URL.
     */
    private String dataPath;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;
    ScoreCardAdapter adapter;
    RecyclerView matchList;
    /**
     * Replaced by the parsed result in onSuccess. The instance created in onCreateView is never
     * read before that.
     */
    FullScoreCard scoreCard;
    Context context;

    private RadioGroup inningsGroup;
    /**
     * Assigned in onCreateView. onSuccess shows and labels only the buttons whose innings exist.
     */
    RadioButton firstInning, secondInning, thirdInning, fourthInning;

    public static ScoreFragment newInstance(String dataPath) {
        ScoreFragment fragment = new ScoreFragment();
        Bundle args = new Bundle();
        args.putString("miniScoreCard", dataPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataPath = getArguments().getString("miniScoreCard");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scorecard, container, false);
        context = getActivity();

        matchList = (RecyclerView) view.findViewById(R.id.matchList);
        matchList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        matchList.setLayoutManager(layoutManager);

        scoreCard = new FullScoreCard();
        // Placeholder with no innings and no players, used only to show the loading state until
        // onSuccess replaces it.
        adapter = new ScoreCardAdapter(context, null, matchList, null);
        // The loading state holds until onSuccess swaps in a data adapter. If the response has no
        // innings, this loading adapter stays.
        adapter.setLoading(true);
        matchList.setAdapter(adapter);

        // onSuccess uses inningsGroup and the innings buttons assigned below, so they must be set
        // before the response is delivered.
        loadScorecard();

        inningsGroup = (RadioGroup) view.findViewById(R.id.innings);
        firstInning = (RadioButton) view.findViewById(R.id.inning1);
        secondInning = (RadioButton) view.findViewById(R.id.inning2);
        thirdInning = (RadioButton) view.findViewById(R.id.inning3);
        fourthInning = (RadioButton) view.findViewById(R.id.inning4);
        // The first innings button starts highlighted, matching the first innings that the data
        // adapter shows. The other three use the plain color.
        firstInning.setTextColor(getResources().getColor(R.color.score_bg_display_color2));
        secondInning.setTextColor(getResources().getColor(R.color.score_display_color));
        thirdInning.setTextColor(getResources().getColor(R.color.score_display_color));
        fourthInning.setTextColor(getResources().getColor(R.color.score_display_color));

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        // Starts without the refresh spinner. Pulls are handled by ScoreRefreshListener, which is
        // given this fragment.
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new ScoreRefreshListener(this));
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        return view;
    }

    private void loadScorecard() {
        // DATAPATH is replaced as plain text with no separator added. A data path of "x/" gives
        // .../match/x/scorecard.json, so dataPath must carry its own trailing separator. A null
        // dataPath makes replace throw NullPointerException.
        String url = "http://mapps.cricbuzz.com/cbzandroid/3.0/match/DATAPATHscorecard.json".replace("DATAPATH", dataPath);
        // The task is kept only in this local variable, so onPause and onResume do not act on it.
        HttpRequestTask task = new HttpRequestTask(context, this, url, "GET", " ");
        task.execute();
    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onSuccess(String response) {
        scoreCard = ResponseParser.parseFullScoreCard(response);

        // With no innings, the list keeps its loading adapter and the innings group keeps the
        // visibility set by the layout.
        if (scoreCard.getInnings() != null) {
            // A new adapter is built rather than updating the old one. It starts on the first
            // innings and is given the players list.
            adapter = new ScoreCardAdapter(context, scoreCard.getInnings().getFirst(), matchList, scoreCard.getPlayers());
            adapter.setLoading(false);
            matchList.setAdapter(adapter);
            inningsGroup.setVisibility(View.VISIBLE);

            // The type is compared case-insensitively with "TEST", so getHeader must be non-null.
            // Test innings are labelled without overs; any other type adds the overs in brackets.
            // Example: team A with 250 runs, 6 wickets and 45.2 overs gives "A 250/6" in a Test
            // and "A 250/6(45.2)" otherwise.
            if (scoreCard.getHeader().getType().equalsIgnoreCase("TEST")) {
                // Each button is shown only when its innings is present. Buttons for missing
                // innings keep the visibility from the layout.
                if (scoreCard.getInnings().getFirst() != null) {
                    firstInning.setVisibility(View.VISIBLE);
                    firstInning.setText(scoreCard.getInnings().getFirst().getBattingteam() + " " +
                            scoreCard.getInnings().getFirst().getRuns() + "/" + scoreCard.getInnings().getFirst().getWickets());
                }

                if (scoreCard.getInnings().getSecond() != null) {
                    secondInning.setVisibility(View.VISIBLE);
                    secondInning.setText(scoreCard.getInnings().getSecond().getBattingteam() + " " +
                            scoreCard.getInnings().getSecond().getRuns() + "/" + scoreCard.getInnings().getSecond().getWickets());
                }

                if (scoreCard.getInnings().getThird() != null) {
                    thirdInning.setVisibility(View.VISIBLE);
                    thirdInning.setText(scoreCard.getInnings().getThird().getBattingteam() + " " +
                            scoreCard.getInnings().getThird().getRuns() + "/" + scoreCard.getInnings().getThird().getWickets());
                }

                if (scoreCard.getInnings().getFourth() != null) {
                    fourthInning.setVisibility(View.VISIBLE);
                    fourthInning.setText(scoreCard.getInnings().getFourth().getBattingteam() + " " +
                            scoreCard.getInnings().getFourth().getRuns() + "/" + scoreCard.getInnings().getFourth().getWickets());
                }
            } else {
                if (scoreCard.getInnings().getFirst() != null) {
                    firstInning.setVisibility(View.VISIBLE);
                    firstInning.setText(scoreCard.getInnings().getFirst().getBattingteam() + " " +
                            scoreCard.getInnings().getFirst().getRuns() + "/" + scoreCard.getInnings().getFirst().getWickets() +
                            "(" + scoreCard.getInnings().getFirst().getOvers() + ")");
                }

                if (scoreCard.getInnings().getSecond() != null) {
                    secondInning.setVisibility(View.VISIBLE);
                    secondInning.setText(scoreCard.getInnings().getSecond().getBattingteam() + " " +
                            scoreCard.getInnings().getSecond().getRuns() + "/" + scoreCard.getInnings().getSecond().getWickets() +
                            "(" + scoreCard.getInnings().getSecond().getOvers() + ")");
                }

                if (scoreCard.getInnings().getThird() != null) {
                    thirdInning.setVisibility(View.VISIBLE);
                    thirdInning.setText(scoreCard.getInnings().getThird().getBattingteam() + " " +
                            scoreCard.getInnings().getThird().getRuns() + "/" + scoreCard.getInnings().getThird().getWickets() +
                            "(" + scoreCard.getInnings().getThird().getOvers() + ")");
                }

                if (scoreCard.getInnings().getFourth() != null) {
                    fourthInning.setVisibility(View.VISIBLE);
                    fourthInning.setText(scoreCard.getInnings().getFourth().getBattingteam() + " " +
                            scoreCard.getInnings().getFourth().getRuns() + "/" + scoreCard.getInnings().getFourth().getWickets() +
                            "(" + scoreCard.getInnings().getFourth().getOvers() + ")");
                }
            }

            // Change listeners are attached only once innings data exists, so checks made before a
            // successful response are not handled.
            inningsGroup.setOnCheckedChangeListener(new ScoreInningsCheckListener(this));
            inningsGroup.setOnCheckedChangeListener(new ScoreInningsCheckChangeListener(this));
        }
    }

    @Override
    public void onError(int errorCode, String response, String endPoint) {
        // Reports the failure with its endpoint and response. The list stays as it was, in the
        // loading state if no response has succeeded.
        AnalyticsUtil.handleRequestError(context, this, endPoint, "GET", "", response);
    }

    @Override
    public void onRequestCancelled() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attachment fails at once when the host does not implement FragmentInteractionListener,
        // and the message names the host.
        try {
            listener = (FragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment does not hold on to the activity.
        listener = null;
    }
}
