package com.briradex.xunyan.adapter.androiddesign.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.briradex.xunyan.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：持有页面与数据，子类只写 getView
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected BaseActivity activity;
    protected List<T> list;

    public BaseAdapter(BaseActivity activity, List<T> list) {
        this.activity = activity;
        this.list = list == null ? new ArrayList<T>() : list;
    }

    /**
     * 传入额外的数据，子类按需取用
     */
    public <T> void transport(T... t) {
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView 为空时用 layoutId 新建条目
     */
    public View getItemView(View convertView, int layoutId) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(layoutId, null);
        }
        return convertView;
    }

    /**
     * 在条目中查找子 View，结果缓存在条目的 tag 里
     */
    @SuppressWarnings("unchecked")
    public View getView(View convertView, int id) {
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return child;
    }
}
