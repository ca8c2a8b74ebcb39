/*
 * Shows a series schedule. The launching intent carries a parcelable list of Matches and the
 * series name. A ScheduleMatchFragment built from that list fills the fragment container of the
 * point-table layout, which this screen reuses. The toolbar gets a fixed title with the series
 * name below, and a banner ad loads at the bottom.
 */
package com.welrato.criclive;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welrato.criclive.data.schedule.Matches;
import com.welrato.criclive.fragments.ScheduleMatchFragment;
import com.welrato.criclive.util.AnalyticsUtil;

import java.util.List;

public class ScheduleActivity extends AppCompatActivity {

    private AdView adView;
    private List<Matches> matches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_table);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Bundle b = getIntent().getExtras();
        // The list must be present under "matchList", because the size log right after
        // dereferences it and a missing list throws there.
        matches = b.getParcelableArrayList("matchList");
        Log.i("ScheduleActivity", "list size::"+matches.size());
        String seriesName =b.getString("seriesName");

        AnalyticsUtil.trackScreen("ScheduleActivity", this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Schedule");
        getSupportActionBar().setSubtitle(seriesName);
        // The fragment receives the list as read, and replace drops any fragment restored into the
        // container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, ScheduleMatchFragment.newInstance(matches))
                .commit();

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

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
            // The up arrow closes the screen; other ids go to the default handler.
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
