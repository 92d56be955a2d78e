/*
 * Shows a three-column staggered grid of entries parsed from a JSON string held in Constant, and
 * opens BasketWebActivity for the tapped entry. onCreateView runs initRefresh, iniJson and iniView
 * in that order. The parsers call setRefreshing on srlForum, so initRefresh must come first, and
 * iniView builds the adapter over mList after it has been filled. A top pull only stops the
 * spinner, while a bottom pull appends another shuffled copy of the same entries to mList and
 * redraws.
 */
package com.app.jdxsxp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jdxsxp.R;
import com.app.jdxsxp.activity.BasketWebActivity;
import com.app.jdxsxp.adapter.ForumAdapter1;
import com.app.jdxsxp.modle.Constant;
import com.app.jdxsxp.modle.HomeModle;
import com.app.jdxsxp.modle.MnModle;
import com.app.jdxsxp.utils.GsonUtil;
import com.app.jdxsxp.utils.SharedPreUtils;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VedioFragment extends Fragment implements SwipyRefreshLayout.OnRefreshListener {


    /**
     * Backing list for the grid; it only grows, since every load appends and nothing clears it.
     */
    List<MnModle.ResultBean.AaBean> mList = new ArrayList<>();
    List<HomeModle.InfoBean.ListBean> mHomeList = new ArrayList<>();
    private View inflate;

    private ForumAdapter1 homeAdapter;
    private LayoutInflater inflater;

    private TextView tv_gg;
    private ImageView ad_defalt;
    private SwipyRefreshLayout srlForum;
    private LinearLayout ll_ad_fullscreen;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The cached view is reused when the fragment's view is recreated, so parsing and grid
        // setup happen only on the first call; later calls return the same view with its current
        // list.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.fragment_vedio, null);
            initRefresh();
            iniJson(Constant.gaoxiaoJson);

            iniView();
        }
        return inflate;
    }

    private void initRefresh() {
        srlForum = (SwipyRefreshLayout) inflate.findViewById(R.id.srl_forum);
        srlForum.setColorSchemeResources(R.color.bg_home_seleted);
        srlForum.setProgressBackgroundColor(R.color.colorPrimary);
        srlForum.setOnRefreshListener(this);

    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    private void iniJson(String gaoxiaoJson) {
        MnModle mnModle = GsonUtil.buildGson().fromJson(gaoxiaoJson, MnModle.class);

        List<MnModle.ResultBean.AaBean> aa = mnModle.getResult().getAa();
        // Shuffled in place before copying, so each load adds the entries in a new random order.
        Collections.shuffle(aa);
        mList.addAll(aa);
        // Stops the spinner; on the first load none is showing yet.
        srlForum.setRefreshing(false);

    }

    /**
     * Same steps as iniJson; the caller must tell the adapter to redraw afterwards.
     */
    private void LoadJson(String gaoxiaoJson) {
        MnModle mnModle = GsonUtil.buildGson().fromJson(gaoxiaoJson, MnModle.class);

        List<MnModle.ResultBean.AaBean> aa = mnModle.getResult().getAa();
        Collections.shuffle(aa);
        mList .addAll(aa);
        srlForum.setRefreshing(false);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void iniView() {

        ll_ad_fullscreen = (LinearLayout) inflate.findViewById(R.id.ll_ad_fullscreen);

        TextView mTextView = (TextView) inflate.findViewById(R.id.tool_bar_title);
        mTextView.setText(R.string.fragment_video_funvedio);
        mTextView.setVisibility(View.VISIBLE);
        RecyclerView mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recycle);
        // Three columns scrolling vertically; cells in a column may have different heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);


    homeAdapter = new ForumAdapter1(getActivity(), mList);
        mRecyclerView.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickLitener(new ForumAdapter1.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), BasketWebActivity.class);
                // position indexes mList, the list the adapter was built on, and the entry's video
                // address is passed under the key "web".
                intent.putExtra("web", mList.get(position).getVideoUrl());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A TOP pull loads nothing new: a toast is shown and the spinner is stopped.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            Toast.makeText(getActivity(), "已是最新数据", Toast.LENGTH_SHORT).show();

            srlForum.setRefreshing(false);

        } else {


            // Parsing the same JSON again adds its entries a second time, so 10 entries become 20
            // after one bottom pull and 30 after two.
            LoadJson(Constant.gaoxiaoJson);
            SharedPreUtils.putString("aa", "aa");
            // Needed for the new rows to show, since LoadJson changes only mList.
            homeAdapter.notifyDataSetChanged();
        }

    }
}
