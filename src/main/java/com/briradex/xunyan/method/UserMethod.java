package com.briradex.xunyan.method;

import android.text.TextUtils;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;

public class UserMethod {

    private UserMethod() {
    }

    /**
     * 本地缓存的当前用户资料（CommonUtil.updateUserInfoJson 保存）；没有缓存时为空资料
     */
    public static UserInfo_Rs getUser() {
        String json = SpUtils.get().getStr(MyApplicaiton.get().getString(R.string.user_info_json), "");
        UserInfo_Rs user = null;
        if (!TextUtils.isEmpty(json)) {
            user = MyApplicaiton.get().getGson().fromJson(json, UserInfo_Rs.class);
        }
        if (user == null) {
            user = MyApplicaiton.get().getGson().fromJson("{}", UserInfo_Rs.class);
        }
        return user;
    }
}
