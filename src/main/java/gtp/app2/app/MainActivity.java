/*
 * Shows the home screen: a remote banner image, an action bar title set in a bundled font, and
 * four button handlers that each open another screen with an explicit intent. It reports its
 * visible lifetime to Google Analytics through EasyTracker, which is given this context in
 * onCreate before onStart reports the start.
 */
package gtp.app2.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.squareup.picasso.Picasso;

public class MainActivity extends Activity {
	
	private static final String IMAGE_URL_BASE = "http://www.parts-vendor.example/app/";

	String mImageURL;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The banner is a fixed file name under the app base, and the bundled feed_home drawable
		// stays visible until Picasso finishes loading it.
		mImageURL = IMAGE_URL_BASE + "feed_home.jpg";

		setContentView(R.layout.activity_main);
		ImageView imageView1 = (ImageView) findViewById(R.id.img_cover1);	
		 EasyTracker.getInstance().setContext(this);
	    
	    // Look up the action bar title view
	    int titleId = getResources().getIdentifier("action_bar_title", "id",
	            "android");
	    // The title view belongs to the platform's action bar and may not be found in this layout,
	    // so txt can be null. The font is applied only when the view exists.
	    TextView txt = (TextView) findViewById(titleId);
	    
	    
	        String fontPath = "impact.ttf";
	 
	        // Loading Font Face
	        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	 
	        // Applying font
	        if (txt != null) txt.setTypeface(tf);
	    
	    Picasso.with(MainActivity.this).load(mImageURL).placeholder(R.drawable.feed_home).into(imageView1);
	}
	

	 @Override
     protected void onStart() {
          super.onStart();
          // onStart and onStop report the start and stop of this screen, pairing activityStart
          // with activityStop.
          EasyTracker.getInstance().activityStart(this);
     }

   

     @Override
     protected void onStop() {
          super.onStop();
          EasyTracker.getInstance().activityStop(this);
     }

	
	/** Called when the user touches the button */
	public void sendMessage(View view) {
	    // Each handler is public, returns void and takes one View, which is the form the platform
	    // requires for methods named in a layout's onClick attribute.
	    Intent intent = new Intent(this, RadActivity.class);
	    startActivity(intent);
	    
	}
	
	/** Called when the user touches the button */
	public void sendMessage1(View view) {
	    Intent intent1 = new Intent(this, SurActivity.class);
	    startActivity(intent1);
	    
	}
	
	/** Called when the user touches the button */
	public void sendMessage2(View view) {
	    Intent intent2 = new Intent(this, SendMessageActivity.class);
	    startActivity(intent2);
	    
	}
	
	/** Called when the user touches the button */
	public void sendMessage3(View view) {
	    Intent intent3 = new Intent(this, WebWarranty.class);
	    startActivity(intent3);
	    
	}


}
