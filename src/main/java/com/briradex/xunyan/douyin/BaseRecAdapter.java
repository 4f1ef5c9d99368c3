package com.briradex.xunyan.douyin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：子类创建 ViewHolder 并绑定数据
 */
public abstract class BaseRecAdapter<T, K extends BaseRecViewHolder> extends RecyclerView.Adapter<K> {
    protected List<T> list;
    protected Context context;
    private ViewGroup parent;

    public BaseRecAdapter(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        this.context = parent.getContext();
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 用布局新建条目 View（带父布局的 LayoutParams，不添加到父布局）
     */
    public View getViewByRes(int res) {
        return LayoutInflater.from(context).inflate(res, parent, false);
    }

    public abstract K onCreateHolder();

    public abstract void onHolder(K holder, T bean, int position);
}
