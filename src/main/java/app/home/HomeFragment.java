package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.velvovia.allemail_common.widget.CustomGridView;
import com.torrerix.allemaillogin.R;

import app.ads.mediation.AdManager;
import app.core.EmailApplication;
import app.data.AppEntry;
import app.data.ArticleEntry;
import app.data.CardEntry;
import app.data.RequestQueueHolder;
import app.fobs.FobsConfig;
import app.fobs.FobsPlacement;
import app.grid.AppsGridAdapter;
import app.grid.ArticlesGridAdapter;
import app.grid.CardsGridAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home fragment contains the home page UI. It builds the page out of sections (cards) and
 * holds the data that defines them.

 * There are several different types of cards -
 1. Cards that contain ads (e.g. Banner Ad or Native Ad)
 2. Recently used apps.
 3. Installed Apps.
 4. All emailing apps.
 5. Articles and top cards.
 */
public class HomeFragment extends Fragment {

    public static final String TAG = HomeFragment.class.getSimpleName();
    public LinearLayout sectionContainer;
    // add sections here to add cards
    public String[] sectionNames = new String[]{"recent-apps", "all-apps", "native-apps"};
    public EmailApplication appData;
    public TextView noAppsText;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public boolean hasRecentApps = false;
    public View rootView;
    public String cachedValue = "", cachedKey = "";
    // Variables for holding the 3 major groups of apps
    public AppsGridAdapter appsAdapter;
    public List<AppEntry> topApps = new ArrayList<AppEntry>();
    public List<AppEntry> moreApps = new ArrayList<AppEntry>();
    public List<AppEntry> installedApps = new ArrayList<AppEntry>();

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.d(TAG, "oncreateView");
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        sectionContainer = rootView.findViewById(R.id.content_container_inner);

        // adding sections to page
        for (String sectionName : sectionNames) {
            Log.d("processing section", sectionName);
            // Section names containing "_ad_" (for example "native_ad_block") are ad placements
            // rather than data sections.
            if (sectionName.contains("_ad_")) {
                // for native ad placements, the section name contains _ad_
                addNativeAd(sectionName);
            } else if (sectionName.equalsIgnoreCase("all-apps")) {
                Log.d(TAG, "recentAppsVisible = " + hasRecentApps);
                // The native ad block always appears exactly once around all-apps: above it when
                // recent apps are shown, below it otherwise.
                if (hasRecentApps) {
                    // if recent apps are visible put the ad block before the all apps section.
                    addSectionHeader("native_ad_block");
                    addNativeAd("native_ad_block");
                    addSection(sectionName);
                } else {
                    addSection(sectionName);
                    // if no recent apps are visible add the all apps section before showing the ad.
                    addSectionHeader("native_ad_block");
                    addNativeAd("native_ad_block");

                }
            } else {
                // adding normal pages
                addSection(sectionName);
            }
        }

        // hook up actions
        rootView.findViewById(R.id.new_email).setOnClickListener(new SendEmailClickListener(this));
        rootView.findViewById(R.id.check_email).setOnClickListener(new OutlookClickListener(this));
        rootView.findViewById(R.id.calendar).setOnClickListener(new CalendarClickListener(this));

        Context context = getContext();
        //bind click listener for local fob
        View card = rootView.findViewById(R.id.localfobs_card);
        if (card != null) {
            // A layout without the local fobs card is tolerated. The error is only logged.
            card.setOnClickListener(new FobsPlacement(context));
        } else {
            Log.e(FobsConfig.TAG, "view not found. Cannot link the card");
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "oncreate");
        super.onCreate(savedInstanceState);
        appData = EmailApplication.getInstance();
        // initialize preferences
        Context context = getActivity().getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();
        // increment app open count
        int appOpenCount = prefs.getInt(getResources().getString(R.string.appOpenCount), 0);
        prefsEditor.putInt(getResources().getString(R.string.appOpenCount), ++appOpenCount);
        prefsEditor.apply();

        // enable the fixed notification by default
        if (!prefs.contains(getResources().getString(R.string.fixed_notification_enabled))) {
            prefsEditor.putBoolean(getResources().getString(R.string.fixed_notification_enabled), true);
            prefsEditor.apply();
        }
    }

    /**
     * This method is responsible for pulling from the placements framework and adding ads to the UI
     * @param placementName
     */
    public void addNativeAd(String placementName) {
        Log.d(TAG, " section name =" + placementName);
        // "native_ad" is checked before "native_banner". Both use preloaded slot 0.
        if (placementName.contains("native_ad")) {
            //native ad per block code starts here
            View adcontrolid = getLayoutInflater().inflate(R.layout.layout_ads_control, null);
            sectionContainer.addView(adcontrolid);
            AdManager.getInstance().renderPreloadedNative(0, this.getActivity(), adcontrolid);
            //native ad per block code ends here
        } else if (placementName.contains("native_banner")) {
            AdManager.getInstance().renderPreloadedBanner(0, this.getActivity(), sectionContainer);
        } else {
            Log.w("a", "kindly handle this " + placementName);
        }
    }

    /**
     * Adds a section to the screen. Its data comes from the stored recent apps, a local asset file
     * or the server.
     * @param placementName
     */
    public void addSection(String placementName) {
        addSectionHeader(placementName);
        Log.d("a", "sending request for " + placementName);
        // layout params for the grid
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);

        // create a grid view
        Context ctx = getActivity();
        // The tag lets the grid be found later by its section name.
        GridView gridView = new CustomGridView(ctx);
        gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        if (placementName.contains("apps")) {
            gridView.setBackground(getResources().getDrawable(R.drawable.layout_bg_shadow));
            gridView.setPadding(10, 0, 10, 0);
        }

        // set the number of columns
        if (placementName.equals("all-articles"))
            gridView.setNumColumns(1);
        else if (placementName.equalsIgnoreCase("top-cards"))
            gridView.setNumColumns(3);
        else if (isLargeScreen()) gridView.setNumColumns(4);
        else gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(30);
        gridView.setVerticalSpacing(30);
        gridView.setTag(placementName);
        gridView.setLayoutParams(layoutParams);

        // add the grid view to the container
        sectionContainer.addView(gridView);
        // add the 'show all button ' for the all apps section.
        if (placementName.equals("all-apps")) {
            // all-apps overrides the shadow background with plain white. The view_more button is
            // added directly below its grid.
            gridView.setBackgroundColor(getResources().getColor(R.color.white));
            View bb = LayoutInflater.from(getActivity()).inflate(R.layout.view_more, null);
            bb.setOnClickListener(new ShowAllAppsClickListener(this, gridView, placementName, bb));
            sectionContainer.addView(bb);
        }

        else {
            // in any other case, use the non-rounded background.
            gridView.setBackground(getResources().getDrawable(R.drawable.layout_bg_shadow_nonround));
        }

        // data source
        // section = recent - apps, fetch from prefs
        if (placementName.equalsIgnoreCase("recent-apps")) {
            ArrayList<AppEntry> apps = loadAppList("recent-apps");
            appsAdapter = new AppsGridAdapter(getActivity(), apps, "recent-apps");
            gridView.setAdapter(appsAdapter);
            gridView.setOnItemClickListener(new AppClickListener(this));
        }

        // all other cases, fetch apps from a local file or remotely
        else {

            // pipe in data from a local asset file when offline data is enabled.
            if (getResources().getBoolean(R.bool.use_offline_data)) {
                String jsonFile = placementName + ".json";
                Log.d(HomeFragment.TAG, "opening " + jsonFile);
                String json = null;
                try {
                    InputStream is = getActivity().getAssets().open(jsonFile);
                    // available() is taken as the whole file size and the asset is read in one
                    // call.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, "UTF-8");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                try {
                    parseSectionResponse(placementName, gridView, new JSONObject(json));
                } catch (JSONException e) {

                }
            }

            else {
                // The filter parameter is the section name. The response is parsed asynchronously
                // by JsonResponseListener into this grid.
                String url = "https://www.catalog-host.example/"
                        + getResources().getString(R.string.short_app_name) + "/apis/get_apps.php?filter=" + placementName
                        + "&build_type=" + "release";
                // create a request and add it to the queue
                JsonObjectRequest jsObjRequest = new JsonObjectRequest
                        (Request.Method.GET, url, null, new JsonResponseListener(this, placementName, gridView), new VolleyErrorListener(this));

                RequestQueueHolder.getInstance(getActivity()).addToRequestQueue(jsObjRequest);
            }
        }
    }

    public ArrayList<AppEntry> loadAppList(String key) {
        Gson gson = new Gson();
        // the stored list is a delimited string of json app entries.
        ArrayList<String> stringifiedJsonArray = new ArrayList<String>(Arrays.asList(TextUtils.split(appData.store.getPreferences().getString(key, ""), "\u201a\u2017\u201a")));
        ArrayList<AppEntry> apps = new ArrayList<AppEntry>();
        for (String entry : stringifiedJsonArray) {
            apps.add(gson.fromJson(entry, AppEntry.class));
        }

        // any non-empty list marks recent apps as visible
        if (apps.size() > 0) hasRecentApps = true;

        return apps;
    }

/** Helper Methods that help break up the code to make it more readable.*/

    /**
     * Parses the response of a section and fills the grid with cards, articles or apps.
     * @param placementName
     * @param grid
     * @param response
     * @throws JSONException
     */
    public void parseSectionResponse(String placementName, GridView grid, JSONObject response) throws JSONException {
        Log.d("a", "parsing response for " + placementName);
        Log.d("a", "response = " + response.toString());
        // parse response
        switch (placementName) {
            case "top-cards":
                parseCards(grid, response);
                break;
            case "all-articles":
                parseArticles(grid, response);
                break;
           default: // Normal listing of apps

               List<AppEntry> list = new ArrayList<AppEntry>();
               JSONArray apps = response.getJSONArray("apps");
               boolean usingInstalled = false;
               // Keeps only the listed packages that getPackageInfo finds on this device. It
               // throws for a missing package, which the empty catch turns into "not installed".
               if (placementName.equals("native-apps")) {
                   // using installed apps (apps that are installed on this device)
                   Log.d("a", "-------------------installed apps--------------");
                   int i = 0;
                   for (int pos = 0; pos < apps.length(); pos++) {
                       JSONObject app = apps.getJSONObject(pos);
                       String title = app.getString("title");
                       String icon = app.getString("icon");
                       String pkgName = app.getString("package");
                       AppEntry appEntry = new AppEntry(pkgName, icon, title);
                       boolean isAppInstalled = false;
                       try {
                           appData.getApplicationContext().getPackageManager().getPackageInfo(pkgName, 0);
                           isAppInstalled = true;
                       } catch (Exception e) {
                       }
                       if (isAppInstalled) {
                           // the app is installed on this device
                           list.add(appEntry);
                           i++;
                       }
                   }
                   // show installed apps only if we have some in the list
                   // else show alert message saying no emailing apps found.
                   if (i > 0) {
                       // show the installed apps
                       grid.setAdapter(new AppsGridAdapter(getActivity(), list, placementName));
                       usingInstalled = true;
                   } else {
                       //show no emailing apps found message
                       noAppsText.setVisibility(View.VISIBLE);
                       return;
                   }

               } else {
                  //using remote list
                   int count = 0;//used to divide the list in two, top apps and remaining
                   // The first two rows go to topApps and the rest to moreApps, which the show-all
                   // button can reveal. For example, with 3 columns the first 6 apps are shown. On
                   // a large screen the grid has 4 columns, and 12 is three rows.
                   int initialLimit = getResources().getInteger(R.integer.apps_columns) * 2;
                   if (isLargeScreen())
                       initialLimit = 12;
                  // parsing code for remote(non-installed) apps
                   for (int i = 0; i < apps.length(); i++) {
                       JSONObject app = apps.getJSONObject(i);
                       String vendor = app.getString("vendor");
                       String intentLink = app.getString("url");
                       String title = app.getString("title");
                       // seperate icons for different vendors.
                       String iconUrl = "https://www.catalog-host.example/"
                               + getResources().getString(R.string.short_app_name) + "/icons_v2/"
                               + vendor + ".jpg";
                       AppEntry appEntry = new AppEntry(intentLink, iconUrl, title);
                       // add it to the overall list
                       list.add(appEntry);
                       if (count >= initialLimit) moreApps.add(appEntry);
                       else topApps.add(appEntry);
                       count++;
                   }

                   // topApps and moreApps are fields, and this loop appends to them. Every remote
                   // apps section parsed feeds the same two lists.
                   grid.setAdapter(new AppsGridAdapter(getActivity(), topApps, placementName));
               }

               // Installed apps are launched on click, and listed remote apps use the toast
               // listener instead.
               if (usingInstalled) grid.setOnItemClickListener(new AppLaunchItemClickListener(this));
               else grid.setOnItemClickListener(new AppToastItemClickListener(this));

        }

    }

    public void parseCards(GridView grid, JSONObject response) throws JSONException {
        List<CardEntry> cards = new ArrayList<CardEntry>();
        JSONArray jsonCards = response.getJSONArray("cards");
        // set once at least one card has been added.
        boolean cardsAvailable = false;
        // iterate over card entries and collect card info
        int limit = 3; // show a maximum of 3 cards.
        int limitCtr = 0;
        for (int i = 0; i < jsonCards.length() && limitCtr < limit; i++) {
            JSONObject card = jsonCards.getJSONObject(i);
            String url = card.getString("url");
            String img = card.getString("img");
            String action = card.getString("action");
            boolean hasNotRatedUs = prefs.getBoolean(getResources().getString(R.string.hasNotRated), true);
            // A "rate-us" card is left out whenever the hasNotRated preference is false. When it
            // is true or unset, the card is kept.
            boolean showRateUs = action.equalsIgnoreCase("rate-us") && !hasNotRatedUs;
            Set<String> preferences = prefs.getStringSet(getResources().getString(R.string.cardsOpenedSet), null);
            // do not show cards that have been opened previously
            boolean isCardAlreadyOpened = action.equalsIgnoreCase("open-url") && (preferences != null) && preferences.contains(url);
            if (!showRateUs && !isCardAlreadyOpened) {
                cards.add(new CardEntry(url, img, action));
                cardsAvailable = true;
                limitCtr++;
            }

        }

        // we have some cards to show, show them.
        if (cardsAvailable) {
            grid.setAdapter(new CardsGridAdapter(getActivity(), cards));
            grid.setOnItemClickListener(new CardItemClickListener(this));
        }
    }

    public void parseArticles(GridView grid, JSONObject response) throws JSONException {
        List<ArticleEntry> articles = new ArrayList<ArticleEntry>();
        // article entries are returned as a main array.
        JSONArray jsonArr = response.getJSONArray("articles");
        // create model objects for the article cards.
        for (int i = 0; i < jsonArr.length(); i++) {
            JSONObject article = jsonArr.getJSONObject(i);
            String id = article.getString("id");
            String src = article.getString("src");
            String des = article.getString("des");
            String url = article.getString("url");
            String title = article.getString("title");
            String img = article.getString("img");
            articles.add(new ArticleEntry(id, title, img, des, url, src));
        }

        // pipe the model objects into the grid view.
        grid.setAdapter(new ArticlesGridAdapter(getActivity(), articles));
        grid.setOnItemClickListener(new InfoItemClickListener(this));
    }

    @SuppressLint("NewApi")
    public void addSectionHeader(String sectionName) {
        Boolean renderHeading = true;
        // hard code certain header titles to invisible
        // no heading for top cards
        if ("top-cards".equals(sectionName)) renderHeading = false;
            // If no recent apps were found then recent apps section should not be shown
        else if ("recent-apps".equalsIgnoreCase(sectionName))
            renderHeading = loadAppList("recent-apps").size() == 0 ? false : renderHeading;

        if (renderHeading) {
            TextView heading = new TextView(getActivity());
            int headerText = 0;
            switch (sectionName) {
                case "native-apps":
                    headerText = R.string.title_installed_apps;
                    break;
                case "top-apps":
                    headerText = R.string.title_top_apps;
                    break;
                case "recent-apps":
                    headerText = R.string.title_recent_apps;
                    break;
                // Any unlisted section name falls through to the all-apps title. Because of this
                // default, headerText is never left at 0.
                case "all-apps":
                default:
                    headerText = R.string.title_all_apps;
                    break;
                case "all-articles":
                    headerText = R.string.title_all_articles;
                    break;
                case "helix-apps":
                    headerText = R.string.title_helix_apps;
                    break;
                case "b-apps":
                    headerText = R.string.title_b_apps;
                    break;
                case "native_ad_block":
                    headerText = R.string.title_ads;
                    break;
            }

            heading.setText(headerText);
            heading.setPadding(5, 5, 5, 5);
            heading.setTextSize(14f);
            LinearLayout.LayoutParams heading_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            heading_params.setMargins(20, 30, 0, 20);
            heading.setLayoutParams(heading_params);
            heading.setTypeface(null, Typeface.BOLD);
            heading.setGravity(Gravity.CENTER_VERTICAL);
            sectionContainer.addView(heading);
            // add no apps found message
            if (sectionName.equals("native-apps")) {
                noAppsText = new TextView(getActivity());
                noAppsText.setText("No Emailing Apps Installed");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 0, 20);
                noAppsText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                noAppsText.setLayoutParams(params);
                noAppsText.setVisibility(View.GONE);
                sectionContainer.addView(noAppsText);
            }

        }
    }
    /**
     * @return true if the screen size is 6.5 inches or higher.
     */
    public boolean isLargeScreen(){
        DisplayMetrics dm =new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //calculate inches
        float x=dm.widthPixels/dm.xdpi;
        float y=dm.heightPixels/dm.ydpi;
        double inches= Math.sqrt(x*x+y*y);

        if(inches >= 6.5)
            return true;

        return false;
    }

    /***
     * This method takes a url and opens it in a Chrome custom tab, falling back to a plain view
     * intent. Does nothing when the advanced web view is in use.
     * @param url
     */
    public void openInCustomTab(String url) {

        // With the advanced web view enabled this returns immediately, and the sub app open count
        // is not incremented.
        if(getResources().getBoolean(R.bool.use_advanced_webview)) {
            return;
        } else {

            int subAppOpenCount = prefs.getInt(getResources().getString(R.string.subAppOpenCount), 0);
            try {
                Bitmap backButton = BitmapFactory.decodeResource(this.getResources(), R.drawable.img);

                // create a web intent that we can use.
                Intent intent = new Intent(Intent.ACTION_VIEW);

                // Helpers to include a 'send to' option in the menu,
                intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                // OR-ing in 0xFF000000 forces full alpha so the toolbar color is opaque.
                Integer colorInt = getResources().getColor(R.color.white) | 0xFF000000;
                // show the page title.
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                // A custom tab only opens when the session extra is present. A null binder
                // supplies the extra without binding a session.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle mIntent = new Bundle();
                    mIntent.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(mIntent);
                }
                // Instant apps for chrome custom tabs. Not an intuitive api.
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                // add color config.
                Bundle bundle = new Bundle();
                if (colorInt != null) {
                    // set toolbar color.
                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
                }

                intent.putExtras(bundle);

                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
                // to force chrome custom tabs based browsing.
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(url));
                ContextCompat.startActivity(getActivity(), intent, null);

            } catch (Exception e) {
                // fall back to any app that can view the url.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                } catch (Exception ne) {
                }
            } finally {
                // finally increment the sub app open count irrespective of the url opened mechanism
                prefsEditor.putInt(getResources().getString(R.string.subAppOpenCount), ++subAppOpenCount);
                prefsEditor.apply();

            }
        }
    }


    public void openApp(String url) {
        Log.i(TAG , "Open App , url = " + url);

        // callback to show ad
        ReloadCallable showAd = new ReloadCallable(this, url);
        // queue ad
        AdManager.getInstance().queueInterstitial(showAd, true, false);
    }

    public void addRecentApp(AppEntry entry) {
        // Most recent first, at most 3 entries. Re-opening a listed app moves it to the top
        // instead of duplicating it. Matching is by title, ignoring case, not by package or url.
        ArrayList<AppEntry> recentApps = loadAppList("recent-apps");

        boolean contains = false;
        int index = 0;
        for (AppEntry pair : recentApps) {
            // When an app is clicked from recent apps section item is set to
            // the position of that entry in the array of recent apps.
            if (pair.getTitle().equalsIgnoreCase(entry.getTitle())) {
                contains = true;
                break;
            }
            index++;
        }

        if (contains) {
            Log.d(TAG, "contains");
            Log.d(TAG, "remove item at index = " + index);
            recentApps.remove(index);
        } else {
            Log.d(TAG, "new app");
            // add app to recent apps and not already visible in the list, remove a single entry if
            // we have 3 items already
            if (recentApps.size() > 2) {
                recentApps.remove(recentApps.size() - 1); // remove the oldest, at the bottom of the stack
            }
        }
        // add app to the top of the stack.
        recentApps.add(0, entry);
        // appsAdapter is only created by addSection("recent-apps"), so that section must have been
        // built before this is called.
        appsAdapter.setApps(recentApps);
        appsAdapter.notifyDataSetChanged();

        Gson gson = new Gson();
        ArrayList<String> stringifiedAppList = new ArrayList<String>();
        for (AppEntry pair : recentApps) {
            stringifiedAppList.add(gson.toJson(pair));
        }

        // persist the recent apps.
        appData.store.getPreferences().edit().putString("recent-apps", TextUtils.join("\u201a\u2017\u201a", stringifiedAppList.toArray(new String[stringifiedAppList.size()]))).apply();
    }
}
