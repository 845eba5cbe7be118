/*
 * Shows the detail screen for a single item. It reads values passed as extras on the hosting
 * activity's intent, puts them into the text views of the fragment_rad layout, loads a cover image
 * and a logo with Picasso, and wires a call button. All of this happens in onCreateView, so the
 * views are filled again each time the fragment's view is created. A text view whose extra is
 * empty keeps whatever its layout defines.
 */
package gtp.app2.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class RadFragment extends Fragment {

	/**
	 * These are the same bases the list adapter uses: the cover URL gets the id plus ".jpg", and
	 * the logo value is appended as given.
	 */
	private static final String IMAGE_URL_BASE = "http://www.parts-vendor.example/images/rads/";
	private static final String LOGO_URL_BASE = "http://www.parts-vendor.example/images/website_graphics/";

	
	/**
	 * Holds only the last URL built: the cover URL first, then the logo URL overwrites it when a
	 * logo id is present.
	 */
	String mImageURL;
	
	ShareActionProvider mShareActionProvider;
	
	private Button button;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself. container is passed only so the layout's parameters are resolved against it.
		View rootView = inflater.inflate(R.layout.fragment_rad, container,
				false);
		
		 button = (Button)rootView.findViewById(R.id.buttonCall);
	        button.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View arg0) {
	                // ACTION_CALL places the call immediately instead of opening the dialer. The
	                // platform allows this only when the app holds the CALL_PHONE permission, and
	                // otherwise startActivity throws a SecurityException.
	                Intent callIntent = new Intent(Intent.ACTION_CALL);
	                callIntent.setData(Uri.parse("tel:5555550100"));
	                startActivity(callIntent);
	                       
	            }
	        });
		
		ImageView imageView = (ImageView) rootView
				.findViewById(R.id.img_cover);
		
		ImageView logoView1 = (ImageView) rootView.findViewById(R.id.img_logo1);
		
		TextView titleTextView = (TextView) rootView
				.findViewById(R.id.text_title);

		TextView authorTextView = (TextView) rootView
				.findViewById(R.id.text_author);

		TextView descTextView = (TextView) rootView
				.findViewById(R.id.text_desc);
		
		TextView rowsTextView = (TextView) rootView
				.findViewById(R.id.text_rows);

		TextView appspaTextView = (TextView) rootView
				.findViewById(R.id.text_app_spa);

		TextView nptTextView = (TextView) rootView
				.findViewById(R.id.text_npt);
		
		TextView tubesizeTextView = (TextView) rootView
				.findViewById(R.id.text_TubeSize);
		
		TextView outletTextView = (TextView) rootView
				.findViewById(R.id.text_outlet);
		
		TextView coolerTextView = (TextView) rootView
				.findViewById(R.id.text_cooler);

		TextView cwidthTextView = (TextView) rootView
				.findViewById(R.id.text_cwidth);
		
		TextView clengthTextView = (TextView) rootView
				.findViewById(R.id.text_clength);
		
		TextView cthickTextView = (TextView) rootView
				.findViewById(R.id.text_cthick);
		
		TextView notesTextView = (TextView) rootView
				.findViewById(R.id.text_notes);

		TextView priceTextView = (TextView) rootView
				.findViewById(R.id.text_price);

		TextView weightTextView = (TextView) rootView
				.findViewById(R.id.text_weight);


		// Values come from the activity's intent rather than from fragment arguments, so what this
		// fragment shows depends on how its activity was started.
		Bundle extras = getActivity().getIntent().getExtras();

		
		// Each value read here later has length() called on it, so the starting intent is expected
		// to carry every one of these keys.
		String coverID = extras.getString("coverID");
		
		String logoID = extras.getString("logoID");
		
		String bookTitle = extras.getString("bookTitle");

		String authorName = extras.getString("authorName");

		String descTitle = extras.getString("descTitle");
		
		String rowsTitle = extras.getString("rowsTitle");

		String appspaTitle = extras.getString("appspaTitle");

		String nptTitle = extras.getString("nptTitle");
		
		String tubesizeTitle = extras.getString("tubesizeTitle");

		String outletTitle = extras.getString("outletTitle");

		String coolerTitle = extras.getString("coolerTitle");
		
		String cwidthTitle = extras.getString("cwidthTitle");

		String clengthTitle = extras.getString("clengthTitle");

		String cthickTitle = extras.getString("cthickTitle");
		
		String notesTitle = extras.getString("notesTitle");

		String priceTitle = extras.getString("priceTitle");

		String weightTitle = extras.getString("weightTitle");

		// A load happens only for a non-empty id; otherwise the layout's own image stays. For a
		// coverID of 1234, the URL is the image base followed by "1234.jpg".
		if (coverID.length() > 0) {			
            mImageURL = IMAGE_URL_BASE + coverID + ".jpg";
            Picasso.with(getActivity()).load(mImageURL).placeholder(R.drawable.img_combo_loading).into(imageView);
		}
		// The logo value is used without a suffix, matching how the list rows build logo URLs.
		if (logoID.length() > 0) {
        	mImageURL = LOGO_URL_BASE + logoID;
        	 Picasso.with(getActivity()).load(mImageURL).placeholder(R.drawable.logo).into(logoView1);
        }
		// An empty value leaves the layout's text in place instead of blanking it, and every field
		// below follows the same rule.
		if (bookTitle.length() > 0) {
			titleTextView.setText(bookTitle);
		}

		if (authorName.length() > 0) {
			authorTextView.setText(authorName);
		}

		if (descTitle.length() > 0) {
			descTextView.setText(descTitle);
		}
		
		if (rowsTitle.length() > 0) {
			rowsTextView.setText(rowsTitle);
		}

		if (appspaTitle.length() > 0) {
			appspaTextView.setText(appspaTitle);
		}

		if (nptTitle.length() > 0) {
			nptTextView.setText(nptTitle);
		}

		if (tubesizeTitle.length() > 0) {
			tubesizeTextView.setText(tubesizeTitle);
		}
		
		if (outletTitle.length() > 0) {
			outletTextView.setText(outletTitle);
		}

		if (coolerTitle.length() > 0) {
			coolerTextView.setText(coolerTitle);
		}
		
		if (cwidthTitle.length() > 0) {
			cwidthTextView.setText(cwidthTitle);
		}

		if (clengthTitle.length() > 0) {
			clengthTextView.setText(clengthTitle);
		}
		
		if (cthickTitle.length() > 0) {
			cthickTextView.setText(cthickTitle);
		}

		if (notesTitle.length() > 0) {
			notesTextView.setText(notesTitle);
		}

		if (priceTitle.length() > 0) {
			priceTextView.setText(priceTitle);
		}

		if (weightTitle.length() > 0) {
			weightTextView.setText(weightTitle);
		}

		return rootView;
	}
}
