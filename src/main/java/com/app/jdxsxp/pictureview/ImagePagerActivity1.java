/*
 * Shows a list of image addresses as full-screen swipeable pages with a page counter. Callers
 * launch it through the static startActivity, which packs the address lists and start index into
 * the Intent and also writes process-wide static settings: loading image, download option, counter
 * visibility and save path. onCreate reads the extras back and hands both lists to an adapter that
 * makes one ImageDetailFragment1 per page. A page-change listener keeps the counter in step, and
 * the viewed page is saved so it wins over the Intent's index when the activity is recreated.
 */
package com.app.jdxsxp.pictureview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.jdxsxp.R;

import java.util.List;

/**
 * 照片浏览功能
 */
public class ImagePagerActivity1 extends FragmentActivity implements View.OnClickListener {
    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * The three extra keys are written by startActivity and read by onCreate, so both sides must
     * use these same constants.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String FROMURL = "fromurl";

    private HackyViewPager mPager;//自定义ViewPager
    private int pagerPosition;
    private TextView indicator;
    /**
     * Static, so the value from the last startActivity call also applies to later launches in the
     * same process; it starts as true.
     */
    private static boolean mIsShowNumber = true;
    private ViewGroup bannerContainer;
    private ImageView imgdown;

    private List<String> urls;
    private List<String> fromurl;

    private static final String TAG = "ImagePagerActivity";

    /**
     * Used as both the image and its source address when a page's entry in the URL list is null.
     */
    String defaultImageUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517390613850&di=793feda19cd99fd2a941602a075a89a3&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01d50a570e174832f8751b3fbc97aa.png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -----------------------------全屏-----------------------------------------------
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The flag only exists from API 19, so older devices skip it and keep the normal
            // status bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } // --------------------------------------------------------------------------------
        setContentView(R.layout.activity_image_detail_pager1);

        // Falls back to 0 when no index was passed; a saved state further down overrides it.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        fromurl = getIntent().getStringArrayListExtra(FROMURL);

        mPager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls, fromurl);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        bannerContainer = (ViewGroup) findViewById(R.id.bannerContainer);
        // The counter always starts at 1; for a start index of 2, setCurrentItem below selects
        // that page and the listener moves the first number from 1 to 3.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);


        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page shows 3.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1,
                        mPager.getAdapter().getCount());
                indicator.setText(text);
            }

        });

        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        // Must come after the listener is registered so that a non-zero start page also updates
        // the counter; after recreation this restores the saved page rather than the Intent's
        // index.
        mPager.setCurrentItem(pagerPosition);

        // With mIsShowNumber false the counter is removed from layout but is still updated on each
        // page change.
        indicator.setVisibility(mIsShowNumber ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }


    /**
     * The state adapter keeps only nearby page fragments and rebuilds the others through getItem,
     * so getItem can run more than once for a position.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<String> fileList;
        public List<String> fromList;

        public ImagePagerAdapter(FragmentManager fm, List<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        public ImagePagerAdapter(FragmentManager fm, List<String> fileList, List<String> fromList) {
            super(fm);
            this.fileList = fileList;
            this.fromList = fromList;
        }

        @Override
        public int getCount() {
            // A missing URL list gives an empty pager with a count of 0.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            Fragment fragment = null;
            if (url != null) {
                Log.e("图片网址", "网址" + url);
                // Expects fromList to hold an entry at every index fileList has, since the same
                // position is read from both lists.
                fragment = ImageDetailFragment1.newInstance(url, fromList.get(position));
            } else {
                Log.e("图片网址", "图片网址" + url);
                fragment = ImageDetailFragment1.newInstance(defaultImageUrl, defaultImageUrl);
            }
            return fragment;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the static fields before starting the screen, so they are in place when onCreate and
     * the fragments read them; they also stay in effect for later launches.
     */
    public static void startActivity(Context context, PictureConfig pictureConfig) {
        Intent intent = new Intent(context, ImagePagerActivity1.class);
        intent.putExtra(EXTRA_IMAGE_URLS, pictureConfig.list);
        intent.putExtra(EXTRA_IMAGE_INDEX, pictureConfig.position);
        intent.putExtra(FROMURL, pictureConfig.fromurllist);
        ImageDetailFragment1.mImageLoading = pictureConfig.resId;//设置加载图片显示
        ImageDetailFragment1.mNeedDownload = pictureConfig.needDownload;
        mIsShowNumber = pictureConfig.mIsShowNumber;//设为false,默认为true
        ImageUtil.path = pictureConfig.path;
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }
}
