/*
 * Shows the home_tabs_layout screen when created and holds a static flag, istime, that starts out
 * false.
 */
package com.app.jdxsxp.activity;

import android.app.Activity;
import android.os.Bundle;

import com.app.jdxsxp.R;

public class SplashActivity extends Activity{

    public static boolean istime=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_tabs_layout);
    }
}
