/*
 * Drives the video tab of MainActivity under Robolectric in a single test, where each step relies
 * on the state the one before leaves. It selects tab 3 and checks that the grid starts with 20
 * items. A pull from the top shows a toast and keeps the count, while a pull from the bottom
 * appends another 20. Tapping an appended item opens BasketWebActivity, and its WebView loads that
 * item's video URL.
 */
package com.app.jdxsxp.fragment;

import static com.app.jdxsxp.TestServer.clickItem;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.jdxsxp.MainActivity;
import com.app.jdxsxp.R;
import com.app.jdxsxp.activity.BasketWebActivity;
import com.app.jdxsxp.modle.Constants;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VedioFragmentTest {
    @Test
    public void showsTheVideosAppendsAtTheBottomAndOpensOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // Runs the work queued on the main looper, such as the fragment transaction that the tab
        // switch commits, before the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        VedioFragment videos = (VedioFragment) main.getSupportFragmentManager().findFragmentByTag("custom");
        RecyclerView grid = (RecyclerView) videos.getView().findViewById(R.id.recycle);
        assertEquals(20, grid.getAdapter().getItemCount());

        videos.onRefresh(SwipyRefreshLayoutDirection.TOP);
        assertEquals("已是最新数据", ShadowToast.getTextOfLatestToast());
        assertEquals(20, grid.getAdapter().getItemCount());
        videos.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        assertEquals(40, grid.getAdapter().getItemCount());
        assertEquals("aa", main.getSharedPreferences(Constants.SHARED_PREFERENCE, Context.MODE_PRIVATE).getString("aa", null));

        // Position 25 lies in the page the bottom refresh appended (items 20 to 39), so this
        // checks that appended items open their own URL too.
        clickItem(grid, 25);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BasketWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(videos.mList.get(25).getVideoUrl(), web.getStringExtra("web"));
        BasketWebActivity page = Robolectric.buildActivity(BasketWebActivity.class, web).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(web.getStringExtra("web"), shadowOf(webView).getLastLoadedUrl());
    }
}
