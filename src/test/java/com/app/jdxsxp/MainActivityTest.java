/*
 * Robolectric tests of the main screen. They check the four tabs with their tags and labels, the
 * hidden banner, the two-press back exit, that the chosen tab survives recreation, and the splash
 * layout. Every test first starts the shared TestServer, so any request the screens make goes to
 * the local server.
 */
package com.app.jdxsxp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.app.jdxsxp.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        // This runs before every test, but start() returns at once after its first call in the
        // JVM.
        TestServer.start();
    }

    @Test
    public void startsWithFourTabsAndHidesTheUnfilledBanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Running the posted main-looper tasks lets the tab host and banner settle before the
        // asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's TabHost keeps the tab specs itself
        FragmentTabHost host = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
        // Tags and labels pair by index in tab order, so the label resources run tab1, tab4, tab2,
        // tab3 rather than in number order.
        String[] tags = {"simple1", "sport1", "custom1", "custom"};
        int[] labels = {R.string.home_tab1, R.string.home_tab4, R.string.home_tab2, R.string.home_tab3};
        for (int i = 0; i < 4; i++) {
            host.setCurrentTab(i);
            assertEquals(tags[i], host.getCurrentTabTag());
            // The shadow of the tab spec returns the indicator view built for that tab, whose
            // tv_tabs_home text is the tab label.
            View indicator = shadowOf(shadowOf(host).getSpecByTag(tags[i])).getIndicatorAsView();
            assertEquals(activity.getString(labels[i]), ((TextView) indicator.findViewById(R.id.tv_tabs_home)).getText().toString());
        }
        // The banner must end GONE, so it takes no room, not just INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed (returns true), shows the exit hint and leaves the activity
        // running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(activity.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // more than two seconds later the first press only hints again
        Thread.sleep(2100);
        // Clearing the recorded toasts means the next assertion can only pass on a toast from the
        // next press.
        ShadowToast.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A press within two seconds of the last one exits the process, so a SecurityManager is
        // installed whose checkExit throws; otherwise System.exit would end the test JVM.
        // checkPermission allows everything else, including putting the old manager back.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException exit) {
            // the app ends its process after finishing
        } finally {
            // Restoring the manager in finally keeps the exit trap out of later tests.
            System.setSecurityManager(before);
        }
        // finish() must have been called before the exit attempt, because the exception cuts the
        // handler short.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keepsTheChosenTabOverRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentTabHost host = (FragmentTabHost) controller.get().findViewById(android.R.id.tabhost);
        // The host must be looked up again after recreate(), because the first one belongs to the
        // destroyed activity; index 2 must come back from saved state.
        host.setCurrentTab(2);
        controller.recreate();
        host = (FragmentTabHost) controller.get().findViewById(android.R.id.tabhost);
        assertEquals(2, host.getCurrentTab());
    }

    @Test
    public void splashShowsItsLayout() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash layout is checked only by the presence of its tv_tabs_home view.
        assertTrue(splash.findViewById(R.id.tv_tabs_home) != null);
    }
}
