/*
 * Builds MainActivity and reaches its home fragment through the pager adapter, then checks the
 * sections built from bundled data, recent apps, the grid adapters and the card actions. Grids are
 * found in sectionContainer by their section tag. No network fills, so clicks queued behind an
 * interstitial need closeFakeInter before their intent can be read; once an interstitial has been
 * shown, later links inside the interval open at once.
 */
package app.home;

import static app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;


import com.squareup.picasso.PicassoProvider;
import com.torrerix.allemaillogin.R;
import com.velvovia.allemail_common.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.TestSupport;
import app.data.AppEntry;
import app.data.ArticleEntry;
import app.data.CardEntry;
import app.grid.ArticlesGridAdapter;
import app.grid.CardsGridAdapter;
import app.feedback.RateUsDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends TestSupport {

    HomeFragment home() {
        // Each call builds a new activity, so one test can set up the device first and then see it
        // on a fresh home screen.
        return Robolectric.buildActivity(MainActivity.class).setup().get().pagerAdapter.homeFragment;
    }

    GridView grid(HomeFragment home, String section) {
        return home.sectionContainer.findViewWithTag(section);
    }

    List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        // Every adapter item is read as an AppEntry; only its title is kept.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) titles.add(((AppEntry) grid.getAdapter().getItem(i)).title);
        return titles;
    }

    @Test
    public void sectionsComeFromTheBundledDataAndShowAllRevealsTheRest() {
        HomeFragment home = home();
        GridView all = grid(home, "all-apps");
        // Six of the ten bundled apps show at first, Gmail first; with no recent apps, noAppsText
        // is visible.
        assertEquals(6, all.getAdapter().getCount());
        assertEquals("Gmail", titles(all).get(0));
        assertEquals(0, grid(home, "recent-apps").getAdapter().getCount());
        assertEquals(View.VISIBLE, home.noAppsText.getVisibility());
        // the show-all button follows the all-apps grid
        View showAll = home.sectionContainer.getChildAt(home.sectionContainer.indexOfChild(all) + 1);
        // The click fills in all ten and hides the button.
        showAll.performClick();
        assertEquals(10, all.getAdapter().getCount());
        assertEquals(View.GONE, showAll.getVisibility());
    }

    @Test
    public void installedAppsAreTheListedOnesOnTheDevice() {
        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "com.google.android.gm";
        // Only a package the home screen lists and that is installed appears in native-apps; here
        // Gmail alone.
        shadowOf(app().getPackageManager()).installPackage(gmail);
        HomeFragment home = home();
        assertEquals(List.of("Gmail"), titles(grid(home, "native-apps")));
        assertEquals(View.GONE, home.noAppsText.getVisibility());
        // installed without a launcher entry: the queued launch opens nothing and does not fail
        grid(home, "native-apps").performItemClick(null, 0, 0);
        // Closing the fake interstitial runs the queued launch; no "Exception in runCallback" log
        // means it ended without throwing.
        closeFakeInter();
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertNotEquals("Exception in runCallback", log.msg);
    }

    @Test
    public void recycledGridCellsShowTheirOwnEntry() {
        // Registers Picasso's content provider so it has a context when the adapters load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        GridView parent = new GridView(app());
        ArticlesGridAdapter articles = new ArticlesGridAdapter(app(), List.of(
                new ArticleEntry("1", "First", "file:///img/1.png", "", "", ""),
                new ArticleEntry("2", "Second", "file:///img/2.png", "", "", "")));
        View cell = articles.getView(0, null, parent);
        // The recycled cell is returned again and its title updated to the second entry.
        assertSame(cell, articles.getView(1, cell, parent));
        assertEquals("Second", ((TextView) cell.findViewById(R.id.article_title)).getText().toString());

        CardsGridAdapter cards = new CardsGridAdapter(app(), List.of(
                new CardEntry("", "file:///img/a.png", "intent"), new CardEntry("", "file:///img/b.png", "intent")));
        cell = cards.getView(0, null, parent);
        ImageView image = cell.findViewById(R.id.card_image);
        image.setImageDrawable(new ColorDrawable(Color.RED)); // the first card's image has arrived
        cards.getView(1, cell, parent);
        assertNull(image.getDrawable()); // cleared while the second card's image loads
    }

    @Test
    public void recentAppsAreNewestFirstAtMostThree() {
        HomeFragment home = home();
        // Adds A, B, C, D and B again: [A], [B,A], [C,B,A], [D,C,B] as A drops out, then B moves
        // to the front without a duplicate, giving [B,D,C].
        for (String t : new String[]{"A", "B", "C", "D", "B"}) home.addRecentApp(new AppEntry("https://" + t, "", t));
        List<String> stored = new ArrayList<>();
        for (AppEntry e : home.loadAppList("recent-apps")) stored.add(e.title);
        assertEquals(List.of("B", "D", "C"), stored);
        // The grid shows the same order as the stored list.
        assertEquals(stored, titles(grid(home, "recent-apps")));
    }

    @Test
    public void appClickOpensACustomTabAfterTheInterstitial() {
        HomeFragment home = home();
        GridView all = grid(home, "all-apps");
        all.performItemClick(null, 1, 0);
        // Position 1 is Outlook; the toast and the recent-apps entry come right away, before the
        // interstitial.
        assertEquals("Outlook", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Outlook"), titles(grid(home, "recent-apps")));
        closeFakeInter();
        Intent tab = nextStarted();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://outlook.live.com/mail", tab.getDataString());
        // The custom tab opens in Chrome and the sub-app open count rises to one.
        assertEquals(1, home.prefs.getInt("subAppOpenCount", 0));

        // quick actions; the interstitial interval has not passed, so links open at once
        home.rootView.findViewById(R.id.new_email).performClick();
        // The started intent carries the SENDTO intent as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SENDTO, ((Intent) nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        home.rootView.findViewById(R.id.check_email).performClick();
        assertEquals("https://outlook.live.com/mail/0/inbox", nextStarted().getDataString());
        home.rootView.findViewById(R.id.calendar).performClick();
        assertEquals(app().getString(R.string.calendar_url), nextStarted().getDataString());
        home.rootView.findViewById(R.id.localfobs_card).performClick();
        assertEquals("market://details?id=com.appmaker.promail", nextStarted().getDataString());
    }

    @Test
    public void cardActions() throws Exception {
        HomeFragment home = home();
        GridView cards = new GridView(home.getActivity());
        // Four cards parse to three shown entries: rate-us, share-us and open-url; the intent card
        // first appears in the second parse.
        String json = "{cards:[{action:'rate-us',url:'',img:''},{action:'share-us',url:'',img:''},"
                + "{action:'open-url',url:'https://news.example/a',img:''},{action:'intent',url:'https://deal.example/b',img:''}]}";
        home.parseCards(cards, new JSONObject(json));
        assertEquals(3, cards.getAdapter().getCount());

        cards.performItemClick(null, 0, 0);
        // Rate-us opens a RateUsDialog; its feedback button starts a mail to the feedback address
        // with the app's subject and closes the dialog.
        RateUsDialog rate = (RateUsDialog) ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btn_feedback).performClick();
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + app().getString(R.string.email_feedback), mail.getDataString());
        assertEquals(app().getString(R.string.Title_email), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(rate.isShowing());
        cards.performItemClick(null, 0, 0);
        // The rate button opens the store page for this package, which marks the app as rated.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertTrue(nextStarted().getDataString().endsWith(app().getPackageName()));
        // With no active network, rate-us shows a toast instead of the dialog.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        cards.performItemClick(null, 0, 0);
        assertEquals("Connection not available", ShadowToast.getTextOfLatestToast());

        // Share-us starts a chooser.
        cards.performItemClick(null, 1, 0);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        // Open-url waits behind the interstitial, so the page only starts once the fake one is
        // closed.
        cards.performItemClick(null, 2, 0);
        closeFakeInter();
        assertEquals("https://news.example/a", nextStarted().getDataString());
        // neither the opened card nor, once rated, the rate-us card is shown again
        home.parseCards(cards, new JSONObject(json));
        assertEquals(2, cards.getAdapter().getCount());
        // The intent card is now at position 1 and opens at once, as the interstitial interval has
        // not passed.
        cards.performItemClick(null, 1, 0);
        assertEquals("https://deal.example/b", nextStarted().getDataString());
    }
}
