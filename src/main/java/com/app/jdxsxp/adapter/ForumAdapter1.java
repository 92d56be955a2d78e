/*
 * Shows each item of MnModle's built-in lists by its picture address, with its title as the
 * caption under it in the PicAdapter grid cell.
 */
package com.app.jdxsxp.adapter;

import android.content.Context;

import com.app.jdxsxp.modle.MnModle;

import java.util.List;

public class ForumAdapter1 extends PicAdapter<MnModle.ResultBean.AaBean> {
    public ForumAdapter1(Context context, List<MnModle.ResultBean.AaBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getPicUrl(MnModle.ResultBean.AaBean item) {
        return item.getPictureUrl();
    }

    @Override
    protected String getText(MnModle.ResultBean.AaBean item) {
        return item.getTitle();
    }
}
