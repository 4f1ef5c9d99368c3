/*
 * Binds menu rows of item type 0 with the item_my_fg_1 layout, setting the left icon and the left
 * text. No layout is registered for any other type, and convert writes nothing to such items.
 */
package com.briradex.xunyan.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.resultmodel.MyFgMenuModel2;

import java.util.List;

public class MyFgMenuAdapter2 extends BaseMultiItemQuickAdapter<MyFgMenuModel2, BaseViewHolder> {

    public MyFgMenuAdapter2(List<MyFgMenuModel2> data) {
        super(data);

        addItemType(0, R.layout.item_my_fg_1);

    }



    @Override
    protected void convert(BaseViewHolder helper, MyFgMenuModel2 item) {

        switch (item.getItemType()) {
            case 0:
                helper.getView(R.id.guide_view);
                // getPath is passed to setImageResource, so it must hold a drawable resource id,
                // not a file path.
                helper.setImageResource(R.id.iv_left, item.getPath());
                helper.setText(R.id.tv_left, item.getTvMenu());
                /**
                 * 注意：在做Item布局文件的时候规定最后一个为如果无指引和无底部分割线时，不然底部默认会有分割线
                 */
                break;
        }

    }


}
