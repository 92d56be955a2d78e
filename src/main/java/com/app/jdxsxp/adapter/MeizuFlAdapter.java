/*
 * Shows each wallpaper category of MzFenLeiModle by its iconn picture, with the category name as
 * its caption, in the shared PicAdapter grid cell.
 */
package com.app.jdxsxp.adapter;

import android.content.Context;

import com.app.jdxsxp.modle.MzFenLeiModle;

import java.util.List;

public class MeizuFlAdapter extends PicAdapter<MzFenLeiModle.ResultBean.AaBean> {
    public MeizuFlAdapter(Context context, List<MzFenLeiModle.ResultBean.AaBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getPicUrl(MzFenLeiModle.ResultBean.AaBean item) {
        return item.getIconn();
    }

    @Override
    protected String getText(MzFenLeiModle.ResultBean.AaBean item) {
        return item.getName();
    }
}
