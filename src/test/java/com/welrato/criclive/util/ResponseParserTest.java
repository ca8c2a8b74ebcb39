/*
 * Passes an HTML error page instead of the expected JSON to each parse method and checks the
 * result each caller tests for. Live matches give null, mini commentary gives an empty list, and
 * every other parser gives a returned object whose main field is null.
 */
package com.welrato.criclive.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An answer that cannot be read gives each caller what it checks for, never a crash. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void anUnreadableBodyGivesNullOrEmpty() {
        String body = "<html>Service Unavailable</html>";
        assertNull(ResponseParser.parseLiveMatches(body));
        assertTrue(ResponseParser.parseMiniCommentary(body).isEmpty());
        assertNull(ResponseParser.parseFullScoreCard(body).getInnings());
        assertNull(ResponseParser.parseSchedule(body).getSeries());
        assertNull(ResponseParser.parseSeries(body).getPointsTable());
        assertNull(ResponseParser.parsePointData(body).getGroup());
        assertNull(ResponseParser.parseSeriesStats(body).getSeries_stats());
    }
}
