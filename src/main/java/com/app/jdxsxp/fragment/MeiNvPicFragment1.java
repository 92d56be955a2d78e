/*
 * Shows albums from a remote paged listing in a grid. The first page is picked at random from
 * firstPages, and each pull from the bottom loads the next page number. iniData fetches url plus
 * the page number, parses the JSON array reply into MeinvBaogaoModel1 objects appended to mlist,
 * and refreshes myAdapter, which draws straight from mlist using the inflater saved in
 * onCreateView. Tapping an album opens MeinvPicDetailActivity with that album's address. The view
 * is built only once per fragment instance, so a recreated view reuses what was already loaded.
 */
package com.app.jdxsxp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.jdxsxp.R;
import com.app.jdxsxp.activity.MeinvPicDetailActivity;
import com.app.jdxsxp.modle.MeinvBaogaoModel1;
import com.app.jdxsxp.utils.AsyncHttpClientUtil;
import com.app.jdxsxp.utils.ImageLoader;
import com.app.jdxsxp.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeiNvPicFragment1 extends Fragment implements SwipyRefreshLayout.OnRefreshListener, View.OnClickListener {
    private View inflate;
    ViewGroup bannerContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved for the adapter, which inflates its cells with it; it is set before iniUI, so it
        // is in place before any cell is drawn.
        this.inflater = inflater;
        // inflate outlives view teardown, so later calls return the same view without reloading or
        // picking a new start page.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.activity_meinv1, null);
            iniUI();
            // Math.random() is below 1, so the index runs from 0 to length-1; e.g. 0.5 times 21 is
            // 10.5, which gives index 10 and page 20.
            int index = (int) (Math.random() * firstPages.length);
            page = firstPages[index];
            iniData(page);
        }
        return inflate;
    }

    ArrayList<MeinvBaogaoModel1> mlist = new ArrayList<MeinvBaogaoModel1>();
    String url = "http://beautyreport.file.alimmdn.com/v4/list_1/album_data/total_page_";
    int page = 1;
    /**
     * Candidate start pages. They are not sorted, and later pulls simply count up from the chosen
     * one.
     */
    int firstPages[] = {1, 4, 6, 8, 10, 12, 13, 15, 16, 18, 20, 22, 24, 26, 28, 31, 32, 5, 7, 9, 30};

    private myAdapter albumAdapter;
    private SwipyRefreshLayout srlForum;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void iniUI() {

        srlForum = (SwipyRefreshLayout) inflate.findViewById(R.id.srl_forum);
        srlForum.setColorSchemeResources(R.color.bg_home_seleted);
        srlForum.setProgressBackgroundColor(R.color.colorPrimary);
        srlForum.setOnRefreshListener(this);
        TextView tool_bar_title = (TextView) inflate.findViewById(R.id.tool_bar_title);
        tool_bar_title.setVisibility(View.VISIBLE);
        tool_bar_title.setText(R.string.beautygirl);
        GridView gridview = (GridView) inflate.findViewById(R.id.gridview);
        albumAdapter = new myAdapter();
        gridview.setAdapter(albumAdapter);
        //点击条目
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads mlist by grid position directly, since getItem returns null.
                String album_address = mlist.get(i).getAlbum_address();
                startActivity(new Intent(getActivity(), MeinvPicDetailActivity.class).
                        putExtra("album_address", album_address));

            }
        });
    }


    private void iniData(int page) {
        RequestParams params = new RequestParams();
        AsyncHttpClientUtil.getInstance().get(url + page, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                srlForum.setRefreshing(false);
                String response = new String(bytes);
                // Each object needs all six string keys. A missing one throws and ends the loop,
                // so albums parsed before it stay and the rest of that page is lost.
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        if (jsonObject != null) {
                            String album_name = jsonObject.getString("album_name");
                            String album_address = jsonObject.getString("album_address");

                            String album_thumb = jsonObject.getString("album_thumb");
                            String album_pics = jsonObject.getString("album_pics");
                            String album_width = jsonObject.getString("album_width");
                            String album_height = jsonObject.getString("album_height");
                            MeinvBaogaoModel1 album = new MeinvBaogaoModel1(album_name, album_address, album_thumb, album_pics, album_width, album_height);
                            mlist.add(album);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a parse error, so any albums added before it still appear.
                albumAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                srlForum.setRefreshing(false);
                // The next bottom pull asks for the failed page again.
                MeiNvPicFragment1.this.page = page - 1;
                ToastUtil.toastShow(getActivity(), "抱歉服务器异常");
            }
        });

    }

    LayoutInflater inflater;

    @Override
    public void onClick(View view) {
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            ToastUtil.toastShow(getActivity(), "已是最新数据~");
            srlForum.setRefreshing(false);
        } else {

            // page is bumped before the request; the failure handler undoes the bump.
            page++;
            iniData(page);
            // The spinner is hidden at once rather than waiting for the reply.
            srlForum.setRefreshing(false);
        }
    }

    /**
     * Cells come straight from mlist by index; getItem and getItemId return fixed placeholders.
     */
    class myAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mlist.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // A fresh cell is inflated and its views are cached in a ViewHolder tag. A recycled
            // cell reuses that tag and has only its text and image replaced.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.layout_meinvbaog, null);
                viewHolder.mImageView = (ImageView) view.findViewById(R.id.img);
                viewHolder.text = (TextView) view.findViewById(R.id.text);
                view.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The album_pics value is shown as the caption, and album_thumb is loaded into the
            // image.
            viewHolder.text.setText(mlist.get(i).getAlbum_pics());
            ImageLoader.LoaderNetn(getActivity(), mlist.get(i).getAlbum_thumb(), viewHolder.mImageView);
            return view;
        }

        class ViewHolder {
            private ImageView mImageView;
            private TextView text;

        }
    }
}
