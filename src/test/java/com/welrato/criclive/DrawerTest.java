/*
 * Drives MainActivity's navigation drawer under Robolectric: each test picks a menu item through
 * the NavigationView, waits until the fragment in frame_container shows rows, then reads tab
 * titles and row texts and taps a row to follow the started Intent into the next activity. Setup
 * starts the ScoreServer through Host and builds a fresh MainActivity for every test. Rows are
 * compared as flattened visible text, so assertions check joined strings rather than view fields.
 * Waiting uses Host.until, which idles the paused main looper until a condition holds, and idle(),
 * which moves the looper clock one second so posted layouts finish.
 */
package com.welrato.criclive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.welrato.criclive.data.livematches.LiveMatches;
import com.welrato.criclive.util.AnalyticsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** Each drawer item of MainActivity, followed through its taps. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Kept besides the activity so a test can drive the lifecycle itself, as
     * screensLeftBeforeTheirAnswerLoadOnReturn does with pause().resume().
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openMain() {
        // The server must be running before any drawer screen sends its request; the returned
        // handle is not needed here.
        Host.server();
        // An empty LiveMatches is enough because these tests only look at drawer screens, not at
        // the live-match tabs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("liveMatches", new LiveMatches());
        // setup() runs create, start, resume and makes the activity visible, so the drawer menu
        // can be used at once.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
    }

    @Test
    public void scheduleListsSeriesByCategoryAndOpensTheSeriesMatches() {
        // drawer() returns only once a list under the content fragment shows a row with text, so
        // the tab pages below already hold their data.
        View content = drawer(R.id.nav_schedule, "Schedule");
        assertEquals(Arrays.asList("T20", "International", "Domestic"), tabTitles(content));
        // Each tab's page is reached through page(), which asks the pager adapter for that
        // position's fragment and reads its list.
        assertEquals(Arrays.asList("Summer T20 Cup 2016"), rows(page(content, 0)));
        assertEquals(Arrays.asList("Autumn ODI Series 2016", "Winter Test Series 2016"), rows(page(content, 1)));
        assertEquals(Arrays.asList("Provincial One-Day Trophy 2016"), rows(page(content, 2)));

        // A screen with room for one row: the list must have scrolled to the 3rd T20, the first
        // match without a result.
        RuntimeEnvironment.setQualifiers("+h200dp");
        // The qualifier is set before the tap so the ScheduleActivity built next gets a 200dp-tall
        // screen that lays out only one row.
        AppCompatActivity schedule = tap(page(content, 0), 0, ScheduleActivity.class);
        assertEquals("Summer T20 Cup 2016", schedule.getSupportActionBar().getSubtitle());
        RecyclerView list = (RecyclerView) schedule.findViewById(R.id.list);
        // The series has four matches in its adapter, even though few of them are laid out as
        // child views.
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 2 is the 3rd T20, the first match with no result, so the list has scrolled past
        // the two finished matches.
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // Child 0 is the row at adapter position 2, because a RecyclerView's children are only the
        // rows it has laid out; the time is built through AnalyticsUtil so the expected string
        // matches however the app formats it.
        assertEquals(Arrays.asList(" 3rd T20", "Northern Hawks ", " Southern Lions", "10 Mar",
                AnalyticsUtil.formatMatchTime("2016-03-10", "14:00"), "Riverside Park, Millford"),
                texts(list.getChildAt(0)));
        // scrollToPosition only requests a layout; idle() runs it so that child 0 becomes the
        // first match.
        list.scrollToPosition(0);
        idle();
        // For a finished match the result text takes the place where the 3rd T20 showed its start
        // time.
        assertEquals(Arrays.asList(" 1st T20", "Northern Hawks ", " Southern Lions", "05 Mar",
                "Northern Hawks won by 12 runs", "Harbour Oval, Port Bay"), texts(list.getChildAt(0)));
    }

    @Test
    public void pointTableShowsEachGroupOfTheTappedSeries() {
        View content = drawer(R.id.nav_point_table, "Point Table");
        RecyclerView series = (RecyclerView) content.findViewById(R.id.list);
        // Only two series appear in this list, while the schedule showed four.
        assertEquals(Arrays.asList("Summer T20 Cup 2016", "Provincial One-Day Trophy 2016"), rows(series));

        // A tall screen lets all nine rows of the table be laid out, since rows() only sees
        // attached children.
        RuntimeEnvironment.setQualifiers("+h800dp");
        AppCompatActivity table = tap(series, 0, PointTableActivity.class);
        assertEquals("Summer T20 Cup 2016", table.getSupportActionBar().getSubtitle());
        final RecyclerView list = (RecyclerView) table.findViewById(R.id.list);
        // Waits until the adapter holds more than one item, then idles so those items become child
        // views before rows() reads them.
        Host.until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() > 1;
            }
        });
        idle();
        // Both groups land in one list: each group contributes a title row, a header row and its
        // team rows, two teams in group A and three in group B.
        assertEquals(Arrays.asList("GROUP A", "Team P W L NR Pts NRR",
                "Northern Hawks 3 2 1 0 4 +0.412", "Southern Lions 3 1 2 0 2 -0.412",
                "GROUP B", "Team P W L NR Pts NRR", "Eastern Tigers 2 1 0 1 3 +0.950",
                "Western Eagles 2 0 1 1 1 -0.950", "Hill Rovers 0 0 0 0 0 0.000"), rows(list));
    }

    @Test
    public void seriesStatsOpensOneTabPerFormatWithRows() {
        View content = drawer(R.id.nav_series_stats, "Series Stats");
        Spinner spinner = (Spinner) content.findViewById(R.id.series_spinner);
        assertEquals(2, spinner.getCount());
        // Position 1 is the second series; selecting it reloads the stat types, and idle()
        // delivers that answer and lays it out.
        assertEquals("Autumn ODI Series 2016", spinner.getItemAtPosition(1));
        spinner.setSelection(1);
        idle();
        RecyclerView types = (RecyclerView) content.findViewById(R.id.stattypelist);
        assertEquals(Arrays.asList("Most Runs", "Most Wickets"), rows(types));

        // tapIntent only takes the started Intent; its url extra is checked before the stats
        // activity is built from it.
        Intent next = tapIntent(types, 0);
        assertEquals("http://stats.example/series/3002/stats/most-runs", next.getStringExtra("url"));
        // statsOf builds the activity and waits until its tabs are visible, meaning the stats
        // answer has been read.
        SeriesStatsActivity stats = statsOf(next);
        assertEquals("Most Runs", stats.getSupportActionBar().getTitle());
        assertEquals("Autumn ODI Series 2016", stats.getSupportActionBar().getSubtitle());
        // The window's content root is passed so tabTitles and page can find the tabs and pager
        // wherever they sit in the layout.
        View pages = stats.findViewById(android.R.id.content);
        assertEquals(Arrays.asList("ODI", "T20"), tabTitles(pages));
        assertEquals(Arrays.asList("Player M Runs Avg SR", "Will Hale 1 88 88.00 91.6",
                "Yash Shah 1 54 54.00 83.0"), rows(page(pages, 0)));
    }

    @Test
    public void rankingSpinnerAndTabsPickTheTable() {
        View content = drawer(R.id.nav_ranking, "Ranking");
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        // The kind spinner is read as the toolbar's first child; the drawer screen puts it there
        // in place of a title view.
        Spinner spinner = (Spinner) toolbar.getChildAt(0);
        List<Object> kinds = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            kinds.add(spinner.getItemAtPosition(i));
        }
        assertEquals(Arrays.asList("Top Teams", "Top Batsmans", "Top Bowlers", "Top Allrounders"), kinds);
        assertEquals(Arrays.asList("TEST", "ODI", "T20"), tabTitles(content));
        // Row 0 of each page is the column header and row 1 is the top entry of that format.
        assertEquals("Rank Country Point Rating", rows(page(content, 0)).get(0));
        assertEquals("1 Coastal Kings Matches: 20 23 118", rows(page(content, 0)).get(1));
        assertEquals("1 Eastern Tigers Matches: 20 24 121", rows(page(content, 1)).get(1));
        assertEquals("1 Northern Hawks Matches: 20 25 128", rows(page(content, 2)).get(1));

        // Index 0 is never read because the loop starts at 1; the Top Teams kind was checked
        // above, and each later entry is the first TEST row for that kind.
        String[] firstOfTest = {"", "1 Uday Hale Coastal Kings 880", "1 Cal Reid Coastal Kings 860",
                "1 Zak Stone Coastal Kings 410"};
        for (int kind = 1; kind < 4; kind++) {
            // Each selection reloads the pages, and idle() lets the new rows lay out before page 0
            // is read again, now with player columns.
            spinner.setSelection(kind);
            idle();
            assertEquals("Rank Player Points", rows(page(content, 0)).get(0));
            assertEquals(firstOfTest[kind], rows(page(content, 0)).get(1));
        }
    }

    @Test
    public void recordsListStatHeadersAndOpenTheStat() {
        View content = drawer(R.id.nav_records, "Records");
        assertEquals(Arrays.asList("Batting Records", "Bowling Records", "Fastest Records"), tabTitles(content));
        assertEquals(Arrays.asList("Most Runs", "Highest Scores"), rows(page(content, 0)));
        assertEquals(Arrays.asList("Most Wickets", "Best Figures"), rows(page(content, 1)));
        assertEquals(Arrays.asList("Fastest Fifties", "Fastest Hundreds"), rows(page(content, 2)));

        // Row 1 of the third tab is "Fastest Hundreds"; its url extra carries the record path
        // rather than a series id.
        Intent next = tapIntent(page(content, 2), 1);
        assertEquals("http://stats.example/records/fastest-hundreds/overallseasons/all", next.getStringExtra("url"));
        SeriesStatsActivity stats = statsOf(next);
        assertEquals("Fastest Hundreds", stats.getSupportActionBar().getTitle());
        // The stats activity takes its tab titles from what the record response holds, here ODI
        // and TEST in that order.
        assertEquals(Arrays.asList("ODI", "TEST"), tabTitles(stats.findViewById(android.R.id.content)));
    }

    /** A screen left before its answer came asks again when it comes back. */
    @Test
    public void screensLeftBeforeTheirAnswerLoadOnReturn() {
        // pick() is followed straight away by a pause and resume, with no idle in between, so the
        // fragment is left before its posted answer has been handled; shown() then shows that rows
        // still appear after the return.
        for (int item : new int[] {R.id.nav_series_stats, R.id.nav_records}) {
            pick(item);
            // Commits the fragment transaction now, so the fragment exists and is resumed before
            // the activity is paused.
            main.getSupportFragmentManager().executePendingTransactions();
            controller.pause().resume();
            shown();
        }
        Intent intent = new Intent().putExtra("url", "http://tables.example/series/3001/points");
        // Built step by step instead of with setup(), so the pause comes right after the first
        // resume, again before any answer is handled.
        ActivityController<PointTableActivity> table = Robolectric.buildActivity(PointTableActivity.class, intent)
                .create().start().resume();
        table.pause().resume();
        final RecyclerView list = (RecyclerView) table.get().findViewById(R.id.list);
        // Same wait as in pointTableShowsEachGroupOfTheTappedSeries: more than one item means the
        // table data arrived after the return.
        Host.until(() -> list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void shareAndRateStartTheirIntentsAndBackClosesTheDrawer() {
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        // The share item starts an ACTION_SEND chooser-free intent whose text ends with the app's
        // store page.
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.welrato.criclive"));
        // The rate item opens the market: scheme with the same package id.
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.welrato.criclive", rate.getDataString());

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is fully open before the back press.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        // The first back press only closes the drawer; the closing slide needs idle(), a
        // computeScroll() frame and another idle() before isDrawerOpen turns false.
        main.onBackPressed();
        idle();
        drawer.computeScroll(); // the frame that ends the closing slide
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        // With the drawer closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Picks a drawer item as a tap does; returns the content fragment's view once it has rows. */
    private View drawer(int item, String title) {
        // pick() only fires the menu action; idle() lets the fragment switch and title change run
        // before the title is checked.
        pick(item);
        idle();
        assertEquals(title, main.getSupportActionBar().getTitle());
        return shown();
    }

    private void pick(int item) {
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        // performIdentifierAction returns false when no item handles the id, so a missing drawer
        // entry fails here instead of later.
        assertTrue(nav.getMenu().performIdentifierAction(item, 0));
    }

    /** The content fragment's view, once it has rows. */
    private View shown() {
        // The fragment is looked up once; until its view exists, getView() is null and
        // loaded(null) returns false, so the wait just continues.
        final Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        Host.until(new Callable<Boolean>() {
            public Boolean call() {
                return loaded(shown.getView());
            }
        });
        return shown.getView();
    }

    /** True when a list under the view shows a row that is not the progress row. */
    private static boolean loaded(View view) {
        // A RecyclerView counts as loaded when its first laid-out row has some visible text; a row
        // with no text, such as one that only shows progress, does not count, and an empty list
        // does not either.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            return list.getChildCount() > 0 && !texts(list.getChildAt(0)).isEmpty();
        }
        // Other groups are searched depth first and the first loaded list found ends the search;
        // children of a RecyclerView are not searched further.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loaded(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static RecyclerView page(View content, int position) {
        ViewPager pager = (ViewPager) content.findViewById(R.id.viewpager);
        PagerAdapter adapter = pager.getAdapter();
        // The fragment's view must already exist; instantiateItem gives the fragment at that
        // position, and its R.id.list is returned.
        Fragment fragment = (Fragment) adapter.instantiateItem(pager, position);
        return (RecyclerView) fragment.getView().findViewById(R.id.list);
    }

    private static List<String> tabTitles(View content) {
        TabLayout tabs = (TabLayout) content.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into "null" instead of failing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The shown text of each row, its visible non-empty texts joined by spaces. */
    private static List<String> rows(RecyclerView list) {
        // Each row's texts are trimmed and joined by one space, so " 3rd T20" and "Northern Hawks
        // " give "3rd T20 Northern Hawks"; a row without visible text yields "".
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (String text : texts(list.getChildAt(i))) {
                row.append(row.length() > 0 ? " " : "").append(text.trim());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is INVISIBLE or GONE hides its whole subtree, so hidden labels never reach
        // rows().
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // A view's own text comes before its children's, giving depth-first order; empty texts are
        // skipped and the rest are kept untrimmed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private Intent tapIntent(RecyclerView list, int row) {
        // performClick returns true only when the row has a click listener; getNextStartedActivity
        // then takes the intent off the queue, or gives null when nothing was started.
        assertTrue(list.getChildAt(row).performClick());
        return shadowOf(main).getNextStartedActivity();
    }

    private <T extends Activity> T tap(RecyclerView list, int row, Class<T> type) {
        Intent next = tapIntent(list, row);
        // The target class is checked before building, so a row that opens the wrong screen fails
        // on the class name.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private SeriesStatsActivity statsOf(Intent next) {
        assertEquals(SeriesStatsActivity.class.getName(), next.getComponent().getClassName());
        final SeriesStatsActivity stats = Robolectric.buildActivity(SeriesStatsActivity.class, next).setup().get();
        // Visible tabs mean the stats answer has been read; idle() then lets the pages lay out
        // their rows.
        Host.until(new Callable<Boolean>() {
            public Boolean call() {
                return stats.findViewById(R.id.tabs).getVisibility() == View.VISIBLE;
            }
        });
        idle();
        return stats;
    }

    private static void idle() {
        // idleFor also runs messages delayed by up to one second, which plain idle() would leave
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
