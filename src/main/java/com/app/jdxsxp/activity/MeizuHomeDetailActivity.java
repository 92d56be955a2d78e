/*
 * Shows two fragment pages in a ViewPager that is kept in step with a two-button radio group. Each
 * page is built from its own intent extra: "mzzxid" for page 0 and "mzzrid" for page 1. Checking a
 * button moves the pager, and selecting a page checks the matching button, so either control
 * drives the other. A share view opens SearchMeizuActivity.
 */
package com.app.jdxsxp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.jdxsxp.R;
import com.app.jdxsxp.fragment.MeizuZuiReFragment;
import com.app.jdxsxp.fragment.MeizuZuiXinFragment;
import com.app.jdxsxp.utils.Admob;

public class MeizuHomeDetailActivity extends FragmentActivity {
    private RadioGroup mRadioGroup;
    private RadioButton mRadioButton1,mRadioButton2;
    private ViewPager mViewPager;
    private String mzzxid,mzzrid;
    private MeizuZuiReFragment meizuzuirefragment;
    private MeizuZuiXinFragment meizuzuixinfragment;
    private LinearLayout ll_ad_fullscreen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meizuhomedetail);
        Admob.adshow();
        ll_ad_fullscreen= (LinearLayout) findViewById(R.id.ll_ad_fullscreen);
        mzzxid=getIntent().getStringExtra("mzzxid");
        mzzrid=getIntent().getStringExtra("mzzrid");
        // Both fragments are created once here; the pager adapter hands back these same instances
        // rather than building new ones.
        meizuzuixinfragment= MeizuZuiXinFragment.newInstance(mzzxid);
        meizuzuirefragment= MeizuZuiReFragment.newInstance(mzzrid);
        mViewPager= (ViewPager) findViewById(R.id.id_content);
        mRadioGroup= (RadioGroup) findViewById(R.id.radio_shenghe);
        mRadioButton1= (RadioButton) findViewById(R.id.rb_1);
        mRadioButton2= (RadioButton) findViewById(R.id.rb_2);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_1 selects page 1.
                if (group.getCheckedRadioButtonId()==R.id.rb_1){
                    mViewPager.setCurrentItem(0);
                }else {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return meizuzuixinfragment;
                } else {
                    return meizuzuirefragment;
                }
            }

            @Override
            public int getCount() {
                // Fixed at two pages, matching the two radio buttons.
                return 2;
            }

        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // Checking a button fires onCheckedChanged, which calls setCurrentItem with
                    // the page already shown, so the two listeners do not loop.
                    mRadioButton1.setChecked(true);
                } else {
                    mRadioButton2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        View tv_share=findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        // Launched from this activity's context, so it stacks on top in the same task.
        startActivity(new Intent(MeizuHomeDetailActivity.this, SearchMeizuActivity.class));
            }
        });
    }
}
