/*
 * One page of the picture viewer. newInstance stores the picture and source addresses in the
 * arguments, and onCreateView reads them back and loads the picture with Picasso. The placeholder
 * and whether the download button shows come from static fields shared by every page, so they must
 * be set before the pages build their views. Download fetches the bytes through the shared client
 * and hands them to ImageUtil; the source button opens the page in BasketWebActivity.
 */
package com.app.jdxsxp.pictureview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.jdxsxp.R;
import com.app.jdxsxp.activity.BasketWebActivity;
import com.app.jdxsxp.utils.AsyncHttpClientUtil;
import com.app.jdxsxp.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;

/**
 * One page of the picture viewer: the picture, a download button and a button that opens the
 * picture's source page.
 */
public class ImageDetailFragment1 extends Fragment implements View.OnClickListener {
    /**
     * Static, so one placeholder and one download setting apply to every page at once.
     */
    public static int mImageLoading;
    public static boolean mNeedDownload;
    private String mImageUrl;
    private String mFromUrl;

    /**
     * The addresses go into the arguments rather than fields, because Android rebuilds a fragment
     * through its empty constructor and hands back only the arguments.
     */
    public static ImageDetailFragment1 newInstance(String imageUrl, String fromurl) {
        ImageDetailFragment1 fragment = new ImageDetailFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("url", imageUrl);
        bundle.putString("fromurl", fromurl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImageUrl = getArguments().getString("url");
        mFromUrl = getArguments().getString("fromurl");
        View view = inflater.inflate(R.layout.image_detail_fragment1, container, false);
        Picasso.with(getActivity()).load(mImageUrl).placeholder(mImageLoading).into((ImageView) view.findViewById(R.id.image));
        View download = view.findViewById(R.id.download);
        download.setVisibility(mNeedDownload ? View.VISIBLE : View.GONE);
        download.setOnClickListener(this);
        // A picture given without a page stands as its own page: then there is no source to open.
        View fromurl = view.findViewById(R.id.fromurl);
        fromurl.setVisibility(mImageUrl.equals(mFromUrl) ? View.GONE : View.VISIBLE);
        fromurl.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download:
                // The picture is fetched again through the shared client rather than taken from
                // the ImageView, so the file gets the bytes exactly as the server sent them.
                AsyncHttpClientUtil.getInstance().get(mImageUrl, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            // The path in the message is the file ImageUtil wrote, named by the
                            // hash of the picture's address.
                            ToastUtil.toastShow(getActivity(), "图片已保存到" + ImageUtil.saveImage(mImageUrl, responseBody).getPath());
                        } catch (IOException e) {
                            // A file that cannot be opened or written shows the save-failed
                            // message; a failed fetch shows the download-failed message below.
                            ToastUtil.toastShow(getActivity(), "保存失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ToastUtil.toastShow(getActivity(), "下载失败");
                    }
                });
                break;
            case R.id.fromurl:
                startActivity(new Intent(getActivity(), BasketWebActivity.class).putExtra("web", mFromUrl));
                break;
        }
    }
}
