package com.welrato.criclive;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belraro.mylibrary.gcm.NewGCMData;
import com.belraro.mylibrary.utility.AppRater;
import com.welrato.criclive.data.livematches.LiveMatches;
import com.welrato.criclive.fragments.MatchFragment;
import com.welrato.criclive.fragments.PointTableFragment;
import com.welrato.criclive.fragments.RankingFragment;
import com.welrato.criclive.fragments.RecordFragment;
import com.welrato.criclive.fragments.ScheduleFragment;
import com.welrato.criclive.fragments.SeriesStatsFragment;
import com.welrato.criclive.util.AnalyticsUtil;

/**
 * Home screen with a navigation drawer. onCreate shows the rating prompt, starts GCM registration,
 * tracks the screen, wires the drawer toggle, and shows a MatchFragment built from the
 * "liveMatches" parcel. Each content item in the drawer reloads the banner ad, replaces the
 * fragment in frame_container and sets the title. Share and rate start outside activities. Back
 * closes an open drawer before it leaves the screen.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before the ActionBarDrawerToggle and the getSupportActionBar calls, which use
        // this toolbar as the action bar.
        setSupportActionBar(toolbar);
        //Rate
        AppRater.rateNow(MainActivity.this);
        //to update gcm data
        new NewGCMData().updateData(this, "YOUR_GCM_SENDER_ID");
        // Screen tracking is keyed by the simple class name, "MainActivity".
        AnalyticsUtil.trackScreen(MainActivity.class.getSimpleName(), this);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle receives the drawer's open and close events so it can animate the indicator,
        // and syncState makes the indicator match the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Checked to match the live-matches fragment that onCreate shows below.
        navigationView.setCheckedItem(R.id.nav_live_matches);
        // The NavigationView's first child is cast to its menu list, and its scroll bar is hidden;
        // the null check covers a view with no children.
        NavigationMenuView navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        if(navigationMenuView != null) {
            navigationMenuView.setVerticalScrollBarEnabled(false);
        }
        // Requires the launching intent to carry "liveMatches"; with no extras, getExtras()
        // returns null and this line throws.
        LiveMatches liveMatches = getIntent().getExtras().getParcelable("liveMatches");
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, MatchFragment.newInstance(liveMatches)).commit();
        getSupportActionBar().setTitle("Live Matches");

        adView = (AdView)findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder()
                .build();
        adView.loadAd(request);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the first Back press, and only a closed one lets the activity
        // handle Back.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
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

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The sections replace the fragment without adding a back stack entry, so Back leaves the
        // activity instead of returning to the previous section.
        if (id == R.id.nav_live_matches) {
            adView.loadAd(new AdRequest.Builder()
                            .build()
            );
            // This MatchFragment is created with no arguments, unlike the one in onCreate, which
            // receives the liveMatches parcel.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new MatchFragment()).commit();
            getSupportActionBar().setTitle("Live Matches");

        } else if (id == R.id.nav_schedule) {
            adView.loadAd(new AdRequest.Builder()
                            .build()
            );
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new ScheduleFragment()).commit();
            getSupportActionBar().setTitle("Schedule");

        } else if (id == R.id.nav_point_table) {
            adView.loadAd(new AdRequest.Builder()
                            .build()
            );
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new PointTableFragment()).commit();
            getSupportActionBar().setTitle("Point Table");

        } else if (id == R.id.nav_series_stats) {
            adView.loadAd(new AdRequest.Builder()
                            .build()
            );
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new SeriesStatsFragment()).commit();
            getSupportActionBar().setTitle("Series Stats");

        } else if (id == R.id.nav_ranking) {
            adView.loadAd(new AdRequest.Builder()
                            .build()
            );
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new RankingFragment()).commit();
            getSupportActionBar().setTitle("Ranking");

        } else if (id == R.id.nav_records) {
            adView.loadAd(new AdRequest.Builder()
                            .build()
            );
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new RecordFragment()).commit();
            getSupportActionBar().setTitle("Records");
        } else if (id == R.id.nav_share) {
            // Shares a plain-text Play Store link built from this app's package name.
            AnalyticsUtil.trackEvent("Share", this);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Download Cricket:Live Score Updates application";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Fastest Cricket Live Score Update Application for android                            https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            startActivity(sharingIntent);
        } else if (id == R.id.nav_rate) {

            AnalyticsUtil.trackEvent("Rate", this);
            final ApplicationInfo applicationInfo = getApplicationInfo();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationInfo.packageName)));
        }

        // Runs for every item, including share and rate.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }
}
