/*
 * Drives InitActivity under Robolectric with one intent per test. Each test checks whether
 * InitActivity hands the intent on to LaunchActivity, or, with anti_ad on, drops it with the
 * AdBlocked toast and starts nothing. setUp clears ApplicationLoader.applicationInited before
 * every test. Only the tests that build a LaunchActivity through TestSupport.launch expect
 * forwarding, so whether one has been built is part of each case.
 */
package org.telegram.felegram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.telegram.felegram.ui.InitActivity;
import org.telegram.felegram.utils.Prefs;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.LaunchActivity;

import ir.felegram.R;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The flag is static and keeps its value from the previous test, so without this the last
        // test would not start fresh.
        ApplicationLoader.applicationInited = false;
    }

    private Activity send(Intent intent) {
        // setClass only sets the target and keeps the extras and action; setup() takes the
        // activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(InitActivity.class, intent.setClass(app, InitActivity.class)).setup().get();
    }

    @Test
    public void handsTheIntentOnToLaunchActivity() {
        TestSupport.launch();
        Activity init = send(new Intent().putExtra("chat_id", 42));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42, next.getIntExtra("chat_id", 0));
        assertTrue(init.isFinishing());
    }

    @Test
    public void antiAdDropsAnIntentWithAnAction() {
        TestSupport.launch();
        Prefs.setValue("anti_ad", true);
        Activity init = send(new Intent("ir.felegram.AD"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.AdBlocked), ShadowToast.getTextOfLatestToast());
        assertTrue(init.isFinishing());
    }

    @Test
    public void antiAdDropsAnIntentBeforeLaunchActivityHasStarted() {
        Prefs.setValue("anti_ad", true);
        send(new Intent().putExtra("chat_id", 42));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.AdBlocked), ShadowToast.getTextOfLatestToast());
    }
}
