/*
 * Shows the match schedule as a tabbed pager. The view is built around an empty Schedule, and then
 * a GET request for the calendar JSON is started. On success the parsed Schedule replaces the
 * field, and the pager adapter, which is handed this fragment, is told to refresh. The tabs are
 * bound to the pager so they follow its pages. onPause cancels a request that is still running,
 * and onResume sends a new one only if that request was cancelled, so a finished request is not
 * sent again.
 */
package com.welrato.criclive.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.util.AnalyticsUtil;
import com.welrato.criclive.util.ResponseParser;
import com.welrato.criclive.util.network.Callback;
import com.welrato.criclive.util.network.HttpRequestTask;
import com.welrato.criclive.data.schedule.Schedule;

public class ScheduleFragment extends Fragment implements Callback {
    /**
     * Package-visible, and replaced as a whole in onSuccess, so code that holds an older reference
     * will not see the new data.
     */
    Schedule schedule;
    private Context context;
    private ViewPager viewPager;
    private SchedulePagerAdapter pagerAdapter;
    private TabLayout tabLayout;

    /**
     * Latest calendar request. onResume and onPause read it, so it must be set by onCreateView
     * before either of them runs.
     */
    private HttpRequestTask calendarTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match, container, false);
        context = getActivity();

        AnalyticsUtil.trackScreen("ScheduleFragment", getActivity());

        // Start with an empty Schedule so there is something to read before the response arrives.
        // onSuccess replaces this reference rather than filling it in.
        schedule = new Schedule();

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The pager adapter is created only when the layout contains a view with id viewpager.
        if (viewPager != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            pagerAdapter = new SchedulePagerAdapter(this, fragmentManager);
            viewPager.setAdapter(pagerAdapter);
            // Keeps up to three pages on each side of the current one alive, so swiping between
            // nearby tabs does not recreate them.
            viewPager.setOffscreenPageLimit(3);
        }

        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Builds one tab per adapter page and keeps tab selection and pager position in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        loadCalendar();
        return view;
    }

    private void loadCalendar() {
        // This fragment is the callback that receives the result. The last argument is passed as a
        // single space.
        calendarTask = new HttpRequestTask(context, this, "http://mapps.cricbuzz.com/cbzandroid/2.0/sch_calendar.json", "GET", " ");
        calendarTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A request that was cancelled before its answer came is sent again.
        if (calendarTask.isCancelled()) {
            loadCalendar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only an unfinished request is cancelled. cancel(true) marks it as cancelled, and
        // onResume checks that mark to send the request again.
        if (calendarTask.getStatus() != HttpRequestTask.Status.FINISHED) {
            calendarTask.cancel(true);
        }
    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onSuccess(String response) {
        // Replaces the placeholder with the parsed Schedule before notifying, so the pager
        // rebuilds from the new data.
        schedule = ResponseParser.parseSchedule(response);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String response, String endPoint) {
        // Refreshes the pager even on failure, so pages redraw from whatever Schedule is held: the
        // empty one if no response has succeeded. The error is then reported with its endpoint and
        // response.
        pagerAdapter.notifyDataSetChanged();
        AnalyticsUtil.handleRequestError(context, this, endPoint, "GET", "", response);
    }

    @Override
    public void onRequestCancelled() {

    }
}
