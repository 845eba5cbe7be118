/*
 * Checks DetailActivity and ComboActivity from the intents that lead to them. One test runs a real
 * search against the local product service and follows the tapped row, while the others build the
 * intent with product(). The helpers read what the share menu holds and which parent Up targets.
 * The first test stops the service in finally so that later classes can start their own on the
 * same port.
 */
package gtp.app2.app;

import static gtp.app2.app.SurActivityTest.drawable;
import static gtp.app2.app.SurActivityTest.text;
import static gtp.app2.app.TabsActivityTest.assertCalls;
import static gtp.app2.app.TabsActivityTest.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ActivityChooserModel;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ShareActionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Reads EXTRA_TEXT from the intent the share menu set on its default-history model; the
     * empty-extras test expects null here.
     */
    private static String shared(Activity activity) {
        return ActivityChooserModel.get(activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME)
                .getIntent().getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Up is taken when the screen has a parent, and goes to that parent. */
    private static void assertUpGoesTo(Activity activity, Class<?> parent) {
        // clickMenuItem returns whether the activity handled home. The parent is then read from
        // the manifest through getParentActivityIntent.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(parent.getName(), activity.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void radiatorSearchOpensTheTappedRowInDetail() throws Exception {
        Process service = ProductSearch.start();
        Intent opened;
        try {
            RadActivity search = Robolectric.buildActivity(RadActivity.class).setup().get();
            // search waits for the answer toast, so the list is filled before the row is tapped.
            ProductSearch.search(search, "CB-3");
            ListView list = search.findViewById(R.id.main_listview);
            // Clicking a freshly built view for position 0 runs the list's item click listener as
            // a user tap would.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            opened = shadowOf(search).getNextStartedActivity();
        } finally {
            // Stopped in finally, before any assertion can fail, so the service never stays on
            // port 80 for the next test.
            ProductSearch.stop(service);
        }
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());

        // The captured intent, extras included, starts the detail screen, so this checks the
        // extras a search row really puts.
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertEquals("Copper Brass Radiator CB-3", text(screen, R.id.text_title));
        assertEquals("Bottom right", text(screen, R.id.text_outlet));
        assertEquals("$519.00", text(screen, R.id.text_priceCU));
        // With a cover ID present, the cover starts on img_combo_loading; with empty extras it
        // stays null, as the next test shows.
        assertEquals(R.drawable.img_combo_loading, drawable(screen, R.id.img_cover));
        // The shared text is the image address built from the cover ID; in the combo test, 4401
        // gives the address ending rads/4401.jpg.
        assertEquals("http://www.radiators.example/images/rads/1102.jpg", shared(activity));
        assertCalls(activity, screen);
    }

    @Test
    public void emptyExtrasLeaveTheLayoutAndUpReturnsToRadiatorSearch() {
        // product() fills every other extra with an empty string, so only the title is set.
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
                product(DetailActivity.class, "bookTitle", "Oil Cooler OC-10")).setup().get();
        assertNull(((ImageView) activity.findViewById(R.id.img_cover)).getDrawable());
        assertNull(shared(activity));

        // DetailActivity's parent is the radiator search, while ComboActivity's, below, is
        // MainActivity.
        assertUpGoesTo(activity, RadActivity.class);
    }

    @Test
    public void comboScreenShowsItsExtrasCallsAndGoesUpHome() {
        ComboActivity activity = Robolectric.buildActivity(ComboActivity.class, product(ComboActivity.class,
                "coverID", "4401", "bookTitle", "Combo Unit CU-18", "rowsTitle", "4", "priceCUTitle", "$689.00"))
                .setup().get();
        View screen = activity.getWindow().getDecorView();
        assertEquals("Combo Unit CU-18", text(screen, R.id.text_title));
        assertEquals("4", text(screen, R.id.text_rows));
        assertEquals("$689.00", text(screen, R.id.text_priceCU));
        assertEquals("http://www.radiators.example/images/rads/4401.jpg", shared(activity));
        assertCalls(activity, screen);

        assertUpGoesTo(activity, MainActivity.class);
    }
}
