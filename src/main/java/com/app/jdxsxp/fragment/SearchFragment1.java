/*
 * Shows a search screen made of a text box, a three-choice radio group that picks an image search
 * engine, a grid of preset picture categories and a staggered result list. The categories come
 * from parsing the JSON string in Constant.tupianfl. Tapping a category, or submitting text with
 * Enter or the tv_share view, opens SearchBaiduPicActivity, SearchActivity or
 * SearchSougouPicActivity with the search term in the "titel" extra. The activity is chosen by the
 * label text kept in radiobuttontext. Tapping a result opens the full-screen picture pager, and
 * the clear view empties the text box and the result list.
 */
package com.app.jdxsxp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jdxsxp.R;
import com.app.jdxsxp.activity.SearchActivity;
import com.app.jdxsxp.activity.SearchBaiduPicActivity;
import com.app.jdxsxp.activity.SearchSougouPicActivity;
import com.app.jdxsxp.activity.SplashActivity;
import com.app.jdxsxp.adapter.SearchAdapter1;
import com.app.jdxsxp.modle.Constant;
import com.app.jdxsxp.modle.MnModle;
import com.app.jdxsxp.modle.SearchModle1;
import com.app.jdxsxp.modle.SplashModle;
import com.app.jdxsxp.pictureview.ImagePagerActivity1;
import com.app.jdxsxp.pictureview.PictureConfig;
import com.app.jdxsxp.utils.GsonUtil;
import com.app.jdxsxp.utils.ImageLoader;
import com.app.jdxsxp.utils.ToastUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment1 extends Fragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

    int page = 0;
    /**
     * Holds the label of the checked radio button, which every switch compares as a plain string.
     * It starts as the first engine's label, so a search made before any radio change goes to
     * SearchBaiduPicActivity.
     */
    String radiobuttontext = "百度识图";
    /**
     * myList feeds the category grid through myAdapter. mList feeds the result list through
     * resultAdapter, and both adapters read these same list objects.
     */
    List<MnModle.ResultBean.AaBean> myList = new ArrayList<>();
    List<SearchModle1.ListBean> mList = new ArrayList<>();
    int pager = 0;
    LayoutInflater inflater;
    ViewGroup bannerContainer;
    private myAdapter categoryAdapter;
    private RadioGroup mRadioGroup;
    private GridView mGridView;
    private View view;
    private EditText mEditText;
    private SplashModle modle;
    private SwipyRefreshLayout srlForum;
    private SearchAdapter1 resultAdapter;
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The inflated view is kept on the instance, so when the view is recreated the old one is
        // returned as is. Without this check inigridview would run again and append the categories
        // to myList a second time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search, container, false);
            // modle must be set before iniUI runs, because iniUI reads modle.getVerson() to pick
            // the hint.
            modle = SplashModle.getSplashModle();
            // iniUI has to come before inigridview, because inigridview attaches its listener to
            // mRadioGroup, which iniUI looks up.
            iniUI();
            inigridview();
        }
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void inigridview() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                int id1 = radioGroup.getCheckedRadioButtonId();  //获取被选中的radioButton的id
                // The checked button is looked up in the fragment's root view and its visible
                // label is stored, so routing goes by label text and not by view id. The new value
                // applies to later grid taps and to SearchData alike.
                RadioButton radiobutton = (RadioButton) view.findViewById(id1);//通过id找到对应的radioButton
                radiobuttontext = (String) radiobutton.getText();
            }
        });


        mGridView = (GridView) view.findViewById(R.id.gridview);
        categoryAdapter = new myAdapter();
        mGridView.setAdapter(categoryAdapter);
        // Constant.tupianfl is parsed once per built view, and getResult() must not be null here
        // or the next line throws.
        MnModle mnModle = GsonUtil.buildGson().fromJson(Constant.tupianfl, MnModle.class);
        List<MnModle.ResultBean.AaBean> aa = mnModle.getResult().getAa();
        myList.addAll(aa);
        categoryAdapter.notifyDataSetChanged();
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The tapped category's title becomes the search term, sent under the same "titel"
                // key that SearchData uses. A label matching none of the three cases opens nothing
                // and shows no toast.
                switch (radiobuttontext) {
                    case "百度识图":
                        startActivity(new Intent(getActivity(), SearchBaiduPicActivity.class).putExtra("titel", myList.get(i).getTitle()));
                        Toast.makeText(getActivity(), R.string.Search_baidu_one, Toast.LENGTH_SHORT).show();
                        break;
                    case "360识图":
                        startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("titel", myList.get(i).getTitle()));
                        Toast.makeText(getActivity(), R.string.Search_360_two, Toast.LENGTH_SHORT).show();
                        break;
                    case "搜狗识图":
                        startActivity(new Intent(getActivity(), SearchSougouPicActivity.class).putExtra("titel", myList.get(i).getTitle()));
                        Toast.makeText(getActivity(), R.string.Search_sougou_three, Toast.LENGTH_SHORT).show();
                        break;

                }

            }
        });

    }

    private void iniUI() {

        mRadioGroup = (RadioGroup) view.findViewById(R.id.radiogroup);
        srlForum = (SwipyRefreshLayout) view.findViewById(R.id.srl_forum);
        srlForum.setColorSchemeResources(R.color.bg_home_seleted);//刷新进度条颜色
        srlForum.setProgressBackgroundColor(R.color.colorPrimary);//刷新的背景色
        srlForum.setOnRefreshListener(this);
        ImageView tv_share = (ImageView) view.findViewById(R.id.tv_share);
        View clear = view.findViewById(R.id.clear);
        clear.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_share.setVisibility(View.VISIBLE);
        mEditText = (EditText) view.findViewById(R.id.editText);
        // Because || short-circuits, getVerson() is only read when istime is false, and in that
        // case a null version would throw on equals().
        if (SplashActivity.istime || modle.getVerson().equals("open1")) {
            mEditText.setHint("搜你想搜的！搜索词+gif搜索动态图片");
        }
        mEditText.setVisibility(View.VISIBLE);

        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter produces both a down and an up event, so checking for ACTION_UP runs the
                // search once per press. Returning false still lets the EditText handle the key
                // itself.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() must not be null here. While the EditText is receiving the
                    // key it is normally the focused view.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    SearchData(page);
                }
                return false;
            }
        });

        RecyclerView mListView = (RecyclerView) view.findViewById(R.id.list);
        mListView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        resultAdapter = new SearchAdapter1(getActivity(), mList);
        mListView.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickLitener(new SearchAdapter1.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // Both lists are filled in the same pass, so index i in each refers to the same
                // result. This keeps the tapped position and each picture's source link lined up
                // in the pager.
                ArrayList<String> mpictureUrl = new ArrayList<>();
                ArrayList<String> fromUrl = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    mpictureUrl.add(mList.get(i).getImg());
                    fromUrl.add(mList.get(i).getLink());
                }
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(mpictureUrl,fromUrl)
                        .setPosition(position)
                        .setDownloadPath(getString(R.string.app_name))
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.empty)
                        .build();

                ImagePagerActivity1.startActivity(getActivity(), config);
            }
        });


       mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
           @Override
           public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

           }

           @Override
           public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
               // lastPosition stays -1 if the layout manager is none of the three types.
               // GridLayoutManager is tested before LinearLayoutManager because it is a subclass
               // of it.
               int lastPosition = -1;
               if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                   RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                   //通过LayoutManager找到当前显示的最后的item的position
                   if (layoutManager instanceof GridLayoutManager) {
                       lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                   } else if (layoutManager instanceof LinearLayoutManager) {
                       lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                   } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                       // A staggered layout reports one last visible position per span, and the
                       // largest is the overall last. For example, spans reporting [27, 29, 28]
                       // give 29, which equals getItemCount() - 1 when there are 30 items.
                       int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                       ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                       lastPosition = findMax(lastPositions);

                   }

                   //因为layoutManager.getItemCount()得到的是所有的item总数，而position是从0开始的，所以要减一
                   if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                   }
               }
           }
       });

    }

    /**
     * The array has one entry per span, three for the layout set above, so lastPositions[0]
     * exists. The result is the largest entry.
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

    private void SearchData(final int pagernum) {
        // The text is read again on every call, so the term sent is whatever is in the box at the
        // moment Enter or tv_share is pressed. An empty box is passed on as an empty string.
        title = mEditText.getText().toString();
        if (!SplashActivity.istime && !SplashModle.getSplashModle().getVerson().equals("open1")) {
            // Routing uses the current radiobuttontext, and a label outside the three cases opens
            // no activity.
            switch (radiobuttontext) {
                case "百度识图":
                    startActivity(new Intent(getActivity(), SearchBaiduPicActivity.class).putExtra("titel", title));
                    Toast.makeText(getActivity(), "百度识图", Toast.LENGTH_SHORT).show();
                    break;
                case "360识图":
                    startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("titel", title));
                    Toast.makeText(getActivity(), "360识图", Toast.LENGTH_SHORT).show();
                    break;
                case "搜狗识图":
                    startActivity(new Intent(getActivity(), SearchSougouPicActivity.class).putExtra("titel", title));
                    Toast.makeText(getActivity(), "搜狗识图", Toast.LENGTH_SHORT).show();
                    break;

            }
        } else {
            switch (radiobuttontext) {
                case "百度识图":
                    startActivity(new Intent(getActivity(), SearchBaiduPicActivity.class).putExtra("titel", title));
                    Toast.makeText(getActivity(), "百度识图", Toast.LENGTH_SHORT).show();
                    break;
                case "360识图":
                    startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("titel", title));
                    Toast.makeText(getActivity(), "360识图", Toast.LENGTH_SHORT).show();
                    break;
                case "搜狗识图":
                    startActivity(new Intent(getActivity(), SearchSougouPicActivity.class).putExtra("titel", title));
                    Toast.makeText(getActivity(), "搜狗识图", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    }

    @Override
    public void onClick(View view) {
        // tv_share submits the typed text just as Enter does, and clear resets the result side of
        // the screen.
        switch (view.getId()) {

            case R.id.tv_share:

                SearchData(page);
                break;
            case R.id.clear:
                // The text box and mList are emptied and the category grid is shown again.
                // resultAdapter is then notified so that the now empty list is redrawn.
                mEditText.setText("");
                mList.clear();
                mGridView.setVisibility(View.VISIBLE);
                resultAdapter.notifyDataSetChanged();
                break;

        }

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        // A pull from the top only shows a toast and then stops the spinner at once.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            ToastUtil.toastShow(getActivity(), "已是最新数据~");
            srlForum.setRefreshing(false);
        }
    }


    /**
     * Adapter for the category grid that reads myList directly, so adding to myList and calling
     * notifyDataSetChanged is enough to update the grid.
     */
    class myAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return myList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View inflate, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A null convertView means no row can be recycled, so layout_fx is inflated and its
            // two child views are cached in a ViewHolder stored as the tag. A recycled row reuses
            // that tag and skips findViewById.
            if (inflate == null) {
                viewHolder = new ViewHolder();
                inflate = inflater.inflate(R.layout.layout_fx, null);
                viewHolder.img = (ImageView) inflate.findViewById(R.id.img);
                viewHolder.text = (TextView) inflate.findViewById(R.id.text);
                inflate.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) inflate.getTag();
            }
            // The title and image are set on every call, because a recycled row still shows the
            // data of the item it last held.
            viewHolder.text.setText(myList.get(i).getTitle());
            ImageLoader.LoaderNetn(getActivity(), myList.get(i).getPictureUrl(), viewHolder.img);
            return inflate;
        }

        class ViewHolder {
            private ImageView img;
            private TextView text;
        }

    }
}
