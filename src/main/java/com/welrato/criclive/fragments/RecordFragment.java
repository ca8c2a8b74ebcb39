/*
 * Fetches record statistics from a fixed endpoint and shows them in tabbed pages of a ViewPager.
 * onCreateView resets record, sets up the pager and tabs, and sends the request. onSuccess
 * replaces record and notifies the pager adapter, which is given this fragment. An unfinished
 * request is cancelled on pause and sent again on resume if it was cancelled.
 */
package com.welrato.criclive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;
import com.welrato.criclive.data.records.Record;

public class RecordFragment extends Fragment implements Callback {
    private Context context;
     private ViewPager viewPager;
    private TabLayout tabLayout;

    private HttpRequestTask loadTask;

    private RecordPagerAdapter pagerAdapter;
    /**
     * Replaced as a whole by each response; it starts empty on each view creation.
     */
    Record record;

    public RecordFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_match, container, false);

        context = getActivity();

        AnalyticsUtil
                .trackScreen("RecordFragment", getActivity());

        record = new Record();
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        if (viewPager != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
             pagerAdapter = new RecordPagerAdapter(this ,fragmentManager);
            viewPager.setAdapter(pagerAdapter);
            // Up to three pages on each side of the current one are kept alive.
            viewPager.setOffscreenPageLimit(3);
        }

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        // Scrollable mode is set both before and after the tabs are linked to the pager.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The request starts with each new view, so loadTask is set before onPause or onResume
        // reads it.
        loadRecords();


    return rootView;
    }

    private void loadRecords() {
        loadTask = new HttpRequestTask(context, this, "http://opera.m.cricbuzz.com/cbzandroid/top-stats", "GET", " ");
        loadTask.execute();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A request that was cancelled before its answer came is sent again.
        if (loadTask.isCancelled()) {
            loadRecords();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A request still waiting for its answer is cancelled on pause, and onResume sends it
        // again.
        if (loadTask.getStatus() != HttpRequestTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onRequestCancelled() {

    }

    @Override
    public void onRequestStarted() {

    }



    @Override
    public void onSuccess(String response) {
        // The pager adapter is notified after the swap so it can rebuild its pages from the new
        // record.
        record = ResponseParser.parseRecord(response);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String errorMsg, String url) {
        // On failure the pages are refreshed with the current record, and the error goes to
        // AnalyticsUtil.
        pagerAdapter.notifyDataSetChanged();
        AnalyticsUtil.handleRequestError(context, this, url, "GET",
                "", errorMsg);
    }
}
