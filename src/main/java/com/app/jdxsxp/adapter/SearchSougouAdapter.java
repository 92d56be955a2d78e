/*
 * Shows each Sogou search result by its pic_url in the PicAdapter grid, with no caption; page_url
 * is not read here.
 */
package com.app.jdxsxp.adapter;

import android.content.Context;

import com.app.jdxsxp.modle.SouGouModel;

import java.util.List;

public class SearchSougouAdapter extends PicAdapter<SouGouModel.ItemsBean> {
    public SearchSougouAdapter(Context context, List<SouGouModel.ItemsBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getPicUrl(SouGouModel.ItemsBean item) {
        return item.getPic_url();
    }
}
