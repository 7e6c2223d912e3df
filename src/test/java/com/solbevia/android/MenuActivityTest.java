/*
 * Checks the menu screen: the Read button's label, that the share and rate images are visible with
 * a drawable set, and that clicking Read starts CategoryActivity.
 */
package com.solbevia.android;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The menu screen shows Read, share and rate; Read opens the language tabs. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void showsReadShareRateAndReadOpensTheTabs() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Button read = activity.findViewById(R.id.btnRead);
        assertEquals(activity.getString(R.string.read), read.getText().toString());
        // The same visibility and drawable checks apply to both image ids.
        for (int id : new int[]{R.id.imgShare, R.id.imgRate}) {
            ImageView image = activity.findViewById(id);
            assertEquals(View.VISIBLE, image.getVisibility());
            // A non-null drawable shows that an image was actually set, not just an empty view.
            assertNotNull(image.getDrawable());
        }

        // performClick runs the button's click listener directly, without touch events.
        read.performClick();
        assertEquals(CategoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
