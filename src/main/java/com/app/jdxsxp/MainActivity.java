/*
 * Builds the app's main screen: a bottom tab bar of four fragments plus a banner ad, with ads
 * started through the Admob helpers when the screen is created. onCreate sets up the ads, then the
 * tab host and its tabs, and only after that restores the saved tab. onSaveInstanceState stores
 * that tab's tag under the key "tab". getView builds each tab's indicator from one shared layout.
 * Back presses go through a two-press exit check timed by exitTime.
 */
package com.app.jdxsxp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jdxsxp.fragment.HomeFragment;
import com.app.jdxsxp.fragment.MeiNvPicFragment1;
import com.app.jdxsxp.fragment.SearchFragment1;
import com.app.jdxsxp.fragment.VedioFragment;
import com.app.jdxsxp.utils.Admob;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class MainActivity extends AppCompatActivity{
    private FragmentTabHost mTabHost;private String language;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime = 0;
    /**
     * Public static flag set to true in onUserLeaveHint and not reset anywhere in this class.
     */
    public static boolean ishome = false;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Admob.adShowInsert(this);
        mAdView = (AdView) findViewById(R.id.adView);
        Admob.adshowbanner(MainActivity.this,mAdView);
        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int errorCode) {
                // A failed banner load hides the view so it takes no space in the layout.
                mAdView.setVisibility(View.GONE);
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
            }
        });
         language = Locale.getDefault().getLanguage();
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab call; tab fragments are placed in the
        // R.id.realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        initTabs();
        //如果传入了Bundle,就恢复到其中记录的Tab页签
        if (null != savedInstanceState) {
            // The tag must match one of the tags given in initTabs. An unknown tag leaves the first
            // tab selected.
            mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }
    }

    private void initTabs() {
        // Tab order is fixed by these calls, and these tags are what onSaveInstanceState stores
        // and onCreate restores; the second tab uses indicator 5 and the last one uses 3.
        mTabHost.addTab(mTabHost.newTabSpec("simple1").setIndicator(getView(1)), HomeFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("sport1").setIndicator(getView(5)), MeiNvPicFragment1.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("custom1").setIndicator(getView(2)), SearchFragment1.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("custom").setIndicator(getView(3)), VedioFragment.class, null);
    }
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    //获取底部选项卡
    private View getView ( int i){
        View view = getLayoutInflater().inflate(R.layout.home_tabs_layout, null);
        TextView tvTab = (TextView) view.findViewById(R.id.tv_tabs_home);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        // Indexes map to text and icon: 1, 2 and 3 use their own strings, 5 uses home_tab4 and 4
        // uses home_tab5; any other value returns the layout unchanged.
        switch (i) {
            case 1:
                tvTab.setText(getString(R.string.home_tab1));
                img.setImageResource(R.drawable.bg_home);
                break;
            case 2:
                tvTab.setText(getString(R.string.home_tab2));
                img.setImageResource(R.drawable.bg_ss);
                break;
            case 3:
                tvTab.setText(getString(R.string.home_tab3));
                img.setImageResource(R.drawable.bg_sp);
                break;
            case 4:
                tvTab.setText(getString(R.string.home_tab5));
                img.setImageResource(R.drawable.bg_person);
                break;
            case 5:
                tvTab.setText(getString(R.string.home_tab4));
                img.setImageResource(R.drawable.bg_sing);
                break;
        }
        return view;
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", mTabHost.getCurrentTabTag());
    }
    @Override
    public void onUserLeaveHint() {
        ishome = true;
        super.onUserLeaveHint();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within 2000 ms exit. A press at time t shows the toast and stores t. A
            // second press at t+1500 finishes, while one at t+2500 shows the toast again and
            // restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), R.string.exit_app, Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // After finish, System.exit ends the whole process, not just this activity.
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
