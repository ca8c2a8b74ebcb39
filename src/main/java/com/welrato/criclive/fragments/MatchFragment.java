/*
 * Owns the live-matches screen: a ViewPager of tabs fed from matchesResponse, a refresh icon
 * placed in the activity's toolbar, and a Timer that refetches while the fragment is resumed.
 * Every fetch goes through refreshMatches and answers on the Callback methods, which swap in a
 * parsed LiveMatches, tell the pager adapter to redraw and stop the icon's spin. onResume and
 * onPause must stay paired: one inserts the icon at toolbar index 0 and starts a fresh Timer, the
 * other removes index 0, cancels the Timer and cancels the running request.
 */
package com.welrato.criclive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.welrato.criclive.R;
import com.welrato.criclive.data.livematches.LiveMatches;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.util.FragmentInteractionListener;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;

import java.util.Timer;

/**
 * Live matches in T20 / ODI / TEST tabs. Shows the list passed under "liveMatches", or fetches it
 * when none was passed, and fetches it again every 30 s while shown, on the toolbar's refresh icon
 * and on a tab's pull-to-refresh.
 */
public class MatchFragment extends Fragment implements Callback, FragmentInteractionListener {
    Context context;
    LiveMatches matchesResponse;
    final Handler handler = new Handler();
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private MatchPagerAdapter pagerAdapter;
    private Toolbar toolbar;
    private ImageView refreshIcon;
    private Animation refreshAnimation;
    /**
     * A Timer cannot be restarted after cancel, so onResume replaces this one each time.
     */
    private Timer refreshTimer = new Timer();
    /**
     * Holds the most recent request so that onPause can cancel it; earlier requests are
     * overwritten.
     */
    private HttpRequestTask loadTask;

    public static MatchFragment newInstance(LiveMatches liveMatches) {
        MatchFragment fragment = new MatchFragment();
        Bundle args = new Bundle();
        args.putParcelable("liveMatches", liveMatches);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchesResponse = getArguments().getParcelable("liveMatches");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match, container, false);
        context = getActivity();
        AnalyticsUtil.trackScreen("MatchFragment", getActivity());

        // The refresh icon goes into the activity's toolbar at index 0 in onResume and is removed
        // from there in onPause, as MatchActivity does with its own.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.myprogressintermediate);
        refreshIcon = new ImageView(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());
        refreshIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_refresh));
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Keeps the icon 40 pixels in from the toolbar's right edge.
        layoutParams.rightMargin = 40;
        refreshIcon.setLayoutParams(layoutParams);
        refreshIcon.setOnClickListener(new MatchManualRefreshListener(this));

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The pager adapter is handed this fragment together with the child fragment manager,
        // which is what lets LiveMatchesFragment find this fragment as its parent.
        pagerAdapter = new MatchPagerAdapter(this, getChildFragmentManager());
        // Without a passed list the tabs start empty and fill when the fetch answers.
        if (matchesResponse == null) {
            // An empty LiveMatches is set first, so the tabs have a non-null object to show while
            // the request runs.
            matchesResponse = new LiveMatches();
            refreshMatches();
        }
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three tabs alive off-screen, so swiping between them does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    void refreshMatches() {
        // Each call starts a new request and overwrites loadTask, so only the latest request can
        // be cancelled.
        loadTask = new HttpRequestTask(context, this, "http://mapps.cricbuzz.com/cbzios/match/livematches", "GET", " ");
        loadTask.execute();
    }

    @Override
    public void onRefresh() {
        refreshMatches();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause removes whatever is at index 0, so nothing else may be inserted at index 0
        // between these two calls.
        toolbar.addView(refreshIcon, 0);
        refreshTimer = new Timer();
        // The first refetch comes 30000 ms after resuming, then one every 30000 ms until onPause
        // cancels the Timer.
        refreshTimer.schedule(new MatchAutoRefreshTask(this), 30000, 30000);
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshIcon.clearAnimation();
        // Removes the view at index 0, which is the icon only while onResume's insertion is still
        // first.
        toolbar.removeViewAt(0);
        refreshTimer.cancel();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onRequestStarted() {
        // The spin runs from the start of the request until success, error or cancellation clears
        // it.
        refreshIcon.startAnimation(refreshAnimation);
    }

    @Override
    public void onSuccess(String response) {
        LiveMatches liveMatches = ResponseParser.parseLiveMatches(response);
        // An unreadable answer keeps the list already shown.
        if (liveMatches != null) {
            matchesResponse = liveMatches;
        }
        // Runs even when parsing failed, so the tabs are redrawn with the old list.
        pagerAdapter.notifyDataSetChanged();
        refreshIcon.clearAnimation();
    }

    @Override
    public void onError(int errorCode, String errorMsg, String url) {
        pagerAdapter.notifyDataSetChanged();
        refreshIcon.clearAnimation();
        // Sends the failed GET and its message to analytics; the list already shown stays as it
        // was.
        AnalyticsUtil.handleRequestError(context, this, url, "GET", "", errorMsg);
    }

    @Override
    public void onRequestCancelled() {
        // A cancelled request, such as one stopped in onPause, only stops the spin.
        refreshIcon.clearAnimation();
    }
}
