/*
 * Robolectric tests of MoreDetailsActivity. Before each test the bundled database is copied into
 * place. Each test then opens the screen with an intent carrying a table, a category id and a
 * title. The tests check the title, the number of pages and each page's text, that share sends the
 * status of the page shown, and that a category with no statuses has no pages and starts nothing.
 */
package com.solbevia.android;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A category's statuses, one per page, and sharing the page shown. gujrati is read
 * from its column message, englishstatus from its column status.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreDetailsActivityTest {

    @Before
    public void copyDatabase() throws Exception {
        // CategoryActivity copies the database before it opens this screen.
        new SqlLiteDbHelper(RuntimeEnvironment.getApplication()).CopyDataBaseFromAsset();
    }

    /**
     * Puts in the three extras MoreDetailsActivity reads: cat_id as an int, tbl_subs as the table
     * name and cat_title as the toolbar title.
     */
    private MoreDetailsActivity open(String table, int catId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreDetailsActivity.class)
                .putExtra("cat_id", catId).putExtra("tbl_subs", table).putExtra("cat_title", title);
        return Robolectric.buildActivity(MoreDetailsActivity.class, intent).setup().get();
    }

    /** The status text of the page whose indicator reads indicator. */
    private String page(ViewPager pager, String indicator) {
        // Only pages the ViewPager has created are children, the current one and its neighbours.
        // With two pages both exist, and the method returns null when no indicator matches.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.txindicator)).getText().toString().equals(indicator))
                return ((TextView) page.findViewById(R.id.txstatus)).getText().toString();
        }
        return null;
    }

    @Test
    public void showsTheCategorysStatusesOnePerPageUnderItsTitle() {
        MoreDetailsActivity activity = open("gujrati", 1, "પ્રેમ");

        assertEquals("પ્રેમ", activity.getSupportActionBar().getTitle().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Category 1 of gujrati holds two statuses, so the indicators read 1/2 and 2/2.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("પ્રેમ જ જીવન છે.", page(pager, "1/2"));
        assertEquals("તું મારી દુનિયા છે.", page(pager, "2/2"));
    }

    @Test
    public void shareSendsTheStatusOfThePageShown() {
        MoreDetailsActivity activity = open("englishstatus", 1, "Love");
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        shadowOf(getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.action_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // MoreDetailsActivity shares adapter.getSelectedContent(getCurrentItem()), so position 1
        // gives the second status of category 1.
        assertEquals("You are my world.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void categoryWithNoStatusOpensWithNoPageAndSharesNothing() {
        // Category 3 of englishstatus has no rows, so the adapter is built with a count of 0.
        MoreDetailsActivity activity = open("englishstatus", 3, "Motivation");

        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The getCount() > 0 check in onOptionsItemSelected skips shareStatus, so no chooser is
        // started and getNextStartedActivity gives null.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
