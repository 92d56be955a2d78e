package com.app.jdxsxp.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
 * 壁纸搜索: the wallpapers that match the typed word, in a three-column staggered grid. More pages
 * load on scroll end or on a pull from the bottom.
 */
public class SearchMeizuActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {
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
        com.app.jdxsxp.utils.Admob.adshow();
        iniUI();
    }

    private void SearchData(int pager) {
        // The search request of OpenModle1 ends with "q=": the word and the offset follow it.
        AsyncHttpClientUtil.getInstance().get(OpenModle1.getOpen().getSplashimage() + titel + "&start=" + pager, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                srlForum.setRefreshing(false);
                MZPicModle mzPicModle = GsonUtil.buildGson().fromJson(new String(responseBody), MZPicModle.class);
                MZPicModle.ValueBean value = mzPicModle.getValue();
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
        pager = 0;
        mList.clear();
        myAdapter.notifyDataSetChanged();
        SearchData(pager);
    }

    private void loadMore() {
        pager = pager + 30;
        SearchData(pager);
    }

    private void iniUI() {
        srlForum = (SwipyRefreshLayout) findViewById(R.id.srl_forum);
        srlForum.setColorSchemeResources(R.color.bg_home_seleted);
        srlForum.setProgressBackgroundColor(R.color.colorPrimary);
        srlForum.setOnRefreshListener(this);
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_share).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_share).setOnClickListener(this);
        mEditText = (EditText) findViewById(R.id.editText);
        mEditText.setVisibility(View.VISIBLE);
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }
                return false;
            }
        });
        RecyclerView mListView = (RecyclerView) findViewById(R.id.list);
        mListView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        myAdapter = new MeizuPicAdapter1(this, mList);
        mListView.setAdapter(myAdapter);
        myAdapter.setOnItemClickLitener(new MeizuPicAdapter1.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<String> mpictureUrl = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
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
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page loads when scrolling stops at the end of the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && titel != null) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                search();
                break;
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        srlForum.setRefreshing(false);
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            ToastUtil.toastShow(this, "已是最新数据~");
        } else if (titel != null) {
            loadMore();
        }
    }
}
