/*
 * Shows the pictures of one wallpaper collection, whose id comes from the fragment arguments, in a
 * three-column staggered grid that loads further blocks on demand. MoreData requests a block at a
 * given start offset, sets loading until the reply comes, and appends the parsed items to
 * moredata, the list the adapter was given. Reaching the list end at rest, or pulling up from the
 * bottom, advances pager by 30 and requests that offset, but only while no request is outstanding.
 * Tapping a picture opens a full-screen viewer over all loaded large images, starting at the
 * tapped one.
 */
package com.app.jdxsxp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.jdxsxp.R;
import com.app.jdxsxp.activity.SearchMeizuActivity;
import com.app.jdxsxp.adapter.MeizuPicAdapter1;
import com.app.jdxsxp.modle.MZPicModle;
import com.app.jdxsxp.pictureview.ImagePagerActivity1;
import com.app.jdxsxp.pictureview.PictureConfig;
import com.app.jdxsxp.utils.AsyncHttpClientUtil;
import com.app.jdxsxp.utils.GsonUtil;
import com.app.jdxsxp.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 美桌最热
 */
public class MeizuZuiReFragment extends Fragment implements SwipyRefreshLayout.OnRefreshListener {

    String collectionId;
    LayoutInflater inflater;


    String moreurl1 = "?os=2&mzos=2&screen_size=10x10&language=zh-CN&locale=cn&country=&imei=8686&sn=JY&device_model=M&firmware=2Y&v=5&vc=2&net=wifi&max=30";
    String moreurl = "http://api-theme.meizu.com/wallpapers/public/collection/detail/";
    List<MZPicModle.ValueBean.DataBean> moredata = new ArrayList<MZPicModle.ValueBean.DataBean>();
    private MeizuPicAdapter1 myAdapter;
    private View view;
    private SwipyRefreshLayout srlForum;

    /**
     * collectionId is placed into the URL path and is stored as a fragment argument.
     */
    public static final MeizuZuiReFragment newInstance(String collectionId) {
        MeizuZuiReFragment f = new MeizuZuiReFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", collectionId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Read on every view creation, before the cached-view check, so it is present whenever
        // MoreData builds a URL.
        collectionId = getArguments().getString("position");
        // The view and its loaded data are built once per instance; later calls hand back the same
        // view without a new request.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_meizu, container, false);
            iniUI();
            // pager starts at 30, so the first request asks for offset 30.
            MoreData(pager);
        }
        return view;
    }

    /**
     * Offset of the most recently requested block; it moves in steps of 30.
     */
    int pager = 30;
    /**
     * True while a page is on its way, so that the list end asks for no second one meanwhile.
     */
    boolean loading;

    private void MoreData(int page) {
        // Set before sending. Both handlers clear it, so a reply of either kind lets paging go on.
        loading = true;

        // The URL is built as base, then collectionId, then the fixed query, then "&start=" and the
        // offset, in that order.
        AsyncHttpClientUtil.getInstance().get(moreurl + collectionId + moreurl1 + "&start=" + page, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                loading = false;
                String response = new String(bytes);
                // Parsed with Gson into MZPicModle; value and its data list are checked
                // separately, each with its own toast.
                MZPicModle mzPicModle = GsonUtil.buildGson().fromJson(response, MZPicModle.class);
                MZPicModle.ValueBean value = mzPicModle.getValue();
                if (value == null) {
                    ToastUtil.toastShow(getActivity(), "暂无数据");
                } else {
                    List<MZPicModle.ValueBean.DataBean> data = value.getData();
                    if (data == null) {
                        ToastUtil.toastShow(getActivity(), "暂时没有您要的数据");
                    } else {
                        // Appends rather than replaces, so blocks build up in request order.
                        moredata.addAll(data);
                        myAdapter.notifyDataSetChanged();
                    }
                }

            }

            // A failure shows a toast, and the next load asks for the same block again.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                loading = false;
                // page is the offset that failed; e.g. a failed 90 sets pager to 60, so the next
                // load asks for 90 again. A failed first request at 30 falls back to 0.
                pager = page - 30;
                ToastUtil.toastShow(getActivity(), "加载失败");
            }
        });
    }

    private void iniUI() {

        srlForum = (SwipyRefreshLayout) view.findViewById(R.id.srl_forum);
        srlForum.setColorSchemeResources(R.color.bg_home_seleted);
        srlForum.setProgressBackgroundColor(R.color.colorPrimary);
        srlForum.setOnRefreshListener(this);
        // This screen's own toolbar is hidden.
        view.findViewById(R.id.tool_bar).setVisibility(View.GONE);
        TextView tv_share = (TextView) view.findViewById(R.id.tv_share);
        // tv_share is labelled as search and opens SearchMeizuActivity.
        tv_share.setText("搜索");
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchMeizuActivity.class));
            }
        });

        RecyclerView mGridView = (RecyclerView) view.findViewById(R.id.gride);
        mGridView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        myAdapter = new MeizuPicAdapter1(getActivity(), moredata);
        mGridView.setAdapter(myAdapter);
        myAdapter.setOnItemClickLitener(new MeizuPicAdapter1.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                ArrayList<String> mpictureUrl = new ArrayList<String>();
                // Filled in moredata order, so position in the viewer list still names the tapped
                // picture.
                for (int i = 0; i < moredata.size(); i++) {
                    mpictureUrl.add(moredata.get(i).getBig_pap_address());
                }
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(mpictureUrl)//图片路径 List<String>
                        .setPosition(position)//图片下标（从第position张图片开始浏览）
                        .setDownloadPath("美图搜搜")//图片下载地址
                        .setIsShowNumber(true)//初始化指示器
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.empty)//没有图片的时候显示
                        .build();
                ImagePagerActivity1.startActivity(getActivity(), config);
            }

        });
        // 滑到底部时加载下一页
        mGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastPosition = -1;
                    // GridLayoutManager is a subclass of LinearLayoutManager, so it is tested
                    // first; here only the staggered branch applies.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // One last visible position per column; the largest of them is the
                        // bottom-most item shown.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastPosition = findMax(lastPositions);
                    }

                    // loading blocks a second request while one is outstanding; e.g. with item 59
                    // of 60 visible and pager at 30, start=60 is requested.
                    if (!loading && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        int pagernum = pager + 30;
                        MoreData(pagernum);
                        // Advanced as soon as the request is sent; a failure sets it back.
                        pager = pagernum;
                        srlForum.setRefreshing(false);
                    }
                }
            }

        });

    }

    /**
     * Returns the largest entry. The array has one slot per column, three here, so index 0 exists.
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

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // A pull from the top only shows a toast. A pull from the bottom loads the next page, the
        // same as reaching the end by scrolling, unless a page is still on its way.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            ToastUtil.toastShow(getActivity(), "已是最新数据~");
            srlForum.setRefreshing(false);
        } else if (loading) {
            srlForum.setRefreshing(false);
        } else {
            // Same 30-step as the scroll path: pager 60 becomes 90.
            int pagernum = pager + 30;
            MoreData(pagernum);
            pager = pagernum;
            srlForum.setRefreshing(false);
        }
    }
}
