/*
 * Shows each Baidu result by its thumbnail address in the PicAdapter grid, with no caption; the
 * viewer uses the middle picture instead.
 */
package com.app.jdxsxp.adapter;

import android.content.Context;

import com.app.jdxsxp.modle.BaiduModel;

import java.util.List;

public class BaiduAdapter extends PicAdapter<BaiduModel.DataBean> {
    public BaiduAdapter(Context context, List<BaiduModel.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getPicUrl(BaiduModel.DataBean item) {
        return item.getThumbURL();
    }
}
