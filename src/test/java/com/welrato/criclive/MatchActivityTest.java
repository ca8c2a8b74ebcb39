/*
 * Checks MatchActivity and holds the static helpers that LaunchTest and MatchMenuTest import: open
 * builds the activity for one Matches and waits until miniScoreCard is set, liveMatch picks a
 * match from the live-matches response, and page, list, text and rows read the pager's fragments
 * and their matchList rows. Refreshes are counted as new requests for the commentary file in the
 * ScoreServer's log. Two private fields are reached by reflection: SwipeRefreshLayout's listener,
 * called to act as a pull, and the activity's refreshTimer, probed to learn whether it was
 * cancelled. The class-wide h1200dp qualifier makes every row lay out, which rows relies on.
 */
package com.welrato.criclive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.welrato.criclive.data.livematches.LiveMatches;
import com.welrato.criclive.data.livematches.Matches;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.ScoreServer;

/** A match's tabs and MatchActivity's refresh rules; the tall screen lays out every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MatchActivityTest {

    /**
     * The commentary file of match 2001; counting how often it appears in server.requests()
     * measures refreshes of the T20.
     */
    static final String T20_FILE = "/cbzandroid/3.0/match/2001/commentary.json";

    /** A tapped row opens its match, filled from the commentary file, refreshed on demand. */
    @Test
    public void tappedMatchShowsItsTabsAndRefreshes() throws Exception {
        final ScoreServer server = Host.server();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, Host.mainIntent()).setup();
        MainActivity main = mainController.get();
        ViewPager livePager = (ViewPager) main.findViewById(R.id.viewpager);
        // Tapping the first row of the first live tab (the T20 tab) starts MatchActivity with the
        // match in the matchdata extra.
        list(page(livePager, 0).getView()).getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), intent.getComponent().getClassName());
        // Paused once its intent is taken, as when the new screen covers it.
        mainController.pause();

        // The match is rebuilt from the parcelled extra, so the test uses the same object a real
        // tap passes.
        ActivityController<MatchActivity> controller = open((Matches) intent.getParcelableExtra("matchdata"));
        MatchActivity activity = controller.get();
        assertEquals("Summer T20 Cup 2016", activity.getSupportActionBar().getTitle());
        assertEquals("3rd T20-Northern Hawks vs Southern Lions", activity.getSupportActionBar().getSubtitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        String[] titles = {"STREAM", "IN-ACTION", "Score Card", "TEAM"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The first two rows of the STREAM tab are the match status line and then the latest ball.
        assertEquals(Arrays.asList("Southern Lions need 9 runs in 28 balls", "15.2 G Baig to P Iyer, no run"),
                rows(page(pager, 0).getView(), R.id.tv_text).subList(0, 2));
        // In the IN-ACTION tab row 0 holds a section title and row 1 the first player under it.
        assertEquals(Arrays.asList("Batsman", "O Quill"), Arrays.asList(
                text(list(page(pager, 1).getView()).getChildAt(0), R.id.tv_title),
                text(list(page(pager, 1).getView()).getChildAt(1), R.id.tv_player)));
        // A live match keeps its refresh timer running.
        assertTrue(refreshScheduled(activity));

        // The toolbar icon, then pull-to-refresh in the STREAM, IN-ACTION and Score Card tabs.
        for (int trigger = 0; trigger < 4; trigger++) {
            // Taken before each trigger and final so the lambda below can compare against it; each
            // trigger must add at least one new request.
            final int before = Collections.frequency(server.requests(), T20_FILE);
            if (trigger == 0) {
                ((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0).performClick();
            } else {
                // Triggers 1, 2 and 3 map to pages 0, 1 and 2: STREAM, IN-ACTION and Score Card.
                pull(page(pager, trigger - 1).getView());
            }
            Host.until(() -> Collections.frequency(server.requests(), T20_FILE) > before);
        }
        controller.pause();
    }

    /** A "complete" match schedules no further refresh; an answer it cannot read closes the match. */
    @Test
    public void completeStopsRefreshAndUnreadableAnswerFinishes() throws Exception {
        Host.server();
        ActivityController<MatchActivity> controller = open(liveMatch(2));
        MatchActivity activity = controller.get();
        // Match 2's header state reads "complete", which is the case that stops the timer.
        assertEquals("complete", activity.miniScoreCard.getHeader().getMchState());
        assertFalse(refreshScheduled(activity));
        assertFalse(activity.isFinishing());
        // An answer that cannot be parsed makes the activity finish instead of showing stale data.
        activity.onSuccess("not json");
        assertTrue(activity.isFinishing());
        controller.pause();
    }

    /** One button per innings (overs only outside TEST); a tap shows that innings. */
    @Test
    public void scoreCardButtonsShowEachInnings() throws Exception {
        Host.server();
        ActivityController<MatchActivity> controller = open(liveMatch(0));
        final View card = page((ViewPager) controller.get().findViewById(R.id.viewpager), 2).getView();
        // The innings buttons appear only after the score card is filled, so the wait is on
        // inning1's visibility.
        Host.until(() -> card.findViewById(R.id.inning1).getVisibility() == View.VISIBLE);
        // Each button reads team, runs/wickets and overs in brackets, for example 161/3(15.2) for
        // the side still batting.
        assertEquals("Northern Hawks 169/4(20)", text(card, R.id.inning1));
        assertEquals("Southern Lions 161/3(15.2)", text(card, R.id.inning2));
        // A two-innings match hides the third button.
        assertEquals(View.GONE, card.findViewById(R.id.inning3).getVisibility());
        // tv_col1 of each row is the first column: the batting section starts at row 0 and, in
        // this innings, the bowling section starts at row 7.
        List<String> first = rows(card, R.id.tv_col1);
        assertEquals(Arrays.asList("Batsman", "Arun Hale"), first.subList(0, 2));
        assertEquals(Arrays.asList("Bowler", "Ravi Vale"), first.subList(7, 9));

        card.findViewById(R.id.inning2).performClick();
        // idle() runs the update the tap posts before the rows are read again.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> second = rows(card, R.id.tv_col1);
        assertEquals(Arrays.asList("Batsman", "Liam Frost"), second.subList(0, 2));
        // The second innings has one batting row fewer, so its bowling section starts at row 6.
        assertEquals(Arrays.asList("Bowler", "Gus Baig"), second.subList(6, 8));
        controller.pause();

        controller = open(liveMatch(2));
        final View test = page((ViewPager) controller.get().findViewById(R.id.viewpager), 2).getView();
        // A TEST card shows a fourth innings button, and its labels carry no overs part.
        Host.until(() -> test.findViewById(R.id.inning4).getVisibility() == View.VISIBLE);
        assertEquals("Coastal Kings 328/10", text(test, R.id.inning1));
        assertEquals("Hill Rovers 180/10", text(test, R.id.inning4));
        controller.pause();
    }

    /** The TEAM tab lists team 1's players; the toggle shows team 2's. */
    @Test
    public void teamTabTogglesBetweenTeams() throws Exception {
        Host.server();
        ActivityController<MatchActivity> controller = open(liveMatch(0));
        // The TEAM tab is page 3; it lists team 1 until the team2 label is tapped.
        View team = page((ViewPager) controller.get().findViewById(R.id.viewpager), 3).getView();
        assertEquals("Northern Hawks", text(team, R.id.team1));
        assertEquals("Southern Lions", text(team, R.id.team2));
        List<String> players = rows(team, R.id.tv_text);
        // Both sides list exactly eleven players.
        assertEquals(11, players.size());
        assertEquals("Arun Hale", players.get(0));
        team.findViewById(R.id.team2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        players = rows(team, R.id.tv_text);
        assertEquals(11, players.size());
        assertEquals("Liam Frost", players.get(0));
        controller.pause();
    }

    /** Live match i: 0 the T20, 1 the ODI, 2 the complete TEST, 3 the ODI chase. */
    static Matches liveMatch(int i) throws IOException {
        // Each call builds a new Intent from a fresh parse of the live-matches response, so a
        // match changed by one caller does not change the next call's result.
        return ((LiveMatches) Host.mainIntent().getParcelableExtra("liveMatches")).getMatches().get(i);
    }

    /** MatchActivity on this match, once its commentary file has been read. */
    static ActivityController<MatchActivity> open(Matches match) {
        final ActivityController<MatchActivity> controller = Robolectric.buildActivity(MatchActivity.class,
                new Intent().putExtra("matchdata", match)).setup();
        // miniScoreCard is set only once the commentary answer has been read, so callers can read
        // tabs and the card right away.
        Host.until(() -> controller.get().miniScoreCard != null);
        return controller;
    }

    static Fragment page(ViewPager pager, int position) {
        // instantiateItem gives the fragment for that position; callers read its view, which must
        // already exist.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.matchList);
    }

    static String text(View root, int id) {
        // The view must exist and be a TextView; otherwise the cast or getText() throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of view id in each row of the list under root. */
    static List<String> rows(View root, int id) {
        List<String> rows = new ArrayList<>();
        // One entry per laid-out row only, which is why the class runs on a tall screen.
        for (int i = 0; i < list(root).getChildCount(); i++) {
            rows.add(text(list(root).getChildAt(i), id));
        }
        return rows;
    }

    /** Calls the listener the tab gave its SwipeRefreshLayout, as a pull does. */
    static void pull(View root) throws Exception {
        // The private mListener field is read by reflection, and its onRefresh() is called
        // directly without any swipe gesture or animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.swipeContainer))).onRefresh();
    }

    /** Whether the activity's refresh timer still takes tasks (a cancelled Timer refuses them). */
    private static boolean refreshScheduled(MatchActivity activity) throws Exception {
        // Scheduling an empty task 60 s ahead only succeeds on a timer that has not been
        // cancelled; a cancelled Timer throws IllegalStateException, which maps to false.
        Field field = MatchActivity.class.getDeclaredField("refreshTimer");
        field.setAccessible(true);
        try {
            ((Timer) field.get(activity)).schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 60000);
            return true;
        } catch (IllegalStateException cancelled) {
            return false;
        }
    }
}
