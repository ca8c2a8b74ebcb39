/*
 * Shows a points table for one series. The launching intent supplies the data address and the
 * series name, and a PointDataFragment built from that address fills the layout's fragment
 * container. The toolbar gets a fixed title with the series name as subtitle, and a banner ad
 * loads below.
 */
package com.welrato.criclive;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welrato.criclive.fragments.PointDataFragment;
import com.welrato.criclive.util.AnalyticsUtil;

public class PointTableActivity extends AppCompatActivity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_table);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AnalyticsUtil.trackScreen("PointTableActivity", this);
        // The intent must carry extras, or reading them throws.
        Bundle b = getIntent().getExtras();
        String url = b.getString("url");
        String seriesName = b.getString("seriesName");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Point Table");
        getSupportActionBar().setSubtitle(seriesName);
        // replace swaps out any fragment already in the container, so recreating the activity does
        // not stack a second table on top of a restored one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, PointDataFragment.newInstance(url))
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
            // The up arrow finishes the screen; other items fall through to the default handling.
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
