/*
 * Shows each wallpaper in the PicAdapter grid by its big_pap_address, the same address the viewer
 * opens, with no caption.
 */
package com.app.jdxsxp.adapter;

import android.content.Context;

import com.app.jdxsxp.modle.MZPicModle;

import java.util.List;

public class MeizuPicAdapter1 extends PicAdapter<MZPicModle.ValueBean.DataBean> {
    public MeizuPicAdapter1(Context context, List<MZPicModle.ValueBean.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getPicUrl(MZPicModle.ValueBean.DataBean item) {
        return item.getBig_pap_address();
    }
}
