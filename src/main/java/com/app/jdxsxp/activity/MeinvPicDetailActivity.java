/*
 * Shows one picture album as a grid of named thumbnails, fetched once from a remote JSON endpoint.
 * The album path arrives as the "album_address" intent extra and is appended to the base url.
 * iniData parses the reply and appends its pictures to list, which the inner adapter reads by
 * position. Tapping a cell opens the full-screen picture pager at that position with every loaded
 * picture URL. The refresh layout only shows its indicator and never triggers a new fetch.
 */
package com.app.jdxsxp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jdxsxp.R;
import com.app.jdxsxp.modle.MinvBaogaodetaliModel;
import com.app.jdxsxp.pictureview.ImagePagerActivity1;
import com.app.jdxsxp.pictureview.PictureConfig;
import com.app.jdxsxp.utils.Admob;
import com.app.jdxsxp.utils.AsyncHttpClientUtil;
import com.app.jdxsxp.utils.GsonUtil;
import com.app.jdxsxp.utils.ImageLoader;
import com.app.jdxsxp.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MeinvPicDetailActivity extends BaseActivity implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {
    int page = 0;
    private myAdapter picAdapter;
    private SwipyRefreshLayout srlForum;
    /**
     * Backing data for the grid; the response handler appends to it, and the adapter and click
     * listener read it by index.
     */
    List<MinvBaogaodetaliModel.PicTotalBean> list = new ArrayList<>();
    /**
     * Base address; the album path from the intent is concatenated directly after it.
     */
    String url = "http://beautyreport.file.alimmdn.com/v4/";
    private String album_address;
    int pager = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meinv);
        Admob.adshow();
        album_address = getIntent().getStringExtra("album_address");
        // iniUI must run before iniData, because the response callbacks use srlForum and
        // picAdapter.
        iniUI();
        iniData();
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
        tool_bar_title.setVisibility(View.VISIBLE);
        TextView iv_back = (TextView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        picAdapter = new myAdapter();
        gridview.setAdapter(picAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Collects every loaded picture URL in list order, so position picks the same
                // picture that was tapped.
                ArrayList<String> mpictureUrl = new ArrayList<>();
                ArrayList<String> fromUrl = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    mpictureUrl.add(list.get(i).getPic_url());
                }
                // The config carries the URL list, the start index, a download folder name, a page
                // counter, download enabled and the placeholder image.
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(mpictureUrl)
                        .setPosition(position)
                        .setDownloadPath("图片大全").setIsShowNumber(true)
                        .needDownload(true).setPlacrHolder(R.mipmap.empty).build();
                ImagePagerActivity1.startActivity(MeinvPicDetailActivity.this, config);
            }
        });
    }
    private void iniData() {
        RequestParams params = new RequestParams();
        AsyncHttpClientUtil.getInstance().get(url + album_address, params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // The indicator is stopped first on both success and failure, so it does
                        // not stay spinning after a reply.
                        srlForum.setRefreshing(false);
                        String s = new String(responseBody);
                        Log.e("搜索", s);
                        // Parses the body with the shared Gson setup; the picture list is appended
                        // without replacing earlier entries, then the grid is redrawn.
                        MinvBaogaodetaliModel minvBaogaodetaliModel = GsonUtil.buildGson().fromJson(s, MinvBaogaodetaliModel.class);
                        List<MinvBaogaodetaliModel.PicTotalBean> pic_total = minvBaogaodetaliModel.getPic_total();
                        list.addAll(pic_total);
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                srlForum.setRefreshing(false);
                Toast.makeText(MeinvPicDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button finishes the screen; the tv_share case has no action here.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                break;
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // A pull from the top only shows this toast and stops the indicator; other directions
            // are ignored.
            ToastUtil.toastShow(this, "已是最新数据~");
            srlForum.setRefreshing(false);
        }
    }
    class myAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return list.size();
            }
            @Override
            public Object getItem(int i) {
                // getView and the click listener read list by position, so no item object or
                // stable id is supplied.
                return null;
            }
            @Override
            public long getItemId(int i) {
                return 0;
            }
            @Override
            public View getView(final int pos, View view, ViewGroup viewGroup) {
                ViewHolder viewHolder;
                // A recycled row already carries its ViewHolder as the tag, so the child views are
                // looked up only when a row is first inflated.
                if (view == null) {
                    viewHolder = new ViewHolder();
                    view = getLayoutInflater().inflate(R.layout.layout_meinvbaogdetail, null);
                    viewHolder.mImageView = (ImageView) view.findViewById(R.id.img);
                    viewHolder.text = (TextView) view.findViewById(R.id.text);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                viewHolder.text.setText(list.get(pos).getPic_name());
                // Image and name are set on every call, because a recycled row still shows the
                // previous position's content.
                ImageLoader.LoaderNetn(MeinvPicDetailActivity.this, list.get(pos).getPic_url(), viewHolder.mImageView);
                return view;
            }
            class ViewHolder {
            private ImageView mImageView;
            private TextView text;
        }
    }
}
