/*
 * Shows profile fields as list rows, each a map whose "type" is the label and "value" the shown
 * text, and gives each row its own editor by position. Nickname and signature rows start
 * EditActivity for a result; birthday and address rows open pickers. The gender row only shows a
 * toast. Picker callbacks write the choice into the user passed through transport and into the row
 * map, then refresh the list, so transport has to run before a picker returns.
 */
package com.briradex.xunyan.adapter.androiddesign.sub;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.BaseActivity;
import com.briradex.xunyan.activity.androiddesign.sub.EditActivity;
import com.briradex.xunyan.adapter.androiddesign.base.BaseAdapter;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;
import com.briradex.xunyan.utils.PickerViewUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MemberFieldAdapter extends BaseAdapter<HashMap<String, String>> {
    /**
     * Profile model that the birthday and address pickers write into; set only by transport.
     */
    private UserInfo_Rs user;

    public MemberFieldAdapter(BaseActivity activity, List<HashMap<String, String>> list) {
        super(activity, list);
    }

    @Override
    public <T> void transport(T... t) {
        super.transport(t);
        user = (UserInfo_Rs) t[0];
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = getItemView(convertView, R.layout.listitem_member_field);
        TextView tv_type = (TextView) getView(convertView, R.id.tv_type);
        TextView tv_value = (TextView) getView(convertView, R.id.tv_value);
        ImageView iv_arrow = (ImageView) getView(convertView, R.id.iv_arrow);
        final HashMap<String, String> item = (HashMap<String, String>) getItem(position);
        final String type = item.get("type");
        final String value = item.get("value");
        tv_type.setText(type);
        tv_value.setText(value);
        // Only row 1, the gender row, hides the arrow, because it cannot be edited.
        iv_arrow.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaviour depends on list position, so the data must be in this order: nickname,
                // gender, birthday, address, signature. Positions above 4 do nothing on click.
                switch (position) {
                    case 0://昵称
                        Intent intent = new Intent(activity, EditActivity.class);
                        intent.putExtra("title", "修改" + type);
                        intent.putExtra("hint", "请输入昵称");
                        intent.putExtra("content", value);
                        intent.putExtra("desc", "昵称不能超过10个字，好名字更让人眼前一亮~");
                        intent.putExtra("maxLength", 10);
                        // The request code is the position (0), so the activity's result handler
                        // can tell which field was edited; the new text is not applied in this
                        // adapter.
                        activity.startActivityForResult(intent, position);
                        break;
                    case 1://性别
                        activity.showToast("不能修改性别哦，亲~");
                        break;
                    case 2://生日
                        // The value must be three numeric parts joined by "-", for example
                        // "1995-7-3" gives year 1995, month 7, day 3; a missing part or non-number
                        // throws here.
                        String[] dateParts = value.split("-");
                        int year = Integer.parseInt(dateParts[0]);
                        int month = Integer.parseInt(dateParts[1]);
                        int day = Integer.parseInt(dateParts[2]);
                        Calendar calendar = Calendar.getInstance();
                        // Calendar months start at zero, so month 7 is set as 6, which is July.
                        calendar.set(year, month - 1, day);
                        PickerViewUtil.initTimePickerWithDefaultRange(activity, calendar, new PickerViewUtil.OnTimeListenner() {
                            @Override
                            public void onResult(Object time) {
                                // The result is parsed the same way, and the int round trip drops
                                // leading zeros: "1995-07-03" is shown as "1995-7-3", while
                                // birthdayReq keeps the raw string.
                                String[] dateParts = time.toString().split("-");
                                int year = Integer.parseInt(dateParts[0]);
                                int month = Integer.parseInt(dateParts[1]);
                                int day = Integer.parseInt(dateParts[2]);
                                user.setYear("" + year);
                                user.setMonth("" + month);
                                user.setDay("" + day);
                                user.setBirthdayReq(time.toString());
                                item.put("value", year + "-" + month + "-" + day);
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    case 3://地址
                        // The picker opens at the province, city and district indexes saved by the
                        // last pick, or at 0 when none were saved.
                        PickerViewUtil.createPickView(activity, SpUtils.get().getInt(activity.getString(R.string.province_index), 0),
                                SpUtils.get().getInt(activity.getString(R.string.city_index), 0),
                                SpUtils.get().getInt(activity.getString(R.string.district_index), 0),
                                new PickerViewUtil.OnAddressListenner() {
                                    @Override
                                    public void onAddressResult(PickerViewUtil.Address address) {
                                        int province_index = address.getProvince_index();
                                        int city_index = address.getCity_index();
                                        int district_index = address.getDistrict_index();
                                        // Saving the indexes makes the next opening start at this
                                        // choice.
                                        SpUtils.get().putInt(activity.getString(R.string.province_index), province_index);
                                        SpUtils.get().putInt(activity.getString(R.string.city_index), city_index);
                                        SpUtils.get().putInt(activity.getString(R.string.district_index), district_index);
                                        user.setBaidu_code(address.getDistrict_id());
                                        user.setAdder_city(address.getCity());
                                        user.setAdder_district(address.getDistrict());
                                        // The row then shows city and district joined by "-".
                                        item.put("value", address.getCity() + "-" + address.getDistrict());
                                        notifyDataSetChanged();
                                    }
                                });
                        break;
                    case 4://签名
                        Intent intent4 = new Intent(activity, EditActivity.class);
                        intent4.putExtra("title", "修改" + type);
                        intent4.putExtra("hint", "来写上你的个性签名吧~");
                        intent4.putExtra("content", value);
                        intent4.putExtra("desc", "个性签名不超过20个字，好签名彰显你的个性~");
                        intent4.putExtra("maxLength", 20);
                        // Request code 4 lets the result handler tell the signature apart from the
                        // nickname.
                        activity.startActivityForResult(intent4, position);
                        break;
                }
            }
        });
        return convertView;
    }
}
