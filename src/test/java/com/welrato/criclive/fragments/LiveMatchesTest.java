/*
 * Starts MainActivity with an empty LiveMatches extra, then fires three refresh paths in turn: the
 * SwipeRefreshLayout listener on the shown page, a click on the toolbar's first child, and a
 * MatchAutoRefreshTask run directly. After each trigger it waits until three things hold: the
 * server has logged one more livematches request, the ViewPager's page at position 0 is a new
 * fragment, and that page's list holds one match. It then checks that match's description. The
 * request count is taken inside each iteration, so every trigger must cause a fetch of its own.
 */
package com.welrato.criclive.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.welrato.criclive.Host;
import com.welrato.criclive.MainActivity;
import com.welrato.criclive.R;
import com.welrato.criclive.data.livematches.LiveMatches;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class LiveMatchesTest {

    /** Pull-to-refresh, the refresh icon and the 30 s task each fetch and rebuild the tabs. */
    @Test
    public void pullIconAndTimerFetchTheListAgain() throws Exception {
        final ScoreServer server = Host.server();
        // Started with an empty list, so the tabs show matches only once a refresh has fetched them.
        Intent intent = new Intent().putExtra("liveMatches", new LiveMatches());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        final MainActivity main = controller.get();
        final MatchFragment fragment = (MatchFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        final ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // Zero rows confirms the list starts empty, so the row checked later can only come from a
        // refresh.
        assertEquals(0, list(pager).getChildCount());

        for (int trigger = 0; trigger < 3; trigger++) {
            final int before = Collections.frequency(server.requests(), "/cbzios/match/livematches");
            // The current page is kept so that the wait can require a different fragment, showing
            // that the tabs were rebuilt rather than the old page updated.
            final Fragment shown = page(pager);
            if (trigger == 0) {
                SwipeRefreshLayout swipe = (SwipeRefreshLayout) shown.getView().findViewById(R.id.swipeContainer);
                // The listener is read from SwipeRefreshLayout's private mListener field and
                // called directly, which runs the same code as a pull without simulating the
                // gesture.
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            } else if (trigger == 1) {
                ((Toolbar) main.findViewById(R.id.toolbar)).getChildAt(0).performClick();
            } else {
                // Calling run() directly triggers the timed refresh at once, with no wait for its
                // schedule.
                new MatchAutoRefreshTask(fragment).run();
            }
            Host.until(() -> Collections.frequency(server.requests(), "/cbzios/match/livematches") > before
                    && page(pager) != shown && list(pager).getChildCount() == 1);
            assertEquals("3rd T20", ((TextView) list(pager).getChildAt(0).findViewById(R.id.tv_match_desc)).getText().toString());
        }
        // Only the latest toast is read, so this confirms that the last trigger to show a toast
        // showed "Refreshing Score".
        assertEquals("Refreshing Score", ShadowToast.getTextOfLatestToast());
        controller.pause();
    }

    private static Fragment page(ViewPager pager) {
        // Asking the adapter for position 0 each time means that, after the tabs are rebuilt, the
        // page returned is the fragment now at that position.
        return (Fragment) pager.getAdapter().instantiateItem(pager, 0);
    }

    private static RecyclerView list(ViewPager pager) {
        return (RecyclerView) page(pager).getView().findViewById(R.id.matchList);
    }
}
