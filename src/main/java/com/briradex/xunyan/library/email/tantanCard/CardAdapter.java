/*
 * Binds a list of HomeGift_Rs.ListBean entries into card rows inflated from item_tantan_card.
 * onBindViewHolder reads one entry by position, fills the texts, images and verification badge,
 * and wires three click targets that all report through one AdapterView.OnItemClickListener, told
 * apart by its id argument. A second listener, OnLoverListenter, is reached only when the caller
 * invokes addLoveCount or addDelCount with an entry. Both listeners are optional and skipped while
 * unset.
 */
package com.briradex.xunyan.library.email.tantanCard;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.model.resultmodel.HomeGift_Rs;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.SpannableUtil;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    /**
     * Held by reference with no copy, so getItemCount and every bind see the owner's current list
     * contents.
     */
    private List<HomeGift_Rs.ListBean> mData;
    private Context context;
    /**
     * Used only by addLoveCount and addDelCount; while null those calls do nothing.
     */
    private OnLoverListenter onLoverListenter;
    /**
     * Receives all three row clicks with a null parent; the id argument is 0 for the card body, 1
     * for delete and 2 for the gift button.
     */
    private AdapterView.OnItemClickListener onItemListenter;

    public CardAdapter(List<HomeGift_Rs.ListBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the view the parent's layout params but leaves attaching
        // to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tantan_card, parent, false);
        return new CardViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {


        final HomeGift_Rs.ListBean listBean = mData.get(position);
        //设置数量
        double quantity = listBean.getQuantity();
        // Zero hides the badge; otherwise the double is concatenated as is, so a quantity of 3
        // shows as "x3.0".
        if (quantity == 0) {
            holder.tv_num.setVisibility(View.GONE);
        } else {
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_num.setText(SpannableUtil.getRadiusGradientSpan("x" + quantity, 0xfffcfe40, 0xfffd3bff));
        }

        //设置礼物
        String image = listBean.getImage();

        String logo = listBean.getLogo();
        // The logo fills the avatar view and is also handed to the badge dialog below; image fills
        // the gift view.
        Glide.with(context).load(logo).into(holder.iv_photo);

        Glide.with(context).load(image).into(holder.iv_gift_img);

        if (listBean != null) {

            String nickname = listBean.getNickname();
            // When the nickname is empty the text is cleared, so a recycled holder does not keep
            // the previous row's value; star and message behave the same way.
            if (!TextUtils.isEmpty(nickname)) {
                holder.tv_user_name.setText(nickname);
            } else {
                holder.tv_user_name.setText("");
            }
            //这个背景图
            int sex = listBean.getSex();
            // Only 1 and 2 pick an age background; any other value sets none on this bind.
            if (sex == 1) {
                holder.tv_age.setBackgroundResource(R.mipmap.bg_age_man);

            } else if (sex == 2) {
                holder.tv_age.setBackgroundResource(R.mipmap.bg_age);

            }

            //显示年龄
            int age = (int) listBean.getAge();
            holder.tv_age.setText(String.valueOf(age));
            //星座
            String star = listBean.getStar();
            if (!TextUtils.isEmpty(star)) {
                holder.tv_star.setText(star);
            } else {
                holder.tv_star.setText("");
            }
            //设置内容
            String message = listBean.getMessage();
            if (!TextUtils.isEmpty(message)) {
                holder.tv_content.setText(message);
            } else {
                holder.tv_content.setText("");
            }

            //设置距离
            double location = listBean.getLocation();
            // Rounds to one decimal in the default locale, so 3.46 becomes "3.5km", and some
            // locales print a comma separator.
            String result = String.format("%.1f", location);

            holder.tv_distance.setText(result + "km");


            //加载动态实名或者真人信息
            final int is_real = listBean.getIs_real();
            final int id_check = listBean.getId_check();

            // Shown first so a recycled holder hidden earlier reappears; is_real 1 wins over
            // id_check, and the badge is hidden when neither is 1.
            holder.iv_statues_img.setVisibility(View.VISIBLE);
            if (is_real == 1) {
                GlideUtils.initNoDefaultResImg(R.mipmap.ic_is_check, holder.iv_statues_img);

            } else {
                if (id_check == 1) {
                    GlideUtils.initNoDefaultResImg(R.mipmap.ic_human, holder.iv_statues_img);
                } else {
                    holder.iv_statues_img.setVisibility(View.GONE);
                }
            }
            // The listener keeps this bind's is_real, id_check and logo; a hidden badge cannot be
            // clicked, so only the two shown cases open a dialog.
            holder.iv_statues_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (is_real == 1) {
                        GifDialogUtil.get(context).get().showGiftHintDialog(true, logo, is_real, id_check,
                                " 她已通过“真人头像认证”\n正在使用认证特权，可查看优质\n推荐用户～");

                    } else {
                        if (id_check == 1) {
                            GifDialogUtil.get(context).get().showGiftHintDialog(true, logo, is_real, id_check,
                                    "\n她已通过“实名认证”\n正在使用认证特权，可查看优质\n推荐用户～");
                        }

                    }


                }
            });


        }

        // Each bind replaces the holder's previous listeners and captures the position current at
        // bind time.
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListenter != null) {
                    // The view passed is layout_cardView, not the clicked layout_item.
                    onItemListenter.onItemClick(null, holder.layout_cardView, position, 0);
                }
            }
        });
        holder.iv_delete_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListenter != null) {
                    onItemListenter.onItemClick(null, holder.iv_delete_layout, position, 1);
                }
            }
        });
        holder.iv_home_rob_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListenter != null) {
                    onItemListenter.onItemClick(null, holder.iv_home_rob_gift, position, 2);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Looks each child view up once per inflated row, so binds only read fields.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_statues_img;
        private CardView layout_cardView;
        private ImageView iv_photo;
        private TextView tv_user_name;
        private TextView tv_age;
        private TextView tv_star;
        private TextView tv_content;
        private TextView tv_num;
        private TextView tv_distance;
        private ImageView iv_delete_layout;
        private ImageView iv_home_rob_gift;
        private RelativeLayout layout_item;
        private ImageView iv_gift_img;

        public CardViewHolder(View itemView) {
            super(itemView);
            // Every id must exist in item_tantan_card, or the field stays null and binding fails
            // when it touches that view.
            iv_statues_img = itemView.findViewById(R.id.iv_statues_img);

            layout_cardView = itemView.findViewById(R.id.layout_cardView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_star = itemView.findViewById(R.id.tv_star);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_num = itemView.findViewById(R.id.tv_num);

            layout_item = itemView.findViewById(R.id.layout_item);
            iv_delete_layout = itemView.findViewById(R.id.iv_delete_layout);
            iv_home_rob_gift = itemView.findViewById(R.id.iv_home_rob_gift);
            iv_gift_img = itemView.findViewById(R.id.iv_gift_img);
        }
    }


    /**
     * 对外添加喜欢的接口
     */
    public void addLoveCount(HomeGift_Rs.ListBean modelBean) {
        // Forwards the entry unchanged; neither mData nor the displayed rows are modified here.
        if (onLoverListenter != null) {
            onLoverListenter.onLoverItem(modelBean);
        }
    }

    /**
     * 对外添加删除的接口
     */
    public void addDelCount(HomeGift_Rs.ListBean modelBean) {
        if (onLoverListenter != null) {
            onLoverListenter.onDelItem(modelBean);
        }
    }

    /**
     * Row listeners read this field at click time, so setting it later takes effect without
     * rebinding.
     */
    public void setOnItemListenter(AdapterView.OnItemClickListener onItemListenter) {
        this.onItemListenter = onItemListenter;
    }

    public void setOnLoverListenter(OnLoverListenter onLoverListenter) {
        this.onLoverListenter = onLoverListenter;
    }

    /**
     * Implemented by the caller to react to delete and love actions on a single entry.
     */
    public interface OnLoverListenter {
        void onDelItem(HomeGift_Rs.ListBean modelBean);

        void onLoverItem(HomeGift_Rs.ListBean modelBean);


    }
}
