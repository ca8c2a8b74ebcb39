/*
 * Checks the match menu's two actions on a loaded MatchActivity: "over by over" opens
 * MiniCommantaryActivity and "full commentary" opens FullCommantaryActivity. start() opens the
 * match through MatchActivityTest.open, clicks the menu item through Robolectric's shadow, pauses
 * the match and builds the target activity from the started Intent. Paging is checked by the
 * request paths the ScoreServer logged and by adapter item counts after scrolling. Cases where
 * over by over is unavailable are checked by the toast text and by no activity being started.
 */
package com.welrato.criclive;

import static com.welrato.criclive.MatchActivityTest.list;
import static com.welrato.criclive.MatchActivityTest.liveMatch;
import static com.welrato.criclive.MatchActivityTest.open;
import static com.welrato.criclive.MatchActivityTest.page;
import static com.welrato.criclive.MatchActivityTest.pull;
import static com.welrato.criclive.MatchActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrato.criclive.data.livematches.Matches;
import com.welrato.criclive.data.miniscore.MiniScoreCard;
import com.welrato.criclive.util.ResponseParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.ScoreServer;

/** The match menu's "over by over" and "full commentary". */
@RunWith(RobolectricTestRunner.class)
public class MatchMenuTest {

    /** One tab per innings, latest first, titled by team, each listing its overs. */
    @Test
    public void overByOverShowsEachInningsLatestFirst() throws Exception {
        Host.server();
        final ViewPager pager = (ViewPager) start(liveMatch(0), R.id.action_overbyover, MiniCommantaryActivity.class)
                .findViewById(R.id.viewpager);
        // The tabs are looked up from the pager's parent, since both sit in the same layout.
        TabLayout tabs = (TabLayout) ((View) pager.getParent()).findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // Tab 0 is the latest innings, so the side batting second comes first.
        assertEquals("Southern Lions", tabs.getTabAt(0).getText());
        assertEquals("Northern Hawks", tabs.getTabAt(1).getText());
        // A partial over counts as a row: the second innings at 15.2 overs gives 16 rows, the
        // first innings 20.
        Host.until(() -> list(page(pager, 0).getView()).getAdapter().getItemCount() == 16
                && list(page(pager, 1).getView()).getAdapter().getItemCount() == 20);
        // Over 16 shows only the two balls bowled so far, then the score after them.
        assertEquals("Over 16:  4 0  (161/3)", rows(page(pager, 0).getView(), R.id.tv_text).get(0));
        assertEquals("Over 20:  2 0 4 3 4 4  (169/4)", rows(page(pager, 1).getView(), R.id.tv_text).get(0));
    }

    /** Scrolling to the end of an innings' overs loads the older ones, down to over 1. */
    @Test
    public void overByOverLoadsOlderOversOnScroll() throws Exception {
        final ScoreServer server = Host.server();
        ViewPager pager = (ViewPager) start(liveMatch(1), R.id.action_overbyover, MiniCommantaryActivity.class)
                .findViewById(R.id.viewpager);
        final View innings = page(pager, 0).getView();
        // More than 20 rows means the first page has arrived; its logged request carries the
        // innings and an over number.
        Host.until(() -> list(innings).getAdapter().getItemCount() > 20);
        assertEquals("Over 46:  0 1 1  (298/6)", rows(innings, R.id.tv_text).get(0));
        assertTrue(server.requests().contains("/cbzios/match/2002/mini-commentary/1/40"));
        // Scrolling to the last row triggers the next, older page; the wait ends when all 46 overs
        // are in the adapter.
        list(innings).scrollToPosition(list(innings).getAdapter().getItemCount() - 1);
        Host.until(() -> list(innings).getAdapter().getItemCount() == 46);
        // Scrolls to the very end and lays it out so the last attached row is over 1.
        list(innings).scrollToPosition(45);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = rows(innings, R.id.tv_text);
        assertEquals("Over 1:  1 0 1 0 6 0  (8/0)", shown.get(shown.size() - 1));
    }

    /** The rule for a chase: the latest innings pages by the batting side's overs, the one before by the bowling side's. */
    @Test
    public void overByOverPagesAChaseByEachSidesOvers() throws Exception {
        final ScoreServer server = Host.server();
        final ViewPager pager = (ViewPager) start(liveMatch(3), R.id.action_overbyover, MiniCommantaryActivity.class)
                .findViewById(R.id.viewpager);
        // Both innings lists must hold more than one row before their first rows are read.
        Host.until(() -> list(page(pager, 0).getView()).getAdapter().getItemCount() > 1
                && list(page(pager, 1).getView()).getAdapter().getItemCount() > 1);
        assertEquals("Over 28:  2 0 0 0  (172/3)", rows(page(pager, 0).getView(), R.id.tv_text).get(0));
        assertEquals("Over 50:  0 0 0 0 1 0  (316/7)", rows(page(pager, 1).getView(), R.id.tv_text).get(0));
        // Each innings asks for its own path, so the two logged requests show the over number each
        // list paged from.
        assertTrue(server.requests().containsAll(Arrays.asList("/cbzios/match/2005/mini-commentary/2/40",
                "/cbzios/match/2005/mini-commentary/1/60")));
    }

    /** A TEST match, and a card without miniscore, get a toast instead. */
    @Test
    public void overByOverUnavailableGivesToast() throws Exception {
        Host.server();
        ActivityController<MatchActivity> test = open(liveMatch(2));
        // For a TEST match the menu click shows a toast and starts nothing.
        shadowOf(test.get()).clickMenuItem(R.id.action_overbyover);
        assertNull(shadowOf(test.get()).getNextStartedActivity());
        assertEquals("Over By Over Not available for TEST match", ShadowToast.getTextOfLatestToast());
        test.pause();

        Matches preview = liveMatch(0);
        // Pointing the match at the 2004 data path loads a card without miniscore, which gives the
        // second toast.
        preview.setData_path("2004/");
        ActivityController<MatchActivity> noMiniscore = open(preview);
        shadowOf(noMiniscore.get()).clickMenuItem(R.id.action_overbyover);
        assertNull(shadowOf(noMiniscore.get()).getNextStartedActivity());
        assertEquals("Over By Over Not available for this match", ShadowToast.getTextOfLatestToast());
        noMiniscore.pause();
    }

    /** Before play, a card whose innings count is blank opens with no tabs. */
    @Test
    public void overByOverWithoutAnInningsCountOpensEmpty() throws Exception {
        // Host.get starts the server itself, so this test needs no separate Host.server() call.
        MiniScoreCard card = ResponseParser.parseMiniScoreCard(Host.get(MatchActivityTest.T20_FILE));
        // A blank innings count leaves the activity with no innings to make tabs for.
        card.getHeader().setNoOfIngs("");
        MiniCommantaryActivity overs = Robolectric.buildActivity(MiniCommantaryActivity.class,
                new Intent().putExtra("miniscorecard", card)).setup().get();
        assertEquals(0, ((TabLayout) overs.findViewById(R.id.tabs)).getTabCount());
    }

    /** Full commentary lines page by page as the list scrolls; pull-to-refresh starts again from page 1. */
    @Test
    public void fullCommentaryPagesAndRestartsOnPull() throws Exception {
        final ScoreServer server = Host.server();
        FullCommantaryActivity full = (FullCommantaryActivity) start(liveMatch(0), R.id.action_fullcomm,
                FullCommantaryActivity.class);
        // The commentary list lives in the fragment with id R.id.fragment, not in a pager.
        final View commentary = full.getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
        // One page holds ten lines; scrolling to the last of them asks for page 2 and the list
        // grows to 20.
        Host.until(() -> list(commentary).getAdapter().getItemCount() == 10);
        assertEquals("15.2 G Baig to P Iyer, no run", rows(commentary, R.id.tv_text).get(0));

        RecyclerView lines = list(commentary);
        lines.scrollToPosition(9);
        Host.until(() -> list(commentary).getAdapter().getItemCount() == 20);
        assertTrue(server.requests().contains("/cbzios/match/2001/commentary/2"));

        // Counted before the pull, so the wait below needs a new page-1 request and a list cut
        // back to 10 lines.
        final int firstPages = Collections.frequency(server.requests(), "/cbzios/match/2001/commentary/1");
        pull(commentary);
        Host.until(() -> Collections.frequency(server.requests(), "/cbzios/match/2001/commentary/1") > firstPages
                && list(commentary).getAdapter().getItemCount() == 10);
        assertEquals("15.2 G Baig to P Iyer, no run", rows(commentary, R.id.tv_text).get(0));
        // The scroll gate starts again with the list, so scrolling asks for page 2 once more.
        final int secondPages = Collections.frequency(server.requests(), "/cbzios/match/2001/commentary/2");
        list(commentary).scrollToPosition(9);
        Host.until(() -> Collections.frequency(server.requests(), "/cbzios/match/2001/commentary/2") > secondPages);
    }

    /** Picks the menu item on the loaded match and starts the activity it asks for. */
    private static Activity start(Matches match, int menuItem, Class<? extends Activity> expected) {
        ActivityController<MatchActivity> controller = open(match);
        shadowOf(controller.get()).clickMenuItem(menuItem);
        // The started intent is taken before the pause, and its class is checked before the target
        // activity is built.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // Paused, as when the new screen covers it: its 30 s refresh stops.
        controller.pause();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
