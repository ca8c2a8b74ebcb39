package com.welrato.criclive;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welrato.criclive.data.miniscore.MiniScoreCard;
import com.welrato.criclive.fragments.FullCommantaryFragment;
import com.welrato.criclive.util.AnalyticsUtil;

/**
 * Shows the full commentary of one match. It reads the MiniScoreCard parcel "miniscorecard" from
 * the intent, which MatchActivity supplies. It uses the card's header description and match number
 * as the action bar title and subtitle, and shows a FullCommantaryFragment built from the card. It
 * also loads a banner ad, and the home button closes the screen.
 */
public class FullCommantaryActivity extends AppCompatActivity {
    private Context context;
    private MiniScoreCard miniScoreCard;
    private Toolbar toolbar;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_commantary);
        context = getApplicationContext();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before the getSupportActionBar calls below, which need the toolbar to be the
        // action bar.
        setSupportActionBar(toolbar);
        AnalyticsUtil.trackScreen("FullCommantaryActivity", this);
        // Requires the "miniscorecard" extra: without extras getExtras() returns null, and a
        // missing card fails at getHeader() below.
        miniScoreCard = getIntent().getExtras().getParcelable("miniscorecard");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(miniScoreCard.getHeader().getMchDesc());
        getSupportActionBar().setSubtitle(miniScoreCard.getHeader().getMnum());
        // replace rather than add, so when onCreate runs again after the activity is recreated,
        // the restored fragment is swapped out instead of a second one being stacked on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, FullCommantaryFragment.newInstance(miniScoreCard)).commit();
        adView = (AdView)findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder()
                .build();
        adView.loadAd(request);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_full_commantary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // finish() returns to the activity that opened this one, such as MatchActivity,
                // instead of navigating to a declared parent.
                finish();
                break;

        }

        // Reached after home as well; the activity is already finishing by then.
        return super.onOptionsItemSelected(item);
    }
}
