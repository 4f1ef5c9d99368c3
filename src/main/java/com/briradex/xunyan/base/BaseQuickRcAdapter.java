/*
 * Quick adapter over plain Object items; convert binds nothing, so each row shows its layout
 * exactly as inflated.
 */
package com.briradex.xunyan.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseQuickRcAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public BaseQuickRcAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
