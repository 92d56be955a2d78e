/*
 * Searches Baidu pictures for the word passed in the "titel" extra and shows the results in
 * BaseActivity's shared grid, appending each new page to mList. onCreate reads the word, builds
 * the grid through iniUI and asks for offset 0. Each later load raises pager by 30 before asking
 * again, so the offsets run 0, 30, 60. A tap hands every loaded middle picture and its source page
 * to ImagePagerActivity1, which opens at the tapped position.
 */
package com.app.jdxsxp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jdxsxp.R;
import com.app.jdxsxp.adapter.BaiduAdapter;
import com.app.jdxsxp.modle.BaiduModel;
import com.app.jdxsxp.pictureview.ImagePagerActivity1;
import com.app.jdxsxp.pictureview.PictureConfig;
import com.app.jdxsxp.utils.Admob;
import com.app.jdxsxp.utils.AsyncHttpClientUtil;
import com.app.jdxsxp.utils.GsonUtil;
import com.app.jdxsxp.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索百度图片: the Baidu picture results for the "titel" extra, in a three-column staggered grid.
 * More pages of 30 load on scroll end or on a pull from the bottom.
 */
public class SearchBaiduPicActivity extends BaseActivity {
    String baiduurl = "http://image.baidu.com/search/acjson?tn=resultjson_com&ipn=rj";
    /**
     * The adapter reads this list directly. Results are only ever appended, so a notify after
     * addAll is all the grid needs to redraw.
     */
    List<BaiduModel.DataBean> mList = new ArrayList<>();
    private BaiduAdapter myAdapter;
    private SwipyRefreshLayout srlForum;
    private String titel;
    /**
     * Offset of the last requested page. Each further load adds 30, the rn of the request.
     */
    int pager = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Shows the interstitial only if one has already finished loading; otherwise nothing
        // happens.
        Admob.adshow();
        titel = getIntent().getStringExtra("titel");
        iniUI();
        SearchData(pager);
    }

    /**
     * pager becomes pn, the offset of the first result; rn=30 asks for 30 results, the same step
     * the load-more callback adds.
     */
    private void SearchData(int pager) {
        // The word goes as a parameter, so that the client encodes it.
        AsyncHttpClientUtil.getInstance().get(baiduurl + "&pn=" + pager + "&rn=30", new RequestParams("word", titel), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                srlForum.setRefreshing(false);
                String s = new String(responseBody);
                // A body that is not JSON is dropped without a message, as on the 360 search.
                if (!s.startsWith("{")) {
                    return;
                }
                // Gson fills only the fields BaiduModel declares and ignores the other keys in the
                // response.
                List<BaiduModel.DataBean> data = GsonUtil.buildGson().fromJson(s, BaiduModel.class).getData();
                // A missing data key and an empty array are treated alike: the grid keeps what it
                // has and only the message shows.
                if (data == null || data.isEmpty()) {
                    ToastUtil.toastShow(SearchBaiduPicActivity.this, "抱歉！暂无数据");
                } else {
                    mList.addAll(data);
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                srlForum.setRefreshing(false);
                Toast.makeText(SearchBaiduPicActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void iniUI() {
        myAdapter = new BaiduAdapter(this, mList);
        srlForum = iniResultList(myAdapter, new Runnable() {
            @Override
            public void run() {
                // The offset moves on before the request is sent and is not taken back on failure.
                // After a failed load at 30, the next load asks for 60.
                pager = pager + 30;
                SearchData(pager);
            }
        });
        TextView tool_bar_title = (TextView) findViewById(R.id.tool_bar_title);
        tool_bar_title.setText(titel);
        tool_bar_title.setVisibility(View.VISIBLE);
        myAdapter.setOnItemClickLitener(new BaiduAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both lists are built in step from the same items, so index i in each belongs to
                // the same picture and the tapped position matches both.
                ArrayList<String> mpictureUrl = new ArrayList<>();
                ArrayList<String> fromUrl = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    mpictureUrl.add(mList.get(i).getMiddleURL());
                    fromUrl.add(mList.get(i).getFromURL());
                }
                // The app name is passed as the name of the download folder.
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(mpictureUrl, fromUrl)
                        .setPosition(position)
                        .setDownloadPath(getString(R.string.app_name)).setIsShowNumber(true)
                        .needDownload(true).setPlacrHolder(R.mipmap.empty).build();
                ImagePagerActivity1.startActivity(SearchBaiduPicActivity.this, config);
            }
        });
    }
}
