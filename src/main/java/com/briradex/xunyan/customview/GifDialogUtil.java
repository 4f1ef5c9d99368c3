/*
 * Builds, shows and wires the app's modal dialogs. Most public methods inflate a layout or take a
 * view from the caller, wrap it in a ButtomDialogView, show it and return it so the caller can
 * dismiss it later. Button clicks go either to plain View listeners or through CommonUtil's
 * id-keyed click callback. Each reports the clicked view id or chosen value to a caller-supplied
 * interface, then dismisses the dialog. get(context) must be called first, because it sets the
 * static mContext that most builders pass to the dialog. showBaseDialog2 and showGiftHintDialog
 * share one dialog instance, and the list and exit-login dialogs keep their callbacks in static
 * fields.
 */
package com.briradex.xunyan.customview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.AddressListLongClickAdapter;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.GlideUtils;
import com.briradex.xunyan.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 弹出式对话框
 */
public class GifDialogUtil {

    /**
     * These values are the dialogType codes that initBaseDialog switches on: 0 changes nothing, 1
     * hides the re_option row, 2 clears the close image, and 3 also hides the left button and
     * divider.
     */
    public static final int DIALOG_TYPE1 = 0;
    public static final int DIALOG_TYPE2 = 1;
    public static final int DIALOG_TYPE3 = 2;
    public static final int DIALOG_TYPE4 = 3;

    /**
     * Only get() reads or replaces this. Once the referent is collected, the next get() creates a
     * fresh instance, and that instance starts without the shared dialog.
     */
    private static WeakReference<GifDialogUtil> gifDialogUtil;
    /**
     * Static and overwritten on every get() call, so every instance builds its dialogs on the
     * context passed most recently.
     */
    private static Context mContext;

    /**
     * Static, so the item-click handler of any open list dialog calls whichever listener
     * createListDialog stored last.
     */
    private static PoiListenner poiListenner;
    /**
     * Shared by showBaseDialog2 and showGiftHintDialog. It is set once, while null, and afterwards
     * only gets new content views.
     */
    private ButtomDialogView dialog;
    /**
     * Written only by the choose-sex confirm click, just before it is passed to the listener.
     */
    private String checkedSex; //选择的性别
    /**
     * Static one-shot callback for the exit-login dialog. onDialogClikResult clears it after the
     * first call, and a later showExitLoginDialog replaces it.
     */
    private static OnDialogClikListenner dialogClikListenner;
    private static StrListenner strListenner;

    /**
     * 该类构造方法使用了单例模式
     */
    public static WeakReference<GifDialogUtil> get(Context context) {
        // Assigned before the null check, so a live singleton still switches to the newest
        // context.
        mContext = context;
        // The instance is held weakly, so the referent can be collected, and then a new instance
        // is made on the next call.
        if (gifDialogUtil == null || gifDialogUtil.get() == null) {
            gifDialogUtil = new WeakReference<GifDialogUtil>(new GifDialogUtil());
        }
        return gifDialogUtil;
    }

    /**
     * The caller supplies the view and wires its own buttons. Nothing here dismisses the dialog,
     * so the returned reference is the only handle for closing it.
     */
    public ButtomDialogView showBaseDialog_1(View view) {
        ButtomDialogView giftDialog = new ButtomDialogView(mContext, view, true, true, false, 128);
        giftDialog.show();
        return giftDialog;
    }

    /**
     * type is the clicked view id. content is the typed password for btn_right and null for
     * btn_find_pw.
     */
    public interface OnDialogViewClikListenner {
        public void onResult(int type, Object content);

    }

    /**
     * Receives "男" or "女" from the sex chooser, and null from the gift and exit-login
     * confirmations.
     */
    public interface OnDialogClikListenner {
        //点击确定按钮之后的回调方法
        public void sure(String checkedSex);

    }

    public void showChatSendAginDialog(Context context, final OnDialogViewClikListenner listenner) {
    }


    /**
     * Same construction as showBaseDialog_1: the caller's view is shown unchanged and the caller
     * must wire and dismiss it.
     */
    public ButtomDialogView showDynamicShareDialog(View view) {
        ButtomDialogView giftDialog = new ButtomDialogView(mContext, view, true, true, false, 128);
        giftDialog.show();
        return giftDialog;
    }

    /**
     * Returns nothing, so the send button's click handler is the only code here that closes the
     * dialog. It reports nothing back.
     */
    public void showSendGiftDialog() {
        View gift_view = LayoutInflater.from(mContext).inflate(R.layout.send_gift_dialog, null);
        final ButtomDialogView giftDialog = new ButtomDialogView(mContext, gift_view, true, true, false, Gravity.BOTTOM);
        Button btn_send_gift = (Button) gift_view.findViewById(R.id.btn_send_gift);
        btn_send_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftDialog.dismiss();
            }
        });
        giftDialog.show();
    }

    /**
     * @param btnName     右侧按钮显示名称
     * @param isShowClose 是否显示关闭 true 显示
     */
    public void showIsCancelDialog(String btnName, String content, boolean isShowClose) {
        // Reuses the face-result layout as a plain notice. No callback is involved, and both
        // buttons only close the dialog.
        View dialogCenterView = LayoutInflater.from(mContext).inflate(R.layout.dialog_face_cover_result, null);
        final ButtomDialogView cancelDialog = new ButtomDialogView(mContext, dialogCenterView, true, true, false, Gravity.CENTER_VERTICAL);
        cancelDialog.show();
        ImageView btn_close = (ImageView) dialogCenterView.findViewById(R.id.btn_close);
        Button btnOpen = (Button) dialogCenterView.findViewById(R.id.btn_open);
        TextView tv_title = (TextView) dialogCenterView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialogCenterView.findViewById(R.id.tv_content);
        // The message goes into the title view and the content view is hidden, so a one-line
        // notice shows in the title style.
        tv_title.setText(content);
        tv_content.setVisibility(View.GONE);
        btnOpen.setText(btnName);

        if (isShowClose) {
            btn_close.setVisibility(View.VISIBLE);
        } else {
            btn_close.setVisibility(View.GONE);
        }

        // Both buttons run the same dismiss-then-cancel sequence. The null checks can never fail,
        // because the captured reference is final and assigned above.
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelDialog != null) {
                    cancelDialog.dismiss();
                    cancelDialog.cancel();
                }
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelDialog != null) {
                    cancelDialog.dismiss();
                    cancelDialog.cancel();
                }
            }
        });
    }

    /**
     * 认证页面弹框
     */
    public void faceCoverResultDialog(boolean isOk, String content, boolean isBackCancelable, final OnClickListenner listenner) {
        // Both buttons report their view id to the listener before the dialog closes. isOk decides
        // the button text, background and whether the title is visible.
        View dialogCenterView = LayoutInflater.from(mContext).inflate(R.layout.dialog_face_cover_result, null);
        final ButtomDialogView faceCoverResultDialog = new ButtomDialogView(mContext, dialogCenterView, true, true, false, Gravity.CENTER_VERTICAL);
        faceCoverResultDialog.show();
        ImageView btn_close = (ImageView) dialogCenterView.findViewById(R.id.btn_close);
        Button btnOpen = (Button) dialogCenterView.findViewById(R.id.btn_open);
        TextView tv_title = (TextView) dialogCenterView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialogCenterView.findViewById(R.id.tv_content);
        tv_content.setText(content);
        // Example: isOk=true gives "好的" on the gradient-free mipmap background with the title
        // shown; false gives "重新选择" with the title hidden.
        if (isOk) {
            btnOpen.setText("好的");
            btnOpen.setBackgroundResource(R.mipmap.bg_button);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            btnOpen.setText("重新选择");
            btnOpen.setBackgroundResource(R.drawable.bg_color_ff7c67_to_color_ff568e_radius25);
            tv_title.setVisibility(View.GONE);
        }
        // Only these two views are registered, so only btn_open and btn_close can reach the switch
        // below.
        CommonUtil.setOnClickListenner(btnOpen);
        CommonUtil.setOnClickListenner(btn_close);
        // The listener runs before dismissal, so it can still read the dialog's state when it is
        // called.
        CommonUtil.addOnClickListenner(new CommonUtil.OnClickListnner() {
            @Override
            public void onClick(int viewId) {
                switch (viewId) {
                    case R.id.btn_open:
                        if (listenner != null)
                            listenner.onViewClick(viewId);
                        dissmisDialog(faceCoverResultDialog);
                        break;
                    case R.id.btn_close:
                        if (listenner != null)
                            listenner.onViewClick(viewId);
                        dissmisDialog(faceCoverResultDialog);
                        break;
                }
            }
        });
    }

    /**
     * 显示自定义状态dialog
     */
    public ButtomDialogView showStatuesDialog(int draw, String statues, boolean isBackCancelable) {
        // The layout is inflated from the application context, but the dialog is built on
        // mContext. This requires a prior get() call.
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_face_recognition, null);
        ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, isBackCancelable, false, Gravity.CENTER_VERTICAL);
        dialog.show();
        // Filling in the views after show() works because the views already exist once the layout
        // is inflated.
        initStatuesDialog(dialogView, draw, statues);
        return dialog;
    }

    public ButtomDialogView showToastDialog(String msg, boolean isBackCancelable) {
        // A dialog that only shows text, with no buttons. It closes through the back key when
        // isBackCancelable allows it, or through the returned reference.
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.layout_toast, null);
        ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, isBackCancelable, false, Gravity.CENTER_VERTICAL);
        dialog.show();
        TextView txt_toast = (TextView) dialogView.findViewById(R.id.txt_toast);
        txt_toast.setText(msg);
        return dialog;
    }

    private void initStatuesDialog(View dialogView, int draw, String statues) {
        // A null view is skipped quietly. A view that lacks iv_statues or tv_statues would still
        // fail at the setters.
        if (dialogView != null) {
            ImageView ivStatues = (ImageView) dialogView.findViewById(R.id.iv_statues);
            TextView tvStatues = (TextView) dialogView.findViewById(R.id.tv_statues);
            ivStatues.setImageResource(draw);
            tvStatues.setText(statues);
        }
    }

    /**
     * @param isFoce              是否强制更新 true 强制
     * @param isBackCancelable    是否返回取消
     */
    public ButtomDialogView showVersionUpdateDialog(String title, String content, String version, boolean isFoce, boolean isBackCancelable, final OnClickListenner listenner) {
        // btn_update reports its id and closes the dialog. btn_close closes it without telling the
        // listener, so a listener hears only about update clicks.
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_version_update, null);
        final ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, isBackCancelable, false, Gravity.CENTER_VERTICAL);
        dialog.show();
        TextView tv_name = (TextView) dialogView.findViewById(R.id.tv_name);
        TextView tv_app_version = (TextView) dialogView.findViewById(R.id.tv_app_version);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
        Button btn_update = (Button) dialogView.findViewById(R.id.btn_update);
        TextView btn_close = (TextView) dialogView.findViewById(R.id.btn_close);
        tv_name.setText(title);
        tv_app_version.setText(version);
        tv_content.setText(content);
        // For a forced update the close button is removed. Combined with isBackCancelable=false,
        // btn_update is then the only way to leave the dialog.
        if (isFoce) {
            btn_close.setVisibility(View.GONE);
        } else {
            btn_close.setVisibility(View.VISIBLE);
        }
        CommonUtil.setOnClickListenner(btn_update);
        CommonUtil.setOnClickListenner(btn_close);
        CommonUtil.addOnClickListenner(new CommonUtil.OnClickListnner() {
            @Override
            public void onClick(int viewId) {
                switch (viewId) {
                    case R.id.btn_update:
                        if (listenner != null)
                            listenner.onViewClick(viewId);
                        dissmisDialog(dialog);
                        break;
                    // No listener call here, so declining an optional update is silent.
                    case R.id.btn_close:
                        dissmisDialog(dialog);
                        break;
                }
            }
        });
        return dialog;
    }

    public ButtomDialogView showVerifyCodeBaseDialog(final int dialogType, String content, String tvLeft, String tvRight, boolean isBackCancelable, final OnClickListenner listenner) {
        // Three views are registered below: left, right and close. A click on any of them is
        // reported with its id, and the dialog then closes.
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_verifycode_center_true_or_false, null);
        final ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, isBackCancelable, false, Gravity.CENTER_VERTICAL);
        dialog.show();

        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialogView.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialogView.findViewById(R.id.btn_right);
        tv_content.setText(content);
        btn_left.setText(tvLeft);
        btn_right.setText(tvRight);
        CommonUtil.setOnClickListenner(btn_left);
        CommonUtil.setOnClickListenner(btn_right);
        CommonUtil.setOnClickListenner(dialogView.findViewById(R.id.btn_close));
        // Unlike the version dialog, this callback does not switch on the id; every registered
        // view is forwarded the same way.
        CommonUtil.addOnClickListenner(new CommonUtil.OnClickListnner() {
            @Override
            public void onClick(int viewId) {
                if (listenner != null)
                    listenner.onViewClick(viewId);
                dissmisDialog(dialog);
            }
        });
        return dialog;
    }


    /**
     * 选择头像弹框
     *
     * @param isBackCancelable 返回键是否可用
     * @param listenner        R.id.btn_photo_album :相册
     *                         R.id.btn_camera :相机
     */
    public ButtomDialogView showSelectHeadDialog(String button1Name, String button2Name, int buttonNum, boolean isBackCancelable, final OnClickListenner listenner) {
        // btn_photo_album, btn_camera and btn_cancel all go through addClick, so each reports its
        // id and then closes the dialog.
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_add_picture_way, null);
        final ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, isBackCancelable, false, Gravity.BOTTOM);
        dialog.show();

        TextView btn_photo_album = (TextView) dialogView.findViewById(R.id.btn_photo_album);
        TextView btn_camera = (TextView) dialogView.findViewById(R.id.btn_camera);
        TextView btn_cancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
        // An empty or null name keeps the text from the layout. Only non-empty names replace it.
        if (!TextUtils.isEmpty(button1Name)) {
            btn_photo_album.setText(button1Name);
        }
        if (!TextUtils.isEmpty(button2Name)) {
            btn_camera.setText(button2Name);
        }

        // Only buttonNum == 1 hides the first button. Any other value, including 0 or 3, shows
        // both.
        if (buttonNum == 1) {
            btn_photo_album.setVisibility(View.GONE);
        } else {
            btn_photo_album.setVisibility(View.VISIBLE);
        }

        CommonUtil.setOnClickListenner(btn_photo_album);
        CommonUtil.setOnClickListenner(btn_camera);
        CommonUtil.setOnClickListenner(btn_cancel);
        addClick(dialog, listenner);
        return dialog;
    }

    /**
     * 选择性别弹框
     *
     * @param isBackCancelable 返回键是否可用
     * @param listenner        R.id.btn_unlimited :不限
     *                         R.id.btn_women :女
     *                         R.id.btn_man :男
     */
    public ButtomDialogView showSelectSexDialog(boolean isBackCancelable, final OnClickListenner listenner) {
        // The three choices are reported by view id through addClick, and the caller maps the id
        // to a value.
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_send_select_sex, null);
        final ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, isBackCancelable, false, Gravity.BOTTOM);
        dialog.show();
        TextView btn_unlimited = (TextView) dialogView.findViewById(R.id.btn_unlimited);
        TextView btn_women = (TextView) dialogView.findViewById(R.id.btn_women);
        TextView btn_man = (TextView) dialogView.findViewById(R.id.btn_man);
        CommonUtil.setOnClickListenner(btn_unlimited);
        CommonUtil.setOnClickListenner(btn_women);
        CommonUtil.setOnClickListenner(btn_man);
        addClick(dialog, listenner);
        return dialog;
    }

    /**
     * 通用弹窗 参数说明 type：0 ：标题上面有X，有两个按钮  type：1 ：标题上面有X，有一个按钮  type：2 ：无X，有两个按钮  type：3 ：无X，有一个按钮
     *
     * @param dialogType          dialogType 为弹框类型
     * @param title               title ：标题
     * @param content             content ：内容
     * @param tvLeft              tvLeft ： 左侧按钮文字
     * @param tvRight             tvRight ： 右侧按钮文字
     * @param isBackCancelable    isBackCancelable : 返回键是否可用
     * @param listenner           listenner :R.id.btn_close : 关闭按钮<br>
     *                            R.id.btn_left 左侧按钮 <br>
     *                            R.id.btn_right 右侧按钮 <br>
     */

    public ButtomDialogView showBaseDialog(final int dialogType, String title, String content, String tvLeft, String tvRight, boolean isBackCancelable, final OnClickListenner listenner) {
        // Each call creates a new dialog, unlike showBaseDialog2, which reuses the shared one.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_center_true_or_false, null);
        ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, isBackCancelable, false, Gravity.CENTER_VERTICAL);
        // The dialog was built on the line above, so this check does not stop show() from running.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        initBaseDialog(dialogType, dialogView, title, content, tvLeft, tvRight, dialog, listenner);
        return dialog;

    }


    public ButtomDialogView showBaseDialog2(Context context, final int dialogType, String title, String content, String tvLeft, String tvRight, boolean isBackCancelable, final OnClickListenner listenner) {
        // The layout is inflated from the given context, not mContext. That context is used for
        // the dialog only when the shared dialog does not exist yet.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_center_true_or_false, null);
        // The shared dialog field is built only on the first call. Later calls reuse that dialog
        // and the cancel setting it was built with, and its content is replaced by the new view.
        if (dialog == null) {
            dialog = new ButtomDialogView(context, dialogView, true, isBackCancelable, false, Gravity.CENTER_VERTICAL);
        } else {
            dialog.setContentView(dialogView);
        }
        // The views are filled and the click callback is registered before show(), so a reused
        // dialog appears with its new content already in place.
        initBaseDialog(dialogType, dialogView, title, content, tvLeft, tvRight, dialog, listenner);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;

    }

    public ButtomDialogView showGiftHintDialog(boolean isPicture, String logo, int is_real, int id_check, String content) {
        // Takes no listener. The only wired control is btn_close, which dismisses the shared
        // dialog.
        View helpView = LayoutInflater.from(mContext).inflate(R.layout.dialog_not_button, null);

        // This uses the same shared dialog field as showBaseDialog2. A reused dialog gets this
        // call's view as its content.
        if (dialog == null) {
            dialog = new ButtomDialogView(mContext, helpView, true, true, false, Gravity.CENTER_VERTICAL);
        } else {
            dialog.setContentView(helpView);
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        // btn_close comes from helpView and the rest from the dialog. Both resolve to the same
        // views because helpView is the dialog's content either way.
        ImageView btn_close = (ImageView) helpView.findViewById(R.id.btn_close);
        ImageView iv_statues = (ImageView) dialog.findViewById(R.id.iv_statues);
        RelativeLayout layout_status = (RelativeLayout) dialog.findViewById(R.id.layout_status);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_img_statues = (TextView) dialog.findViewById(R.id.tv_img_statues);

        // String.valueOf turns a null content into the text "null" instead of failing.
        tv_content.setText(String.valueOf(content));

        if (isPicture) {
            layout_status.setVisibility(View.VISIBLE);
            GlideUtils.initCircleUseLogo(mContext, logo, iv_statues);
            // Example: is_real=1 shows the blue-background "真人头像" badge; 0 or any other value
            // shows the yellow "实名用户" badge.
            if (is_real == 1) {
                tv_img_statues.setBackgroundResource(R.drawable.bg_color479eff_radius_11);
                tv_img_statues.setText("真人头像");
            } else {
                tv_img_statues.setBackgroundResource(R.drawable.bg_colorffb400_radius_11);
                tv_img_statues.setText("实名用户");
            }

        } else {
            layout_status.setVisibility(View.GONE);
        }


        // The click reads the shared field when it fires. Since that field is assigned only once,
        // this is the same dialog shown above.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;

    }

    /**
     * @param dialogType    dialogType 为弹框类型
     * @param dialogView    dialogView 弹框视图
     * @param title         title ：标题
     * @param content       content ：内容
     * @param left          tvLeft ： 左侧按钮文字
     * @param right         tvRight ： 右侧按钮文字
     * @param dialog        dialog ：外部传递的弹窗对象
     * @param listenner     listenner :R.id.btn_close : 关闭按钮<br>
     *                      R.id.btn_left 左侧按钮 <br>
     *                      R.id.btn_right 右侧按钮 <br>
     */

    private void initBaseDialog(final int dialogType, View dialogView, String title, String content, String left, String right,
                                final ButtomDialogView dialog, final OnClickListenner listenner) {
        // Fills the shared two-button layout and registers left, right and close for click
        // reporting. dialogType then adjusts the layout, and addClick makes every registered click
        // report its id and close the dialog.
        ImageView btnClose = (ImageView) dialogView.findViewById(R.id.btn_close);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tvLeft = (TextView) dialogView.findViewById(R.id.btn_left);
        TextView tvRight = (TextView) dialogView.findViewById(R.id.btn_right);
        View view = dialogView.findViewById(R.id.view2);

        // An empty or null left label hides the left button, which gives a one-button dialog
        // without using types 1 or 3.
        if (TextUtils.isEmpty(left)) {
            tvLeft.setVisibility(View.GONE);
        } else {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(left);
        }
        // The right label is set even when null or empty. Unlike the left button, it is never
        // hidden by its text.
        tvRight.setText(right);
        tvContent.setText(content);
        tvTitle.setText(title);
        CommonUtil.setOnClickListenner(tvLeft);
        CommonUtil.setOnClickListenner(tvRight);
        CommonUtil.setOnClickListenner(dialogView.findViewById(R.id.btn_close));
        // Values outside 0–3 match no case and leave the layout as it is, the same as type 0.
        switch (dialogType) {
            case 0:
                break;
            // Hiding re_option removes the row that holds the left and right buttons, leaving only
            // the title, content and close control.
            case 1:
                RelativeLayout reOption = (RelativeLayout) dialogView.findViewById(R.id.re_option);
                reOption.setVisibility(View.GONE);
                break;
            // setImageResource(0) clears the close image while the view itself stays in the
            // layout.
            case 2://无X
                btnClose.setImageResource(0);
                break;
            // Example: showBaseDialog(3, t, c, "取消", "确定", …) still hides the left button, even
            // though "取消" made it visible above. The right text is set to 18 in the default unit
            // (sp).
            case 3://无X，有一个按钮
                btnClose.setImageResource(0);
                view.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                tvRight.setTextSize(18);
                break;
        }

        addClick(dialog, listenner);

    }

    /**
     * Registers a callback that forwards any click id to the listener and then closes the dialog.
     * With a null listener, clicks only close it.
     */
    private void addClick(final ButtomDialogView dialog, final OnClickListenner listenner) {
        CommonUtil.addOnClickListenner(new CommonUtil.OnClickListnner() {
            @Override
            public void onClick(int viewId) {
                if (listenner != null)
                    listenner.onViewClick(viewId);
                dissmisDialog(dialog);
            }
        });
    }

    public ButtomDialogView showNoNetWorkDialog(final OnClickListenner listenner) {
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_no_network, null);
        // Passes false where other builders pass isBackCancelable, so the user must use the retry
        // or close button.
        ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, false, false, Gravity.CENTER_VERTICAL);
        dialog.show();
        NoNetWorkDialog(dialogView, dialog, listenner);
        return dialog;
    }

    private void NoNetWorkDialog(View dialogView, final ButtomDialogView dialog, final OnClickListenner listenner) {

        TextView btnRetry = (TextView) dialogView.findViewById(R.id.btn_retry);
        ImageView btnClose = (ImageView) dialogView.findViewById(R.id.btn_close);
        // Retry reports the constant 0, not a view id, so callers cannot tell it apart from
        // another listener's 0. Close reports nothing.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null)
                    listenner.onViewClick(0);
                if (dialog != null)
                    dialog.dismiss();

            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null)
                    dialog.dismiss();

            }
        });
    }

    /**
     * 输入密码dialog
     *
     * @param listenner  R.id.btn_right 右侧按钮 <br>
     *                   R.id.btn_find_pw : 忘记密码按钮<br>
     */
    public ButtomDialogView showInputPwDialog(View dialogView, String hint, String tvLeft, String tvRight, final OnDialogViewClikListenner listenner) {
        // The dialog is shown inside initInputPwDialog after its buttons are wired, not here.
        ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, false, false, Gravity.CENTER_VERTICAL);
        initInputPwDialog(dialogView, hint, tvLeft, tvRight, dialog, listenner);
        return dialog;
    }

    /**
     * The caller's view must contain btn_left, btn_right, btn_close, et_pw and btn_find_pw. All
     * four buttons are registered before the click callback is added.
     */
    private void initInputPwDialog(final View dialogView, String hint, String tvLeft, String tvRight, final ButtomDialogView dialog, final OnDialogViewClikListenner listenner) {
        TextView btnLeft = (TextView) dialogView.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialogView.findViewById(R.id.btn_right);
        ImageView btnClose = (ImageView) dialogView.findViewById(R.id.btn_close);
        final EditText etPw = (EditText) dialogView.findViewById(R.id.et_pw);
        final TextView btnFindPw = (TextView) dialogView.findViewById(R.id.btn_find_pw);
        btnLeft.setText(tvLeft);
        btnRight.setText(tvRight);
        etPw.setHint(hint);
        CommonUtil.setOnClickListenner(btnLeft);
        CommonUtil.setOnClickListenner(btnRight);
        CommonUtil.setOnClickListenner(btnClose);
        CommonUtil.setOnClickListenner(btnFindPw);
        CommonUtil.addOnClickListenner(new CommonUtil.OnClickListnner() {
            @Override
            public void onClick(int viewId) {
                // btn_right reports the typed text but leaves the dialog open, so the caller
                // decides when to dismiss, for example after checking the password. Clicks on
                // btn_left and btn_close dismiss the dialog.
                switch (viewId) {
                    case R.id.btn_left:
                    case R.id.btn_close:
                        dissmisDialog(dialog);
                        break;
                    case R.id.btn_right:
                        if (listenner != null)
                            listenner.onResult(viewId, etPw.getText().toString());
                        break;
                    // Forgot-password sends null as content, because no typed text is needed, and
                    // then closes the dialog.
                    case R.id.btn_find_pw:
                        if (listenner != null)
                            listenner.onResult(viewId, null);
                        dissmisDialog(dialog);
                        break;
                }
            }
        });
        // Showing last means every listener is in place before the user can touch the dialog.
        dialog.show();
    }

    /**
     * 是否赠送礼物
     */

    public ButtomDialogView showSureSendGiftDialog(View dialogView, String title, String content, String left, String right, OnDialogClikListenner listenner) {

        // The caller supplies the view. Its right button confirms through sure(null), and every
        // registered click closes the dialog.
        ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, true, false, Gravity.CENTER_VERTICAL);
        dialog.show();
        initSureSendGiftDialog(dialogView, title, content, left, right, dialog, listenner);
        return dialog;
    }

    private void initSureSendGiftDialog(View dialogView, String title, String content, String left, String right, final ButtomDialogView dialog, final OnDialogClikListenner listenner) {
        // Only a null left label hides the button row. An empty string keeps the row and shows an
        // empty left button, unlike initBaseDialog's isEmpty check.
        if (left == null) {
            RelativeLayout re_option = (RelativeLayout) dialogView.findViewById(R.id.re_option);
            re_option.setVisibility(View.GONE);
        } else {
            TextView tvLeft = (TextView) dialogView.findViewById(R.id.btn_left);
            TextView tvRight = (TextView) dialogView.findViewById(R.id.btn_right);
            tvLeft.setText(left);
            tvRight.setText(right);
            CommonUtil.setOnClickListenner(tvLeft);
            CommonUtil.setOnClickListenner(tvRight);
        }
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        CommonUtil.setOnClickListenner(dialogView.findViewById(R.id.btn_close));
        CommonUtil.addOnClickListenner(new CommonUtil.OnClickListnner() {
            @Override
            public void onClick(int viewId) {
                // Only btn_right calls the listener. btn_left and btn_close fall through to the
                // dismissal below.
                switch (viewId) {
                    case R.id.btn_right:
                        if (listenner != null)
                            listenner.sure(null);
                        break;
                    case R.id.btn_left:
                        //取消，无需回调
                        break;
                }
                dissmisDialog(dialog);
            }
        });
    }

    public ButtomDialogView showExitLoginDialog(View dialogView, OnDialogClikListenner listenner) {
        // Stored in the static field rather than captured, so initExitLoginDialog reaches it
        // through onDialogClikResult.
        this.dialogClikListenner = listenner;
        ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, true, false, Gravity.CENTER_VERTICAL);
        dialog.show();
        initExitLoginDialog(dialogView, dialog);
        return dialog;
    }

    private void initExitLoginDialog(View dialogView, final ButtomDialogView dialog) {
        CommonUtil.setOnClickListenner(dialogView.findViewById(R.id.btn_sure));
        CommonUtil.setOnClickListenner(dialogView.findViewById(R.id.btn_cancel));
        CommonUtil.addOnClickListenner(new CommonUtil.OnClickListnner() {
            @Override
            public void onClick(int viewId) {
                switch (viewId) {
                    case R.id.btn_cancel:
                        dissmisDialog(dialog);
                        break;
                    case R.id.btn_sure:
                        // onDialogClikResult calls the stored listener once and clears it, so any
                        // later confirm does nothing until showExitLoginDialog stores a new one.
                        onDialogClikResult(null);
                        dissmisDialog(dialog);
                        break;
                }
            }
        });
    }

    /**
     * 选择性别
     */
    public ButtomDialogView showChooseSexDialog(String sex, View dialogView, OnDialogClikListenner listenner) {
        // The buttons are wired with plain View listeners, not the CommonUtil callback. The
        // confirm button reports the chosen sex and then closes the dialog.
        ButtomDialogView dialog = new ButtomDialogView(mContext, dialogView, true, true, false, Gravity.CENTER_VERTICAL);
        dialog.show();
        initChooseSexDialog(sex, dialogView, dialog, listenner);
        return dialog;
    }

    private void initChooseSexDialog(String sex, View dialogView, final ButtomDialogView dialog, final OnDialogClikListenner listenner) {
        final RadioButton btnBoy = (RadioButton) dialogView.findViewById(R.id.btn_boy);
        RadioButton btnGirl = (RadioButton) dialogView.findViewById(R.id.btn_girl);
        // sex must be non-null, because equals is called on it. Any value other than "男", such as
        // "", also preselects the girl button.
        if (sex.equals("男")) {
            btnBoy.setChecked(true);
        } else {//女
            btnGirl.setChecked(true);
        }
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the radio state at click time, so the user's change from the preselected
                // option is what gets reported.
                if (btnBoy.isChecked()) {
                    checkedSex = "男";
                } else {
                    checkedSex = "女";
                }
                if (listenner != null)
                    listenner.sure(checkedSex);
                dismissDialog(dialog);
            }
        });
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
            }
        });
    }

    /**
     * Null-tolerant dismiss used by the choose-sex buttons. It behaves the same as the public
     * dissmisDialog.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public ButtomDialogView createImgDialog(String path) {
        LogUtils.showLog("---------跳转图片详情"+path);
        View dialogView = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.activity_show_img, null);
        // This constructor overload takes the ShowImgDetailStyle style resource in place of the
        // trailing gravity value used elsewhere.
        ButtomDialogView giftDialog = new ButtomDialogView(mContext, dialogView, true, true, R.style.ShowImgDetailStyle, true);
        initImgData(dialogView, path, giftDialog);
        giftDialog.show();
        return giftDialog;
    }

    public ButtomDialogView createListDialog(View dialogView, List<String> stringList, int checkedPoi, boolean isBackCancelable, PoiListenner listenner) {
        // Passes false as the first flag, where every other builder here passes true except
        // createNoMoreGiftDialog.
        ButtomDialogView giftDialog = new ButtomDialogView(mContext, dialogView, false, isBackCancelable, false, Gravity.CENTER_VERTICAL);
        initListDialogData(dialogView, stringList, giftDialog, checkedPoi, listenner);
        giftDialog.show();
        return giftDialog;
    }
    /**
     * Same construction as showBaseDialog_1: the caller's view is shown as-is and the caller
     * handles dismissal.
     */
    public ButtomDialogView createGiftDetailDialog(View dialogView) {
        ButtomDialogView giftDialog = new ButtomDialogView(mContext, dialogView, true, true, false, 128);
        giftDialog.show();
        return giftDialog;
    }
    public ButtomDialogView createNewsAddDialog(View dialogView) {
        // Like createGiftDetailDialog, but positioned with Gravity.TOP.
        ButtomDialogView giftDialog = new ButtomDialogView(mContext, dialogView, true, true, false, Gravity.TOP);
        giftDialog.show();
        return giftDialog;
    }
    public ButtomDialogView createNoMoreGiftDialog(View dialogView) {
        // All three flags are false, so dismissal depends on the caller's view or the returned
        // reference.
        ButtomDialogView giftDialog = new ButtomDialogView(mContext, dialogView, false, false, false, Gravity.CENTER_VERTICAL);
        giftDialog.show();
        return giftDialog;
    }

    private void initImgData(View dialogView, String path, final ButtomDialogView giftDialog) {
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) dialogView.findViewById(R.id.iv);

        // An empty or null path shows the bundled girl7_litile drawable instead of loading from
        // the path.
        if (TextUtils.isEmpty(path)) {
            GlideUtils.showReImg(R.drawable.girl7_litile, imageView);
        } else {
            GlideUtils.setBitmap(path, imageView);
        }
        // Tapping anywhere on the image closes the viewer, because the view has no other controls.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftDialog.dismiss();
            }
        });

    }

    private ListView initListDialogData(View dialogView, List<String> stringList, final ButtomDialogView dialog, int checkedPoi, PoiListenner listenner) {
        // Stores the listener statically, and the item handler below reads it at click time
        // instead of capturing the parameter.
        poiListenner = listenner;
        ListView mListView = (ListView) dialogView.findViewById(R.id.mListview);
        // checkedPoi and the two color resources go to the adapter, which decides how the
        // preselected row looks.
        AddressListLongClickAdapter adapter = new AddressListLongClickAdapter(MyApplicaiton.get(), stringList, checkedPoi, R.color.color1, R.color.color11);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener gets the zero-based row position, and the dialog then closes, so
                // each open list reports at most one choice.
                if (poiListenner != null)
                    poiListenner.onResult(position);
                dialog.dismiss();
            }

        });
        return mListView;
    }

    /**
     * Dismisses only when the dialog exists and is showing. A null or already hidden dialog is
     * left alone.
     */
    private void closeGiftListDialog(ButtomDialogView giftDialog) {
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
    }

    /**
     * type is the position of the tapped list row.
     */
    public interface PoiListenner {
        void onResult(int type);
    }

    public interface StrListenner {
        void onResult(String type);
    }

    /**
     * Null-safe forwarder to the static strListenner.
     */
    private void onResultStr(String string) {
        if (strListenner != null)
            strListenner.onResult(string);
    }

    /**
     * One-shot delivery: the listener is cleared after its call, so repeated confirms cannot fire
     * it twice.
     */
    private void onDialogClikResult(String type) {
        if (dialogClikListenner != null) {
            dialogClikListenner.sure(type);
            dialogClikListenner = null;
        }
    }

    /**
     * viewId is the R.id of the clicked control, or 0 for the no-network retry button.
     */
    public interface OnClickListenner {
        void onViewClick(int viewId);
    }

    /**
     * 取消操作
     *
     * @param dialog
     */
    public void dissmisDialog(Dialog dialog) {
        // A null dialog is ignored, so callers can pass a reference that may not have been
        // created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
