/*
 * Exercises the picture pager under Robolectric. Each test starts TestServer and fills four
 * picture URLs with four matching page URLs. It then launches ImagePagerActivity1 through its
 * static startActivity at position 2, with a download folder and downloading enabled, and inspects
 * the views of the pager's fragments. One test covers the number indicator, saving a picture and
 * opening its source page; the other checks that a list without pages hides the source button.
 */
package com.app.jdxsxp.pictureview;

import static com.app.jdxsxp.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.app.jdxsxp.R;
import com.app.jdxsxp.TestServer;
import com.app.jdxsxp.activity.BasketWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivity1Test {
    /**
     * JUnit creates a new instance for each test, so these lists start empty and hold exactly four
     * entries after setUp.
     */
    private final ArrayList<String> pictures = new ArrayList<>();
    private final ArrayList<String> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        for (int i = 0; i < 4; i++) {
            pictures.add("http://img.example/viewer/" + i + ".jpg");
            pages.add("http://page.example/viewer/" + i + ".html");
        }
    }

    /**
     * Captures the intent that the static startActivity fires from a throwaway caller and replays
     * it into a fully set-up ImagePagerActivity1, so the viewer sees exactly what that intent
     * carries.
     */
    private ImagePagerActivity1 open(PictureConfig.Builder builder) {
        Activity caller = Robolectric.setupActivity(Activity.class);
        ImagePagerActivity1.startActivity(caller, builder.setPosition(2).setDownloadPath("测试")
                .setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.empty).build());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ImagePagerActivity1.class, intent).setup().get();
    }

    /**
     * Returns the view of the fragment whose "url" argument equals the given URL, searching only
     * fragments the fragment manager currently holds; if none matches, the test fails with an
     * AssertionError.
     */
    private static View page(ImagePagerActivity1 viewer, String url) {
        for (Fragment fragment : viewer.getSupportFragmentManager().getFragments()) {
            if (url.equals(fragment.getArguments().getString("url"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError(url + " not shown");
    }

    @Test
    public void opensAtThePictureDownloadsItAndOpensItsSource() throws Exception {
        final ImagePagerActivity1 viewer = open(new PictureConfig.Builder().setListData(pictures, pages));
        TextView indicator = (TextView) viewer.findViewById(R.id.indicator);
        assertEquals(2, ((HackyViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
        // The indicator counts from one over the total, so position 2 of 4 pictures reads 3/4.
        assertEquals("3/4", indicator.getText().toString());
        ((HackyViewPager) viewer.findViewById(R.id.pager)).setCurrentItem(3);
        assertEquals("4/4", indicator.getText().toString());

        View page = page(viewer, pictures.get(3));
        page.findViewById(R.id.download).performClick();
        final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "测试");
        // Polls until the folder exists and holds exactly one file; list() returns null while the
        // folder is missing.
        waitFor(() -> folder.list() != null && folder.list().length == 1);
        byte[] expected;
        // The expected bytes come from fetching the same URL again, which only matches if every
        // fetch of a URL returns the same content.
        try (InputStream in = new URL(pictures.get(3)).openStream()) {
            expected = in.readAllBytes();
        }
        assertArrayEquals(expected, Files.readAllBytes(folder.listFiles()[0].toPath()));

        page.findViewById(R.id.fromurl).performClick();
        Intent web = shadowOf(viewer).getNextStartedActivity();
        assertEquals(BasketWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(pages.get(3), web.getStringExtra("web"));
    }

    @Test
    public void picturesWithoutPagesHaveNoSourceButton() {
        ImagePagerActivity1 viewer = open(new PictureConfig.Builder().setListData(pictures));
        // With no page URLs given, the source button is gone while the download button still
        // shows.
        assertEquals(View.GONE, page(viewer, pictures.get(2)).findViewById(R.id.fromurl).getVisibility());
        assertEquals(View.VISIBLE, page(viewer, pictures.get(2)).findViewById(R.id.download).getVisibility());
    }
}
