/*
 * Shows three swipeable pages through a pager whose adapter builds each page's fragment on demand
 * and takes its title from the TITLES table, so the length of that table sets the page count.
 * FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so returning a
 * new instance on each call is expected. The options menu holds one About entry, and selecting any
 * item opens the About dialog.
 */
package com.lornerex.rootchecker.pro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.lornerex.rootchecker.pro.fragments.AboutDialogFragment;
import com.lornerex.rootchecker.pro.fragments.BusyBoxFragment;
import com.lornerex.rootchecker.pro.fragments.RootFragment;
import com.lornerex.rootchecker.pro.fragments.RootInfoFragment;

/**
 * Phone start: pages through the root, BusyBox and root info screens, with About in the options
 * menu.
 */
public class HomeActivity extends FragmentActivity {

    /**
     * The order must match the switch in getItem: index 0 titles the RootFragment page, 1 the
     * BusyBoxFragment page and 2 the RootInfoFragment page.
     */
    private static final int[] TITLES = {R.string.tab_root, R.string.tab_busybox, R.string.tab_root_info};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new RootFragment();
                    case 1:
                        return new BusyBoxFragment();
                    // Any position other than 0 or 1 lands here, and getCount limits positions to
                    // 0 through 2, so only position 2 reaches this branch.
                    default:
                        return new RootInfoFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.about);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is never checked, because onCreateOptionsMenu adds About as the only entry.
        AboutDialogFragment.newInstance().show(this);
        return true;
    }
}
