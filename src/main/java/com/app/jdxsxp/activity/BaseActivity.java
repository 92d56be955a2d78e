package com.app.jdxsxp.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The plain base of the app's list screens.
 */
public class BaseActivity extends AppCompatActivity {
}
