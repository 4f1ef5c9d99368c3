/*
 * Shows a background image and the user's head image, with buttons that open the appearance test
 * or post a MainEvent with code 18. getPicturePath puts a photo path into MyImagePicker as the
 * only selection. It then stores cropType 1 in the application's shared bundle and starts
 * ImageCropActivity. uploadSuccess is the listener method registered with ImageCropActivity in
 * onResume. It sends the uploaded image address to findPeopleByAi and opens
 * FindPeopleResultActivity with the raw response text.
 */
package com.briradex.xunyan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.AppearanceLevelTestActivity;
import com.briradex.xunyan.activity.FindPeopleResultActivity;
import com.briradex.xunyan.activity.ImageCropActivity;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.customview.cut_out_pictures.MyImagePicker;
import com.briradex.xunyan.customview.cut_out_pictures.bean.ImageItem;
import com.briradex.xunyan.eventbus.MainEvent;
import com.briradex.xunyan.model.resultmodel.FindPeopelByAi_Rq;
import com.briradex.xunyan.model.resultmodel.UpLoadFile_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.GlideUtils;

import java.lang.ref.WeakReference;

public class AIFindPersonFg extends BaseFg implements ImageCropActivity.OnImageSuccessListenter {

    private View view;
    /**
     * A static weak reference lets getInatance hand back the same fragment only while something
     * else still holds it strongly.
     */
    private static WeakReference<AIFindPersonFg> aiFindPersonFg;

    TextView btnAppearanceLevelTest;
    ImageView ivHeadImg;
    Button btnGetPicture;
    ImageView bg;

    /**
     * Keeps a single instance in a weak reference; once the fragment is collected, a new one is made.
     */
    public static WeakReference<AIFindPersonFg> getInatance() {
        if (aiFindPersonFg == null || aiFindPersonFg.get() == null) {
            aiFindPersonFg = new WeakReference<AIFindPersonFg>(new AIFindPersonFg());
        }
        return aiFindPersonFg;
    }

    public AIFindPersonFg() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root gets no layout params from container.
        view = inflater.inflate(R.layout.fg_ai_find_person, null);
        // Injection must come before initData, because initData loads images into bg and
        // ivHeadImg.
        ButterKnife.inject(this, view);

        initData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume so that uploadSuccess below can be reached from
        // ImageCropActivity.
        ImageCropActivity.setOnImageSucessListenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        GlideUtils.initDefaultResImg(getActivity(), R.mipmap.ic_find_person_bg, bg);
        CommonUtil.initHomeUserLogo(getActivity(), ivHeadImg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset the view fields are null, so any later callback must not touch them.
        ButterKnife.reset(this);
    }

    public void onViewClicked(View view) {
        // Ids with no case, such as iv_head_img, fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_appearance_level_test:
                startActivity(new Intent(getActivity(), AppearanceLevelTestActivity.class));
                break;
            case R.id.btn_get_picture:
                // No picture is picked here; this only posts a MainEvent with code 18.
                EventUtils.postEvent(new MainEvent(18));
                break;
        }
    }

    /**
     * 把选中的照片交给裁剪页面
     *
     * @param path 照片的本地路径
     */
    public void getPicturePath(String path) {
        MyImagePicker imagePicker = MyImagePicker.getInstance();
        ImageItem item = new ImageItem();
        item.path = path;
        // Clearing first and then adding at index 0 leaves exactly one selected image when the
        // crop screen opens.
        imagePicker.clearSelectedImages();
        imagePicker.addSelectedImageItem(0, item, true);
        Intent intent = new Intent(getActivity(), ImageCropActivity.class);
        Bundle bundle = new Bundle();
        // cropType : 标记裁剪类型
        bundle.putInt("cropType", 1);
        // The bundle goes through the application object instead of the intent, so
        // ImageCropActivity has to read cropType from there.
        MyApplicaiton.get().setBundle(bundle);
        // Starting from the fragment sends the result back to this fragment under request code
        // 1002.
        AIFindPersonFg.this.startActivityForResult(intent, 1002);
    }

    @Override
    public void uploadSuccess(UpLoadFile_Rs.ListBean bean) {
        // The two parts are joined with no separator, so "base/" plus "img.jpg" gives
        // "base/img.jpg".
        String uploadPath = bean.getUrl() + bean.getThumb_path();
        FindPeopelByAi_Rq rq = new FindPeopelByAi_Rq(uploadPath);
        InterfaceMethods.findPeopleByAi(rq,new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                // The response string is passed on unparsed, and the result screen is left to read
                // it.
                goFindPeopleResult(resposeStr);
            }

            @Override
            public void onError(BaseRespose respose) {
            }
        });
    }

    private void goFindPeopleResult(String data) {
        Intent intent = new Intent(getActivity(), FindPeopleResultActivity.class);
        // The extra's key comes from a string resource, so the result screen has to look it up
        // with the same resource.
        intent.putExtra(getString(R.string.find_people_result_json), data);
        startActivity(intent);
    }
}
