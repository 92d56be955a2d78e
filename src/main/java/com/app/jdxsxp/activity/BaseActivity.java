/*
 * Gives the search result screens one shared setup: a pull layout around a three-column grid, so
 * each screen supplies only its adapter and the step that loads the next page. The caller must
 * already have set a layout that holds srl_forum, iv_back and list, since every view here is
 * looked up by id. The pull layout is returned so the caller's response handlers can stop its
 * spinner.
 */
package com.app.jdxsxp.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.app.jdxsxp.R;
import com.app.jdxsxp.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * The plain base of the app's list screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Sets up a result screen of activity_search: the back button, the pull layout and the
     * three-column grid. loadMore runs on a pull from the bottom and when scrolling stops at the
     * end of the grid; a pull from the top only shows a message.
     */
    protected SwipyRefreshLayout iniResultList(RecyclerView.Adapter adapter, final Runnable loadMore) {
        final SwipyRefreshLayout srlForum = (SwipyRefreshLayout) findViewById(R.id.srl_forum);
        srlForum.setColorSchemeResources(R.color.bg_home_seleted);
        srlForum.setProgressBackgroundColor(R.color.colorPrimary);
        srlForum.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The spinner stops at once for both directions; the search screens also stop it
                // again when their own request ends.
                srlForum.setRefreshing(false);
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    ToastUtil.toastShow(BaseActivity.this, "已是最新数据~");
                } else {
                    loadMore.run();
                }
            }
        });
        View iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView mListView = (RecyclerView) findViewById(R.id.list);
        mListView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mListView.setAdapter(adapter);
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // SCROLL_STATE_IDLE waits until a fling has settled, and canScrollVertically(1) is
                // false only when no content lies below, so a page is asked for only when the grid
                // rests at its end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    loadMore.run();
                }
            }
        });
        return srlForum;
    }
}
