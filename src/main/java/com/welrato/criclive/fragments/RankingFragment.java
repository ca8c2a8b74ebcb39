/*
 * Hosts ranking pages in a ViewPager with tabs, and adds a spinner with the same four titles to
 * the activity's toolbar while the fragment is resumed. Each onResume fetches the rankings again
 * and inserts the spinner at index 0; onPause removes the toolbar child at index 0. onSuccess
 * replaces ranking and notifies the pager adapter, which is given this fragment. The spinner's
 * selection is handled by RankingSpinnerListener, which also gets this fragment.
 */
package com.welrato.criclive.fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.welrato.criclive.R;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;
import com.welrato.criclive.data.ranking.Ranking;

public class RankingFragment extends Fragment implements Callback {

    private Context context;
   private HttpRequestTask loadTask;

    private ArrayAdapter<String> spinnerAdapter;
    /**
     * These titles feed the toolbar spinner.
     */
    private String[] tabTitles = {"Top Teams", "Top Batsmans", "Top Bowlers", "Top Allrounders"};
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private Spinner spinner;
    RankingPagerAdapter pagerAdapter;
    Ranking ranking;
    int selectedIndex;

    public RankingFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_match, container, false);
        context = getActivity();
        AnalyticsUtil
                .trackScreen("RankingFragment", getActivity());

        // The toolbar belongs to the activity, not to this fragment's view, so the spinner must be
        // removed on pause.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        spinnerAdapter = new ArrayAdapter<>(context, R.layout.view_toolbar_spinner_item, tabTitles);
        // The action bar's themed context makes the spinner match the toolbar; the cast needs an
        // AppCompatActivity with a support action bar.
        spinner = new Spinner(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());
        spinnerAdapter.setDropDownViewResource(R.layout.view_toolbar_spinner_item);
        spinner.setAdapter(spinnerAdapter);
        // An empty Ranking stands until the first response arrives.
        ranking = new Ranking();
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        if (viewPager != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            pagerAdapter = new RankingPagerAdapter(this, fragmentManager);
            viewPager.setAdapter(pagerAdapter);
            // With four pages and an offscreen limit of three on each side, every page stays alive
            // whichever one is shown.
            viewPager.setOffscreenPageLimit(3);
        }

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The tabs take their titles from the pager adapter.
        tabLayout.setupWithViewPager(viewPager);


        spinner.setOnItemSelectedListener(new RankingSpinnerListener(this));
        return rootView;
    }

    private void loadRankings() {

        loadTask = new HttpRequestTask(context, this, "http://webclient.cricbuzz.com/statistics/android/rankings/json", "GET", " ");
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
        ranking = ResponseParser.parseRanking(response);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String errorMsg, String url) {
        pagerAdapter.notifyDataSetChanged();
        AnalyticsUtil.handleRequestError(context, this, url, "GET",
                "", errorMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rankings are fetched on every resume, not once per view.
        loadRankings();
        // Index 0 makes the spinner the first toolbar child, which is the child onPause removes.
        toolbar.addView(spinner, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This relies on no other view having been inserted at index 0 since onResume.
        toolbar.removeViewAt(0);
    }
}
