/*
 * Feeds a list view from a JSON array in which each element is one row. Each row is drawn from the
 * row_book layout, and its child views are looked up once and cached in a ViewHolder kept as the
 * row's tag. getCount, getItem and getItemId all read the current mJsonArray. Replacing that array
 * through updateData, which then calls notifyDataSetChanged, is what makes the list query them
 * again and call getView for the new rows. getView turns each object's keys into text and two
 * images loaded by Picasso, and uses bundled drawables when the image keys are absent.
 */
package gtp.app2.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONAdapter extends BaseAdapter {

    /**
     * Cover images are fetched from this base followed by the row's cover_i value and a ".jpg"
     * suffix.
     */
    private static final String IMAGE_URL_BASE = "http://www.parts-vendor.example/images/rads/";
    
    /**
     * Logo URLs are this base plus the logo value exactly as given, with no suffix added, so the
     * value itself must carry any file extension.
     */
    private static final String LOGO_URL_BASE = "http://www.parts-vendor.example/images/website_graphics/";

    LayoutInflater mInflater;
    /**
     * Replaced wholesale by updateData; every count and item lookup reads whichever array is
     * current.
     */
    JSONArray mJsonArray;
    Context mContext;

    public JSONAdapter(Context context, LayoutInflater inflater) {

        // Initialize the context, the inflater and the JSONArray
    	mContext = context;
        mInflater = inflater;
        // Starting with an empty array makes getCount return 0, so the list shows no rows until
        // updateData supplies data.
        mJsonArray = new JSONArray();

    }

    @Override
    public int getCount() {
        return mJsonArray.length();
    }

    @Override
    // Return a JSONObject at the specified position
    public JSONObject getItem(int position) {
        // optJSONObject returns null instead of throwing when the position is out of range or the
        // element there is not an object.
        return mJsonArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id names a row only until the array is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Check if a view is available to be reused
        // If not available, inflate a new view
    	View rowView = convertView;
    	
        // Reuse recycled view if available
        if (rowView == null) {

            // A row is inflated only when the list has no recycled view to hand back, so the
            // findViewById calls below run once per inflated row rather than on every getView
            // call.
            rowView = mInflater.inflate(R.layout.row_book, null);

            // Cache elements of the view and store them in the tag
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.thumbnailImageView = (ImageView) rowView.findViewById(R.id.img_thumbnail);
            viewHolder.logoImageView = (ImageView) rowView.findViewById(R.id.img_logo);
            viewHolder.titleTextView = (TextView) rowView.findViewById(R.id.text_title);
            viewHolder.authorTextView = (TextView) rowView.findViewById(R.id.text_author);
            viewHolder.rowsTextView = (TextView) rowView.findViewById(R.id.text_rows);
            viewHolder.nptTextView = (TextView) rowView.findViewById(R.id.text_npt);
            viewHolder.tubesizeTextView = (TextView) rowView.findViewById(R.id.text_TubeSize);
            viewHolder.outletTextView = (TextView) rowView.findViewById(R.id.text_outlet);
            viewHolder.coolerTextView = (TextView) rowView.findViewById(R.id.text_cooler);
            viewHolder.appspaTextView = (TextView) rowView.findViewById(R.id.text_app_spa);          
            viewHolder.typeTextView = (TextView) rowView.findViewById(R.id.text_type);
            viewHolder.combotTextView = (TextView) rowView.findViewById(R.id.text_ComboT);
            viewHolder.combounitTextView = (TextView) rowView.findViewById(R.id.text_combo);
            viewHolder.cwidthTextView = (TextView) rowView.findViewById(R.id.text_cwidth);
            viewHolder.clengthTextView = (TextView) rowView.findViewById(R.id.text_clength);
            viewHolder.cthickTextView = (TextView) rowView.findViewById(R.id.text_cthick);
            viewHolder.fansizeTextView = (TextView) rowView.findViewById(R.id.text_fan);
            viewHolder.notesTextView = (TextView) rowView.findViewById(R.id.text_notes);
            viewHolder.descTextView = (TextView) rowView.findViewById(R.id.text_desc);
            viewHolder.priceTextView = (TextView) rowView.findViewById(R.id.text_price);
            viewHolder.desccuTextView = (TextView) rowView.findViewById(R.id.text_descCU);
            viewHolder.pricecuTextView = (TextView) rowView.findViewById(R.id.text_priceCU);
            viewHolder.weightTextView = (TextView) rowView.findViewById(R.id.text_weight);
            // The holder travels with the view, so when the list later recycles this row for
            // another position, the cached references come back through getTag without any
            // lookups.
            rowView.setTag(viewHolder);
        }
        // Get the ViewHolder back to get fast access to the TextViews
        ViewHolder holder = (ViewHolder) rowView.getTag();

        // Retrieve the JSON Object for a given row
        JSONObject jsonObject = getItem(position);
        
        // Check if each key exists before setting the view data
        
        String logoID;
        // A recycled row still shows the images of the position it held before, so this branch and
        // the cover branch below always assign something. That is either a Picasso load, which
        // shows the placeholder until the download arrives, or a bundled drawable.
        if(jsonObject.has("logo")) {
        	logoID = jsonObject.optString("logo");
        	String logoURL = LOGO_URL_BASE + logoID;
        	 Picasso.with(mContext).load(logoURL).placeholder(R.drawable.logo).into(holder.logoImageView);
        } else {
        	holder.logoImageView.setImageResource(R.drawable.logo3);
        }
        
        String imageID;
        if(jsonObject.has("cover_i")) {
            imageID = jsonObject.optString("cover_i");
            // For a cover_i of 1234, whether stored as a number or a string, this gives the image
            // base followed by "1234.jpg". optString turns numbers into their text form.
            String imageURL = IMAGE_URL_BASE + imageID+ ".jpg" ;
            Picasso.with(mContext).load(imageURL).placeholder(R.drawable.ic_combo).into(holder.thumbnailImageView);
        } else {
            holder.thumbnailImageView.setImageResource(R.drawable.ic_combo);
        }
        
        // Every text starts empty and is written below on every call, even when its key is
        // missing, so a recycled row never keeps text from the position it showed before.
        String bookTitle = "";
        String authorName = "";  
        String rowsTitle = "";
        String nptTitle = "";
        String tubesizeTitle = "";
        String outletTitle = "";
        String coolerTitle = "";
        String appspaTitle = "";
        String typeTitle = "";
        String combotTitle = "";
        String combounitTitle = "";
        String cwidthTitle = "";
        String clengthTitle = "";
        String cthickTitle = "";
        String fanTitle = "";
        String notesTitle = "";
        String descTitle = "";
        String priceTitle = "";
        String descCUTitle = "";
        String priceCUTitle = "";
        String weightTitle = "";
        
        // Each field is read only if its key exists, and optString converts non-string values to
        // text, so a numeric Price of 12.5 is shown as "12.5".
        if (jsonObject.has("title")) {
            bookTitle = jsonObject.optString("title");
        }
        if (jsonObject.has("author_name")) {
            authorName = jsonObject.optString("author_name");
        }      
        if (jsonObject.has("Rows")) {
        	rowsTitle = jsonObject.optString("Rows");
        } 
        if (jsonObject.has("NPT")) {
        	nptTitle = jsonObject.optString("NPT");
        } 
        if (jsonObject.has("TubeSize")) {
        	tubesizeTitle = jsonObject.optString("TubeSize");
        } 
        if (jsonObject.has("outlet")) {
        	outletTitle = jsonObject.optString("outlet");
        } 
        if (jsonObject.has("cooler")) {
        	coolerTitle = jsonObject.optString("cooler");
        } 
        if (jsonObject.has("app_spa")) {
        	appspaTitle = jsonObject.optString("app_spa");
        } 
        if (jsonObject.has("type")) {
        	typeTitle = jsonObject.optString("type");
        } 
        if (jsonObject.has("ComboT")) {
        	combotTitle = jsonObject.optString("ComboT");
        } 
        if (jsonObject.has("combo")) {
        	combounitTitle = jsonObject.optString("combo");
        } 
        if (jsonObject.has("width")) {
        	cwidthTitle = jsonObject.optString("width");
        } 
        if (jsonObject.has("length")) {
        	clengthTitle = jsonObject.optString("length");
        } 
        if (jsonObject.has("thick")) {
        	cthickTitle = jsonObject.optString("thick");
        } 
        if (jsonObject.has("FanSize")) {
        	fanTitle = jsonObject.optString("FanSize");
        } 
        if (jsonObject.has("Notes")) {
        	notesTitle = jsonObject.optString("Notes");
        } 
        if (jsonObject.has("Description")) {
        	descTitle = jsonObject.optString("Description");
        } 
        // Description6 and Price6 go to their own views, desccuTextView and pricecuTextView,
        // separate from the plain Description and Price views.
        if (jsonObject.has("Description6")) {
        	descCUTitle = jsonObject.optString("Description6");
        } 
        if (jsonObject.has("Price")) {
        	priceTitle = jsonObject.optString("Price");
        } 
        if (jsonObject.has("Price6")) {
        	priceCUTitle = jsonObject.optString("Price6");
        } 
        if (jsonObject.has("weight")) {
        	weightTitle = jsonObject.optString("weight");
        } 
        // Send these Strings to the TextViews for display
        holder.titleTextView.setText(bookTitle);
        holder.authorTextView.setText(authorName);
        holder.rowsTextView.setText(rowsTitle);
        holder.nptTextView.setText(nptTitle);
        holder.tubesizeTextView.setText(tubesizeTitle);
        holder.outletTextView.setText(outletTitle);
        holder.coolerTextView.setText(coolerTitle);
        holder.appspaTextView.setText(appspaTitle);
        holder.typeTextView.setText(typeTitle);
        holder.combotTextView.setText(combotTitle);
        holder.combounitTextView.setText(combounitTitle);
        holder.cwidthTextView.setText(cwidthTitle);
        holder.clengthTextView.setText(clengthTitle);
        holder.cthickTextView.setText(cthickTitle);
        holder.fansizeTextView.setText(fanTitle);
        holder.notesTextView.setText(notesTitle);
        holder.descTextView.setText(descTitle);
        holder.priceTextView.setText(priceTitle);
        holder.desccuTextView.setText(descCUTitle);
        holder.pricecuTextView.setText(priceCUTitle);
        holder.weightTextView.setText(weightTitle);

        return rowView;

    }

    /**
     * The adapter keeps the caller's array reference itself, and notifyDataSetChanged makes the
     * attached list call getCount and getView again so the new contents are drawn.
     */
    public void updateData(JSONArray jsonArray) {
        // Update the adapters JSONArray and notify the adapter the data have changed
        mJsonArray = jsonArray;
        notifyDataSetChanged();

    }

    // View lookup cache
    private static class ViewHolder {
        /**
         * Each reference is filled once when its row is inflated and then read on every later
         * getView that reuses that row.
         */
        public ImageView thumbnailImageView;
        public ImageView logoImageView;
        public TextView titleTextView;
        public TextView authorTextView;    
        public TextView rowsTextView;
        public TextView nptTextView;
        public TextView tubesizeTextView;
        public TextView outletTextView;
        public TextView coolerTextView;
        public TextView appspaTextView;
        public TextView typeTextView;
        public TextView combotTextView;
        public TextView combounitTextView;
        public TextView cwidthTextView;
        public TextView clengthTextView;
        public TextView cthickTextView;
        public TextView fansizeTextView;
        public TextView notesTextView;
        public TextView descTextView;
        public TextView priceTextView;
        public TextView desccuTextView;
        public TextView pricecuTextView;
        public TextView weightTextView;

    }

}
