package com.briradex.xunyan.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.ChoosePhotoActivity;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.customview.LoadDialog;
import com.briradex.xunyan.network.NetWorkMethods;
import com.briradex.xunyan.utils.ViewUtils;
import com.google.gson.Gson;

/**
 * Base of the app's fragments. A fragment inflates and binds its own view in onCreateView and
 * calls its initView()/initData() itself.
 */
public abstract class BaseFg extends Fragment {

    public void initView() {
    }

    public void initData() {
    }

    /**
     * 宿主页面内容延伸到透明状态栏下
     */
    public void setFullScreen() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ViewUtils.setImmersionStateMode(activity);
        }
    }

    public NetWorkMethods getNetWork() {
        return NetWorkMethods.get();
    }

    public Gson getGson() {
        return MyApplicaiton.get().getGson();
    }

    public void showLoadDialog() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        LoadDialog.getInStance(activity).showLoadDialog(activity);
                    }
                }
            });
        }
    }

    public void dissmissLoadDialog() {
        LoadDialog.get().closLoadDialog();
    }

    /**
     * 换头像：从相册选，或拍照（拍照时相册页直接打开相机）；结果经 ChoosePhotoActivity 的监听返回
     */
    public void showPictrueFgDialog() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        GifDialogUtil.get(activity).get().showSelectHeadDialog(null, null, 2, true, new GifDialogUtil.OnClickListenner() {
            @Override
            public void onViewClick(int viewId) {
                if (viewId == R.id.btn_photo_album || viewId == R.id.btn_camera) {
                    Intent intent = new Intent(activity, ChoosePhotoActivity.class);
                    if (viewId == R.id.btn_camera) {
                        intent.putExtra("isCamera", true);
                    }
                    startActivity(intent);
                }
            }
        });
    }
}
