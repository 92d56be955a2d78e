/*
 * Searches an image service for the term passed in by the caller and shows the results in a
 * three-column staggered grid that grows as more pages arrive. SearchData builds the request from
 * the fixed URL pieces, an offset and the term. On success it appends the parsed items to mlist,
 * the list the adapter was given, and then refreshes the adapter. Reaching the end of the grid at
 * rest, or pulling up from the bottom, advances pager by 48 and requests that offset. Tapping a
 * cell opens a full-screen viewer over every loaded picture, starting at the tapped one.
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
import com.app.jdxsxp.adapter.SearchSougouAdapter;
import com.app.jdxsxp.modle.SouGouModel;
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

/**
 * 搜索搜狗图片
 */
public class SearchSougouPicActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

    private String titel;
    private SearchSougouAdapter myAdapter;
    ViewGroup bannerContainer;
    private SwipyRefreshLayout srlForum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Admob.adshow();
        // The "titel" extra is both the toolbar text and the search term sent with the request.
        titel = getIntent().getStringExtra("titel");
        iniUI();
        SearchData(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // Three columns stacked vertically, so only the staggered branch of the scroll listener
        // below applies to this grid.
        mListView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        myAdapter = new SearchSougouAdapter(this, mlist);
        mListView.setAdapter(myAdapter);
        myAdapter.setOnItemClickLitener(new SearchSougouAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both lists are filled in mlist order, so index position in each still names the
                // tapped item and its source page.
                ArrayList<String> mpictureUrl = new ArrayList<String>();
                ArrayList<String> fromUrl = new ArrayList<String>();
                for (int i = 0; i < mlist.size(); i++) {
                    mpictureUrl.add(mlist.get(i).getPic_url());
                    fromUrl.add(mlist.get(i).getPage_url());
                }
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(mpictureUrl,fromUrl)//图片路径 List<String>
                        .setPosition(position)//图片下标（从第position张图片开始浏览）
                        .setDownloadPath(getString(R.string.app_name))//图片下载地址
                        .setIsShowNumber(true)//初始化指示器
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.empty)//没有图片的时候显示
                        .build();
                ImagePagerActivity1.startActivity(SearchSougouPicActivity.this, config);

            }

        });
        // 滑到底部时加载下一页
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The check runs only once scrolling comes to rest, not on every scrolled pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastPosition = -1;
                    // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested
                    // first; both branches make the same call anyway.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // A staggered layout reports one last visible position per column, so the
                        // largest of them is the bottom-most item shown.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastPosition = findMax(lastPositions);
                    }

                    // True only when the last adapter item is on screen, e.g. 96 items loaded and
                    // item 95 visible.
                    if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // Offsets step by 48 from pager: the first load from here asks for 48, the
                        // next for 96. pager is advanced right after the request is sent and is
                        // not set back if that request fails.
                        int pagernum = pager + 48;
                        SearchData(pagernum);
                        pager = pagernum;
                        // Hides any spinner at once; both response handlers clear it again when
                        // the reply arrives.
                        srlForum.setRefreshing(false);
                    }
                }
            }

        });
    }

    /**
     * Returns the largest entry. The array needs at least one slot, which holds here because it
     * has one per column, three in all.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * page is never assigned, so onCreate and tv_share both request offset 0; paging uses pager
     * instead.
     */
    int page = 0;
    /**
     * Fixed query fragment; it ends in "start=" so the offset is appended directly after it.
     */
    String sougouurl2 = "mood=0&picformat=0&mode=1&di=0&p=40030500&dp=1&w=05009900&dr=1&_asf=pic.sogou.com&reqType=ajax&tn=0&reqFrom=result&start=";
    String sougouurl1 = "http://pic.sogou.com/pics?";
    List<SouGouModel.ItemsBean> mlist = new ArrayList<SouGouModel.ItemsBean>();
    /**
     * Offset of the most recent next-page request, 0 until the first one.
     */
    int pager = 0;

    private void SearchData(int page) {
        // The word goes as a parameter, so that the client encodes it and "&", "#" or "+" stay in it.
        RequestParams params = new RequestParams("query", titel);
        // Logs an approximation of the request, with the parameters' text form tacked on after
        // "&".
        Log.e("搜索", sougouurl1 + sougouurl2 + page + "&" + params);
        // The offset is concatenated onto the URL, and the client adds the query parameter to it
        // before sending.
        AsyncHttpClientUtil.getInstance().get(sougouurl1 + sougouurl2 + page, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Clears the spinner first, so it stops even when the body is then dropped.
                srlForum.setRefreshing(false);
                // The body is decoded with the platform default charset.
                String response = new String(bytes);
                Log.e("搜索", response);
                // A body that is not JSON is dropped without a message, as on the 360 search.
                if (!response.startsWith("{")) {
                    return;
                }
                SouGouModel souGouModel = GsonUtil.buildGson().fromJson(response, SouGouModel.class);
                // An empty or missing item list only shows a toast and leaves mlist unchanged.
                // Results are always appended, never replaced.
                List<SouGouModel.ItemsBean> items = souGouModel.getItems();
                if (items == null || items.isEmpty()) {
                    ToastUtil.toastShow(SearchSougouPicActivity.this, "抱歉！暂无数据");
                } else {
                    mlist.addAll(items);
                    // notifyDataSetChanged redraws the whole grid, not only the new cells.
                    myAdapter.notifyDataSetChanged();
                }

            }


            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Only the spinner and a toast: mlist keeps what it had, and pager stays advanced,
                // so the next load moves past the failed offset.
                srlForum.setRefreshing(false);
                Toast.makeText(SearchSougouPicActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back text just closes this screen.
            case R.id.iv_back:
                finish();
                break;
            // tv_share requests offset page again and appends the results to mlist.
            case R.id.tv_share:
                SearchData(page);
                break;
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // A pull from the top only shows a toast. A pull from the bottom loads the next page, the
        // same as reaching the end by scrolling.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            ToastUtil.toastShow(this, "已是最新数据~");
            srlForum.setRefreshing(false);
        } else {
            // Same step of 48 as the scroll path, e.g. pager 48 becomes 96.
            int pagernum = pager + 48;
            SearchData(pagernum);
            pager = pagernum;
            srlForum.setRefreshing(false);
        }
    }
}
