/*
 * Builds its whole screen from one WebView created in code, with no layout file, and loads the
 * fixed warranty address into it each time the activity is created.
 */
package gtp.app2.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the vendor's warranty page.
 */
public class WebWarranty extends Activity {

	private static final String WARRANTY_URL = "http://www.parts-vendor.example/app/warranty.html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(WARRANTY_URL);
	}
}
