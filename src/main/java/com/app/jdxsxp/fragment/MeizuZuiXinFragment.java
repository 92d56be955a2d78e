package com.app.jdxsxp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.jdxsxp.R;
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

public class MeizuZuiXinFragment extends Fragment implements SwipyRefreshLayout.OnRefreshListener {


    /**
     * The request URL is built as moreurl + collectionId + moreurl1 + "&start=" + offset. This
     * suffix comes right after the path segment taken from collectionId, and the offset is appended
     * after it.
     */
    String moreurl1 = "?os=2&mzos=3&screen_size=10x10&language=zh-CN&locale=cn&country=&imei=84846446&sn=ARJY&device_model=M&firmware=F&v=5&vc=2&net=wifi&max=30";
    String moreurl = "http://api-theme.meizu.com/wallpapers/public/collection/detail/";
    List<MZPicModle.ValueBean.DataBean> moredata = new ArrayList<>();
    /**
     * This is the start offset for the next request. The first load uses it as is, and every later
     * load adds 30 first, so the offsets run 30, 60, 90 and so on.
     */
    int pager = 30;
    /**
     * True while a page is on its way, so that the list end asks for no second one meanwhile.
     */
    boolean loading;
    private View view;
    private MeizuPicAdapter1 myAdapter;
    private SwipyRefreshLayout srlForum;
    LayoutInflater inflater;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // newInstance must have created this fragment. Without arguments, getArguments() returns
        // null and this line throws.
        collectionId = getArguments().getString("position");
        // The inflated view is kept across view recreation, so the layout is built and the first
        // page is fetched only once. collectionId is still re-read each time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_meizu, container, false);
            iniUI();
            MoreData(pager);
        }
        return view;
    }

    String collectionId;
    /**
     * The id goes into the arguments bundle so that it survives when the system recreates the
     * fragment.
     */
    public static final MeizuZuiXinFragment newInstance( String collectionId) {
        MeizuZuiXinFragment fragment = new MeizuZuiXinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", collectionId);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Fetches one page at the given offset and appends it to moredata. Nothing here ever clears
     * the list. A failed request leaves the list unchanged, shows a toast and moves the offset back,
     * so that the next load asks for the same page again.
     */
    private void MoreData(final int page) {
        loading = true;
        AsyncHttpClientUtil.getInstance().get(moreurl + collectionId + moreurl1 + "&start=" + page, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                loading = false;
                String s = new String(responseBody);
                MZPicModle mzPicModle = GsonUtil.buildGson().fromJson(s, MZPicModle.class);
                final MZPicModle.ValueBean value = mzPicModle.getValue();
                // A missing value shows one toast. A missing data list shows a different one. An
                // empty list appends nothing but still refreshes the grid.
                if (value == null) {
                    ToastUtil.toastShow(getActivity(),"暂无数据");
                    return;
                }
                List<MZPicModle.ValueBean.DataBean> data = value.getData();
                if (data == null) {
                    ToastUtil.toastShow(getActivity(),"暂时没有您要的数据");
                } else {

                    moredata.addAll(data);
                    myAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                loading = false;
                pager = page - 30;
                ToastUtil.toastShow(getActivity(), "加载失败");
            }
        });
    }

    private void iniUI() {

        srlForum = (SwipyRefreshLayout) view.findViewById(R.id.srl_forum);
        srlForum.setColorSchemeResources(R.color.bg_home_seleted);//刷新进度条颜色
        srlForum.setProgressBackgroundColor(R.color.colorPrimary);//刷新的背景色
        srlForum.setOnRefreshListener(this);
        View tool_bar = view.findViewById(R.id.tool_bar);
        tool_bar.setVisibility(View.GONE);

        RecyclerView mGridView = (RecyclerView) view.findViewById(R.id.gride);
        mGridView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        myAdapter = new MeizuPicAdapter1(getActivity(), moredata);
        mGridView.setAdapter(myAdapter);

        myAdapter.setOnItemClickLitener(new MeizuPicAdapter1.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The URL list is rebuilt on every tap, so position indexes the same order the
                // grid shows.
                ArrayList<String> mpictureUrl = new ArrayList<>();
                for (int i = 0; i < moredata.size(); i++) {
                    mpictureUrl.add(moredata.get(i).getBig_pap_address());
                }
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(mpictureUrl)
                        .setPosition(position)
                        .setDownloadPath(getString(R.string.app_name))
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.empty)
                        .build();
                ImagePagerActivity1.startActivity(getActivity(), config);
            }
        });
        mGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastPosition = -1;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // A staggered layout reports one last-visible position per span. The
                        // largest of them is the last item shown.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastPosition = findMax(lastPositions);
                    }
                    // The next page loads only when the final item is visible after scrolling has
                    // stopped.
                    if (!loading && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // pager advances as soon as the request is sent, not when the response
                        // arrives.
                        int pagernum = pager + 30;
                        MoreData(pagernum);
                        pager = pagernum;
                        srlForum.setRefreshing(false);
                    }
                }
            }
        });

    }

    private int findMax(int[] lastPositions) {
        // lastPositions has getSpanCount() entries, which is 3 here, so lastPositions[0] exists.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull only shows a toast. A bottom pull requests the next page, the same as
        // scrolling to the end, unless a page is still on its way.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            ToastUtil.toastShow(getActivity(),"已是最新数据~");
            srlForum.setRefreshing(false);
        } else if (loading) {
            srlForum.setRefreshing(false);
        } else {
            int pagernum = pager + 30;
            MoreData(pagernum);
            pager = pagernum;
            srlForum.setRefreshing(false);
        }
    }
}
