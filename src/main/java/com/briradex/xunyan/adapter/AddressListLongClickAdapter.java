package com.briradex.xunyan.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 单选文字列表：选中的一行用 checkedColor，其余用 normalColor
 */
public class AddressListLongClickAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> stringList;
    private final int checkedPoi;
    private final int checkedColor;
    private final int normalColor;

    /**
     * @param checkedColorRes 选中行的文字颜色资源
     * @param normalColorRes  其他行的文字颜色资源
     */
    public AddressListLongClickAdapter(Context context, List<String> stringList, int checkedPoi,
                                       int checkedColorRes, int normalColorRes) {
        this.context = context;
        this.stringList = stringList;
        this.checkedPoi = checkedPoi;
        this.checkedColor = context.getResources().getColor(checkedColorRes);
        this.normalColor = context.getResources().getColor(normalColorRes);
    }

    @Override
    public int getCount() {
        return stringList == null ? 0 : stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            float density = context.getResources().getDisplayMetrics().density;
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
        }
        tv.setText(stringList.get(position));
        tv.setTextColor(position == checkedPoi ? checkedColor : normalColor);
        return tv;
    }
}
