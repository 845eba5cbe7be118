/*
 * Checks TabsActivity's two tabs from a hand-built intent and holds the helpers that the other
 * screen tests reuse. product() builds an intent carrying every extra a tapped row puts, and
 * assertCalls presses a screen's call button and checks the dial intent. The tests reach each
 * tab's page through the package-visible mViewPager, relying on both pages being attached after
 * setup.
 */
package gtp.app2.app;

import static gtp.app2.app.SurActivityTest.drawable;
import static gtp.app2.app.SurActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabsActivityTest {

    /**
     * These are the 24 keys that a screen may read. product() sets all of them, so no screen meets
     * a missing extra, and a new key the screens read must be added here.
     */
    static final String[] EXTRAS = {"coverID", "logoID", "logoID1", "bookTitle", "authorName", "descTitle",
            "descCUTitle", "rowsTitle", "nptTitle", "tubesizeTitle", "outletTitle", "coolerTitle", "appspaTitle",
            "typeTitle", "combotTitle", "combounitTitle", "cwidthTitle", "clengthTitle", "cthickTitle", "fanTitle",
            "notesTitle", "priceTitle", "priceCUTitle", "weightTitle"};

    /** An intent with every extra that a tapped row puts: the given key and value pairs, the others empty. */
    static Intent product(Class<? extends Activity> screen, String... keysAndValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (String key : EXTRAS) {
            // Empty strings go in first; the given pairs then overwrite them, because putExtra on
            // an existing key replaces its value.
            intent.putExtra(key, "");
        }
        // Pairs are read two at a time. For example, ("bookTitle", "X") sets bookTitle to X and
        // leaves the other 23 keys empty. An odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }

    static void assertCalls(Activity activity, View screen) {
        screen.findViewById(R.id.buttonCall).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number does not depend on the extras: the call test below passes empty extras and
        // still expects this number.
        assertEquals(Uri.parse("tel:5555550100"), call.getData());
    }

    @Test
    public void radiatorAndComboTabsShowTheProduct() {
        TabsActivity activity = Robolectric.buildActivity(TabsActivity.class, product(TabsActivity.class,
                "coverID", "1101", "logoID", "acme_logo.png", "bookTitle", "Copper Brass Radiator CB-2",
                "authorName", "Acme Cooling", "priceTitle", "$289.00", "combounitTitle", "CU1101",
                "fanTitle", "12", "priceCUTitle", "$449.00")).setup().get();

        assertEquals("Radiator", activity.getActionBar().getTabAt(0).getText());
        assertEquals("Combo", activity.getActionBar().getTabAt(1).getText());
        // The test takes pager child 0 as the radiator page and child 1 as the combo page.
        View radiator = activity.mViewPager.getChildAt(0);
        assertEquals("Copper Brass Radiator CB-2", text(radiator, R.id.text_title));
        assertEquals("$289.00", text(radiator, R.id.text_price));
        // The cover ID 1101 leaves img_combo_loading on the cover, and any logoID, here
        // acme_logo.png, gives the bundled logo drawable on both pages.
        assertEquals(R.drawable.img_combo_loading, drawable(radiator, R.id.img_cover));
        assertEquals(R.drawable.logo, drawable(radiator, R.id.img_logo1));
        View combo = activity.mViewPager.getChildAt(1);
        assertEquals("Acme Cooling", text(combo, R.id.text_author));
        assertEquals("CU1101", text(combo, R.id.text_combo));
        assertEquals("12", text(combo, R.id.text_fan));
        assertEquals("$449.00", text(combo, R.id.text_priceCU));
        assertEquals(R.drawable.img_combo_loading, drawable(combo, R.id.img_cover));
        assertEquals(R.drawable.logo, drawable(combo, R.id.img_logo));
    }

    @Test
    public void emptyExtrasKeepTheLayoutsImages() {
        TabsActivity activity = Robolectric.buildActivity(TabsActivity.class, product(TabsActivity.class)).setup().get();
        for (int tab = 0; tab < 2; tab++) {
            // With empty cover and logo IDs, nothing is loaded, and the layout's images stay null
            // on both pages.
            assertNull(((ImageView) activity.mViewPager.getChildAt(tab).findViewById(R.id.img_cover)).getDrawable());
        }
        assertNull(((ImageView) activity.mViewPager.getChildAt(0).findViewById(R.id.img_logo1)).getDrawable());
    }

    @Test
    public void eachTabsCallButtonCallsTheVendor() {
        TabsActivity activity = Robolectric.buildActivity(TabsActivity.class, product(TabsActivity.class)).setup().get();
        // Each page has its own call button, and both must start the same call.
        assertCalls(activity, activity.mViewPager.getChildAt(0));
        assertCalls(activity, activity.mViewPager.getChildAt(1));
    }
}
