/*
 * Shows series statistics. A GET request fetches the stats JSON; its stat types fill a
 * RecyclerView and its series names fill a spinner. onCreateView creates the empty statTypes and
 * seriesDetails lists, gives statTypes to the adapter, and starts the request. onSuccess appends
 * to those same lists and notifies the adapter, so the adapter must keep the list it was given.
 * Spinner selections go to SeriesStatsSpinnerListener. onPause cancels an unfinished request, and
 * onResume sends it again if it was cancelled.
 */
package com.welrato.criclive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.SeriesStatsAdapter;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;
import com.welrato.criclive.data.seriesstats.SeriesDetails;
import com.welrato.criclive.data.seriesstats.SeriesStatMain;
import com.welrato.criclive.data.seriesstats.StatType;

import java.util.ArrayList;
import java.util.List;

public class SeriesStatsFragment extends Fragment implements Callback {

    Context context;

    private LinearLayoutManager layoutManager;

    private Spinner seriesSpinner;
    private ArrayAdapter<String> spinnerAdapter;

    RecyclerView statTypeList;

    private SeriesStatMain seriesStats;

    /**
     * The same list instance the adapter holds. onSuccess fills it in place with addAll.
     */
    List<StatType> statTypes;
    List<SeriesDetails> seriesDetails;
    /**
     * Package-visible and null on first creation, so the adapter starts with no series chosen.
     */
    SeriesDetails selectedSeries;

    SeriesStatsAdapter statTypeAdapter;

    private HttpRequestTask task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series_stats, container, false);
        context = getActivity();

        statTypeList = (RecyclerView) view.findViewById(R.id.stattypelist);
        seriesSpinner = (Spinner) view.findViewById(R.id.series_spinner);

        statTypeList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        statTypeList.setLayoutManager(layoutManager);

        AnalyticsUtil.trackScreen("SeriesStatsFragment", getActivity());

        seriesStats = new SeriesStatMain();
        seriesDetails = new ArrayList<>();
        statTypes = new ArrayList<>();

        statTypeAdapter = new SeriesStatsAdapter(context, statTypes, statTypeList, selectedSeries);
        // The loading state stays on until a response brings stat types. A response without them
        // leaves it on.
        statTypeAdapter.setLoading(true);
        statTypeList.setAdapter(statTypeAdapter);

        // The listener is attached before the spinner has an adapter, so it sees selections only
        // after onSuccess sets one.
        seriesSpinner.setOnItemSelectedListener(new SeriesStatsSpinnerListener(this));

        loadSeriesStats();

        return view;
    }

    private void loadSeriesStats() {
        // Each call replaces task, so onPause and onResume act on the most recent request.
        task = new HttpRequestTask(context, this, "http://opera.m.cricbuzz.com/cbzandroid/series-stats", "GET", " ");
        task.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A request that was cancelled before its answer came is sent again.
        if (task.isCancelled()) {
            loadSeriesStats();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // task is assigned only in onCreateView. Cancelled before its answer, onResume sends it
        // again.
        if (task.getStatus() != HttpRequestTask.Status.FINISHED) {
            task.cancel(true);
        }
    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onSuccess(String response) {
        // Logs the whole response body at info level.
        Log.i("SeriesStatsFragment", response);
        seriesStats = ResponseParser.parseSeriesStats(response);

        if (seriesStats.getSeries_stats() != null) {
            if (seriesStats.getSeries_stats().getStatsType() != null) {
                // Appends to the list the adapter shares, then notifies the adapter so the new
                // rows appear.
                statTypes.addAll(seriesStats.getSeries_stats().getStatsType());
                statTypeAdapter.setLoading(false);
                statTypeAdapter.notifyDataSetChanged();
            }

            if (seriesStats.getSeries_stats().getSeriesDetails() != null) {
                seriesDetails.addAll(seriesStats.getSeries_stats().getSeriesDetails());
                List<String> spinnerArray = new ArrayList<>();
                // Names are added in the order of the response's series details, the same order
                // they are appended to seriesDetails. On the first response, spinner position i
                // therefore matches seriesDetails.get(i).
                for (SeriesDetails details : seriesStats.getSeries_stats().getSeriesDetails()) {
                    spinnerArray.add(details.getSeriesName());
                }

                spinnerAdapter = new ArrayAdapter<>(context, R.layout.view_spinner_item, spinnerArray);
                // Once the spinner has items, the listener attached in onCreateView can receive
                // selections.
                seriesSpinner.setAdapter(spinnerAdapter);
            }
        }
    }

    @Override
    public void onError(int errorCode, String response, String endPoint) {
        // Reports the failure with its endpoint and response. The stat list stays in its loading
        // state if no response has succeeded.
        AnalyticsUtil.handleRequestError(context, this, endPoint, "GET", "", response);
    }

    @Override
    public void onRequestCancelled() {

    }

}
