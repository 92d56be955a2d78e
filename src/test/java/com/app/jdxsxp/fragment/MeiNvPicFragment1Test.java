/*
 * Tests the albums tab. Each page holds six albums, and a bottom pull appends the next page. An
 * album opens MeinvPicDetailActivity with its address, whose grid holds one picture per count in
 * album_pics, and a tapped picture opens the viewer with all addresses. Also covered: the toast
 * for a page past the last, and that no toast shows once the app is gone.
 */
package com.app.jdxsxp.fragment;

import static com.app.jdxsxp.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.GridView;
import android.widget.TextView;

import com.app.jdxsxp.MainActivity;
import com.app.jdxsxp.R;
import com.app.jdxsxp.TestServer;
import com.app.jdxsxp.activity.MeinvPicDetailActivity;
import com.app.jdxsxp.pictureview.ImagePagerActivity1;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeiNvPicFragment1Test {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static void tap(GridView grid, int position) {
        // The cell view is built directly from the adapter, so the grid need not be laid out
        // before the click.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
    }

    /** Opens the beauty tab and waits for its first page of six albums. */
    private static MeiNvPicFragment1 albums(MainActivity main) throws Exception {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Idling attaches the fragment; "sport1" is the second tab's tag.
        shadowOf(Looper.getMainLooper()).idle();
        final MeiNvPicFragment1 albums = (MeiNvPicFragment1) main.getSupportFragmentManager().findFragmentByTag("sport1");
        // The first answer is complete when six albums are in the list.
        waitFor(() -> albums.mlist.size() == 6);
        return albums;
    }

    @Test
    public void showsAPageOfAlbumsMoreAtTheBottomAndAnAlbumsPictures() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final MeiNvPicFragment1 albums = albums(main);
        // The starting page is read from the fragment rather than assumed; album names follow "相册
        // <page>_<n>".
        int page = albums.page;
        assertEquals("相册 " + page + "_1", albums.mlist.get(0).getAlbum_name());
        GridView grid = (GridView) albums.getView().findViewById(R.id.gridview);
        TextView caption = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.text);
        // The caption shows album_pics, the album's picture count.
        assertEquals(albums.mlist.get(0).getAlbum_pics(), caption.getText().toString());

        albums.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        waitFor(() -> albums.mlist.size() == 12);
        // Position 6 is the first album of the next page, page + 1.
        assertEquals("相册 " + (page + 1) + "_1", albums.mlist.get(6).getAlbum_name());

        // Position 7 is the second album of the appended page.
        tap(grid, 7);
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(albums.mlist.get(7).getAlbum_address(), album.getStringExtra("album_address"));
        final MeinvPicDetailActivity detail = Robolectric.buildActivity(MeinvPicDetailActivity.class, album).setup().get();
        // album_pics parses to the number of pictures, which the detail grid must reach.
        final int size = Integer.parseInt(albums.mlist.get(7).getAlbum_pics());
        final GridView pictures = (GridView) detail.findViewById(R.id.gridview);
        waitFor(() -> pictures.getAdapter().getCount() == size);
        String name = albums.mlist.get(7).getAlbum_name();
        // Captions count from 1, so position 1 reads the album name followed by " 第2张".
        assertEquals(name + " 第2张", ((TextView) pictures.getAdapter().getView(1, null, pictures).findViewById(R.id.text)).getText().toString());

        tap(pictures, 1);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity1.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra(ImagePagerActivity1.EXTRA_IMAGE_INDEX, -1));
        List<String> urls = viewer.getStringArrayListExtra(ImagePagerActivity1.EXTRA_IMAGE_URLS);
        assertEquals(size, urls.size());
        // substring(3) drops the three characters "相册 " from the name, and the file index starts
        // at 0, so position 1 ends in _1.jpg.
        assertEquals("http://img.example/album/" + name.substring(3) + "_1.jpg", urls.get(1));

        detail.findViewById(R.id.iv_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPagePastTheLastToasts() throws Exception {
        final MeiNvPicFragment1 albums = albums(Robolectric.setupActivity(MainActivity.class));
        // Page 33 makes the next pull ask past the last page.
        albums.page = 33;
        albums.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        waitFor(() -> ShadowToast.showedToast("抱歉服务器异常"));
        // The failed page adds nothing; the first six albums stay.
        assertEquals(6, albums.mlist.size());
    }

    @Test
    public void aFailureAfterTheAppIsLeftShowsNothing() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final MeiNvPicFragment1 albums = albums(main.get());
        albums.page = 33;
        albums.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The activity is destroyed while the request is still out, so its answer arrives after
        // the fragment has left.
        main.pause().stop().destroy();
        // the failed page is set back when its answer comes
        waitFor(() -> albums.page == 33);
        // ToastUtil skips a null context, so the failure after leaving shows no toast.
        assertFalse(ShadowToast.showedToast("抱歉服务器异常"));
    }
}
