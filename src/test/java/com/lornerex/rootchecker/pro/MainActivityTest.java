/*
 * Starts the wear MainActivity under Robolectric and checks the views it fills once its
 * WatchViewStub has inflated. It then checks the root check's text and colour after the background
 * work is released.
 */
package com.lornerex.rootchecker.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import eu.chainfire.libsuperuser.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The wear app, started as a user starts it: MainActivity in its WatchViewStub. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        // setupActivity makes the activity visible, which attaches the stub so that it inflates;
        // the idle then runs any work posted to the main looper.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsDeviceNameAndVersionOnceTheStubHasInflated() {
        MainActivity activity = start();
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, activity.deviceName.getText().toString());
        assertEquals("Android " + Build.VERSION.RELEASE, activity.deviceVersion.getText().toString());
    }

    @Test
    public void checkButtonHidesItselfAndShowsSuVerdictInColour() {
        PausedExecutorService background = new PausedExecutorService();
        // Only this test holds back AsyncTask work, so it can see the empty verdict before the
        // probe runs.
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity activity = start();
        activity.checkButton.performClick();

        TextView rootInfo = activity.rootInfo;
        // The click hides the button at once, before any background result arrives.
        assertEquals(View.GONE, activity.checkButton.getVisibility());
        assertEquals("", rootInfo.getText().toString());
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected branch follows the host's own su result; in ARGB, 0xff00ff00 is opaque
        // green and 0xffff0000 is opaque red.
        if (Shell.SU.available()) {
            assertEquals("Root is functioning properly on this device", rootInfo.getText().toString());
            assertEquals(0xff00ff00, rootInfo.getCurrentTextColor());
        } else {
            assertEquals("Root is not functioning properly on this device", rootInfo.getText().toString());
            assertEquals(0xffff0000, rootInfo.getCurrentTextColor());
        }
    }
}
