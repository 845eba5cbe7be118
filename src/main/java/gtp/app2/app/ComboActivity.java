/*
 * Shows one radiator's details from the launching Intent's extras. onCreate copies each string
 * extra into its TextView, builds a cover image URL from coverID and loads it with Picasso, and
 * wires a button that places a phone call. onCreateOptionsMenu then attaches a share action whose
 * text is mImageURL, so it depends on onCreate having run first, which the Activity lifecycle
 * provides. Every extra read here must be present, because a missing one comes back null and its
 * length() check throws NullPointerException.
 */
package gtp.app2.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class ComboActivity extends Activity {

	/**
	 * Cover images are fetched from this prefix plus the coverID value plus ".jpg", so coverID
	 * "1234" gives IMAGE_URL_BASE + "1234.jpg".
	 */
	private static final String IMAGE_URL_BASE = "http://www.radiators.example/images/rads/";
    private Button button;
    /**
     * Assigned from the share menu item in onCreateOptionsMenu; stays null when the menu has no
     * menu_item_share.
     */
    ShareActionProvider mShareActionProvider;
    /**
     * Set in onCreate only when coverID is non-empty, otherwise null; setShareIntent puts it into
     * the shared text as is.
     */
    String mImageURL;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_combo);

        // The layout must contain buttonCall, since the listener is attached to the result
        // directly.
        button = (Button) findViewById(R.id. buttonCall);

        button.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View arg0) {
                // ACTION_CALL dials at once instead of opening the dialer, and the platform allows
                // it only when the app holds the CALL_PHONE permission; without it startActivity
                // throws SecurityException.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:5555550100"));
                startActivity(callIntent); //this function will initiate the call
            }
        });

		// getActionBar() returns null under a theme without an action bar, so the activity's theme
		// must supply one.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		ImageView coverImageView = (ImageView) findViewById(R.id.img_cover);
        TextView bookTextView = (TextView) findViewById(R.id.text_title);
        TextView authorTextView = (TextView) findViewById(R.id.text_author);
        TextView descTextView = (TextView) findViewById(R.id.text_desc);
        TextView desccuTextView = (TextView) findViewById(R.id.text_descCU);
        TextView rowsTextView = (TextView) findViewById(R.id.text_rows);
        TextView appspaTextView = (TextView) findViewById(R.id.text_app_spa);
        TextView nptTextView = (TextView) findViewById(R.id.text_npt);
        TextView tsizeTextView = (TextView) findViewById(R.id.text_TubeSize);
        TextView outletTextView = (TextView) findViewById(R.id.text_outlet);
        TextView coolerTextView = (TextView) findViewById(R.id.text_cooler);
        TextView cwidthTextView = (TextView) findViewById(R.id.text_cwidth);
        TextView clengthTextView = (TextView) findViewById(R.id.text_clength);
        TextView cthickTextView = (TextView) findViewById(R.id.text_cthick);
        TextView notesTextView = (TextView) findViewById(R.id.text_notes);
        TextView priceTextView = (TextView) findViewById(R.id.text_price);
        TextView pricecuTextView = (TextView) findViewById(R.id.text_priceCU);
        TextView weightTextView = (TextView) findViewById(R.id.text_weight);

		// The sender must put all eighteen keys read below as strings, spelled exactly as here.
		Intent intent = getIntent();
		
		String coverID = intent.getExtras().getString("coverID");
		String bookTitle = intent.getExtras().getString("bookTitle");
		String authorName = intent.getExtras().getString("authorName");
        String descTitle = intent.getExtras().getString("descTitle");
        String desccuTitle = intent.getExtras().getString("descCUTitle");
        String rowsTitle = intent.getExtras().getString("rowsTitle");
        String appspaTitle = intent.getExtras().getString("appspaTitle");
        String nptTitle = intent.getExtras().getString("nptTitle");
        // The key is "tubesizeTitle", not "tsizeTitle", so the sender must use that spelling.
        String tsizeTitle = intent.getExtras().getString("tubesizeTitle");
        String outletTitle = intent.getExtras().getString("outletTitle");
        String coolerTitle = intent.getExtras().getString("coolerTitle");
        String cwidthTitle = intent.getExtras().getString("cwidthTitle");
        String clengthTitle = intent.getExtras().getString("clengthTitle");
        String cthickTitle = intent.getExtras().getString("cthickTitle");
        String notesTitle = intent.getExtras().getString("notesTitle");
        String priceTitle = intent.getExtras().getString("priceTitle");
        String pricecuTitle = intent.getExtras().getString("priceCUTitle");
        String weightTitle = intent.getExtras().getString("weightTitle");

		// An empty coverID skips the download, leaving the ImageView as the layout set it and
		// mImageURL null.
		if(coverID.length()>0) {
			mImageURL = IMAGE_URL_BASE + coverID + ".jpg";
			// Picasso fetches in the background and shows img_combo_loading until the image
			// arrives, so onCreate does not wait on the network.
			Picasso.with(this)
					.load(mImageURL)
					.placeholder(R.drawable.img_combo_loading)
					.into(coverImageView);
		}
		// Each block below sets its TextView only for a non-empty string, so an empty extra keeps
		// the layout's default text.
		if(bookTitle.length()>0) {
			bookTextView.setText(bookTitle);
		}
		if(authorName.length()>0) {
			authorTextView.setText(authorName);
		}
        if(descTitle.length()>0) {
            descTextView.setText(descTitle);
        }
        if(desccuTitle.length()>0) {
            desccuTextView.setText(desccuTitle);
        }
        if(rowsTitle.length()>0) {
            rowsTextView.setText(rowsTitle);
        }
        if(appspaTitle.length()>0) {
            appspaTextView.setText(appspaTitle);
        }
        if(nptTitle.length()>0) {
            nptTextView.setText(nptTitle);
        }
        if(tsizeTitle.length()>0) {
            tsizeTextView.setText(tsizeTitle);
        }
        if(outletTitle.length()>0) {
            outletTextView.setText(outletTitle);
        }
        if(coolerTitle.length()>0) {
            coolerTextView.setText(coolerTitle);
        }
        if(cwidthTitle.length()>0) {
            cwidthTextView.setText(cwidthTitle);
        }
        if(clengthTitle.length()>0) {
            clengthTextView.setText(clengthTitle);
        }
        if(cthickTitle.length()>0) {
            cthickTextView.setText(cthickTitle);
        }
        if(notesTitle.length()>0) {
            notesTextView.setText(notesTitle);
        }
        if(priceTitle.length()>0) {
            priceTextView.setText(priceTitle);
        }
        if(pricecuTitle.length()>0) {
            pricecuTextView.setText(pricecuTitle);
        }
        if(weightTitle.length()>0) {
            weightTextView.setText(weightTitle);
        }
	}

    /**
     * Builds a plain-text ACTION_SEND intent carrying mImageURL and hands it to the share
     * provider; it needs mShareActionProvider assigned first, which is why onCreateOptionsMenu
     * calls it after the lookup.
     */
    private void setShareIntent(){
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Radiator Recommendation!");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, mImageURL);
        mShareActionProvider.setShareIntent(shareIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.menu_item_share);
        if (item != null) {
            mShareActionProvider = (ShareActionProvider) item.getActionProvider();
        }
        // setShareIntent calls into mShareActionProvider, so this works only when the menu held
        // menu_item_share backed by a ShareActionProvider.
        setShareIntent();

        return true;
    }
}
