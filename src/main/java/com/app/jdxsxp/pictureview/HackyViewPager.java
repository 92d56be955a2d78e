/*
 * Catches the IllegalArgumentException that ViewPager's onInterceptTouchEvent can throw during a
 * multi-touch gesture. Returning false leaves that event to the page's own view and keeps the
 * viewer running.
 */
package com.app.jdxsxp.pictureview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that drops the IllegalArgumentException a multi-touch gesture on a page can throw
 * from onInterceptTouchEvent.
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
