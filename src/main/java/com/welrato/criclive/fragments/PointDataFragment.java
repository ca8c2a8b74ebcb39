/*
 * Shows a series points table split into named groups, fetched from a URL passed in as an
 * argument. onCreateView sets up the list and sends the request. onSuccess first parses the
 * response with ResponseParser to see whether it has a group. If it does, parseGroups reads the
 * "group" object again into a sorted map of team rows, and a new adapter is set over that map. The
 * request is cancelled on pause and sent again on resume if it was cancelled.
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

import com.welrato.criclive.R;
import com.welrato.criclive.adapter.PointTableSeriesAdapter;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;
import com.welrato.criclive.data.pointtable.Group;
import com.welrato.criclive.data.pointtable.PointData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointDataFragment extends Fragment implements Callback {
    private Context context;
    private RecyclerView recyclerView;
    private PointTableSeriesAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String url;

    private PointData pointData;

    private HttpRequestTask loadTask;
    /**
     * Maps each group key to its team rows. It is filled by parseGroups, which replaces the whole
     * map, so a new adapter is needed each time.
     */
    private Map<String, List<Group>> groupsByKey;



    public PointDataFragment() {
        // Required empty public constructor
    }


    /**
     * The url argument is the only input; onCreate reads it back under the same key.
     */
    public static PointDataFragment newInstance(String url) {
        PointDataFragment fragment = new PointDataFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_point_data, container, false);

        context = getActivity();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // pointData is created only when null, so a recreated view keeps the last parsed response.
        if (pointData == null) {
            pointData = new PointData();
        }

        // On the first view creation groupsByKey is still null, and the adapter receives that null
        // until a response arrives.
        adapter = new PointTableSeriesAdapter(context,groupsByKey, recyclerView);

        // Before any response, pointData is a fresh PointData, so the loading row depends on that
        // object's group value.
        if (pointData.getGroup() != null) {
            adapter.setLoading(false);
        } else {
            adapter.setLoading(true);
        }
        recyclerView.setAdapter(adapter);

        loadData();
        return rootView;
    }

    private void loadData() {
        loadTask = new HttpRequestTask(context, this, url, "GET", " ");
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
    public void onPause() {
        super.onPause();
        // Cancels the pending request, which onResume sends again. loadTask is set in
        // onCreateView, so it exists by the time of any pause.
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
        // The parsed result is used only to check for a group; the rows shown come from
        // parseGroups below.
        pointData = ResponseParser.parsePointData(response);

        if (pointData.getGroup() != null) {

            try {
                // The raw response is parsed again so every key under "group" can be read in
                // order. A JSON error is only printed, and groupsByKey keeps its previous value.
                JSONObject jsonObject = new JSONObject(response);
                 JSONObject groupObject = jsonObject.getJSONObject("group");
                 groupsByKey  = parseGroups(groupObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A new adapter is built because parseGroups put a new map in groupsByKey, which the old
        // adapter does not hold.
        adapter = new PointTableSeriesAdapter(context, groupsByKey, recyclerView);
        adapter.setLoading(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onError(int errorCode, String errorMsg, String url) {
        // On failure the current adapter is refreshed and the error, with its url and message,
        // goes to AnalyticsUtil.
        adapter.notifyDataSetChanged();
        AnalyticsUtil.handleRequestError(context, this, url, "GET",
                "", errorMsg);
    }

    /**
     * Collects every key of the object, sorts the keys with PointDataNameComparator, and maps each
     * key to a list of Group rows built from its JSON array. The map is both stored in groupsByKey
     * and returned. A key whose value is not an array, or a row missing any of the fields read,
     * makes the JSONException propagate.
     */
    public Map<String, List<Group>> parseGroups(JSONObject rankstatObj) throws JSONException {

        Iterator<String> iterator = rankstatObj.keys();
        // A LinkedHashMap keeps the sorted key order when the adapter iterates the map.
        groupsByKey = new LinkedHashMap<>();
        List<String> keys = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            keys.add(key);
            Log.i("PointDataFragment","--key:: "+key);
        }

        // The comparator gets this fragment; the map's iteration order comes from this sort, not
        // from the JSON.
        Collections.sort(keys, new PointDataNameComparator(this));
        for (String key : keys) {
            List<Group> grps = new ArrayList<>();
            JSONArray jsonArray = rankstatObj.getJSONArray(key);
            // Team rows keep the order of the JSON array, one Group per element.
            for (int i=0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Group grp = new Group();
                grp.setTeamId(obj.getInt("teamId"));
                grp.setTeamName(obj.getString("teamName"));
                grp.setPlayed(obj.getInt("played"));
                grp.setWon(obj.getInt("won"));
                grp.setLost(obj.getInt("lost"));
                grp.setNoresults(obj.getInt("noresults"));
                grp.setTie(obj.getInt("tie"));
                grp.setPointsscored(obj.getInt("pointsscored"));
                grp.setRunrate(obj.getString("runrate"));
                grp.setDraw(obj.getInt("draw"));
                grp.setForValue(obj.getString("forValue"));
                grp.setQuotient(obj.getDouble("quotient"));
                grp.setAgainstValue(obj.getString("againstValue"));
                grps.add(grp);
            }

            groupsByKey.put(key, grps);
        }
        return groupsByKey;

    }
}
