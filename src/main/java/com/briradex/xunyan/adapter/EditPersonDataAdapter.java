/*
 * Binds a settings-style list of fourteen row types, each mapped to a layout in the constructor,
 * with types 1, 11 and 12 sharing one layout. convert fills the left and right texts from the
 * model and adds extras by type: on/off toggles whose state lives in checkMap, a CheckBox row
 * whose clicks go to the base adapter's child listener, a version-status row and an icon menu row.
 * Toggle state is held by the adapter, not the model, and is keyed by row position.
 */
package com.briradex.xunyan.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.model.general.EditPersonDataModel;
import com.briradex.xunyan.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditPersonDataAdapter extends BaseMultiItemQuickAdapter<EditPersonDataModel, BaseViewHolder> {
    /**
     * Maps row position to toggle state and is seeded false for every index present when the
     * adapter is built; only types 5 and 6 read or write it.
     */
    private final Map<Integer, Boolean> checkMap;

    public EditPersonDataAdapter(List<EditPersonDataModel> data) {
        super(data);
        addItemType(0, R.layout.item_my_fg_0);
        addItemType(1, R.layout.item_my_fg_1);
        addItemType(2, R.layout.item_my_fg_2);
        addItemType(3, R.layout.item_my_fg_3);
        addItemType(4, R.layout.item_my_fg_4);
        addItemType(5, R.layout.item_my_fg_5);
        addItemType(6, R.layout.item_my_fg_6);
        addItemType(7, R.layout.item_present_income);
        addItemType(8, R.layout.item_my_fg_7);
        addItemType(9, R.layout.item_my_fg_9);
        addItemType(10, R.layout.item_my_fg_10);
        addItemType(11, R.layout.item_my_fg_1);
        addItemType(12, R.layout.item_my_fg_1);
        addItemType(13, R.layout.item_my_fg_11);

        checkMap = new HashMap<>();
        // Only the initial data size is seeded, so a toggle row bound at a later position finds no
        // entry, and unboxing the null throws.
        for (int i = 0; i < data.size(); i++) {
            checkMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, EditPersonDataModel item) {
        // Captured by the click listeners below, which key checkMap by the position at bind time.
        int layoutPosition = helper.getLayoutPosition();
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                helper.setText(R.id.tv_left, item.getTvLeft());
                helper.setText(R.id.tv_right, item.getTvRight());
                break;
            case 1:
                helper.setText(R.id.tv_left, item.getTvLeft());
                helper.setText(R.id.tv_right, item.getTvRight());
                break;
            case 2:
                ImageView iv_user_logo = helper.getView(R.id.iv_user_logo);
                GlideUtils.initCircleUseLogo(MyApplicaiton.get(), "", iv_user_logo);
                helper.setText(R.id.tv_left, item.getTvLeft());
                break;
            case 3:
                helper.setText(R.id.tv_left, item.getTvLeft());
                helper.setText(R.id.tv_right, item.getTvRight());
                break;
            case 4:
                helper.setText(R.id.tv_left, item.getTvLeft());
                helper.setText(R.id.tv_right, item.getTvRight());
                break;
            case 5:
                helper.setText(R.id.tv_left, item.getTvLeft());
                helper.setText(R.id.tv_right, item.getTvRight());
                ImageView btn_right_5 = helper.getView(R.id.btn_right);


                // The icon reflects the stored state; a click flips the entry, and
                // notifyItemChanged rebinds the row so the icon redraws. For example, position 4
                // holding false shows the unchecked icon, a tap stores true, and the rebind shows
                // the checked icon.
                if (checkMap.get(layoutPosition)) {
                    btn_right_5.setImageResource(R.drawable.ic_on_off_check);
                } else {
                    btn_right_5.setImageResource(R.drawable.ic_on_off_uncheck);
                }
                btn_right_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkMap.get(layoutPosition)) {
                            checkMap.put(layoutPosition, false);
                        } else {
                            checkMap.put(layoutPosition, true);
                        }
                        notifyItemChanged(layoutPosition);

                    }
                });
                break;
            case 6:
                helper.setText(R.id.tv_left, item.getTvLeft());
                helper.setText(R.id.tv_right, item.getTvRight());
                ImageView btn_right_6 = helper.getView(R.id.btn_right);


                // The same toggle as type 5, keyed by this row's position.
                if (checkMap.get(layoutPosition)) {
                    btn_right_6.setImageResource(R.drawable.ic_on_off_check);
                } else {
                    btn_right_6.setImageResource(R.drawable.ic_on_off_uncheck);
                }
                btn_right_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkMap.get(layoutPosition)) {
                            checkMap.put(layoutPosition, false);
                        } else {
                            checkMap.put(layoutPosition, true);
                        }
                        notifyItemChanged(layoutPosition);

                    }
                });
                break;
            case 7:
                helper.setText(R.id.tv_menu, item.getTvLeft());
                // getIvLeft supplies a drawable resource id for the menu icon.
                helper.setImageResource(R.id.iv_left, item.getIvLeft());
                break;
            case 8:
                helper.setText(R.id.tv_left, item.getTvLeft());
                helper.setText(R.id.tv_right, item.getTvRight());
                break;
            case 9:
                helper.setText(R.id.tv_left, item.getTvLeft());
                helper.setText(R.id.tv_right, item.getTvRight());
                break;
            case 10:
                helper.setText(R.id.tv_left, item.getTvLeft());
                int switchStatus = item.getSwitchStatus();
                // tv_left is a CheckBox in this layout: any nonzero switchStatus shows it checked,
                // and isTouch decides whether the user can change it.
                CheckBox tv_left = helper.getView(R.id.tv_left);
                tv_left.setChecked(switchStatus != 0);
                tv_left.setEnabled(item.isTouch());
                // The click is reported through the base adapter's child click listener; the new
                // state is not written back to the model here.
                helper.addOnClickListener(R.id.tv_left);
                break;
            case 11:
                int isNewApp = item.getIsNewApp();
                TextView tv_right_new = helper.getView(R.id.tv_right);
                TextView tv_new_right = helper.getView(R.id.tv_new_right);
                // Only isNewApp values -1 and 1 show the new-version badge and the
                // update-available text; any other value, such as 0, hides the badge and reports
                // the app as current.
                if (isNewApp != -1 && isNewApp != 1) {
                    tv_new_right.setVisibility(View.GONE);
                    tv_right_new.setText("当前已是最新版本");

                }else{
                    tv_new_right.setVisibility(View.VISIBLE);
                    tv_right_new.setText("有新版本可用");
                }
                helper.setText(R.id.tv_left, item.getTvLeft());


                break;
            case 12:
                helper.setText(R.id.tv_left, item.getTvLeft());
                helper.setText(R.id.tv_right, item.getTvRight());
                ImageView iv_select = helper.getView(R.id.btn_right);
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                iv_select.setVisibility(View.INVISIBLE);
                break;
            case 13:
                helper.setText(R.id.tv_left, item.getTvLeft());
                helper.setText(R.id.tv_right, item.getTvRight());
                break;
        }
    }
}
