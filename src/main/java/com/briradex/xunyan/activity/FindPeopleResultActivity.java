/*
 * Shows the outcome of a people search. A JSON result from the launching intent is parsed into a
 * list of matched users, and the first one fills a summary card. A photo fragment holding the full
 * list reports later selections back, so the card follows the chosen user. The user on the card is
 * kept in topBean, which a card tap uses to open that user's detail page, while the fragment's
 * center-item callback hands its user to CommonUtil's chatting launcher. The list field is shared
 * by setData, setTopData and onDestroy.
 */
package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.briradex.xunyan.enum_.UserSexType;
import com.briradex.xunyan.fragment.FindPeopleResultPhotoFg;
import com.briradex.xunyan.model.resultmodel.FindPeopleResult_Rs;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.List;

public class FindPeopleResultActivity extends BaseActivity {


    RelativeLayout bgToobar;
    ImageView btnBack;
    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;
    ImageView btnRight;
    RelativeLayout reBaseToobar;
    RelativeLayout layoutItem;
    TextView tvSimilarity;
    ImageView ivTop;
    TextView tvUserName;
    ImageView ivStatuesImg;
    ImageView ivUserSex;
    TextView tvStar;
    TextView tvDistance;
    LinearLayout layoutBottom;
    CardView mCardView;
    TextView hintLayout;
    /**
     * Parsed users, in the same order the fragment receives them. setTopData reads its size, and
     * it is only reached after the null-or-empty check in setData.
     */
    private List<FindPeopleResult_Rs.ListBean> list;

    FindPeopleResult_Rs model = null;

    /**
     * The user the card currently shows. It stays null when no result was parsed, and
     * onViewClicked reads its uid.
     */
    FindPeopleResult_Rs.ListBean topBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_find_people_result);
        // Injection has to come after setContentView so the lookups find the inflated layout, and
        // before initData, which writes into those views.
        ButterKnife.inject(this);
        initData();

    }


    @Override
    public void initData() {
        super.initData();

        settingTitle("识别结果");

        Intent intent = getIntent();
        String findPeopleReultJson = intent.getStringExtra(getString(R.string.find_people_result_json));
        // Without the extra, the screen keeps only its title and an unfilled card.
        if (findPeopleReultJson == null) {

            return;
        }
        setData(findPeopleReultJson);


    }

    private void setData(String findPeopleReultJson) {
        model = MyApplicaiton.get().getGson().fromJson(findPeopleReultJson, FindPeopleResult_Rs.class);
        if (model != null) {

            list = model.getList();

            // An absent or empty result leaves the card empty.
            if (list == null || list.isEmpty()) {
                return;
            }
            FindPeopleResult_Rs.ListBean listBean = list.get(0);

            // The first match fills the card at position 0, so the swipe hint stays visible when
            // more than one user came back.
            setTopData(0, listBean);

            // The fragment is looked up by id in the inflated layout rather than created here.
            FindPeopleResultPhotoFg findPeopleResultPhotoFg = (FindPeopleResultPhotoFg) getSupportFragmentManager().findFragmentById(R.id.fg_find_people_result);

            findPeopleResultPhotoFg.setUserData(list);
            findPeopleResultPhotoFg.setUserDataListenter(new FindPeopleResultPhotoFg.OnUserDataListenter() {
                @Override
                public void userData(int position, FindPeopleResult_Rs.ListBean userBean) {
                    setTopData(position, userBean);
                }

                @Override
                public void centerItemClick(FindPeopleResult_Rs.ListBean userBean) {
                    CommonUtil.get().goChattingActivity2(FindPeopleResultActivity.this, "gift_chat", userBean.getUid(), userBean.getNickname(), userBean.getLogo(), "", 0);

                }
            });

        }


    }

    private void setTopData(int position, FindPeopleResult_Rs.ListBean listBean) {
        if (listBean == null) {
            return;
        }
        topBean = listBean;
        // When the score is fractional, the cast drops the fraction toward zero: 0.9 becomes 0 and
        // hides the label, while 87.5 shows as 87%.
        int score = (int) listBean.getScore();
        if (score <= 0) {
            tvSimilarity.setVisibility(View.GONE);
        } else {
            tvSimilarity.setVisibility(View.VISIBLE);
        }
        // The text is updated even while hidden, so the label never keeps an earlier user's score.
        tvSimilarity.setText("相似度" + score + "%");
        GlideUtils.initDefaultImg(listBean.getLogo(), ivTop);
        tvUserName.setText(listBean.getNickname());
        //身份
        if (listBean.getId_check() == 1) {
            //人工
            ivStatuesImg.setImageResource(R.mipmap.ic_human);
        } else {
            //真人
            if (listBean.getIs_real() == 1) {
                // With neither flag set, the icon is cleared below.
                ivStatuesImg.setImageResource(R.mipmap.ic_is_check);
            } else {
                ivStatuesImg.setImageDrawable(null);
            }
        }
        // 性别
        if (listBean.getSex() == UserSexType.BOY.getSex()) {
            // The server sends 1 for a man and 2 for a woman, while UserSexType names 1 GIRL and 2
            // BOY, so BOY maps to the girl icon and GIRL to the boy icon; any other value leaves
            // the previous icon in place.
            GlideUtils.initDefaultResImg(R.mipmap.ic_sex_girl, ivUserSex);
        } else if (listBean.getSex() == UserSexType.GIRL.getSex()) {
            GlideUtils.initDefaultResImg(R.mipmap.ic_sex_boy, ivUserSex);
        }

        tvStar.setText(listBean.getStar());
        // The location is shown as received with a km suffix added, so 3.2 displays as 3.2 km.
        tvDistance.setText(listBean.getLocation() + " km");


        // 设置第一次提示用户左右切换user信息
        if (list.size() < 2 || position > 0) {
            // The hint is only ever hidden here, never shown again. With three users it stays
            // while position 0 is shown and disappears once position 1 or later is selected. With
            // a single user it is hidden on the first call.
            hintLayout.setVisibility(View.GONE);
        }


    }

    public void onViewClicked() {
        // Opens the detail page for whoever the card shows at the moment of the tap, which follows
        // the fragment's last selection.
        CommonUtil.get().goUserDetailActivity(this, topBean.getUid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers results where model.getList() returned null or no JSON extra was
        // given, so list was never assigned.
        if (list != null) {
            list.clear();
            list = null;
        }
        model = null;

    }
}
