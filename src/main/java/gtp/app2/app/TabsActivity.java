/*
 * Hosts a two-page ViewPager and an action bar in tab mode, and keeps the two in step: selecting a
 * tab moves the pager, and swiping the pager selects the matching tab. Position 0 is always
 * RadFragment and position 1 ComboFragment, so tab order and page order must stay the same.
 */
package gtp.app2.app;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Shows the tapped product on two tabs, Radiator and Combo; both fragments read this activity's
 * intent extras.
 */
public class TabsActivity extends FragmentActivity implements ActionBar.TabListener {

    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when its manager holds no fragment for
                // that position, so building a new fragment on each call does not duplicate pages.
                return position == 0 ? new RadFragment() : new ComboFragment();
            }

            @Override
            public int getCount() {
                // Must equal the number of tabs added below; a tab without a page, or a page
                // without a tab, would break the index mapping both ways.
                return 2;
            }
        });

        final ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.addTab(actionBar.newTab().setText("Radiator").setTabListener(this));
        actionBar.addTab(actionBar.newTab().setText("Combo").setTabListener(this));
        // Without this listener, a swipe would change the page while the old tab stayed
        // highlighted.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                actionBar.setSelectedNavigationItem(position);
            }
        });
    }

    /**
     * Tab positions equal page positions, so the tab's index picks the page directly.
     */
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        mViewPager.setCurrentItem(tab.getPosition());
    }

    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
