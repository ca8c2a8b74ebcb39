package com.welrato.criclive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.util.FragmentInteractionListener;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;
import com.welrato.criclive.data.livematches.Matches;
import com.welrato.criclive.data.miniscore.MiniScoreCard;

import java.util.Timer;

/**
 * Shows one match in scrollable tabs and keeps it up to date. onCreate reads the "matchdata"
 * parcel, sets titles, builds the pager and tabs, then fetches commentary JSON with an
 * HttpRequestTask that reports back here through Callback. onSuccess parses it into miniScoreCard,
 * rebuilds the pager on the same tab, and restarts a 30-second Timer unless the match state is
 * "complete". onResume adds the refresh icon and starts the timer, and onPause removes the icon
 * and cancels both the fetch and the timer. The menu opens over-by-over or full commentary
 * screens, passing the latest card.
 */
public class MatchActivity extends AppCompatActivity implements Callback, FragmentInteractionListener {

    Context context;
    Matches matches;
    MiniScoreCard miniScoreCard;
    private MatchPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView refreshIcon;
    private Animation refreshAnimation;
    private Toolbar toolbar;
    private HttpRequestTask fetchTask;
    final Handler handler = new Handler();
    /**
     * A cancelled java.util.Timer cannot schedule again, so scheduleRefresh always replaces it
     * after cancelling.
     */
    private Timer refreshTimer = new Timer();
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);
        context = getApplicationContext();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.dismissPopupMenus();
        setSupportActionBar(toolbar);
        refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.myprogressintermediate);
        // Built with the action bar's themed context so the icon follows the toolbar theme.
        refreshIcon = new ImageView(getSupportActionBar().getThemedContext());
        refreshIcon.setVisibility(View.VISIBLE);
        refreshIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_refresh));
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // The margin is in pixels and keeps the icon away from the right edge.
        layoutParams.rightMargin=40;
        refreshIcon.setLayoutParams(layoutParams);
        AnalyticsUtil.trackScreen("MatchActivity", this);
        matches = getIntent().getExtras().getParcelable("matchdata");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(matches.getSeries_name());
        getSupportActionBar().setSubtitle(matches.getHeader().getMatch_desc() + "-" + matches.getTeam1().getName() + " vs " + matches.getTeam2().getName());
        Toast info = Toast.makeText(this, "Pull to refresh", Toast.LENGTH_SHORT);
        info.show();
        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (viewPager != null) {
            pagerAdapter = new MatchPagerAdapter(this, getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // Keeps up to 5 pages on each side of the current one alive, so switching tabs does
            // not recreate them.
            viewPager.setOffscreenPageLimit(5);
        }
        refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs take their titles and count from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
        // Load ads into Banner Ads
        adView = (AdView)findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder()
                .build();
        adView.loadAd(request);
        // The first load happens here; the timer started in onResume first fires 30 seconds later.
        fetchCommentary();
    }


    /**
     * Cancels any running timer, then starts a new one that runs RefreshTimerTask first after
     * 30000 ms and then every 30000 ms. Called at time 0, it runs at 30 s, 60 s, 90 s and so on
     * until it is cancelled.
     */
    private void scheduleRefresh() {

        final RefreshTimerTask refreshTimerTask = new RefreshTimerTask(this);
        refreshTimer.cancel();
        refreshTimer = new Timer();
        refreshTimer.schedule(refreshTimerTask, 30000, 30000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Inserted at index 0 so that removeViewAt(0) in onPause removes this same icon; the add
        // and the remove must stay paired.
        toolbar.addView(refreshIcon, 0);
        scheduleRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshIcon.clearAnimation();
        toolbar.removeViewAt(0);
        // fetchTask is set by fetchCommentary in onCreate, so it exists by the first pause.
        fetchTask.cancel(true);
        refreshTimer.cancel();
    }

    final void fetchCommentary() {
        // DATAPATH is replaced by the match's data path; for example, "path/" gives
        // ".../match/path/commentary.json".
        Log.i(MatchActivity.class.getSimpleName(), "http://mapps.cricbuzz.com/cbzandroid/3.0/match/DATAPATHcommentary.json".replace("DATAPATH", matches.getData_path()));
        fetchTask = new HttpRequestTask(this, this, "http://mapps.cricbuzz.com/cbzandroid/3.0/match/DATAPATHcommentary.json".replace("DATAPATH", matches.getData_path()), "GET", " ");
        // The result arrives later through onRequestStarted, then onSuccess or onError.
        fetchTask.execute();
    }


    /* Called when a request starts: spin the refresh icon. */
    @Override
    public void onRequestStarted() {
        refreshIcon.startAnimation(refreshAnimation);
    }

    @Override
    public void onSuccess(String response) {

        try {
            // Stops polling while the new data is applied; it restarts below unless the match is
            // complete.
            refreshTimer.cancel();
            miniScoreCard = ResponseParser.parseMiniScoreCard(response);
            // Saved because setting a new adapter resets the pager to the first page; the saved
            // index is restored after the rebuild.
            int currentIndex = viewPager.getCurrentItem();
            if (viewPager != null) {
                // A new adapter is built so that every page is recreated after each successful
                // load.
                pagerAdapter = new MatchPagerAdapter(this, getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                viewPager.setOffscreenPageLimit(5);
            }
            viewPager.setCurrentItem(currentIndex);
            refreshIcon.clearAnimation();
            // The state is compared ignoring case, so "Complete" also stops automatic refresh; any
            // other state keeps the 30-second polling.
            if (!miniScoreCard.getHeader().getMchState().equalsIgnoreCase("complete")) {
                scheduleRefresh();
            }
        } catch (Exception e) {
            // A response that fails to parse, or that lacks a header or state, closes the
            // activity.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage, String errorResponse) {
        // Redraws the pages, stops the spinner and schedules the next reload, which onRefresh
        // may have cancelled.
        pagerAdapter.notifyDataSetChanged();
        refreshIcon.clearAnimation();
        scheduleRefresh();
    }

    @Override
    public void onRequestCancelled() {
    }


    @Override
    public void onRefresh() {
        // Cancels the previous request and the timer before starting a fresh fetch. The response
        // restarts the timer, unless it reads "complete".
        if (!fetchTask.isCancelled()) {
            // cancel(true) also interrupts the request if it is already running.
            fetchTask.cancel(true);
        }
        refreshTimer.cancel();
        //Add ads
        adView.loadAd(new AdRequest.Builder()
                        .build()
        );
        fetchCommentary();
        AnalyticsUtil.trackEvent("Score pull to refresh",this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_overbyover:
                // The card exists only after a successful load; before that this item does
                // nothing.
                if(miniScoreCard != null) {
                    // Over-by-over is offered only when the match type is not "TEST", ignoring
                    // case, and the card has a miniscore; each failed check shows its own toast.
                    if(!miniScoreCard.getHeader().getType().equalsIgnoreCase("TEST")) {
                        if(miniScoreCard.getMiniscore() != null) {
                            // The intent is built with the application context, but startActivity
                            // is called on this activity, so it starts as a normal child screen.
                            Intent intent = new Intent(context, MiniCommantaryActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("miniscorecard", miniScoreCard);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        else
                        {
                            Toast.makeText(context,"Over By Over Not available for this match",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(context,"Over By Over Not available for TEST match",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.action_fullcomm: {
                // The commentary screen needs the scorecard, which exists only after the first load
                if (miniScoreCard != null) {
                    Intent intent = new Intent(context, FullCommantaryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("miniscorecard", miniScoreCard);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            }
        }
        // Home has already finished the activity, and the other items were handled above; the
        // superclass result is returned for all of them.
        return super.onOptionsItemSelected(item);
    }
}
