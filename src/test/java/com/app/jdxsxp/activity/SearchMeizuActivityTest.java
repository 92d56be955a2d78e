/*
 * Drives the search screen through its field: type a word, then tap tv_share or press Enter. Each
 * picture's big address must carry the URL-encoded word. The test then checks paging at the end of
 * the list, that a new word replaces the list, the viewer launch, and the toast and empty list for
 * a word without matches.
 */
package com.app.jdxsxp.activity;

import static com.app.jdxsxp.TestServer.clickItem;
import static com.app.jdxsxp.TestServer.scrollToEnd;
import static com.app.jdxsxp.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.app.jdxsxp.R;
import com.app.jdxsxp.TestServer;
import com.app.jdxsxp.modle.MZPicModle;
import com.app.jdxsxp.pictureview.ImagePagerActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class SearchMeizuActivityTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Returns true for an empty list, so callers must also check the size.
     */
    private static boolean allOf(SearchMeizuActivity activity, String word) throws Exception {
        for (MZPicModle.ValueBean.DataBean picture : activity.mList) {
            // The word is encoded as UTF-8 percent escapes, the same way the address carries it.
            if (!picture.getBig_pap_address().contains(URLEncoder.encode(word, "UTF-8"))) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void searchesPagesReplacesAndOpensTheViewer() throws Exception {
        final SearchMeizuActivity activity = Robolectric.setupActivity(SearchMeizuActivity.class);
        EditText editText = (EditText) activity.findViewById(R.id.editText);
        editText.setText("风景");
        activity.findViewById(R.id.tv_share).performClick();
        // A tap on tv_share starts the search; the first page holds 30.
        waitFor(() -> activity.mList.size() == 30);
        assertTrue(allOf(activity, "风景"));

        scrollToEnd((RecyclerView) activity.findViewById(R.id.list));
        waitFor(() -> activity.mList.size() == 60);
        // Scrolling to the end appends, so position 30 holds index 30.
        assertTrue(activity.mList.get(30).getBig_pap_address().endsWith("_30.jpg"));

        editText.setText("汽车");
        // Releasing Enter in the field also starts a search.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The size check makes allOf meaningful: the list must be replaced by 30 results for the
        // new word, not extended to 90.
        waitFor(() -> activity.mList.size() == 30 && allOf(activity, "汽车"));

        clickItem((RecyclerView) activity.findViewById(R.id.list), 3);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity1.class.getName(), viewer.getComponent().getClassName());
        assertEquals(3, viewer.getIntExtra(ImagePagerActivity1.EXTRA_IMAGE_INDEX, -1));
        // The viewer's picture list follows mList order, so entry 3 is the tapped picture.
        assertEquals(activity.mList.get(3).getBig_pap_address(), viewer.getStringArrayListExtra(ImagePagerActivity1.EXTRA_IMAGE_URLS).get(3));

        editText.setText("没有这个词");
        activity.findViewById(R.id.tv_share).performClick();
        waitFor(() -> ShadowToast.showedToast("暂时没有您要的数据"));
        // A search with no matches empties the list rather than keeping the old results.
        assertEquals(0, activity.mList.size());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
