/*
 * Fetches a match's commentary and appends each arriving page to one list shown in a RecyclerView.
 * onCreateView builds the list and requests the first page. onSuccess parses the response, appends
 * the lines and moves currentPage on. The scroll and refresh listeners are handed this fragment.
 * The adapter is given the commentaries list itself, so adding to that list and then calling
 * notifyDataSetChanged is how new lines reach the screen.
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

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.FullCommentaryAdapter;
import com.welrato.criclive.data.miniscore.MiniScoreCard;
import com.welrato.criclive.data.overbyover.Commline;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.ScoreHelper;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The match's full commentary, latest first, one page after another as the list is scrolled. A
 * page that comes back empty ends the paging (currentPage 0).
 */
public class FullCommantaryFragment extends Fragment implements Callback {
    Context context;
    RecyclerView recyclerView;
    FullCommentaryAdapter adapter;
    LinearLayoutManager layoutManager;
    MiniScoreCard scoreCard;
    List<Commline> commentaries;
    ScoreHelper helper;
    /**
     * The next page to request. It starts at 1 and onSuccess increments it after each non-empty
     * page, so once pages 1 and 2 have arrived it is 3; an empty page sets it to 0.
     */
    int currentPage = 1;
    int visibleCount;
    int totalCount;
    int threshold;
    boolean loading = true;
    int previousTotal = 0;
    int preloadOffset = 2;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the most recent request; each loadPage call replaces it.
     */
    private HttpRequestTask loadTask;

    public static FullCommantaryFragment newInstance(MiniScoreCard scoreCard) {
        FullCommantaryFragment fragment = new FullCommantaryFragment();
        Bundle args = new Bundle();
        args.putParcelable("miniscorecard", scoreCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            scoreCard = getArguments().getParcelable("miniscorecard");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_matches, container, false);
        // context is taken here rather than in onAttach, and loadPage needs it, so it must be set
        // before the first request below.
        context = getActivity();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.matchList);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps this very list, so onSuccess adds into it instead of assigning a new
        // one.
        commentaries = new ArrayList<>();
        adapter = new FullCommentaryAdapter(context, scoreCard, commentaries, "", recyclerView);
        // The adapter starts in its loading state; onSuccess and onError both clear it.
        adapter.setLoading(true);
        recyclerView.setAdapter(adapter);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(new FullCommantaryRefreshListener(this));
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        recyclerView.addOnScrollListener(new FullCommantaryScrollListener(this));
        // Requires scoreCard, which comes from the arguments set by newInstance, and requests page
        // 1 as soon as the view exists.
        loadPage(scoreCard.getMatchId(), currentPage);
        return rootView;
    }

    void loadPage(String matchId, int page) {
        // Page 1 is the latest commentary.
        String url = "http://mapps.cricbuzz.com/cbzios/match/MATCH_ID/commentary/".replace("MATCH_ID", matchId) + page;
        // With matchId "123" and page 2, the url built above ends in /match/123/commentary/2. The
        // answer comes back through this fragment's Callback methods.
        loadTask = new HttpRequestTask(context, this, url, "GET", " ");
        loadTask.execute();
    }

    @Override
    public void onRequestCancelled() {

    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onSuccess(String response) {
        // The new lines are appended rather than replacing the list, so each page lands after the
        // pages before it, in the order they arrived.
        List<Commline> cl = ResponseParser.parseMiniCommentary(response);
        swipeRefresh.setRefreshing(false);
        if (cl.size() > 0) {
            commentaries.addAll(cl);
            currentPage++;
        } else {
            currentPage = 0;
        }
        // Loading is cleared on success and on error alike, so the adapter leaves its loading
        // state either way.
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String errorMsg, String url) {
        // An error changes neither currentPage nor the list, so asking for currentPage again
        // repeats the page that failed.
        swipeRefresh.setRefreshing(false);
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();
    }
}
