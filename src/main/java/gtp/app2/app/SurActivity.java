/*
 * Searches a remote JSON service with text from an input field and lists the results. A button
 * press URL-encodes the text and sends a GET request, and the response's "docs" array replaces the
 * data in a JSONAdapter bound to the list view. A spinner in the window title stays visible while
 * a request is pending. Tapping a row copies that item's fields into an Intent and opens the
 * screen returned by detailActivity. A share action, available once the options menu exists,
 * shares the main text view's current text.
 */
package gtp.app2.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * The activity registers itself as the click listener of the search button and the item listener
 * of the list in onCreate, so both callbacks arrive here.
 */
public class SurActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * The prefix ends with the query parameter, so the encoded search text is appended directly as
     * its value.
     */
    private final static String QUERY_URL ="http://www.acme-cooling.example/rest.php?q=";

    TextView mainTextView;
    Button mainButton;
    EditText mainEditText;
    ListView mainListView;
    /**
     * Holds the rows shown in the list; search results replace its data, and row taps read items
     * back from it by position.
     */
    JSONAdapter mJSONAdapter;
    /**
     * Stays null until onCreateOptionsMenu runs, and setShareIntent does nothing while it is null.
     */
    ShareActionProvider mShareActionProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // Hides the spinner at start so it appears only while a query is running.
        setProgressBarIndeterminateVisibility(false);

        setContentView(R.layout.activity_sur);

        // Views
        mainTextView = (TextView) findViewById(R.id.main_textview);

        mainButton = (Button) findViewById(R.id.main_button);
        mainButton.setOnClickListener(this);

        mainEditText = (EditText) findViewById(R.id.main_edittext);

        mainListView = (ListView) findViewById(R.id.main_listview);
        mainListView.setOnItemClickListener(this);

        // JSONAdapter
        mJSONAdapter = new JSONAdapter(this, getLayoutInflater());
        mainListView.setAdapter(mJSONAdapter);

        // Set a custom font on the ActionBar title, where the platform's title view exists
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        // getIdentifier returns 0 when no such platform id exists, and findViewById then returns
        // null, which is why the font is applied only behind the null check.
        TextView txt = (TextView) findViewById(titleId);
        Typeface font = Typeface.createFromAsset(getAssets(),"impact.ttf");

        if (txt != null) txt.setTypeface(font);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // This is the only place the share provider is assigned, so a row tap before the menu is
        // created shares nothing.
        mShareActionProvider = (ShareActionProvider) menu.findItem(R.id.menu_item_share).getActionProvider();
        setShareIntent();
        return true;
    }

    // the screen that a tapped row opens
    protected Class<?> detailActivity() {
        // Subclasses can override this to open a different detail screen with the same extras.
        return TabsActivity.class;
    }

//set share intent
    private void setShareIntent() {
        if (mShareActionProvider != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Cooling");
            // The text is read when this method is called, so the shared text is whatever the view
            // shows at that moment.
            shareIntent.putExtra(Intent.EXTRA_TEXT, mainTextView.getText());
            mShareActionProvider.setShareIntent(shareIntent);
        }
    }


    //query the product service and fill the json adapter with the results
    private void queryBooks(String searchString) {

        // If encoding failed, the empty default is kept and the request still goes out with an
        // empty query. UTF-8 is a charset every Java runtime must support, so the catch is not
        // expected to run. For example, "copper tube" encodes to "copper+tube".
        String urlString = "";
        try {
            urlString = URLEncoder.encode(searchString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        //show progressbar first until it stop
        setProgressBarIndeterminateVisibility(true);

        client.get(QUERY_URL + urlString,
                new JsonHttpResponseHandler() {
                    @Override
                    //method after json got back
                    public void onSuccess(JSONObject jsonObject) {
                        // Hide ProgressBar when data received
                        setProgressBarIndeterminateVisibility(false);

                        // optJSONArray yields null when "docs" is missing or is not an array, and
                        // that null is what reaches updateData.
                        Toast.makeText(getApplicationContext(), "Success!", Toast.LENGTH_LONG).show();
                        // Update data in adapter
                        mJSONAdapter.updateData(jsonObject.optJSONArray("docs"));
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable throwable, JSONObject error) {
                        // Hide ProgressBar when failed
                        setProgressBarIndeterminateVisibility(false);
                        Toast.makeText(getApplicationContext(), "Error: No Product Found" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                        // Logs the HTTP status next to the error text, which the toast does not
                        // show.
                        Log.e("App2", statusCode + " " + throwable.getMessage());
                    }
                });
    }

    //call out json data when search button pressed
    public void onClick(View v) {
        // Only the search button uses this listener, so the view argument is not checked.
        queryBooks(mainEditText.getText().toString());
    }

    //open the detail screen for the selected product
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        // Refreshes the share intent with the current text view contents before leaving the
        // screen.
        setShareIntent();

         // position is the tapped row's index into the adapter's current data.
         JSONObject jsonObject = mJSONAdapter.getItem(position);

        //pass the selected product's fields on to the detail screen
        String coverID = jsonObject.optString("cover_i", "");
        // optString returns "" for a missing key, so every extra sent is a non-null string.
        // Numeric values arrive as text; a Price of 12.5 becomes "12.5".
        String logoID = jsonObject.optString("logo", "");
        String logoID1 = jsonObject.optString("logo1", "");
        String bookTitle = jsonObject.optString("title", "");
        String authorName = jsonObject.optString("author_name", "");
        String descTitle = jsonObject.optString("Description", "");
        String descCUTitle = jsonObject.optString("Description6", "");
        String rowsTitle = jsonObject.optString("Rows", "");
        String nptTitle = jsonObject.optString("NPT", "");
        String tubesizeTitle = jsonObject.optString("TubeSize", "");
        String outletTitle = jsonObject.optString("outlet", "");
        String coolerTitle = jsonObject.optString("cooler", "");
        String appspaTitle = jsonObject.optString("app_spa", "");
        String typeTitle = jsonObject.optString("type", "");
        String combotTitle = jsonObject.optString("ComboT", "");
        String combounitTitle = jsonObject.optString("combo", "");
        String cwidthTitle  = jsonObject.optString("width", "");
        String clengthTitle = jsonObject.optString("length", "");
        String cthickTitle = jsonObject.optString("thick", "");
        String fanTitle = jsonObject.optString("FanSize", "");
        String notesTitle = jsonObject.optString("Notes", "");
        String priceTitle = jsonObject.optString("Price", "");
        String priceCUTitle = jsonObject.optString("Price6", "");
        String weightTitle = jsonObject.optString("weight", "");


        // The extra keys differ from the JSON field names. Renaming one here means renaming it
        // where the opened screen reads it.
        Intent detailIntent = new Intent(this, detailActivity());
        detailIntent.putExtra("coverID", coverID);
        detailIntent.putExtra("logoID", logoID);
        detailIntent.putExtra("logoID1", logoID1);
        detailIntent.putExtra("bookTitle", bookTitle);
        detailIntent.putExtra("authorName", authorName);
        detailIntent.putExtra("descTitle", descTitle);
        detailIntent.putExtra("descCUTitle", descCUTitle);
        detailIntent.putExtra("rowsTitle", rowsTitle);
        detailIntent.putExtra("nptTitle", nptTitle);
        detailIntent.putExtra("tubesizeTitle", tubesizeTitle);
        detailIntent.putExtra("outletTitle", outletTitle);
        detailIntent.putExtra("coolerTitle", coolerTitle);
        detailIntent.putExtra("appspaTitle", appspaTitle);
        detailIntent.putExtra("typeTitle", typeTitle);
        detailIntent.putExtra("combotTitle", combotTitle);
        detailIntent.putExtra("combounitTitle", combounitTitle);
        detailIntent.putExtra("cwidthTitle", cwidthTitle);
        detailIntent.putExtra("clengthTitle", clengthTitle);
        detailIntent.putExtra("cthickTitle", cthickTitle);
        detailIntent.putExtra("fanTitle", fanTitle);
        detailIntent.putExtra("notesTitle", notesTitle);
        detailIntent.putExtra("priceTitle", priceTitle);
        detailIntent.putExtra("priceCUTitle", priceCUTitle);
        detailIntent.putExtra("weightTitle", weightTitle);

        // The target class must be declared in the manifest, or startActivity throws
        // ActivityNotFoundException.
        startActivity(detailIntent);

    }
}
