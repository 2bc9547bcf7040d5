/*
 * Supplies the two pages of the home screen pager, a HomeFragment at position 0 and a
 * SettingsFragment elsewhere. instantiateItem records whichever instance the fragment manager
 * hands back, so homeFragment and settingsFragment stay null until their page has been
 * instantiated.
 */
package app.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrerix.allemaillogin.R;

/**
 * Pager adapter for the tabs of the home screen.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    @StringRes
    public static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3};
    public final Context context;
    public HomeFragment homeFragment;
    public SettingsFragment settingsFragment;
    public HomePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;

    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; any position other than 0 gets settings.
        return position == 0 ? new HomeFragment() : new SettingsFragment();
    }

    /**
     * Keeps the tab fragments, also those the fragment manager restores without calling getItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Mirrors getItem's split, so the casts match the fragment types it creates.
        if (position == 0) {
            homeFragment = (HomeFragment) fragment;
        } else {
            settingsFragment = (SettingsFragment) fragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With getCount at 2, only positions 0 and 1 index TAB_TITLES.
        return context.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // the tabs are home and settings
        return 2;
    }

}
