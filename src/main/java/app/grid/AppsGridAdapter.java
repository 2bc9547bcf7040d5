/*
 * Feeds a grid of app tiles, each showing a title and an icon. getView inflates a fresh cell on
 * every call. It picks a bundled icon by matching the lowercased title against known names, and
 * otherwise loads the entry's iconUrl with Picasso. setApps swaps in a new list.
 */
package app.grid;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torrerix.allemaillogin.R;

import app.data.AppEntry;

import java.util.List;

public class AppsGridAdapter extends BaseAdapter {
    public Context context;
    public List<AppEntry> apps;
    public String logTag = "CustomGridAppsAdapter";

    public AppsGridAdapter(Context context, List<AppEntry> apps, String section) {
        Log.d(logTag, "custom grid adapter");
        this.context = context;
        this.apps = apps;
    }

    /**
     * Only replaces the list reference; the caller has to call notifyDataSetChanged for the grid
     * to redraw with the new list.
     */
    public void setApps(List<AppEntry> apps) {
        this.apps = apps;
    }

    @Override
    public int getCount() {
        // Throws if the list is null, so a list must be set before the grid asks for its size.
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInflater.inflate(R.layout.app_layout_1, null);
        TextView textView = convertView.findViewById(R.id.grid_text);
        ImageView imageView = convertView.findViewById(R.id.grid_image);

        AppEntry app = apps.get(position);

        textView.setText(app.title);
        int iconRes = 0;
        try {
            // Matching ignores case: "Yahoo! Mail" becomes "yahoo! mail" and maps to the yahoo
            // drawable, while an unlisted title such as "Proton" leaves iconRes at 0.
            String key = app.title.toLowerCase();
            switch (key) {
                case "hotmail":
                    iconRes = R.drawable.hotmail;
                    break;
                case "gmail":
                    iconRes = R.drawable.gmail;
                    break;
                case "yahoo":
                case "yahoo mail":
                case "yahoo! mail":
                    iconRes = R.drawable.yahoo;
                    break;
                case "aol":
                    iconRes = R.drawable.aol;
                    break;
                case "outlook":
                    iconRes = R.drawable.outlook;
                    break;
                case "zoho":
                case "zoho mail":
                    iconRes = R.drawable.zoho;
                    break;
                case "ionos mail":
                    iconRes = R.drawable.ionos;
                    break;
                case "naver":
                case "naver mail":
                    iconRes = R.drawable.naver;
                    break;
            }
            // iconRes stays 0 when no case matched, so the icon comes from the entry's URL
            // instead.
            if (iconRes != 0) {
                //we have a bundled image for this app
                Picasso.get().load(iconRes).into(imageView, null);
            } else {
                Picasso.get().load(app.iconUrl).into(imageView, null);
            }
            LinearLayout textLayout = convertView.findViewById(R.id.grid_icon_text_container);
            textLayout.setBackground(null);
        } catch (Exception e) {
            // A null title makes toLowerCase throw; the text has already been set and no icon is
            // loaded, but the cell is still returned with its background cleared, as on the normal
            // path.
            LinearLayout textLayout = convertView.findViewById(R.id.grid_icon_text_container);
            textLayout.setBackground(null);
        }
        return convertView;
    }
}
