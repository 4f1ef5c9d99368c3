/*
 * Shows a greeting picker dialog. Four preset messages are inflated as buttons, one of them is
 * highlighted, and sending passes the selected text to a static listener. A single fragment is
 * shared through getInstance, so the selected index survives between showings. The view lists are
 * rebuilt in onCreateView and dropped in onDestroyView. The styled prompt at the bottom closes
 * this dialog and opens the private gift dialog instead.
 */
package com.briradex.xunyan.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.fragment.ChatGiftDialogFg;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.SpannableUtil;

import java.util.ArrayList;
import java.util.List;

//打招呼dialog
public class ChatSayHelloFg extends BaseDialogFg {
    ImageView btnClose;
    RadioGroup mRadiogroup;
    TextView btnSendHello;
    TextView tvContent;
    RelativeLayout reBg;
    private List<String> stringList;
    /**
     * Index into stringList of the highlighted button. It starts at 0 and is reset to 0 only by
     * the close button.
     */
    private int checkPoi_rb = 0;
    /**
     * The text that sayHello receives; initData and the click handler keep it in step with
     * checkPoi_rb.
     */
    private String checkedMsgt;
    private List<RadioButton> radioButtons;

    private FragmentManager manager;
    private String tag;
    private ChatGiftDialogFg chatGiftDialogFg;
    private static ChatSayHelloFg sayHelloFg;
    /**
     * Static, so one listener serves every showing, and registering a new one replaces the old
     * one.
     */
    public static OnSayHelloResultListenner sayHelloResultListenner;

    public static ChatSayHelloFg getInstance() {
        if (sayHelloFg == null) {
            sayHelloFg = new ChatSayHelloFg();
        }
        return sayHelloFg;
    }

    public static void addOnSayHelloResultListenner(OnSayHelloResultListenner listnner) {
        sayHelloResultListenner = listnner;
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogSize(0.5f, 1.0, 0.7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_data_say_hello, null);
        ButterKnife.inject(this, view);
        initData();
        return view;
    }

    private void initData() {
        radioButtons = new ArrayList<>();
        stringList = new ArrayList<>();
        stringList.add("hello");
        stringList.add("hi！你好～可以认识一下吗？");
        stringList.add("hello～我想认识你！");
        stringList.add("感觉你这人挺不错哦～");
        // Restores the last choice. For example, after the third message is sent, the next view
        // opens with index 2 highlighted and its text preselected.
        checkedMsgt = stringList.get(checkPoi_rb);
        for (int i = 0; i < stringList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_uer_data_say_hello, null);
            final RadioButton mRadioButtom = (RadioButton) view.findViewById(R.id.mRadioButtom);
            // Every button starts with the unselected background; the one at checkPoi_rb is
            // switched to the checked background just after.
            mRadioButtom.setBackgroundResource(R.drawable.bg_item_say_hello_uncheck);
            mRadioButtom.setText(stringList.get(i));
            if (i == checkPoi_rb) {
                mRadioButtom.setBackgroundResource(R.drawable.bg_item_say_hello_check);
            }
            final int finalI = i;
            mRadioButtom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the previously highlighted button by the old index before that
                    // index is overwritten, so it can be reset. The highlight is drawn with
                    // background and text colour.
                    RadioButton radioButton = radioButtons.get(checkPoi_rb);
                    checkedMsgt = mRadioButtom.getText().toString();
                    radioButton.setBackgroundResource(R.drawable.bg_item_say_hello_uncheck);
                    radioButton.setTextColor(getResources().getColor(R.color.color4));
                    mRadioButtom.setBackgroundResource(R.drawable.bg_item_say_hello_check);
                    mRadioButtom.setTextColor(getResources().getColor(R.color.white_100));
                    // Stores this button's own position, captured as finalI; tapping the fourth
                    // button sets the index to 3.
                    checkPoi_rb = finalI;
                    LogUtils.showLog("选中的文本====" + checkedMsgt);
                }
            });
            mRadiogroup.addView(view);
            // Added in the same order as stringList, so list positions match checkPoi_rb.
            radioButtons.add(mRadioButtom);
        }
        // Passes the prompt text, a colour and the range 8 to 10 to SpannableUtil to style part of
        // the text.
        SpannableString spannableString = SpannableUtil.setUnderLineOrTvColor("打招呼不好？发了礼品随便聊", R.color.color33, 8, 10);
        tvContent.setText(spannableString);
    }

    public void updateRb() {
        // The null check guards against onDestroyView having nulled both lists; while they exist,
        // this checks the first button.
        if (stringList != null) {
            radioButtons.get(0).setChecked(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        if (stringList != null) {
            stringList.clear();
            stringList = null;
        }
        if (radioButtons != null) {
            radioButtons.clear();
            radioButtons = null;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                // Resetting the index makes the next showing start on the first message, whereas
                // sending keeps the current choice.
                checkPoi_rb = 0;
                if (sayHelloResultListenner != null) {
                    sayHelloResultListenner.close();
                }
                break;
            case R.id.btn_send_hello:
                if (sayHelloResultListenner != null) {
                    sayHelloResultListenner.sayHello(checkedMsgt);
                }
                dismiss();
                break;
            case R.id.tv_content:
                showPrivateGiftDialog();
                dismiss();
                break;
        }
    }

    /*
    显示私聊礼物dialog
     */
    private void showPrivateGiftDialog() {
        // manager and tag are filled only on the first call and reused afterwards, because
        // chatGiftDialogFg stays set once it is assigned.
        if (chatGiftDialogFg == null) {
            manager = getActivity().getSupportFragmentManager();
            tag = "chatGiftDialog";
        }
        chatGiftDialogFg = ChatGiftDialogFg.getInstance(0).get();
        try {
            // Any exception from show is printed and not rethrown, so this dialog still dismisses.
            chatGiftDialogFg.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnSayHelloResultListenner {
        void sayHello(String msg_content);

        void close();
    }
}
