/*
 * Fills a combo radiator detail screen inside a support Fragment, reading the hosting Activity's
 * Intent extras rather than Fragment arguments. onCreateView inflates fragment_combo, wires a call
 * button, loads a cover image from a URL built from the combounitTitle extra and a bundled logo
 * drawable, then copies each non-empty string extra into its TextView. The host activity must be
 * started with every key read here, since a missing key yields null and its length() check throws
 * NullPointerException.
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

public class ComboFragment extends Fragment {

    /**
     * Cover images are fetched from this prefix plus the combounitTitle value plus ".jpg", so "A1"
     * gives IMAGE_URL_BASE + "A1.jpg".
     */
    private static final String IMAGE_URL_BASE = "http://www.radiators.example/images/rads/";
    /**
     * Combined with logoID into mImageURL; the logo image itself comes from R.drawable.logo, not
     * from this URL.
     */
    private static final String LOGO_URL_BASE = "http://www.radiators.example/logos/";
    private Button button;
    ShareActionProvider mShareActionProvider;
    /**
     * Written by the cover branch and then by the logo branch, so when both ids are non-empty it
     * ends as the logo URL.
     */
    String mImageURL;



    /**
     * The framework recreates fragments through a public no-argument constructor, for example
     * after a configuration change.
     */
    public ComboFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_combo, container, false);



        button = (Button) rootView.findViewById(R.id. buttonCall);

        // Fragment.startActivity hands the intent to the host activity, so the fragment must be
        // attached when the button is tapped; ACTION_CALL also needs the CALL_PHONE permission or
        // a SecurityException is thrown.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:5555550100"));
                startActivity(callIntent); //this function will initiate the call
            }
        });

        ImageView coverImageView = (ImageView) rootView.findViewById(R.id.img_cover);
        ImageView logoImageView = (ImageView) rootView.findViewById(R.id.img_logo);
        TextView combotTextView = (TextView) rootView.findViewById(R.id.text_ComboT);
        TextView combounitTextView = (TextView) rootView.findViewById(R.id.text_combo);
        TextView authorTextView = (TextView) rootView.findViewById(R.id.text_author);
        TextView desccuTextView = (TextView) rootView.findViewById(R.id.text_descCU);
        TextView rowsTextView = (TextView) rootView.findViewById(R.id.text_rows);
        TextView appspaTextView = (TextView) rootView.findViewById(R.id.text_app_spa);
        TextView nptTextView = (TextView) rootView.findViewById(R.id.text_npt);
        TextView tsizeTextView = (TextView) rootView.findViewById(R.id.text_TubeSize);
        TextView outletTextView = (TextView) rootView.findViewById(R.id.text_outlet);
        TextView coolerTextView = (TextView) rootView.findViewById(R.id.text_cooler);
        TextView cwidthTextView = (TextView) rootView.findViewById(R.id.text_cwidth);
        TextView clengthTextView = (TextView) rootView.findViewById(R.id.text_clength);
        TextView cthickTextView = (TextView) rootView.findViewById(R.id.text_cthick);
        TextView fanTextView = (TextView) rootView.findViewById(R.id.text_fan);
        TextView notesTextView = (TextView) rootView.findViewById(R.id.text_notes);
        TextView pricecuTextView = (TextView) rootView.findViewById(R.id.text_priceCU);
        TextView weightTextView = (TextView) rootView.findViewById(R.id.text_weight);


        // onCreateView runs while the fragment is attached, so getActivity() returns the host
        // here; every fragment in that activity reads the same launching extras.
        Bundle args = getActivity().getIntent().getExtras();
        // The cover image is keyed by the same "combounitTitle" extra that fills combounitTextView
        // below.
        String coverID = args.getString("combounitTitle");
        // logoID only decides whether the logo is loaded and forms mImageURL; it is not part of
        // the image request.
        String logoID = args.getString("logoID");

        String authorName = args.getString("authorName");

        String desccuTitle = args.getString("descCUTitle");
        String rowsTitle = args.getString("rowsTitle");
        String appspaTitle = args.getString("appspaTitle");
        String comboTTitle = args.getString("combotTitle");
        String combounitTitle = args.getString("combounitTitle");
        String nptTitle = args.getString("nptTitle");
        // The key is "tubesizeTitle", so the sender must use that spelling.
        String tsizeTitle = args.getString("tubesizeTitle");
        String outletTitle = args.getString("outletTitle");
        String coolerTitle = args.getString("coolerTitle");
        String cwidthTitle = args.getString("cwidthTitle");
        String clengthTitle = args.getString("clengthTitle");
        String cthickTitle = args.getString("cthickTitle");
        String fanTitle = args.getString("fanTitle");
        String notesTitle = args.getString("notesTitle");
        String pricecuTitle = args.getString("priceCUTitle");
        String weightTitle = args.getString("weightTitle");

        // An empty id skips the download and leaves the cover ImageView as the layout set it.
        if(coverID.length()>0) {
            mImageURL = IMAGE_URL_BASE + coverID + ".jpg";
            Picasso.with(getActivity())
                    .load(mImageURL)
                    .placeholder(R.drawable.img_combo_loading)
                    .into(coverImageView);
        }
        // Runs after the cover branch and replaces mImageURL; Picasso loads the bundled logo
        // drawable, using the same drawable as placeholder.
        if(logoID.length()>0) {
            mImageURL = LOGO_URL_BASE + logoID;
            Picasso.with(getActivity())
                    .load(R.drawable.logo)
                    .placeholder(R.drawable.logo)
                    .into(logoImageView);
        }


        // Each block below sets its TextView only for a non-empty string, so an empty extra keeps
        // the layout's default text.
        if(authorName.length()>0) {
            authorTextView.setText(authorName);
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
        if(comboTTitle.length()>0) {
            combotTextView.setText(comboTTitle);
        }
        // The same combounitTitle value also named the cover image above, so the unit label and
        // the picture always come from one extra.
        if(combounitTitle.length()>0) {
            combounitTextView.setText(combounitTitle);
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
        if(fanTitle.length()>0) {
            fanTextView.setText(fanTitle);
        }
        if(notesTitle.length()>0) {
            notesTextView.setText(notesTitle);
        }
        if(pricecuTitle.length()>0) {
            pricecuTextView.setText(pricecuTitle);
        }
        if(weightTitle.length()>0) {
            weightTextView.setText(weightTitle);
        }

        // Inflated with attachToRoot false, so the fragment manager adds this view to the
        // container itself.
        return rootView;
    }



}
