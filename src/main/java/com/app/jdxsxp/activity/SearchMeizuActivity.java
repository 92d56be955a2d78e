/*
 * Wallpaper search: the user types a word and presses Enter or taps the tv_share button, and
 * search() empties the grid and asks for offset 0. Each load-more raises pager by 30 and asks
 * again, appending to mList. Nothing loads before the first search sets titel. The request address
 * is OpenModle1's splash image value with the word and the offset appended. A tap opens
 * ImagePagerActivity1 on every loaded wallpaper, with each picture given as its own source, so the
 * viewer hides the source button.
 */
package com.app.jdxsxp.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.app.jdxsxp.R;
import com.app.jdxsxp.adapter.MeizuPicAdapter1;
import com.app.jdxsxp.modle.MZPicModle;
import com.app.jdxsxp.modle.OpenModle1;
import com.app.jdxsxp.pictureview.ImagePagerActivity1;
import com.app.jdxsxp.pictureview.PictureConfig;
import com.app.jdxsxp.utils.Admob;
import com.app.jdxsxp.utils.AsyncHttpClientUtil;
import com.app.jdxsxp.utils.GsonUtil;
import com.app.jdxsxp.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 壁纸搜索: the wallpapers that match the typed word, in a three-column staggered grid. More pages
 * load on scroll end or on a pull from the bottom.
 */
public class SearchMeizuActivity extends BaseActivity {
    /**
     * The adapter reads this list directly; search() clears it and each response appends to it.
     */
    List<MZPicModle.ValueBean.DataBean> mList = new ArrayList<>();
    private MeizuPicAdapter1 myAdapter;
    private SwipyRefreshLayout srlForum;
    private EditText mEditText;
    private String titel;
    /**
     * Offset of the last requested page. Each further load adds 30, the max of the request.
     */
    int pager = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Admob.adshow();
        iniUI();
    }

    private void SearchData(int pager) {
        // The search request of OpenModle1 ends with "q=": the word and the offset follow it.
        AsyncHttpClientUtil.getInstance().get(OpenModle1.getOpen().getSplashimage() + titel + "&start=" + pager, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                srlForum.setRefreshing(false);
                // The body is parsed as JSON with no check first, unlike the Baidu search, which
                // first checks that the body starts with a brace.
                MZPicModle mzPicModle = GsonUtil.buildGson().fromJson(new String(responseBody), MZPicModle.class);
                MZPicModle.ValueBean value = mzPicModle.getValue();
                // There are two empty cases with their own messages: no value object at all, or a
                // value with no data key. An empty data array falls through and appends nothing.
                if (value == null) {
                    ToastUtil.toastShow(SearchMeizuActivity.this, "暂无数据");
                } else if (value.getData() == null) {
                    ToastUtil.toastShow(SearchMeizuActivity.this, "暂时没有您要的数据");
                } else {
                    mList.addAll(value.getData());
                    myAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                srlForum.setRefreshing(false);
                Toast.makeText(SearchMeizuActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A new word starts again from offset 0 in an empty grid.
     */
    private void search() {
        titel = mEditText.getText().toString();
        // The reset and the notify come before the request, so the grid is empty when the new
        // word's first page arrives.
        pager = 0;
        mList.clear();
        myAdapter.notifyDataSetChanged();
        SearchData(pager);
    }

    private void iniUI() {
        myAdapter = new MeizuPicAdapter1(this, mList);
        srlForum = iniResultList(myAdapter, new Runnable() {
            @Override
            public void run() {
                // Nothing to page before the first search.
                if (titel != null) {
                    // The offset advances before the request and stays advanced even if the
                    // request fails, as on the Baidu screen.
                    pager = pager + 30;
                    SearchData(pager);
                }
            }
        });
        mEditText = (EditText) findViewById(R.id.editText);
        mEditText.setVisibility(View.VISIBLE);
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // onKey fires for both key down and key up; acting only on ACTION_UP runs one
                // search per press of Enter.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }
                // Returning false leaves the key to the EditText as well.
                return false;
            }
        });
        // The layout's tv_share view serves as the search button on this screen.
        View tv_share = findViewById(R.id.tv_share);
        tv_share.setVisibility(View.VISIBLE);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        myAdapter.setOnItemClickLitener(new MeizuPicAdapter1.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<String> mpictureUrl = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    // The grid cell shows the same address, so the viewer opens the picture that
                    // was tapped.
                    mpictureUrl.add(mList.get(i).getBig_pap_address());
                }
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(mpictureUrl)
                        .setPosition(position)
                        .setDownloadPath(getString(R.string.app_name)).setIsShowNumber(true)
                        .needDownload(true).setPlacrHolder(R.mipmap.empty).build();
                ImagePagerActivity1.startActivity(SearchMeizuActivity.this, config);
            }
        });
    }
}
