/*
 * Fills one row of a joined-gift list from an IJoined_Rs.ListBean: the user's round avatar,
 * nickname and rank icon, then the gift message, image, quantity, "city.district" location, time
 * and a status icon chosen from the status string. convert passes everything to setRecyclerview,
 * which also builds a nested three-column grid for the entry's pictures. Tapping a picture opens
 * JBrowseImgActivity with the picture's full URL and the on-screen bounds of the tapped view. A
 * new grid adapter is made on each bind that has pictures, so rows share nothing but the Activity
 * kept at construction.
 */
package com.briradex.xunyan.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.showImgUtil.JBrowseImgActivity;
import com.briradex.xunyan.customview.showImgUtil.JMatrixUtil;
import com.briradex.xunyan.model.resultmodel.IJoined_Rs;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.List;

public class IParticipationGiftAdapter extends BaseQuickAdapter<IJoined_Rs.ListBean, BaseViewHolder> {
    private Activity mActivity;

    public IParticipationGiftAdapter(Activity activity, int layoutResId, List<IJoined_Rs.ListBean> listBeans) {
        super(layoutResId, listBeans);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, IJoined_Rs.ListBean listBean) {
        setRecyclerview(helper, listBean);

    }

    private void setRecyclerview(BaseViewHolder helper, IJoined_Rs.ListBean listBean) {
        // The entry must carry a user, and the user a noble object, because both are dereferenced
        // with no null check.
        IJoined_Rs.ListBean.UserBean user = listBean.getUser();
        IJoined_Rs.ListBean.UserBean.NobleBean noble = user.getNoble();

        //头像
        GlideUtils.initCircleImg(user.getLogo(), (ImageView) helper.getView(R.id.iv_user_logo));
        //昵称
        helper.setText(R.id.tv_user_name, user.getNickname());

        //用户等级标识
        ImageView ivUserGrade = helper.getView(R.id.iv_user_grade);
        GlideUtils.initDefaultImg(noble.getIcon_sm(), ivUserGrade);

        //礼物名称
        TextView tvTitle = helper.getView(R.id.tv_content);
        CommonUtil.get().setCharSequence(tvTitle, listBean.getMessage());
        //礼物图片
        GlideUtils.initDefaultImg(listBean.getUrl() + listBean.getImage(), (ImageView) helper.getView(R.id.iv_gift));

        //领取/赠送数量
        helper.setText(R.id.tv_gift_count, "x" + listBean.getQuantity());

        //区域位置
        helper.setText(R.id.tv_address, listBean.getAdder_city() + "." + listBean.getAdder_district());

        //发送时间
        helper.setText(R.id.tv_time, listBean.getCreated_at());
        //状态显示
        String status = listBean.getStatus();
        ImageView ivGiftStatues = helper.getView(R.id.iv_gift_statues);
        // A Java switch on a String throws NullPointerException for null, so status must be
        // present; a value matching no case falls to default and leaves the icon as it was.
        switch (status) {
            case "pending":
                //"pending" 申请中
                ivGiftStatues.setImageResource(R.drawable.ic_gift_statues_pending);
                break;

            case "wait_get":
                //"wait_get" 待领取
                ivGiftStatues.setImageResource(R.drawable.ic_gift_statues_wait_get);
                break;
            case "get":
                //                "get" 已领取
                ivGiftStatues.setImageResource(R.drawable.ic_gift_statues_get);
                break;
            case "notget":
                //                "notget" 未领取
                ivGiftStatues.setImageResource(R.drawable.ic_gift_statues_not_get);
                break;
            case "reject":
                //                "reject" 已拒绝
                ivGiftStatues.setImageResource(R.drawable.ic_gift_statues_reject);
                break;
            case "expired":
                //                "expired" 已过期
                ivGiftStatues.setImageResource(R.drawable.ic_gift_statues_expired);
                break;
            default:
                break;
        }

        //图片的标签
        final List<IJoined_Rs.ListBean.ImagesBean> images = listBean.getImages();
        // When there are no images the nested RecyclerView's adapter is cleared, so a recycled row
        // does not show the grid of an earlier entry.
        if (images != null && images.size() > 0) {
            RecyclerView mRecyclerview = helper.getView(R.id.mRecyclerview);
            // The grid adapter gets the same images list that the click handler reads below, so a
            // grid position is also an index into images.
            IPartcipationGfitItemRcAdapter myAdapter = new IPartcipationGfitItemRcAdapter(R.layout.item_img_67dp, images);
            // Three columns: for example, five pictures fill one row and two cells of a second.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            mRecyclerview.setLayoutManager(manager);
            mRecyclerview.setAdapter(myAdapter);
            myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on the child view with id iv open the browser; other child clicks
                    // are ignored.
                    if (view.getId() == R.id.iv) {
                        IJoined_Rs.ListBean.ImagesBean bean = images.get(position);
                        //加载图片显示
                        Rect rect = JMatrixUtil.getDrawableBoundsInView((ImageView) view);
                        // The full image address is the bean's base url joined directly to its
                        // path, with no separator added.
                        JBrowseImgActivity.start(mContext, bean.getUrl() + bean.getPath(), rect);

                    }
                }
            });
        } else {
            ((RecyclerView) helper.getView(R.id.mRecyclerview)).setAdapter(null);
        }
    }
}
