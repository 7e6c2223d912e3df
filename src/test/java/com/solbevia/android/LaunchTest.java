/*
 * Starts the app the way a launcher does. The launch intent is resolved from the manifest and the
 * activity it names is built. The test then checks that this activity shows the app name as its
 * content, later starts CategoryActivity and finishes, and that the intent it started opens the
 * nine language tabs.
 */
package com.solbevia.android;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevia.android.application.JavaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher activity that the manifest names shows the splash, then opens the tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenOpensTabsAndFinishes() throws Exception {
        // The application Robolectric created must be the instance JavaApplication hands out, as
        // other code reads ads state through it.
        assertSame(RuntimeEnvironment.getApplication(), JavaApplication.getInstance());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solbevia.android");
        // The class comes from the resolved component, so the test follows whatever activity the
        // manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // The first child of the content root is expected to be a TextView holding the app name.
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(splash.getString(R.string.app_name),
                ((TextView) content.getChildAt(0)).getText().toString());

        ShadowActivity shadow = shadowOf(splash);
        Intent next = null;
        // Gives the splash up to 100 tries of 100 ms, about 10 s. Each try runs pending
        // main-looper tasks, so a start posted back to the main thread can happen.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
            next = shadow.getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Reuses the exact intent the splash started, so any extras it carries reach
        // CategoryActivity.
        CategoryActivity tabs = Robolectric.buildActivity(CategoryActivity.class, next).setup().get();
        assertEquals(9, ((TabLayout) tabs.findViewById(R.id.tabs)).getTabCount());
    }
}
