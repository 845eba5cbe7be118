/*
 * Checks the home screen: its styled title and banner, the analytics calls logged under the
 * EasyTracker tag across start and stop, that each button starts its own screen, and that several
 * screens still open under a theme whose action bar has no title view.
 */
package gtp.app2.app;

import static gtp.app2.app.TabsActivityTest.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeScreenShowsBannerStyledTitleAndTracksVisits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // The title view is the framework's action_bar_title, found by name because its id is not
        // in the app's R class.
        TextView title = activity.findViewById(activity.getResources().getIdentifier("action_bar_title", "id", "android"));
        assertEquals("Radiator Parts", title.getText().toString());
        // The typeface must come from impact.ttf; Robolectric's font shadow records the family it
        // was created from.
        assertEquals("impact.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        ImageView banner = activity.findViewById(R.id.img_cover1);
        assertEquals(R.drawable.feed_home, shadowOf(banner.getDrawable()).getCreatedFromResId());
        // The start message is present after setup, but the stop message appears only once
        // controller.stop() runs onStop.
        assertTrue(logged("activityStart MainActivity"));

        controller.stop();
        assertTrue(logged("activityStop MainActivity"));
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The buttons sit beside the banner in one parent. The loop takes child 0 as the banner,
        // so button i is child i + 1.
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.img_cover1).getParent();
        Class<?>[] screens = {RadActivity.class, SurActivity.class, SendMessageActivity.class, WebWarranty.class};
        for (int i = 0; i < screens.length; i++) {
            Button button = (Button) buttons.getChildAt(i + 1);
            button.performClick();
            // getNextStartedActivity takes each click's intent off the queue, so every round reads
            // only its own button's intent; the button text labels a failure.
            assertEquals(button.getText().toString(), screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void warrantyButtonShowsTheWarrantyPage() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.img_cover1).getParent()).getChildAt(4).performClick();
        // Builds the warranty screen from the intent the home screen started, as a real launch
        // would.
        Activity warranty = Robolectric.buildActivity(WebWarranty.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // WebWarranty sets a bare WebView as its content, so the WebView is the content frame's
        // only child.
        WebView page = (WebView) ((ViewGroup) warranty.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://www.parts-vendor.example/app/warranty.html", shadowOf(page).getLastLoadedUrl());
    }

    /** Material's action bar is a toolbar with no action_bar_title view: each screen opens with the theme's font. */
    @Test
    public void screensOpenWhereTheActionBarHasNoTitleView() {
        for (Class<? extends Activity> screen : List.of(MainActivity.class, SurActivity.class,
                SendMessageActivity.class, DetailActivity.class)) {
            // product(screen) gives every screen the empty extras that DetailActivity reads.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, product(screen));
            // The theme is set on the created but not yet set-up activity, because onCreate builds
            // the window from it.
            controller.get().setTheme(android.R.style.Theme_Material_Light);
            Activity activity = controller.setup().get();
            // getIdentifier still resolves the name, but no view in this window carries that id,
            // so the lookup gives null.
            assertNull(activity.findViewById(activity.getResources().getIdentifier("action_bar_title", "id", "android")));
            assertTrue(screen.getName(), activity.getActionBar().isShowing());
        }
    }

    /**
     * Compares whole messages, so a line for another activity, or a setContext line, never counts.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("EasyTracker").stream().anyMatch(log -> log.msg.equals(message));
    }
}
