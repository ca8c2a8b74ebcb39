/*
 * Fetches series statistics over HTTP and shows them as up to three tabs, one per match format.
 * onCreate reads the request address and labels from the intent, attaches a pager over still-empty
 * lists with the tabs hidden, and starts the request. onSuccess parses the response into the three
 * lists, then builds a new SeriesPagerAdapter whose tab count and labels come back from
 * getTabCount and getStatLabel. onStop cancels an unfinished request and onResume restarts a
 * cancelled one.
 */
package com.welrato.criclive;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welrato.criclive.data.seriesstats.SeriesData;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesStatsActivity extends AppCompatActivity implements Callback {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private SeriesPagerAdapter pagerAdapter;
    private String url;
    /**
     * SeriesPagerAdapter reads the three format lists directly, and once parsed each one starts
     * with the same header row object.
     */
    List<SeriesData> t20Data;
    List<SeriesData> odiData;
    List<SeriesData> testData;
    private HttpRequestTask dataTask;
    private AdView adView;
    private Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appContext = getApplicationContext();
        // The extras must carry "url"; "series_name" and "statType" only set the toolbar text.
        Bundle b = getIntent().getExtras();
        url = b.getString("url");
        String seriesName = b.getString("series_name");
        String statType = b.getString("statType");
        AnalyticsUtil.trackScreen("SeriesStatsActivity", this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(statType);
        getSupportActionBar().setSubtitle(seriesName);
        // The lists are created before the adapter is attached because the adapter reads their
        // sizes. Empty lists give one tab labelled T20 over an empty list.
        t20Data = new ArrayList<>();
        odiData = new ArrayList<>();
        testData = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (viewPager != null) {
            pagerAdapter = new SeriesPagerAdapter(this, getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(3);
        }
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs stay hidden until onSuccess has parsed data and rebuilt the adapter.
        tabLayout.setVisibility(View.GONE);

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        loadSeries(url);

    }

    /**
     * A new task is built on each call, and dataTask keeps the latest one for onStop and onResume
     * to inspect.
     */
    private void loadSeries(String url) {
        dataTask = new HttpRequestTask(this, this, url, "GET", " ");
        dataTask.execute();
    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_full_commantary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A request that was cancelled before its answer came is sent again.
        if (dataTask.isCancelled()) {
            loadSeries(url);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the request when the screen stops before its answer; onResume sends it again.
        if (dataTask.getStatus() != HttpRequestTask.Status.FINISHED) {
            dataTask.cancel(true);
        }
    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onSuccess(String data) {
        parseSeriesData(data);
        if (viewPager != null) {
            // A new adapter is set rather than the old one being notified, so the pager is rebuilt
            // with the count and labels the parsed lists now give. Setting the offscreen limit to
            // the tab count keeps every format page alive; for example, 3 tabs gives a limit of 3.
            pagerAdapter = new SeriesPagerAdapter(this, getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(getTabCount());
            tabLayout.setVisibility(View.VISIBLE);
            // The tabs are bound again so their labels come from the new adapter.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onError(int status, String message, String requestUrl) {
        // Failures are passed to the shared error helper with the failed address and message, and
        // the tabs stay as they were.
        AnalyticsUtil.handleRequestError(appContext, this, requestUrl, "GET", "", message);
    }

    @Override
    public void onRequestCancelled() {

    }

    /**
     * Labels a tab position using the same rules SeriesPagerAdapter uses to choose its list. For
     * example, with ODI and T20 filled there are two tabs: position 0 gives "ODI" and position 1
     * gives "T20", because Test is not filled.
     */
    public String getStatLabel(int position) {
        String name = "";

        switch (getTabCount()) {
            case 1:
                name = odiData.size() > 1 ? "ODI" : (testData.size() > 1 ? "TEST" : "T20");
                break;

            case 2:
                switch (position) {
                    case 0:
                        name = odiData.size() > 1 ? "ODI" : "TEST";
                        break;

                    case 1:
                        name = odiData.size() > 1 && testData.size() > 1 ? "TEST" : "T20";
                        break;
                }
                break;
            case 3:
                switch (position) {
                    case 0:
                        name = "ODI";
                        break;
                    case 1:
                        name = "TEST";
                        break;
                    case 2:
                        name = "T20";
                        break;
                }
                break;
            default:
                name = "";
        }
        return name;
    }

    // Each list holds a header row, so a format has data only when its size exceeds 1.
    public int getTabCount() {
        // Counts the formats that have data, never less than 1. T20 starts the count at 2, ODI and
        // Test add one each, then one is taken off. All three filled gives 4, then 3; none filled
        // gives 1; only ODI gives 2, then 1.
        int cnt = 1;
        cnt = t20Data.size() > 1 ? 2 : 1;
        cnt = odiData.size() > 1 ? cnt + 1 : cnt;
        cnt = testData.size() > 1 ? cnt + 1 : cnt;
        cnt = cnt > 1 ? cnt - 1 : cnt;
        return cnt;
    }


    /**
     * The comma-separated feedHeader names the JSON keys read from each stat row. The
     * comma-separated header supplies the header row's display text at the same positions, and at
     * most six columns are kept.
     */
    public void parseSeriesData(String data) {
        try {
            JSONObject jObj = new JSONObject(data);
            JSONObject sObj = jObj.getJSONObject("series-stats");
            String headerStr = sObj.getString("feedHeader");
            String dataStr = sObj.getString("header");
            String header1 = headerStr;

            String[] heading = header1.split(",");
            String[] valuesHeading = dataStr.split(",");

            SeriesData headerData = new SeriesData();
            if (heading.length > 0)
                headerData.setText1(valuesHeading[0]);

            if (heading.length > 1)
                headerData.setText2(valuesHeading[1]);
            if (heading.length > 2)
                headerData.setText3(valuesHeading[2]);
            if (heading.length > 3)
                headerData.setText4(valuesHeading[3]);
            if (heading.length > 4)
                headerData.setText5(valuesHeading[4]);
            if (heading.length > 5)
                headerData.setText6(valuesHeading[5]);
            // The single header object is added to all three lists, so any change to it shows in
            // every tab.
            odiData.add(headerData);
            t20Data.add(headerData);
            testData.add(headerData);

            // Formats are parsed in the order ODI, Test, T20. A missing array throws, and the
            // catch below then leaves the later formats with only their header row.
            JSONArray array = sObj.getJSONArray("Odi");
            odiData.addAll(parseSeriesList(array, heading));

            array = sObj.getJSONArray("Test");
            testData.addAll(parseSeriesList(array, heading));

            array = sObj.getJSONArray("T20");
            t20Data.addAll(parseSeriesList(array, heading));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each array object into a row holding its Id, its img and up to six values looked up by
     * the heading keys. A missing key ends the loop, and the rows parsed before it are still
     * returned.
     */
    public List<SeriesData> parseSeriesList(JSONArray array, String[] heading) {
        List<SeriesData> list = new ArrayList<>();
        try {

            for (int i = 0; i < array.length(); i++) {
                SeriesData data = new SeriesData();
                JSONObject sObj = array.getJSONObject(i);

                data.setId(sObj.getString("Id"));
                data.setImg(sObj.getString("img"));
                if (heading.length > 0)
                    data.setText1(sObj.getString(heading[0]));

                if (heading.length > 1)
                    data.setText2(sObj.getString(heading[1]));
                if (heading.length > 2)
                    data.setText3(sObj.getString(heading[2]));
                if (heading.length > 3)
                    data.setText4(sObj.getString(heading[3]));
                if (heading.length > 4)
                    data.setText5(sObj.getString(heading[4]));
                if (heading.length > 5)
                    data.setText6(sObj.getString(heading[5]));
                list.add(data);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}
