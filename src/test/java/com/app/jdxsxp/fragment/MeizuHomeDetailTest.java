/*
 * Tests MeizuHomeDetailActivity. It opens with the mzzxid and mzzrid extras and holds a
 * MeizuZuiXinFragment and a MeizuZuiReFragment in a ViewPager, kept in step with two radio
 * buttons. Each fragment loads its collection 30 pictures at a time, and a bottom pull appends the
 * next 30 or whatever remains. The tests also cover a failed page that is retried, an unknown
 * collection, a page past the end, and viewer and search launches.
 */
package com.app.jdxsxp.fragment;

import static com.app.jdxsxp.TestServer.clickItem;
import static com.app.jdxsxp.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.app.jdxsxp.R;
import com.app.jdxsxp.TestServer;
import com.app.jdxsxp.activity.MeizuHomeDetailActivity;
import com.app.jdxsxp.activity.SearchMeizuActivity;
import com.app.jdxsxp.pictureview.ImagePagerActivity1;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeizuHomeDetailTest {
    /**
     * Set by open(); the two fragment fields are filled only by openLoaded().
     */
    private MeizuHomeDetailActivity activity;
    private MeizuZuiXinFragment latest;
    private MeizuZuiReFragment hottest;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private void open(String latest, String hottest) {
        // mzzxid carries the latest collection's id and mzzrid the hottest's.
        Intent intent = new Intent().putExtra("mzzxid", latest).putExtra("mzzrid", hottest);
        activity = Robolectric.buildActivity(MeizuHomeDetailActivity.class, intent).setup().get();
    }

    private <T extends Fragment> T page(Class<T> page) {
        // The fragment is found by its class among those the manager holds; it fails loudly if the
        // page was never attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        throw new AssertionError(page + " missing");
    }

    /** Opens collections 306 (latest) and 307 (hottest) and waits for their first 30 pictures. */
    private void openLoaded() throws Exception {
        open("306", "307");
        latest = page(MeizuZuiXinFragment.class);
        hottest = page(MeizuZuiReFragment.class);
        // Both fragments must reach 30 before a test goes on, so later size checks count only
        // appended pictures.
        waitFor(() -> latest.moredata.size() == 30 && hottest.moredata.size() == 30);
    }

    @Test
    public void latestAndHottestPagesShowTheirCollections() throws Exception {
        openLoaded();
        // The first page holds indices 30 to 59, so position 0 ends in _30.
        assertEquals("http://img.example/meizu/306_30.jpg", latest.moredata.get(0).getBig_pap_address());
        assertEquals("http://img.example/meizu/307_30.jpg", hottest.moredata.get(0).getBig_pap_address());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.id_content);
        ((RadioButton) activity.findViewById(R.id.rb_2)).setChecked(true);
        // Checking the second radio button moves the pager to page 1, and moving the pager back
        // checks rb_1: the link works both ways.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_1)).isChecked());

        latest.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        hottest.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // the catalogue has 100 pictures in collection 306 and 85 in 307
        waitFor(() -> latest.moredata.size() == 60 && hottest.moredata.size() == 55);
        // The second page covers indices 60 to 89, so position 59 ends in _89; collection 307 has
        // only 25 more, hence 55.
        assertEquals("http://img.example/meizu/306_89.jpg", latest.moredata.get(59).getBig_pap_address());

        clickItem((RecyclerView) latest.getView().findViewById(R.id.gride), 4);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity1.class.getName(), viewer.getComponent().getClassName());
        assertEquals(4, viewer.getIntExtra(ImagePagerActivity1.EXTRA_IMAGE_INDEX, -1));
        // The viewer gets all 60 addresses in list order, opened at the tapped index 4.
        assertEquals(60, viewer.getStringArrayListExtra(ImagePagerActivity1.EXTRA_IMAGE_URLS).size());

        hottest.getView().findViewById(R.id.tv_share).performClick();
        // The fragment's tv_share and the activity's tv_share each start one search; each check
        // takes its own intent.
        assertEquals(SearchMeizuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_share).performClick();
        assertEquals(SearchMeizuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPageToastsAndIsAskedForAgain() throws Exception {
        openLoaded();
        try (AutoCloseable down = TestServer.answering(503, "")) {
            latest.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            hottest.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
            // The 503 with an empty body makes each fragment toast once, so the count reaches 2.
            waitFor(() -> ShadowToast.shownToastCount() == 2);
        }
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        latest.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        hottest.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        waitFor(() -> latest.moredata.size() == 60 && hottest.moredata.size() == 55);
        // After the failure, the retry yields indices from 60, so the failed request did not
        // advance the page.
        assertEquals("http://img.example/meizu/306_60.jpg", latest.moredata.get(30).getBig_pap_address());
        assertEquals("http://img.example/meizu/307_60.jpg", hottest.moredata.get(30).getBig_pap_address());
    }

    @Test
    public void unknownCollectionAndPastTheEndToast() throws Exception {
        open("310", "1");
        final MeizuZuiXinFragment latest = page(MeizuZuiXinFragment.class);
        // The no-data toast and 10 pictures in the latest page must both appear for the wait to
        // end.
        waitFor(() -> ShadowToast.showedToast("暂无数据") && latest.moredata.size() == 10);
        latest.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // A pull past the last of the 10 gives the other toast and adds nothing.
        waitFor(() -> ShadowToast.showedToast("暂时没有您要的数据"));
        assertEquals(10, latest.moredata.size());
    }
}
