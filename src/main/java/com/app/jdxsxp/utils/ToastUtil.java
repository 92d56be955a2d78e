/*
 * Shows a short toast with the given text through the caller's context; a null context is the only
 * case that skips it.
 */
package com.app.jdxsxp.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /**
     * A fragment that has left its activity passes null: then there is no screen, and nothing shows.
     */
    public static void toastShow(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
