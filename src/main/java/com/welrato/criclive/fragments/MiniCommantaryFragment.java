/*
 * Shows one innings of a match as a paged list of short commentary lines fetched over HTTP, with
 * pull-to-refresh and a scroll listener. newInstance stores the score card and innings number as
 * arguments, and onCreate reads them back. onCreateView builds the list, counts the innings'
 * 20-over pages into pageCount and requests the page at that index. Each response is parsed and
 * appended to the commentaries list, which the adapter shares. Each response, empty or not, also
 * counts pageCount down. The loading row goes away when pageCount reaches zero or a request fails.
 */
package com.welrato.criclive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.MiniCommentaryAdapter;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.ScoreHelper;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;
import com.welrato.criclive.data.miniscore.MiniScoreCard;
import com.welrato.criclive.data.overbyover.Commline;

import java.util.ArrayList;
import java.util.List;

public class MiniCommantaryFragment extends Fragment implements Callback {
    Context context;
    RecyclerView recyclerView;
    MiniCommentaryAdapter adapter;
    LinearLayoutManager layoutManager;
    MiniScoreCard scoreCard;
    /**
     * One list is shared with the adapter, so lines added here appear after notifyDataSetChanged;
     * it survives view recreation because it is only created when null.
     */
    List<Commline> commentaries;
    int inningNo;
    /**
     * Set in onCreateView from the overs played, then lowered by one on each successful response.
     */
    int pageCount;
    private HttpRequestTask loadTask;
    ScoreHelper helper;
    private SwipeRefreshLayout swipeRefresh;
    int preloadOffset =1;

    int threshold;
    int visibleCount;
    int totalCount;
    boolean loading = true;
    int previousTotal = 0;

    public MiniCommantaryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MiniCommantaryFragment.
     */
    public static MiniCommantaryFragment newInstance(MiniScoreCard scoreCard, int inniningNo) {
        // The argument keys must match the ones onCreate reads, "miniscorecard" and "inningno".
        MiniCommantaryFragment fragment = new MiniCommantaryFragment();
        Bundle args = new Bundle();
        args.putParcelable("miniscorecard", scoreCard);
        args.putInt("inningno", inniningNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If reading the arguments throws, the stack trace is printed and the hosting activity
            // is finished instead of showing an empty fragment.
            try {
                scoreCard = getArguments().getParcelable("miniscorecard");
                inningNo = getArguments().getInt("inningno");
            } catch (Exception e) {
                e.printStackTrace();
                getActivity().finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built from the live-matches layout, which must contain both a matchList
        // RecyclerView and a swipeContainer SwipeRefreshLayout.
        View rootView = inflater.inflate(R.layout.fragment_live_matches, container, false);
        context = getActivity();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.matchList);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // A fragment instance that outlives its view keeps the commentary already loaded rather
        // than starting from an empty list.
        if (commentaries == null) {
            commentaries = new ArrayList<>();
        }
        // As the pager titles its tabs (position = innings count - inningNo), even positions use
        // the batting team's overs and odd ones the bowling team's. One page covers 20 overs, so
        // 45.3 overs gives ceil(2.265) = 3 pages. The overs string must parse as a double.
        if ((Integer.parseInt(scoreCard.getHeader().getNoOfIngs()) - inningNo) % 2 == 1) {
            pageCount = (int) Math.ceil(Double.parseDouble(scoreCard.getMiniscore().getBowlteamovers()) / 20);
        } else {
            pageCount = (int) Math.ceil(Double.parseDouble(scoreCard.getMiniscore().getOvers()) / 20);
        }
        // The adapter is recreated with each view but receives the same commentaries list object,
        // so earlier lines are shown again at once.
        adapter = new MiniCommentaryAdapter(context, scoreCard, commentaries, recyclerView);
        // The loading row is shown only while nothing has been loaded yet.
        if (commentaries.size() > 0) {
            adapter.setLoading(false);
        } else {
            adapter.setLoading(true);
        }
        recyclerView.setAdapter(adapter);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        swipeRefresh.setRefreshing(false);
        // The refresh and scroll listeners are handed this fragment, and the fragment's
        // package-private fields are visible to them.
        swipeRefresh.setOnRefreshListener(new MiniCommantaryRefreshListener(this));
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        MiniCommantaryScrollListener scrollListener = new MiniCommantaryScrollListener(this);

        recyclerView.addOnScrollListener(scrollListener);
        // A request is sent on every view creation, using the page index just computed; for 45.3
        // overs that is index 3.
        loadPage(scoreCard.getMatchId(), inningNo, pageCount);

        return rootView;
    }

    void loadPage(String matchId, int inningNumber, int index) {
        // The match id replaces the MATCH_ID placeholder, then the innings number and an offset of
        // index * 20 are appended; innings 2 with index 3 gives a path ending in 2/60.
        String url = "http://mapps.cricbuzz.com/cbzios/match/MATCH_ID/mini-commentary/".replace("MATCH_ID", matchId) + inningNumber + "/"+index * 20;
        Log.i("MiniCommantaryFragment", "URL::::" + url);

        // The task reports back through this fragment's Callback methods, using GET with a
        // one-space body; loadTask keeps only the latest request.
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
        // The whole response is parsed into commentary lines before any state changes.
        List<Commline> cl = ResponseParser.parseMiniCommentary(response);
        swipeRefresh.setRefreshing(false);
        // Every response counts pageCount down, even an empty one. Loading is switched off on the
        // page that brings pageCount to exactly 0.
        pageCount--;
        if (cl.size() > 0) {
            // New lines go at the end of the shared list, after those already shown.
            commentaries.addAll(cl);
        }
        // The adapter is notified even when the page was empty, so the loading row stays in step
        // with pageCount.
        adapter.notifyDataSetChanged();
        if (pageCount == 0)
            adapter.setLoading(false);

    }

    @Override
    public void onError(int errorCode, String errorMsg, String url) {
        // On failure the loading row and the refresh spinner are dropped, and the commentary
        // already shown stays.
        swipeRefresh.setRefreshing(false);
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();
    }
}
