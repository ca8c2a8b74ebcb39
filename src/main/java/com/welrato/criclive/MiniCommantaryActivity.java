/*
 * Shows one commentary page per innings for a match passed in by the launching intent, with tabs
 * above and a banner ad below. onCreate reads the MiniScoreCard and sets the toolbar title and
 * subtitle from its header. It then attaches a MiniCommantaryPagerAdapter, which reads
 * miniScoreCard and getInningsCount back from this activity to size and fill its pages. The card
 * must be read before the adapter is attached, because the adapter reads it when it builds pages.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welrato.criclive.data.miniscore.MiniScoreCard;
import com.welrato.criclive.util.AnalyticsUtil;

public class MiniCommantaryActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private MiniCommantaryPagerAdapter pagerAdapter;
    MiniScoreCard miniScoreCard;
    private AdView adView;
    private Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);
        appContext = getApplicationContext();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AnalyticsUtil.trackScreen("MiniCommantaryActivity", this);
        // The intent must carry extras holding a parcelable under "miniscorecard"; without them
        // the calls that follow throw.
        Bundle b = getIntent().getExtras();
        miniScoreCard = b.getParcelable("miniscorecard");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(miniScoreCard.getHeader().getMchDesc());
        getSupportActionBar().setSubtitle(miniScoreCard.getHeader().getMnum());
        Toast.makeText(this, "Pull to refresh", Toast.LENGTH_SHORT).show();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (viewPager != null) {
            pagerAdapter = new MiniCommantaryPagerAdapter(this, getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // Keeps every innings page alive: a count of "4" retains up to 4 pages on each side. A
            // non-numeric count gives 0 here too, as in getInningsCount.
            viewPager.setOffscreenPageLimit(getInningsCount());
        }

        // Binds the tabs to the pager so each tab's label comes from the adapter's getPageTitle.
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // The banner ad is requested with a default request each time the activity is created.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Parses the header's innings count as a whole number, and an unparseable value yields 0,
     * which leaves the pager with no pages. For example, "3" gives three pages.
     */
    final int getInningsCount() {
        int count = 0;
        int scoredInnings = 0;
        if (miniScoreCard.getMiniscore().getBatteamscore().length() > 0) {
            scoredInnings++;
        }
        if (miniScoreCard.getMiniscore().getBowlteamscore().length() > 0) {
            scoredInnings++;
        }
        try {
            count = Integer.parseInt(miniScoreCard.getHeader().getNoOfIngs());
        } catch (NumberFormatException e) {
        }
        return count;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mini_commantary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow finishes this screen.
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
