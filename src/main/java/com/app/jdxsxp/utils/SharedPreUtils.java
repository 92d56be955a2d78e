/*
 * Stores one string under a key in the app's private preferences file named by
 * Constants.SHARED_PREFERENCE, using apply() so the disk write is asynchronous.
 */
package com.app.jdxsxp.utils;

import android.content.Context;

import com.app.jdxsxp.App;
import com.app.jdxsxp.modle.Constants;

public class SharedPreUtils {
    public static void putString(String key, String value) {
        App.getContext().getSharedPreferences(Constants.SHARED_PREFERENCE, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
