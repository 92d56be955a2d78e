/*
 * Shows each 360 search result in the PicAdapter grid by its img address, with no caption; the
 * link field is not read here.
 */
package com.app.jdxsxp.adapter;

import android.content.Context;

import com.app.jdxsxp.modle.SearchModle1;

import java.util.List;

public class SearchAdapter1 extends PicAdapter<SearchModle1.ListBean> {
    public SearchAdapter1(Context context, List<SearchModle1.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getPicUrl(SearchModle1.ListBean item) {
        return item.getImg();
    }
}
