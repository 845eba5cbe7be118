package gtp.app2.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.io.IOException;
import java.net.Socket;

import org.robolectric.shadows.ShadowToast;

/** Runs stubs/ProductService.java beside the tests, and searches as a user does. */
final class ProductSearch {

    private ProductSearch() {
    }

    static Process start() throws Exception {
        Process service = new ProcessBuilder(ProcessHandle.current().info().command().get(), "stubs/ProductService.java")
                .inheritIO().start();
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                return service;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("the product service did not start");
    }

    static void stop(Process service) throws InterruptedException {
        service.destroy();
        service.waitFor();
    }

    /** Types the text and taps the search button. */
    static void tap(SurActivity activity, String text) {
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.main_edittext)).setText(text);
        activity.findViewById(R.id.main_button).performClick();
    }

    /** Searches as a user does, and waits for the answer. */
    static void search(SurActivity activity, String text) throws InterruptedException {
        tap(activity, text);
        awaitAnswer();
    }

    /** Waits for the toast that the search's answer shows. */
    static void awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 600 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
