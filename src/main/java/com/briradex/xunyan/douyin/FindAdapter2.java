/*
 * Binds video entries into RecyclerView cards with a cover image, the poster's nickname and round
 * avatar, and the text, giving each cover its own height. Heights are drawn once per index in the
 * constructor and stored in a map, so rebinding a recycled holder reads the same height back.
 * Tapping a card opens Page2Activity with the index as the "position" extra.
 */
package com.briradex.xunyan.douyin;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindAdapter2 extends RecyclerView.Adapter<FindAdapter2.MyViewHolder> {
    private Context context;
    private List<DouyinHomeFg.HomeVideoListModel.ListBean> data;
    private int viewHeight;
    /**
     * Cover height per list index, filled for indexes 0 to data.size()-1 at construction; it is
     * not refilled if the list changes later.
     */
    private final Map<Integer, Integer> map;


    public FindAdapter2(Context context, List<DouyinHomeFg.HomeVideoListModel.ListBean> data) {
        this.context = context;
        this.data = data;
        map = new HashMap<>();
        int width = getScreenWidth(context);
        // For a screen width of 1080, each height is 540 plus a random part below 400, so 540 to
        // 939 after the int cast truncates.
        for (int i = 0; i < data.size(); i++) {
            //随机高度
            int height = (int) (width / 2 + Math.random() * 400);
            //提前将每个position对应的高度保存到map容器，viewHolder复用时获取目标position的高度就不会重新申请随机数
            map.put(i, height);
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_douyin_home_adapter, parent, false));
    }


    @Override
    public void onBindViewHolder(FindAdapter2.MyViewHolder holder, final int position) {
        DouyinHomeFg.HomeVideoListModel.ListBean listBean = this.data.get(position);
        String cover = listBean.getThumb();
        GlideUtils.initDefaultImg(cover, holder.iv);
        String title = listBean.getContent();
        DouyinHomeFg.HomeVideoListModel.ListBean.UserBean userBean = listBean.getUser();
        holder.tvUserName.setText(userBean.getNickname());
        GlideUtils.initCircleImg(userBean.getLogo(), holder.ivUserLogo);
        if(!TextUtils.isEmpty(title)) {
            holder.tvContent.setText(listBean.getContent());
        }

        // The modulo keeps the key inside the map: with 10 stored heights, position 13 reads key
        // 3, so positions beyond the constructor's list reuse earlier heights.
        int pos = position % map.size();
        if (position > data.size()) {
            viewHeight = map.get(pos - 1);
        } else {
            viewHeight = map.get(pos);
        }

        if (viewHeight != 0) {
            ViewGroup.LayoutParams params2 = holder.iv.getLayoutParams();

            params2.height = viewHeight;
            holder.iv
                    .setLayoutParams(params2);

        } else {
            map.put(position, viewHeight);

            ViewGroup.LayoutParams params1 = holder.iv.getLayoutParams();

            params1.height = viewHeight;
            holder.iv
                    .setLayoutParams(params1);

        }
        // The listener captures the final position, so a rebind replaces it with the holder's new
        // index; Page2Activity reads this extra with -1 as its default.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Page2Activity.class);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Reads the default display's width in pixels through WindowManager; the constructor uses it
     * as the base for every height.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Child views are found once per holder, not per bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv,ivUserLogo,ivUserSex;
        private TextView tvUserName,tvContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);

            ivUserLogo = itemView.findViewById(R.id.iv_user_logo);
            ivUserSex = itemView.findViewById(R.id.iv_user_sex);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvContent = itemView.findViewById(R.id.tv_content);

        }
    }


}
