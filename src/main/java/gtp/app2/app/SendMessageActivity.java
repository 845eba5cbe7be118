/*
 * Offers four ways to start an email, each a public handler that takes the tapped View. Every
 * handler builds an ACTION_SEND intent whose To, CC and BCC lists each hold one address read from
 * string resources. They differ in what else they add: a subject and body, a chooser dialog, or a
 * JPEG content type. Every handler catches any failure to start the target, logs it under LOG_TAG
 * and shows a "No handler" toast instead of letting the exception escape.
 */
package gtp.app2.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Demonstrate sending email messages.
 */
public class SendMessageActivity extends Activity {
	private Button button;
	/**
	 * Tag for the error log entries written when an email intent cannot be started.
	 */
	private static final String LOG_TAG = "EmailLauncherActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mail);
		
		int titleId = getResources().getIdentifier("action_bar_title", "id",
	            "android");
	    // Same action bar title font as MainActivity, where the platform's title view exists, from
	    // impact.ttf in assets.
	    TextView txt = (TextView) findViewById(titleId);
	    
	    String fontPath = "impact.ttf";
	 
	    // Loading Font Face
	    Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
	 
	    // Applying font
	    if (txt != null) txt.setTypeface(tf);
	}
	
	// Send a plain text email message.
	 public void sendSimpleEmail(View button) {
	        try {
	            Intent emailIntent = 
	                    new Intent(android.content.Intent.ACTION_SEND);
	            // Recipients are passed as String arrays because EXTRA_EMAIL, EXTRA_CC and
	            // EXTRA_BCC are defined to hold arrays of addresses.
	            String[] aEmailList = { getResources().getString(R.string.email_address) };
				String[] aEmailCCList = { getResources().getString(R.string.email_address_cc) };
				String[] aEmailBCCList = { getResources().getString(R.string.email_address_bcc) };
	        // Use this to send text only (plain text), no options for
	        // Bluetooth, etc., will be shown.
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
				emailIntent.putExtra(android.content.Intent.EXTRA_CC, aEmailCCList);
				emailIntent.putExtra(android.content.Intent.EXTRA_BCC, aEmailBCCList);	        
	        
	            emailIntent.setType("plain/text");
	            // Without a chooser, the platform may open the user's default app for this intent
	            // directly.
	            startActivity(emailIntent);
	        } catch (Exception e) {
	            // Catching Exception also covers the ActivityNotFoundException thrown when no
	            // installed app accepts the intent, which is the case the toast reports.
	            Log.e(LOG_TAG, "sendSimpleEmail() failed to start activity.", e);
	            Toast.makeText(this, "No handler", Toast.LENGTH_LONG).show();
	        } 
	    } 
	 
	    // Send a plain text email message.
	    public void sendPlainTextEmail(View button) {
	        try {
	            Intent emailIntent = 
	                    new Intent(android.content.Intent.ACTION_SEND);
	            String[] aEmailList = { getResources().getString(R.string.email_address) };
	            String[] aEmailCCList = { getResources().getString(R.string.email_address_cc) };
	            String[] aEmailBCCList = { getResources().getString(R.string.email_address_bcc) };
	            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
	    		emailIntent.putExtra(android.content.Intent.EXTRA_CC, aEmailCCList);
	    		emailIntent.putExtra(android.content.Intent.EXTRA_BCC, aEmailBCCList);
	    		// Unlike sendSimpleEmail, this handler also fills in a subject and body from
	    		// string resources, so the receiving app can open with a prefilled message.
	    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources()
	    						.getString(R.string.email_subject));
	        // Use this to send text only (plain text), no options for
	        // Bluetooth, etc., will be shown.
	            emailIntent.setType("plain/text");    
	            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(
	    						R.string.email_message)); 	
	            startActivity(emailIntent);
	        } catch (Exception e) {
	            Log.e(LOG_TAG, "sendPlainTextEmail() failed to start activity.", e);
	            Toast.makeText(this, "No handler", Toast.LENGTH_LONG).show();
	        } 
	    }
	    
	 // Force the chooser (selection dialog) to appear.
	    public void chooseEmail(View button) {
	        try {
	            Intent emailIntent = 
	                    new Intent(android.content.Intent.ACTION_SEND);
	            String[] aEmailList = { getResources().getString(R.string.email_address) };
	            String[] aEmailCCList = { getResources().getString(R.string.email_address_cc) };
	            String[] aEmailBCCList = { getResources().getString(R.string.email_address_bcc) };
	            
	      		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
	      		emailIntent.putExtra(android.content.Intent.EXTRA_CC, aEmailCCList);
	      		emailIntent.putExtra(android.content.Intent.EXTRA_BCC, aEmailBCCList);
	            emailIntent.setType("plain/text");
	            // createChooser makes the platform list every matching app each time, even when a
	            // default is set, under this fixed title.
	            startActivity(Intent.createChooser(emailIntent, 
	                    "Send your email in:"));
	        } catch (Exception e) {
	            Log.e(LOG_TAG, "chooseEmail() failed to start activity.", e);
	            Toast.makeText(this, "No handler", Toast.LENGTH_LONG).show();
	        } 
	    }
	    
	    
	    // Send a message typed as a JPEG picture; no attachment is added.
	    public void sendPictureMessage(View button) {
	        try {
	        	Intent picMessageIntent = new Intent(android.content.Intent.ACTION_SEND);
	        	 String[] aEmailList = { getResources().getString(R.string.email_address) };
	         	String[] aEmailCCList = { getResources().getString(R.string.email_address_cc) };
	         	String[] aEmailBCCList = { getResources().getString(R.string.email_address_bcc) };
	      		picMessageIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
	      		picMessageIntent.putExtra(android.content.Intent.EXTRA_CC, aEmailCCList);
	      		picMessageIntent.putExtra(android.content.Intent.EXTRA_BCC, aEmailBCCList);
	      		picMessageIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources()
	      							.getString(R.string.email_subject));
	        	// The image type changes which apps match the intent, so the chooser may offer
	        	// apps other than email clients. The recipient and subject extras are still
	        	// supplied for apps that read them.
	        	picMessageIntent.setType("image/jpeg");
	            // The chooser title here comes from a string resource rather than a fixed literal
	            // as in chooseEmail.
	            startActivity(Intent.createChooser(picMessageIntent, 
	                                        getResources().getString(R.string.chooser_pic)));
	        } catch (Exception e) {
	            Log.e(LOG_TAG, "sendPictureMessage() failed to start activity.", e);
	            Toast.makeText(this, "No handler", Toast.LENGTH_LONG).show();
	        } 
	    } 
	
}
