/*
 * Tests the home tab's category grid. It checks 14 categories in a Chinese locale, English names
 * in the UK locale, and 15 categories when SplashActivity.istime is true. A tapped category must
 * open MeizuHomeDetailActivity with the latest and hottest ids for that category, and the toolbar
 * and search view must open SearchMeizuActivity. No server is started; only local lists and
 * intents are checked.
 */
package com.app.jdxsxp.fragment;

import static com.app.jdxsxp.TestServer.clickItem;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.app.jdxsxp.MainActivity;
import com.app.jdxsxp.R;
import com.app.jdxsxp.activity.MeizuHomeDetailActivity;
import com.app.jdxsxp.activity.SearchMeizuActivity;
import com.app.jdxsxp.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Captured when the test object is created, so tearDown can put the JVM default back.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        // istime is static, so leaving it true would change the grid in later tests.
        SplashActivity.istime = false;
        Locale.setDefault(locale);
    }

    private HomeFragment open(Locale language) {
        // The default locale must be set before the activity is built, because the category names
        // follow it.
        Locale.setDefault(language);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // "simple1" is the home tab's tag, the first tab shown after setup.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("simple1");
    }

    private Intent tap(HomeFragment home, int position) {
        clickItem((RecyclerView) home.getView().findViewById(R.id.gride), position);
        // Returns the intent the tap started, which the caller reads for its ids.
        return shadowOf(home.getActivity()).getNextStartedActivity();
    }

    @Test
    public void showsFourteenCategoriesAndOpensTheTappedOne() {
        HomeFragment home = open(Locale.CHINA);
        RecyclerView grid = (RecyclerView) home.getView().findViewById(R.id.gride);
        assertEquals(14, grid.getAdapter().getItemCount());
        assertEquals("风景风光", home.mdata.get(0).getName());
        Intent detail = tap(home, 2);
        assertEquals(MeizuHomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // In the 14-entry list, position 2 carries ids 306 and 307; the 15-entry list gives 305
        // and 304 there, so the lists differ by more than an added last entry.
        assertEquals("306", detail.getStringExtra("mzzxid"));
        assertEquals("307", detail.getStringExtra("mzzrid"));
        home.getView().findViewById(R.id.tool_bar).performClick();
        // Each getNextStartedActivity call takes one intent off the queue, so the two checks see
        // separate launches.
        assertEquals(SearchMeizuActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
        home.getView().findViewById(R.id.search_view1).performClick();
        assertEquals(SearchMeizuActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void englishLocaleShowsEnglishNames() {
        HomeFragment home = open(Locale.UK);
        assertEquals(14, home.mdata.size());
        assertEquals("Scenery", home.mdata.get(0).getName());
    }

    @Test
    public void switchShowsFifteenCategoriesWithTheirIds() {
        // Set before open() so the grid is built from the 15-entry list.
        SplashActivity.istime = true;
        HomeFragment home = open(Locale.CHINA);
        assertEquals(15, home.mdata.size());
        assertEquals("魅力女性", home.mdata.get(2).getName());
        Intent detail = tap(home, 2);
        assertEquals("305", detail.getStringExtra("mzzxid"));
        assertEquals("304", detail.getStringExtra("mzzrid"));
    }
}
