package com.welrato.criclive;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welrato.criclive.util.ResponseParser;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import stub.ScoreServer;

/**
 * What the tests share: the score-service stand-in, reached through the JVM's proxy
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

    /** The stand-in's answer to a GET of this path. */
    public static String get(String path) throws IOException {
        server();
        try (Scanner in = new Scanner(new URL("http://score.example" + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** MainActivity's start as the splash makes it, with the stand-in's live matches. */
    public static Intent mainIntent() throws IOException {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("liveMatches", ResponseParser.parseLiveMatches(get("/cbzios/match/livematches")));
    }
}
