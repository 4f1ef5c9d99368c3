/*
 * Lists POI search results as rows showing name and address, with a check mark on one selected
 * row. The caller supplies a position-to-Boolean map through initCheckMap. setNotifyTip moves the
 * single true entry to a new position, and getView reads the map to show or hide each row's mark.
 */
package com.briradex.xunyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.briradex.xunyan.R;

import java.util.List;
import java.util.Map;

public class AddressListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private Map<Integer,Boolean> checkedMap;
    private int isCheckedPosition = 0;

    List<PoiInfo> poiList;
    public AddressListAdapter(Context context,List<PoiInfo> poiList) {
        this.context = context;
        this.poiList = poiList;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Must run before the list is drawn, because getView and setNotifyTip unbox map entries and so
     * every position they read needs a Boolean. Position 0 is taken as the currently checked row.
     */
    public void initCheckMap(Map<Integer,Boolean> checkedMap){
        this.checkedMap = checkedMap;
        isCheckedPosition = 0;
    }
    /**
     * With row 0 checked, setNotifyTip(3) writes false at 0, true at 3 and remembers 3; calling it
     * on the row already checked changes nothing but still refreshes the list.
     */
    public void setNotifyTip(int notifyTip){
        if (!checkedMap.get(notifyTip)) {
            checkedMap.put(isCheckedPosition, false);
            checkedMap.put(notifyTip, true);
            isCheckedPosition = notifyTip;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return poiList.size();
    }

    @Override
    public Object getItem(int position) {
        return poiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyViewHolder mHolder;
        // Inflated rows keep their holder in the tag, so recycled rows skip the view lookups.
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_addresslist,null);
            mHolder = new MyViewHolder(convertView);
            convertView.setTag(mHolder);
        }else {
            mHolder= (MyViewHolder) convertView.getTag();
        }
        PoiInfo poiInfo = poiList.get(position);
        mHolder.tvName.setText(poiInfo.getName());
        mHolder.tvAddress.setText(poiInfo.getAddress());
        if (checkedMap.get(position)) {
            mHolder.ivChecked.setVisibility(View.VISIBLE);
        }else {
            mHolder.ivChecked.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class MyViewHolder {
        TextView tvName;
        TextView tvAddress;
        ImageView ivChecked;
        MyViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
