/*
 * Runs an image search for the word passed as the "titel" intent extra and shows the results in a
 * three-column staggered grid. SearchData sends one paged request and appends the parsed results
 * to mList, which SearchAdapter1 renders. More pages load when scrolling stops at the last item or
 * on a pull from the bottom. Both paths share the pager offset, which grows by 30 each time.
 * Tapping an image opens the full-screen pager with every loaded image and its source link.
 */
package com.app.jdxsxp.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jdxsxp.R;
import com.app.jdxsxp.adapter.SearchAdapter1;
import com.app.jdxsxp.modle.SearchModle1;
import com.app.jdxsxp.modle.SplashModle;
import com.app.jdxsxp.pictureview.ImagePagerActivity1;
import com.app.jdxsxp.pictureview.PictureConfig;
import com.app.jdxsxp.utils.Admob;
import com.app.jdxsxp.utils.AsyncHttpClientUtil;
import com.app.jdxsxp.utils.GsonUtil;
import com.app.jdxsxp.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {
    /**
     * Offset for the first request and for the tv_share click; it stays 0 in this class.
     */
    int page = 0;
    List<SearchModle1.ListBean> mList = new ArrayList<>();
    private SearchAdapter1 myAdapter;
    private SwipyRefreshLayout srlForum;
    private String titel;
    /**
     * Offset of the latest page requested after the first; it starts at 0 and each further load
     * adds 30.
     */
    int pager = 0;
    ViewGroup bannerContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Admob.adshow();
        SplashModle.getSplashModle();
        titel = getIntent().getStringExtra("titel");
        iniUI();
        SearchData(page, titel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void SearchData(int pager, String search) {
        // The word goes as a parameter, so that the client encodes it and "&", "#" or "+" stay in it.
        RequestParams params = new RequestParams("q", search);
        // The offset is appended as the sn value in the query string, so calls with 0, 30 and 60
        // differ only in that value.
        AsyncHttpClientUtil.getInstance().get("http://image.so.com/j?src=srp&pn=30&sn=" + pager, params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        srlForum.setRefreshing(false);
                        String s = new String(responseBody);
                        Log.e("搜索", s);
                        // Only a body starting with "{" is parsed; any other reply is dropped
                        // without notice after the indicator stops.
                        if (s.substring(0, 1).equals("{")) {
                            SearchModle1 searchModle = GsonUtil.buildGson().fromJson(s, SearchModle1.class);
                            List<SearchModle1.ListBean> list = searchModle.getList();
                            // An empty page leaves mList as it is and only shows a toast, so
                            // earlier results stay on screen.
                            if (list.isEmpty()) {
                                ToastUtil.toastShow(SearchActivity.this, "抱歉！暂无数据");
                            } else {
                                // Results are appended, so each page extends the grid rather than
                                // replacing it.
                                mList.addAll(list);
                                myAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        srlForum.setRefreshing(false);
                        Toast.makeText(SearchActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    private void iniUI() {
        srlForum = (SwipyRefreshLayout) findViewById(R.id.srl_forum);
        srlForum.setColorSchemeResources(R.color.bg_home_seleted);
        srlForum.setProgressBackgroundColor(R.color.colorPrimary);
        srlForum.setOnRefreshListener(this);
        TextView tool_bar_title = (TextView) findViewById(R.id.tool_bar_title);
        tool_bar_title.setText(titel);
        tool_bar_title.setVisibility(View.VISIBLE);
        TextView iv_back = (TextView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        RecyclerView mListView = (RecyclerView) findViewById(R.id.list);
        // Three columns of unequal height; the scroll listener below reads the last position of
        // each column.
        mListView.setLayoutManager(new StaggeredGridLayoutManager
                (3, StaggeredGridLayoutManager.VERTICAL));
        myAdapter = new SearchAdapter1(this, mList);
        mListView.setAdapter(myAdapter);
        myAdapter.setOnItemClickLitener(new SearchAdapter1.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<String> mpictureUrl = new ArrayList<>();
                ArrayList<String> fromUrl = new ArrayList<>();
                // Builds two parallel lists, with each image and its source link at the same
                // index, so position selects the tapped image in both.
                for (int i = 0; i < mList.size(); i++) {
                    mpictureUrl.add(mList.get(i).getImg());
                    fromUrl.add(mList.get(i).getLink());
                }
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(mpictureUrl, fromUrl)
                        .setPosition(position)
                        .setDownloadPath(getString(R.string.app_name)).setIsShowNumber(true)
                        .needDownload(true).setPlacrHolder(R.mipmap.empty).build();
                ImagePagerActivity1.startActivity(SearchActivity.this, config);
            }
        });
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
            //滑动停止事件监听
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The end check runs only when scrolling settles, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastcompletelypos = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        lastcompletelypos = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastcompletelypos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // A staggered layout reports one last position per column; findMax takes
                        // the largest, so {27, 29, 28} gives 29.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastcompletelypos = findMax(lastPositions);
                    }
                    // Loads the next page when the last item is visible: with 30 items loaded, a
                    // last position of 29 equals 30 - 1 and triggers the request.
                    if (lastcompletelypos == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // The next offset is computed before the call and stored after it; the
                        // reply arrives later, so this order does not change the request.
                        int page = pager + 30;
                        SearchData(page, titel);
                        pager = page;
                        srlForum.setRefreshing(false);
                    }
                }
            }
        });
    }
    //找到数组中的最大值
    private int findMax(int[] lastPositions) {
        // Starts from the first entry, so the array must hold at least one value; the span count
        // here is 3.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // Requests the offset held in page again and appends its results.
                SearchData(page, titel);
                break;
        }
    }
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            ToastUtil.toastShow(this, "已是最新数据~");
            srlForum.setRefreshing(false);
        } else {
            // A pull from the bottom takes the same path as reaching the end by scrolling and
            // advances the shared offset by 30.
            int page = pager + 30;
            SearchData(page, titel);
            pager = page;
            srlForum.setRefreshing(false);
        }
    }
}
