/*
 * Robolectric tests of CategoryActivity, each run on its own activity that has been created,
 * started and resumed. They cover the toolbar and the nine language tabs, the categories listed in
 * the third tab, and a database path that cannot take the copied file. They also cover a tap on a
 * category row that starts MoreDetailsActivity with the tab's table and the category's id and
 * title, the share chooser, and the up arrow. showTab selects a page and waits for its fragment
 * before the row checks.
 */
package com.solbevia.android;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The language tabs, a tap on a category, sharing the app and the up arrow. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * JUnit builds a new instance for each test method, so no test sees another test's activity.
     */
    private final CategoryActivity activity =
            Robolectric.buildActivity(CategoryActivity.class).setup().get();

    /** Shows tab index, then gives the RecyclerView of that tab's fragment. */
    private RecyclerView showTab(int index) {
        ViewPager viewPager = activity.findViewById(R.id.viewpager);
        // Passing false jumps to the page without a smooth scroll, so no animation has to finish.
        viewPager.setCurrentItem(index, false);
        // Runs the queued main-thread work so the page's fragment is created and its RecyclerView
        // laid out before it is read.
        shadowOf(getMainLooper()).idle();
        CategoryActivity.ViewPagerAdapter adapter = (CategoryActivity.ViewPagerAdapter) viewPager.getAdapter();
        // getView() is non-null only if getItem returns the fragment already attached for that
        // page.
        return adapter.getItem(index).getView().findViewById(R.id.recyclerviewTab);
    }

    @Test
    public void showsToolbarAndNineLanguageTabsListingTheirTables() {
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals(activity.getString(R.string.app_name), actionBar.getTitle().toString());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++)
            titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("HINDI", "ENGLISH", "MARATHI", "PUNJABI", "GUJARATI", "TAMIL",
                "TELUGU", "KANNAD", "BANGALI"), titles);

        // Index 2 is the MARATHI tab. Only rows that have been laid out count as children, and the
        // list expects all three of them.
        RecyclerView rows = showTab(2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.txttitlemain)).getText().toString());
        assertEquals(Arrays.asList("प्रेम", "मैत्री", "प्रेरणा"), names);
    }

    @Test
    public void aDatabaseThatCannotBeCopiedLeavesTheTabsEmptyInsteadOfCrashing() {
        File database = activity.getDatabasePath("wpstatus.sqlite");
        // A directory now sits where the database file goes, so the copy cannot write there.
        // Because of &&, mkdir runs only after the delete succeeds, and the assert fails if either
        // step fails.
        assertTrue(database.delete() && database.mkdir());

        CategoryActivity empty = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        assertEquals(0, ((TabLayout) empty.findViewById(R.id.tabs)).getTabCount());
        assertEquals(0, empty.getposition());
    }

    @Test
    public void tapOnACategoryOpensItsStatusesFromTheVisibleTabsTable() {
        RecyclerView rows = showTab(2);
        View row = rows.getChildAt(1);
        // The centre of the second row, in the RecyclerView's own coordinates, which
        // findChildViewUnder uses.
        float x = (row.getLeft() + row.getRight()) / 2f, y = (row.getTop() + row.getBottom()) / 2f;
        // A down and an up at the same point, both at time 0, form a single tap. The up event is
        // where RecyclerItemClickListener's detector reports the tap and the click fires.
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The second row of the Marathi tab must carry id 2, table "marathi" and its displayed
        // name as title.
        assertEquals(2, started.getIntExtra("cat_id", 0));
        assertEquals("marathi", started.getStringExtra("tbl_subs"));
        assertEquals("मैत्री", started.getStringExtra("cat_title"));
    }

    @Test
    public void shareItemSendsTheAppMessageThroughTheChooser() {
        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.solbevia.android"));
    }

    @Test
    public void upArrowClosesTheTabs() {
        // android.R.id.home is the id the toolbar's up arrow sends as a menu item.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
