/*
 * Lists series points tables fetched from a fixed endpoint. onCreateView sets up a list backed by
 * seriesList and sends the request. onSuccess parses the response into a Series and copies its
 * points tables into seriesList, which the adapter reads. A request that has not finished is
 * cancelled when the fragment stops, and sent again on resume if it was cancelled.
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

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.SeriesAdapter;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;
import com.welrato.criclive.data.pointtable.Series;
import com.welrato.criclive.data.pointtable.SeriesData;

import java.util.ArrayList;
import java.util.List;

public class PointTableFragment extends Fragment implements Callback {
    private Context context;
    private RecyclerView recyclerView;
    private SeriesAdapter adapter;
    private LinearLayoutManager layoutManager;

    private Series series;
    private HttpRequestTask loadTask;
    /**
     * Shared with the adapter; it is only cleared and refilled, never replaced, so the adapter's
     * reference stays valid.
     */
    private List<SeriesData> seriesList;
    public PointTableFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_point_table, container, false);

        context = getActivity();

        AnalyticsUtil
                .trackScreen("PointTableFragment", getActivity());

        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // series and seriesList are created together the first time, so a later view reuses both
        // the parsed data and the list.
        if (series == null) {
            series = new Series();
            seriesList = new ArrayList<>();
        }
        adapter = new SeriesAdapter(context, seriesList, recyclerView);
        // The loading row shows until a response with a points table has been parsed.
        if (series.getPointsTable() != null) {
            adapter.setLoading(false);
        } else {
            adapter.setLoading(true);
        }
        recyclerView.setAdapter(adapter);

        // A request is sent on every view creation, including when data from an earlier response
        // is still held.
        loadData();
        return rootView;
    }

    private void loadData() {
        // The endpoint is fixed and needs no arguments.
        loadTask = new HttpRequestTask(context, this, "http://mapps.cricbuzz.com/cricbuzz-android/series/points_table", "GET", " ");
        loadTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A request that was cancelled before its answer came is sent again.
        if (loadTask.isCancelled()) {
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The request is cancelled on stop, not on pause, unless its answer has come.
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
        series = ResponseParser.parseSeries(response);
        // seriesList is cleared first, so a recreated view's new response replaces its tables.
        if (series.getPointsTable() != null){
            adapter.setLoading(false);
            seriesList.clear();
            seriesList.addAll(series.getPointsTable());
        }

        // The adapter is notified on every success; a response without a points table leaves the
        // previous list unchanged.
        adapter.notifyDataSetChanged();


    }

    @Override
    public void onError(int errorCode, String errorMsg, String url) {
        // On failure the list is refreshed as it is and the error goes to AnalyticsUtil.
        adapter.notifyDataSetChanged();
        AnalyticsUtil.handleRequestError(context, this, url, "GET",
                "", errorMsg);
    }
}
