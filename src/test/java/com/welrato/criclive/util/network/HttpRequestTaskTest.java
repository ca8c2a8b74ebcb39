/*
 * Runs two HttpRequestTasks, each with a Calls list as its callback. One requests a path the
 * server answers with 404, and the other a local port with nothing listening. The test then waits
 * until each task has recorded two callbacks. The 404 case must report the status, reason and url.
 * The unreachable case reports status -1 with a message that can vary, so only the start and end
 * of that entry are checked.
 */
package com.welrato.criclive.util.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrato.criclive.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

/** The error path: a non-2xx answer or an unreachable server ends in onError, not onSuccess. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {

    /** The callbacks a task made, in order. */
    static class Calls extends ArrayList<String> implements Callback {
        public void onRequestStarted() {
            add("started");
        }

        public void onSuccess(String response) {
            add("success");
        }

        public void onError(int status, String message, String url) {
            add("error " + status + " " + message + " " + url);
        }

        public void onRequestCancelled() {
            add("cancelled");
        }
    }

    private static Calls get(String url) {
        Calls calls = new Calls();
        new HttpRequestTask(RuntimeEnvironment.getApplication(), calls, url, "GET", " ").execute();
        return calls;
    }

    @Test
    public void aRefusedOrUnreachableRequestEndsInOnError() throws Exception {
        Host.server();
        int closedPort;
        // Binding port 0 takes a free port from the system, and closing the socket at once leaves
        // a port nothing listens on, so the connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String missing = "http://mapps.example/cbzios/match/9999/commentary/1";
        String unreachable = "http://localhost:" + closedPort + "/cbzios/match/livematches";
        final Calls refused = get(missing);
        final Calls lost = get(unreachable);
        // Both tasks are started before the wait. It ends only when each has recorded both its
        // started callback and its final one.
        Host.until(() -> refused.size() == 2 && lost.size() == 2);
        assertEquals(Arrays.asList("started", "error 404 Not Found " + missing), refused);
        assertEquals("started", lost.get(0));
        assertTrue(lost.get(1), lost.get(1).startsWith("error -1 ") && lost.get(1).endsWith(" " + unreachable));
    }
}
