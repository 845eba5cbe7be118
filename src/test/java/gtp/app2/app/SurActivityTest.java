/*
 * Drives SurActivity's search end to end against the local product service, which is started once
 * for the class and shared by every test. Each test types a query through ProductSearch and waits
 * for the answer toast. It then reads the adapter's rows, the intent a tapped row starts, or the
 * share intent. The unreachable-service test stops the shared service and restarts it in finally.
 * The text and drawable helpers are reused by the other test classes.
 */
package gtp.app2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ActivityChooserModel;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SurActivityTest {

    /**
     * Static because JUnit's class-level hooks are static; the error test reassigns it when it
     * restarts the service.
     */
    private static Process service;

    @BeforeClass
    public static void startService() throws Exception {
        service = ProductSearch.start();
    }

    @AfterClass
    public static void stopService() throws Exception {
        ProductSearch.stop(service);
    }

    @Test
    public void searchListsEachMatchingProductWithItsFields() throws Exception {
        SurActivity activity = Robolectric.buildActivity(SurActivity.class).setup().get();
        // The spinner is the framework's progress_circular view in the window decor, looked up by
        // name.
        View spinner = activity.getWindow().getDecorView().findViewById(
                activity.getResources().getIdentifier("progress_circular", "id", "android"));
        ProductSearch.tap(activity, "copper brass");
        // tap does not wait, so the search is still pending here and the spinner must show; after
        // awaitAnswer it must be hidden.
        assertTrue(spinner.isShown());
        ProductSearch.awaitAnswer();

        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        assertFalse(spinner.isShown());
        ListView list = activity.findViewById(R.id.main_listview);
        // Two products match "copper brass", and the one at index 1 is CB-3.
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row bound to that position's product.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Copper Brass Radiator CB-3", text(row, R.id.text_title));
        assertEquals("Acme Cooling", text(row, R.id.text_author));
        assertEquals("3 row copper brass radiator", text(row, R.id.text_desc));
        assertEquals("$519.00", text(row, R.id.text_priceCU));
        // A product without notes shows an empty text rather than null.
        assertEquals("", text(row, R.id.text_notes));
    }

    @Test
    public void searchWithoutMatchListsNothing() throws Exception {
        SurActivity activity = Robolectric.buildActivity(SurActivity.class).setup().get();
        ProductSearch.search(activity, "no such part");
        assertEquals(0, ((ListView) activity.findViewById(R.id.main_listview)).getAdapter().getCount());
    }

    @Test
    public void productWithoutLogoAndCoverShowsBundledImages() throws Exception {
        SurActivity activity = Robolectric.buildActivity(SurActivity.class).setup().get();
        ProductSearch.search(activity, "CU-18");
        ListView list = activity.findViewById(R.id.main_listview);
        View row = list.getAdapter().getView(0, null, list);
        // The drawable helper compares the resource id each image was created from, here the
        // bundled logo3 and ic_combo.
        assertEquals(R.drawable.logo3, drawable(row, R.id.img_logo));
        assertEquals(R.drawable.ic_combo, drawable(row, R.id.img_thumbnail));
        // This product has no radiator price, so text_price is empty while the combo price still
        // shows.
        assertEquals("", text(row, R.id.text_price));
        assertEquals("$689.00", text(row, R.id.text_priceCU));
    }

    @Test
    public void tappedRowOpensTabsWithItsExtrasAndSharesTheListText() throws Exception {
        SurActivity activity = Robolectric.buildActivity(SurActivity.class).setup().get();
        ProductSearch.search(activity, "AL-2");
        ListView list = activity.findViewById(R.id.main_listview);
        // A plain SurActivity starts TabsActivity for the tapped row, while RadActivity starts
        // DetailActivity.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabsActivity.class.getName(), opened.getComponent().getClassName());
        // Extras arrive as strings under the tab screens' keys; for AL-2, fanTitle is "16" and
        // combounitTitle "CU2201".
        assertEquals("2201", opened.getStringExtra("coverID"));
        assertEquals("Aluminium Radiator AL-2", opened.getStringExtra("bookTitle"));
        assertEquals("16", opened.getStringExtra("fanTitle"));
        assertEquals("CU2201", opened.getStringExtra("combounitTitle"));

        // The test reads mShareActionProvider directly, so the field must stay visible to this
        // package.
        assertTrue(activity.mShareActionProvider instanceof ShareActionProvider);
        Intent share = ActivityChooserModel.get(activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
        // The share text must equal what main_textview shows after the search.
        assertEquals(((TextView) activity.findViewById(R.id.main_textview)).getText().toString(),
                share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void unreachableServiceShowsErrorToast() throws Exception {
        // With the shared service stopped, the request cannot connect.
        ProductSearch.stop(service);
        try {
            SurActivity activity = Robolectric.buildActivity(SurActivity.class).setup().get();
            ProductSearch.search(activity, "copper");
            // Only the prefix is fixed, so the rest of the toast may vary.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: No Product Found"));
            assertEquals(0, ((ListView) activity.findViewById(R.id.main_listview)).getAdapter().getCount());
        } finally {
            // Restarted in finally even when an assertion fails, so the remaining tests and
            // stopService find a running process.
            service = ProductSearch.start();
        }
    }

    /**
     * Throws if the id is missing or the view is not a TextView, which fails the calling test.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Comparing resource ids checks which bundled image was used without comparing bitmaps.
     */
    static int drawable(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
