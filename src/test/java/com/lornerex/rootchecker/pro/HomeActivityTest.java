/*
 * Drives HomeActivity under Robolectric as a user would and checks what each screen shows. Every
 * test starts the activity through start(), which replaces the shared controller. Background
 * AsyncTask work waits on a paused executor, so a test can check the screen before that work runs
 * and then release it with finishBackgroundWork. Installed packages and preferences must be set up
 * before start(), because the activity reads them as it opens.
 */
package com.lornerex.rootchecker.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornerex.rootchecker.pro.busybox.BusyboxActivity;
import com.lornerex.rootchecker.pro.fragments.AboutDialogFragment;

import eu.chainfire.libsuperuser.Shell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The phone app, started as a user starts it: HomeActivity with its three screens and About. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Holds only the most recent start(). A test that starts twice must keep its own reference to
     * the earlier controller, as the player test does.
     */
    private ActivityController<HomeActivity> controller;
    /**
     * Tasks handed to this executor wait in a queue until runAll, so none of them run by
     * themselves during a test.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    /** The su probes run on this executor's thread, only when a test lets them. */
    @Before
    public void holdBackgroundWork() {
        // Installed before each test, so every AsyncTask started in that test queues here.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /**
     * runAll executes the queued background work, and idle then delivers the results posted back
     * to the main looper. Without idle, the screen would stay unchanged.
     */
    private void finishBackgroundWork() {
        background.runAll();
        idle();
    }

    private HomeActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible; the
        // idle afterwards runs whatever that posted to the main looper.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Removes and returns the oldest started intent not yet read, or returns null when none is
     * left, which the superuser test relies on.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startsOnRootScreenWithItsCheckButton() {
        HomeActivity activity = start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Root", pager.getAdapter().getPageTitle(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checkRootButton).getVisibility());
        assertEquals("Check Root", text(activity, R.id.checkRootButton));
    }

    @Test
    public void checkRootShowsVerdictAppsSelinuxAndLocationsThenRechecksOnNextOpening() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo superSu = new PackageInfo();
        superSu.packageName = "eu.chainfire.supersu";
        superSu.applicationInfo = new ApplicationInfo();
        superSu.applicationInfo.packageName = superSu.packageName;
        packages.installPackage(superSu);
        HomeActivity activity = start();

        activity.findViewById(R.id.checkRootButton).performClick();
        // The progress dialog is showing while the check is still queued on the paused executor.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        finishBackgroundWork();
        assertFalse(progress.isShowing());

        // The expected verdict is computed from Shell.SU.available() on the host at test time, so
        // the test checks either outcome rather than assuming one.
        String verdict = Shell.SU.available() ? "is Rooted" : "Device is Not Rooted";
        assertTrue(text(activity, R.id.root_check_textView).contains(verdict));
        LinearLayout apps = (LinearLayout) activity.findViewById(R.id.superuser_apps_layout);
        assertEquals(1, apps.getChildCount());
        assertEquals("SuperSU by Chainfire", ((TextView) apps.getChildAt(0)).getText().toString());
        assertTrue(text(activity, R.id.selinux_checker_textView).startsWith("Status : "));
        LinearLayout locations = (LinearLayout) activity.findViewById(R.id.su_location_linear_layout);
        // On the test host, the first row of the location list is expected to be the not-found
        // message.
        assertEquals("SU Location not found", ((TextView) locations.getChildAt(0)).getText().toString());
        // The rootCheck preference records that a check ran, and the next start() then repeats the
        // check without a click.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rootCheck", false));

        HomeActivity reopened = start();
        // The reopened activity starts its check by itself, so the verdict stays empty until the
        // queued work runs.
        assertEquals("", text(reopened, R.id.root_check_textView));
        finishBackgroundWork();
        assertTrue(text(reopened, R.id.root_check_textView).contains(verdict));
    }

    @Test
    public void leavingTheRootScreenWhileItsCheckRunsDropsTheResult() {
        HomeActivity activity = start();
        activity.findViewById(R.id.checkRootButton).performClick();
        // The progress dialog is cancelled and the activity destroyed before the queued work runs,
        // and rootCheck must stay false, so a result that arrives after the screen is gone is not
        // saved.
        ShadowDialog.getLatestDialog().cancel();
        controller.pause().stop().destroy();
        finishBackgroundWork();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rootCheck", false));
    }

    @Test
    public void rootScreenFillsBuildFields() {
        HomeActivity activity = start();
        assertEquals(Build.BOARD, text(activity, R.id.boardtext));
        assertEquals(Build.FINGERPRINT, text(activity, R.id.fingerprinttext));
        assertEquals(Build.VERSION.SDK, text(activity, R.id.sdktext));
        assertEquals(Build.RADIO, text(activity, R.id.radiotext));
    }

    @Test
    public void tappingSuperuserAppLaunchesItAndOneWithoutLaunchIntentOnlyLogs() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String name : new String[] {"com.koushikdutta.superuser", "me.phh.superuser"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            packages.installPackage(info);
        }
        // Only the first package gets an activity with the MAIN action and LAUNCHER category, so
        // only that package has a launch intent.
        ComponentName launcher = new ComponentName("com.koushikdutta.superuser", "com.koushikdutta.superuser.Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        // Setting rootCheck beforehand makes start() run the check without a click, and commit
        // writes the value synchronously so it is in place before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("rootCheck", true).commit();
        HomeActivity activity = start();
        finishBackgroundWork();

        LinearLayout apps = (LinearLayout) activity.findViewById(R.id.superuser_apps_layout);
        // The test relies on the rows appearing in install order: the first package has a launcher
        // and the second does not.
        assertEquals(2, apps.getChildCount());
        apps.getChildAt(0).performClick();
        assertEquals(launcher, nextStarted().getComponent());
        apps.getChildAt(1).performClick();
        // Tapping the package without a launch intent starts nothing, so the queue is empty and
        // nextStarted() returns null.
        assertNull(nextStarted());
    }

    @Test
    public void busyBoxCheckReportsNotInstalledKeepsButtonAndRescansOnNextOpening() {
        HomeActivity activity = start();
        activity.findViewById(R.id.busybox_button_textview).performClick();
        assertEquals("", text(activity, R.id.busybox_check_textview));
        finishBackgroundWork();

        assertEquals("Busybox is not installed", text(activity, R.id.busybox_check_textview));
        assertEquals("BusyBox Location not found", text(activity, R.id.busybox_location_check_textview));
        assertEquals("No busybox commands to display", text(activity, R.id.busybox_commands_check_textview));
        // The button stays visible after a not-installed result, and busyboxCheck is set so the
        // next start() rescans without a click.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.busybox_button_textview).getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("busyboxCheck", false));

        HomeActivity reopened = start();
        finishBackgroundWork();
        assertEquals("Busybox is not installed", text(reopened, R.id.busybox_check_textview));
    }

    @Test
    public void setupBusyBoxOpensBusyboxActivityWithItsAnimations() {
        HomeActivity activity = start();
        activity.findViewById(R.id.setup_busybox).performClick();
        // Setup must start BusyboxActivity and pass R.anim.enter and R.anim.exit to
        // overridePendingTransition.
        assertEquals(BusyboxActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(R.anim.enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Each call starts a new activity, which replaces controller, and moves the pager to page 2.
     * The views are cast to TextView because the player stub extends TextView and shows its state
     * as text.
     */
    private TextView[] openRootInfoPlayers() {
        HomeActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        return new TextView[] {
                (TextView) activity.findViewById(R.id.youtube_player_view),
                (TextView) activity.findViewById(R.id.youtube_player_view2),
                (TextView) activity.findViewById(R.id.youtube_player_view3)};
    }

    @Test
    public void rootInfoPlayersHoldTheirVideosPausedThenReleasedWithTheirOwnScreen() {
        TextView[] players = openRootInfoPlayers();
        ActivityController<HomeActivity> first = controller;
        TextView[] otherScreensPlayers = openRootInfoPlayers();
        // With the stub, loadVideo(videos[0], 1f) followed by pause() shows "Video " + videos[0] +
        // " from 1.0 s: paused", while a player left playing would end in "playing".
        String[] videos = {"uO0Q7SMZvfg", "CWLcD6Z0ltw", "fVdR9TrBods"};
        for (int n = 0; n < 3; n++) {
            assertEquals("Video " + videos[n] + " from 1.0 s: paused", players[n].getText().toString());
        }

        // Destroying the first activity must release only its own three players; the second
        // activity's players stay paused.
        first.pause().stop().destroy();
        for (int n = 0; n < 3; n++) {
            assertTrue(players[n].getText().toString().endsWith(": released"));
            assertTrue(otherScreensPlayers[n].getText().toString().endsWith(": paused"));
        }
    }

    @Test
    public void rootInfoRestoredOffScreenAfterRotationClosesWithoutPlayers() {
        openRootInfoPlayers();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(0);
        idle();
        controller.recreate();
        idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void faqCardOpensMailChooserOrToastsWhenNothingHandlesIt() {
        HomeActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        activity.findViewById(R.id.faqLayout).performClick();

        // Tapping the FAQ card must start a chooser wrapping a mail intent with two recipients,
        // the app name followed by " FAQ" as its subject, and the message/rfc822 type.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(2, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertEquals(activity.getString(R.string.app_name) + " FAQ", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("message/rfc822", mail.getType());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the second tap must catch that and show the "No activity" toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.faqLayout).performClick();
        assertEquals("No activity", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutMenuItemShowsVersionDialogWhoseLinkOpensAndDismisses() {
        HomeActivity activity = start();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("About", menu.getItem(0).getTitle().toString());
        activity.onOptionsItemSelected(menu.getItem(0));
        idle();

        // The dialog fragment is found by its class name used as its tag, so showing it under any
        // other tag breaks this lookup.
        AboutDialogFragment about = (AboutDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AboutDialogFragment.class.getName());
        Dialog dialog = about.getDialog();
        assertTrue(dialog.isShowing());
        assertTrue(about.isCancelable());
        String message = ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
        assertTrue(message.contains("2.2.7") && message.contains("58"));

        // Tapping the link button must start a view intent for the set address and then dismiss
        // the dialog, which shows only after idle.
        dialog.findViewById(R.id.bt_www).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.developer.example", link.getDataString());
        idle();
        assertFalse(dialog.isShowing());
    }
}
