/*
 * Keeps the Application instance in a static field when the app starts, so code that has no
 * Context of its own can reach one through getContext().
 */
package com.app.jdxsxp;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for helpers that have none of their own, such as SharedPreUtils.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
