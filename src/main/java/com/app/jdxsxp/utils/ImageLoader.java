/*
 * Loads the picture at a URL into an ImageView with Picasso, showing R.mipmap.empty until the
 * download arrives.
 */
package com.app.jdxsxp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.app.jdxsxp.R;
import com.squareup.picasso.Picasso;

public class ImageLoader {
    public static void LoaderNetn(Context context, String url, ImageView imageView) {
        Picasso.with(context).load(url).placeholder(R.mipmap.empty).into(imageView);
    }
}
