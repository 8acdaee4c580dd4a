/*
 * Builds a three-page pager, links it to the tab strip for titles, and sends each options menu
 * choice to a CommonMethods helper. TAB_TITLES sets both the page count and the titles, so the
 * fragment chosen by position in getItem has to follow the same order.
 */
package com.zentanor.android.airtelbalancecheck;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Launcher screen: the Home, Top up and VAS tabs, and an options menu with Share, About and
 * Settings.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The index is the page position: 0 gives Home, 1 gives Top up and 2 gives VAS. getCount and
     * getPageTitle both read this array.
     */
    private static final int[] TAB_TITLES = {R.string.tab_home, R.string.tab_topup, R.string.tab_vas};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ViewPager viewPager = findViewById(R.id.viewPager);
        // FragmentPagerAdapter keeps the fragments it has made in the fragment manager and calls
        // getItem only for a position that has no fragment yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 and 1 falls to Vas_frg, so a fourth title added
                // without a new branch here would show a second VAS page.
                if (position == 0) {
                    return Home_Frg.newInstance();
                }
                return position == 1 ? new TopUp_Frg() : new Vas_frg();
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        });
        // A keyboard left open by the top-up field closes when another tab is chosen.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager's window token belongs to the activity's window, so the keyboard
                // closes whichever page's field opened it.
                CommonMethods.closeKeyboard(MainActivity.this, viewPager.getWindowToken());
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                CommonMethods.shareThisApp(this);
                return true;
            case R.id.menu_about:
                CommonMethods.showAboutActivity(this);
                return true;
            case R.id.menu_settings:
                CommonMethods.showSettingsActivity(this);
                return true;
            default:
                // Ids not handled here go to the base class, so its default handling still
                // applies.
                return super.onOptionsItemSelected(item);
        }
    }
}
