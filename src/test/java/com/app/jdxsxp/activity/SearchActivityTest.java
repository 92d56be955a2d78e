/*
 * Tests the three search result screens, each opened with the search word in the "titel" extra.
 * Loads are asynchronous, so each test waits on the size of the screen's list: first page, then a
 * bottom pull or a scroll to the end for the next page, then the no-data toast. A tap must open
 * ImagePagerActivity1 at the tapped index, with address lists in list order.
 */
package com.app.jdxsxp.activity;

import static com.app.jdxsxp.TestServer.clickItem;
import static com.app.jdxsxp.TestServer.scrollToEnd;
import static com.app.jdxsxp.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.app.jdxsxp.R;
import com.app.jdxsxp.TestServer;
import com.app.jdxsxp.pictureview.ImagePagerActivity1;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The three picture engines' result screens (360, Sogou, Baidu). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static <T extends Activity> T open(Class<T> screen, String word) {
        // setup() runs the screen through create, start and resume, which starts its first
        // request.
        return Robolectric.buildActivity(screen, new Intent().putExtra("titel", word)).setup().get();
    }

    /**
     * Taps a cell, then takes the intent it started, checks that it targets the viewer with the
     * tapped index, and returns it for more checks.
     */
    private static Intent tap(Activity activity, int position) {
        clickItem((RecyclerView) activity.findViewById(R.id.list), position);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity1.class.getName(), viewer.getComponent().getClassName());
        assertEquals(position, viewer.getIntExtra(ImagePagerActivity1.EXTRA_IMAGE_INDEX, -1));
        return viewer;
    }

    @Test
    public void so360ShowsMatchesPagesBy30AndOpensTheViewerWithLinks() throws Exception {
        final SearchActivity activity = open(SearchActivity.class, "风景");
        waitFor(() -> activity.mList.size() == 30);
        // The fragment ending in _0 ties the first match to index 0 of the word's pictures.
        assertTrue(activity.mList.get(0).getImg().contains("%E9%A3%8E%E6%99%AF_0"));
        // A bottom pull appends the next 30, so position 30 holds index 30.
        activity.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        waitFor(() -> activity.mList.size() == 60);
        assertTrue(activity.mList.get(30).getImg().endsWith("_30.jpg"));
        Intent viewer = tap(activity, 2);
        // The viewer's FROMURL list follows mList order, so entry 2 is item 2's link.
        assertEquals(activity.mList.get(2).getLink(), viewer.getStringArrayListExtra(ImagePagerActivity1.FROMURL).get(2));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void so360WordWithoutMatchToastsAndKeepsTheGrid() throws Exception {
        final SearchActivity activity = open(SearchActivity.class, "没有这个词");
        // A word with no pictures gives the no-data toast and leaves the list at zero.
        waitFor(() -> ShadowToast.showedToast("抱歉！暂无数据"));
        assertEquals(0, activity.mList.size());
    }

    @Test
    public void sogouLoadsTheNext48AtTheEndOfTheList() throws Exception {
        final SearchSougouPicActivity activity = open(SearchSougouPicActivity.class, "风景");
        waitFor(() -> activity.mlist.size() == 48);
        scrollToEnd((RecyclerView) activity.findViewById(R.id.list));
        // the catalogue has 80 pictures of the word: start=48 brings the last 32
        waitFor(() -> activity.mlist.size() == 80);
        // Appending keeps order: position 48 holds index 48, the first of the second request.
        assertTrue(activity.mlist.get(48).getPic_url().endsWith("_48.jpg"));
        assertEquals(activity.mlist.get(5).getPage_url(), tap(activity, 5).getStringArrayListExtra(ImagePagerActivity1.FROMURL).get(5));
        // a bottom pull asks start=96, past the word's pictures
        activity.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        waitFor(() -> ShadowToast.showedToast("抱歉！暂无数据"));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sogouDropsAPageThatIsNotJsonAndToastsOneWithoutItems() throws Exception {
        final SearchSougouPicActivity activity = open(SearchSougouPicActivity.class, "风景");
        waitFor(() -> activity.mlist.size() == 48);
        // The refresh layout is taken here because the first answer is checked only through its
        // spinner.
        final SwipyRefreshLayout pull = (SwipyRefreshLayout) activity.findViewById(R.id.srl_forum);
        try (AutoCloseable site = TestServer.answering(200, "<html><body>请输入验证码</body></html>")) {
            activity.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            // the answer clears the spinner before it reads the page
            pull.setRefreshing(true);
            waitFor(() -> !pull.isRefreshing());
        }
        // An empty JSON object parses but has no items, which is the no-data case.
        try (AutoCloseable site = TestServer.answering(200, "{}")) {
            activity.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            waitFor(() -> ShadowToast.showedToast("抱歉！暂无数据"));
        }
        // Neither answer may add to or clear the list, so the first 48 remain.
        assertEquals(48, activity.mlist.size());
    }

    @Test
    public void baiduShowsMatchesAndPagesBy30() throws Exception {
        final SearchBaiduPicActivity activity = open(SearchBaiduPicActivity.class, "汽车");
        waitFor(() -> activity.mList.size() == 30);
        assertTrue(activity.mList.get(0).getThumbURL().contains("%E6%B1%BD%E8%BD%A6_0"));
        scrollToEnd((RecyclerView) activity.findViewById(R.id.list));
        // Going from 30 to 40 means the second page held only 10.
        waitFor(() -> activity.mList.size() == 40);
        Intent viewer = tap(activity, 1);
        // The viewer gets middle-size addresses as its picture list and the source pages as
        // FROMURL, both in list order.
        assertEquals(activity.mList.get(1).getMiddleURL(), viewer.getStringArrayListExtra(ImagePagerActivity1.EXTRA_IMAGE_URLS).get(1));
        assertEquals(activity.mList.get(1).getFromURL(), viewer.getStringArrayListExtra(ImagePagerActivity1.FROMURL).get(1));
        // Scrolling to the end again asks past the word's last picture and ends in the no-data
        // toast.
        scrollToEnd((RecyclerView) activity.findViewById(R.id.list));
        waitFor(() -> ShadowToast.showedToast("抱歉！暂无数据"));
    }
}
