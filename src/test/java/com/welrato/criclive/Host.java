package com.welrato.criclive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import stub.ScoreServer;

/**
 * What the job tests share: the score-service stand-in, reached through the JVM's proxy
 * settings, and a wait for the app's AsyncTask results, which arrive on the paused main looper.
 */
public final class Host {

    private Host() {
    }

    public static ScoreServer server() {
        try {
            return ScoreServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void until(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(50);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met in time");
    }
}
