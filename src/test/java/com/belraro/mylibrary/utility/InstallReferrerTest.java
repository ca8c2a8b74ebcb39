/*
 * Sends install-referrer broadcasts and watches the stub server's download-count posts. A referrer
 * whose utm_content is recognised must raise that content's code count by one. Other actions, a
 * missing referrer and a referrer without utm_content must post nothing.
 */
package com.belraro.mylibrary.utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welrato.criclive.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stub.ScoreServer;

/** The Tracker receiver reports the install referrer's content as a download code. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    private static final String INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    /**
     * Each test instance gets the server from Host.server().
     */
    private final ScoreServer server = Host.server();

    private static Intent referrer(String action, String referrer) {
        // A null referrer builds the intent with no "referrer" extra at all, rather than one
        // holding null.
        return referrer == null ? new Intent(action) : new Intent(action).putExtra("referrer", referrer);
    }

    private void broadcast(String referrer) {
        RuntimeEnvironment.getApplication().sendBroadcast(referrer(INSTALL_REFERRER, referrer));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int posts() {
        // Counts how many recorded requests equal the download-count path.
        return Collections.frequency(server.requests(), "/updatedownloadcount.php");
    }

    @Test
    public void theDownloadCountCarriesTheCodeOfTheContent() {
        // Codes and contents are paired by index: "grid"→1, "interestial"→2, "newsmail_june"→3,
        // "banner"→10.
        final int[] codes = {1, 2, 3, 10};
        String[] contents = {"grid", "interestial", "newsmail_june", "banner"};
        final int[] before = new int[codes.length];
        for (int i = 0; i < codes.length; i++) {
            // Each code's count is taken before its broadcast, so counts from earlier tests on the
            // same server do not matter.
            before[i] = server.downloadCount(codes[i]);
            broadcast("utm_source=store&utm_content=" + contents[i]);
        }
        // Holds once every code has risen by exactly one over its own baseline. A doubled post
        // would not match.
        Host.until(() -> {
            boolean all = true;
            for (int i = 0; i < codes.length; i++) {
                all &= server.downloadCount(codes[i]) == before[i] + 1;
            }
            return all;
        });
    }

    @Test
    public void otherActionsAndReferrersWithoutContentSendNothing() {
        final int sent = posts();
        // Handed to the receiver directly with a foreign action, together with a content that
        // would otherwise post.
        new Tracker().onReceive(RuntimeEnvironment.getApplication(), referrer("com.example.OTHER", "utm_content=grid"));
        broadcast(null);
        broadcast("utm_source=store&utm_medium=banner");
        // One that does send: the tasks run in order, so once it has arrived the others are done.
        broadcast("utm_content=grid");
        Host.until(() -> posts() > sent);
        // Exactly one more post means none of the three earlier intents posted.
        assertEquals(sent + 1, posts());
    }
}
