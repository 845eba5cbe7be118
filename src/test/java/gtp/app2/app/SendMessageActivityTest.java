/*
 * Checks SendMessageActivity's four buttons. Each must start an ACTION_SEND message, two of them
 * wrapped in a chooser, to the same To, Cc and Bcc lists. With no app able to take the message,
 * each button must show a "No handler" toast instead.
 */
package gtp.app2.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendMessageActivityTest {

    private static Intent tap(Activity activity, int button) {
        // Reaches buttons by index: the layout root is the content frame's first child, and the
        // test reads its children 0 to 3 as the four buttons in order.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(button).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads its own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Every message, direct or inside a chooser, must carry this action and these exact
     * one-address To, Cc and Bcc arrays.
     */
    private static void assertAddressed(Intent email, String type) {
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals(type, email.getType());
        assertArrayEquals(new String[] {"sales@parts-vendor.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[] {"service@parts-vendor.example"}, email.getStringArrayExtra(Intent.EXTRA_CC));
        assertArrayEquals(new String[] {"records@parts-vendor.example"}, email.getStringArrayExtra(Intent.EXTRA_BCC));
    }

    @Test
    public void eachButtonSendsItsMessage() {
        Activity activity = Robolectric.buildActivity(SendMessageActivity.class).setup().get();

        Intent simple = tap(activity, 0);
        assertAddressed(simple, "plain/text");
        // Button 0 sends the addresses alone, with no subject.
        assertNull(simple.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent plain = tap(activity, 1);
        assertAddressed(plain, "plain/text");
        assertEquals("Radiator parts enquiry", plain.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello, I would like to ask about a radiator part.", plain.getStringExtra(Intent.EXTRA_TEXT));

        // Button 2 wraps the plain message in a chooser, so the addressed message is read from
        // EXTRA_INTENT.
        Intent chooser = tap(activity, 2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send your email in:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertAddressed(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class), "plain/text");

        // Button 3 uses a chooser too, with an image type, and keeps the enquiry subject.
        Intent picture = tap(activity, 3);
        assertEquals("Send your picture in:", picture.getStringExtra(Intent.EXTRA_TITLE));
        Intent message = picture.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertAddressed(message, "image/jpeg");
        assertEquals("Radiator parts enquiry", message.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void withNoAppToTakeItEachButtonSaysNoHandler() {
        Activity activity = Robolectric.buildActivity(SendMessageActivity.class).setup().get();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no registered activity resolves, and the test expects the activity to answer with its
        // toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (int button = 0; button < 4; button++) {
            // Reset for each button, so the assertion reads that button's toast and not one from
            // an earlier round.
            ShadowToast.reset();
            tap(activity, button);
            assertEquals("No handler", ShadowToast.getTextOfLatestToast());
        }
    }
}
