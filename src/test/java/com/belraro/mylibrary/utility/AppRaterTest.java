/*
 * Drives MainActivity's start repeatedly and inspects the rate dialog. The first two launches show
 * nothing and the third asks. "Rate" opens the store page and no prompt follows. "Later" asks
 * again on the sixth launch, and "No, thanks" stops prompts.
 */
package com.belraro.mylibrary.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.welrato.criclive.Host;
import com.welrato.criclive.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/** The rate prompt that MainActivity's start asks for. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    private Activity activity;

    /** Starts MainActivity and returns the rate dialog that start showed, or null. */
    private AlertDialog launch() throws IOException {
        // The shown-dialog list grows across launches within a test, so its size is recorded
        // first. Only a dialog added by this launch counts.
        int shown = ShadowDialog.getShownDialogs().size();
        activity = Robolectric.buildActivity(MainActivity.class, Host.mainIntent()).setup().get();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The first dialog added after the mark is taken as the rate prompt.
        return dialogs.size() > shown ? (AlertDialog) dialogs.get(shown) : null;
    }

    /** Taps the labelled button and returns what it started. */
    private Intent tap(AlertDialog dialog, int which, String label) {
        Button button = dialog.getButton(which);
        // Checks the label so a change in button order fails here rather than tapping the wrong
        // action.
        assertEquals(label, button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity gives null when the tap started nothing, which the "Later" and
        // "No, thanks" cases assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void thirdLaunchAsksAndRateOpensTheStorePageForGood() throws IOException {
        assertNull(launch());
        assertNull(launch());
        Intent store = tap(launch(), DialogInterface.BUTTON_POSITIVE, "Rate");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.welrato.criclive", store.getDataString());
        // Launches four to six stay silent, covering the sixth launch where a "Later" answer would
        // have asked again.
        for (int i = 0; i < 3; i++) {
            assertNull(launch());
        }
    }

    @Test
    public void laterAsksAgainThreeLaunchesOnAndNoThanksEndsIt() throws IOException {
        launch();
        launch();
        assertNull(tap(launch(), DialogInterface.BUTTON_NEUTRAL, "Later"));
        // Launches four and five are silent; the prompt returns on launch six.
        assertNull(launch());
        assertNull(launch());
        assertNull(tap(launch(), DialogInterface.BUTTON_NEGATIVE, "No, thanks"));
        for (int i = 0; i < 3; i++) {
            assertNull(launch());
        }
    }
}
