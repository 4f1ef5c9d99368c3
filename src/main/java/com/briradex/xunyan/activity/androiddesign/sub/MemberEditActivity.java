/*
 * Lets the user edit their profile: a six-slot photo album whose first slot is the avatar, plus a
 * list of text fields such as nickname and signature. Saving is a chain of network calls. If the
 * first photo has no image_id (a new upload), set_cover is called first. Its success re-clicks
 * save, which then sends user_edit. That success fetches user_info, which is stored, broadcast as
 * an event, and closes the screen. The clicked slot index is kept in the album view's tag, so
 * later upload and failure callbacks know which slot they refer to. The "first tag" carries the
 * state of the save chain between these callbacks.
 */
package com.briradex.xunyan.activity.androiddesign.sub;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.activity.BaseActivity;
import com.briradex.xunyan.activity.ImageCropActivity;
import com.briradex.xunyan.activity.ImageGridActivity;
import com.briradex.xunyan.adapter.androiddesign.base.BaseAdapter;
import com.briradex.xunyan.adapter.androiddesign.sub.MemberFieldAdapter;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.eventbus.MyFgEvent;
import com.briradex.xunyan.method.UserMethod;
import com.briradex.xunyan.model.general.Images_Rs;
import com.briradex.xunyan.model.requestmodel.BaseAtOrUid_Rq;
import com.briradex.xunyan.model.requestmodel.FaceCover_Rq;
import com.briradex.xunyan.model.requestmodel.UserInfo_Rq;
import com.briradex.xunyan.model.resultmodel.UpLoadFile_Rs;
import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.ImagePickerUtils;
import com.briradex.xunyan.utils.PicassoUtils;
import com.szh.tantanphoto.dragalbum.AlbumView;
import com.szh.tantanphoto.dragalbum.entity.PhotoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberEditActivity extends BaseActivity {

    private AlbumView albumView;
    /**
     * The user object whose fields are edited here and later copied into the save request.
     */
    private UserInfo_Rs user_commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_edit);
    }

    @Override
    protected void initView() {
        setTitle("编辑资料");
        setRightButtonTextWithDefaultBg("保存");
        showRightButton();

        albumView = (AlbumView) findView(R.id.albumView);
        albumView.setImageShowListener(listener);
        albumView.setRootView((GridLayout) findView(R.id.gridLayout));
    }

    @Override
    protected void initData() {
        user_commit = UserMethod.getUser();

        albumView.setImages(fillMemberImagesData(user_commit));
        fillMemberFieldsData(user_commit);

        // Hides the review notice unless the user has an examine logo.
        findView(R.id.tv_check_state).setVisibility(TextUtils.isEmpty(user_commit.getExamine_logo())?View.GONE:View.VISIBLE);//判断是否需要展示审核中的提示

        // Sets up the image picker before any slot can open ImageGridActivity.
        ImagePickerUtils.configImagePickerOptions(this);
    }

    @Override
    protected void initListener() {
        albumView.setOnItemClickListener(itemClickListener);
        // The crop screen reports finished uploads through a static listener, which is registered
        // here.
        ImageCropActivity.setOnImageSucessListenter(onImageSuccessListenter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_right:
                UserInfo_Rq user_update = new UserInfo_Rq();

                List<PhotoItem> imagesList = albumView.getImages();
                // Slot 0 is the avatar. A null image_id marks a photo uploaded in this session
                // that the server has not yet stored.
                Integer image_id = imagesList.get(0).image_id;
                // The "update_face_finish" tag means set_cover has already succeeded in this save,
                // so the second pass skips straight to the profile update.
                if (image_id==null&&!"update_face_finish".equals(getFirstTag())) {//新上传的头像需先调用设置封面接口
                    FaceCover_Rq faceCover_rq = new FaceCover_Rq();
                    // Only new uploads have a null image_id, and those have the url filled in by
                    // onEvent. The cover image is therefore sent as that url followed by the path.
                    faceCover_rq.setImage(imagesList.get(0).url+imagesList.get(0).path);
                    setFirstTag("update_face_start");
                    InterfaceMethods.setFaceCover(faceCover_rq,this);
                }else {
                    // Clears the save-chain state so that a later save starts over.
                    setFirstTag(null);

                    List<Images_Rs> images_upload = new ArrayList<>();
                    for (PhotoItem item : imagesList) {
                        // Empty slots have no URL to show, so they are left out. The slots that
                        // are sent keep their album order.
                        if(!TextUtils.isEmpty(item.getShowUrl())){
                            // Photos without a server id are sent with id -2.
                            Images_Rs images_rs = new Images_Rs(item.url,item.path,item.thumb_path,item.image_id==null?-2:item.image_id);
                            images_upload.add(images_rs);
                        }
                    }
                    user_update.setImagesRs(images_upload);

                    user_update.setNickname(user_commit.getNickname());
                    user_update.setSex(user_commit.getSex());
                    user_update.setBirthday(user_commit.getBirthdayReq());
                    user_update.setSign(user_commit.getSign());
                    user_update.setJob(user_commit.getJob());
                    user_update.setBaidu_code(user_commit.getBaidu_code());

                    InterfaceMethods.requestDditUserInfo(user_update,this);
                }
                break;
        }
    }

    private AlbumView.OnItemClickListener itemClickListener = new AlbumView.OnItemClickListener() {
        @Override
        public void ItemClick(final View v, final int position, boolean isAlbumLayout) {
            // Saves the slot index before any dialog or picker opens. onEvent and onNetWorkFaild
            // read this index back when the asynchronous results arrive.
            albumView.setTag(position);//在处理上传图片事件前先保存当前点击的是何处照片
            if(position == 0){//对最左上角图标的特殊处理 = 上传头像
                // While an examine logo is set, the avatar cannot be replaced, and only a notice
                // is shown.
                if(!TextUtils.isEmpty(user_commit.getExamine_logo())){
                    GifDialogUtil.get(activity).get().showBaseDialog(3,"真人认证审核中\n\n请耐心等待审核结果","",null,"好的",true,null);
                    return;
                }
                GifDialogUtil.get(activity).get().showSelectHeadDialog(null,"替换头像",1,true,new GifDialogUtil.OnClickListenner() {
                    @Override
                    public void onViewClick(int viewID) {
                        if (viewID == R.id.btn_camera) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("cropType",1);
                            MyApplicaiton.get().setBundle(bundle);
                            Intent intent = new Intent(activity, ImageGridActivity.class);
                            // Request code 1004 opens the image grid with cropType 1. The upload
                            // result comes back through onImageSuccessListenter and onEvent, not
                            // through onActivityResult.
                            startActivityForResult(intent, 1004);
                        }
                    }
                });
            }else {//0=已有照片,1=新增照片,2=空占位(忽略)
                int picType = albumView.getImages().get(position).getPlaceType();
                if(picType == 0){
                    GifDialogUtil.get(activity).get().showSelectHeadDialog("设为头像","删除该照片",2,true,new GifDialogUtil.OnClickListenner() {
                        @Override
                        public void onViewClick(int viewID) {
                            if (viewID == R.id.btn_photo_album) {
                                // Makes the chosen photo the avatar by swapping it with slot 0,
                                // then tells the server the new cover. If set_cover fails,
                                // onNetWorkFaild swaps the photos back using the saved position.
                                Collections.swap(albumView.getImages(),0,position);
                                albumView.setImages(albumView.getImages());

                                FaceCover_Rq faceCover_rq = new FaceCover_Rq();
                                faceCover_rq.setImage(albumView.getImages().get(0).getShowUrl());
                                InterfaceMethods.setFaceCover(faceCover_rq,activity);
                            }else if (viewID == R.id.btn_camera){
                                final List<PhotoItem> list = albumView.getImages();
                                // Deleting removes the slot and appends a new one at the end, so
                                // the album keeps the same number of slots.
                                list.remove(position);
                                PhotoItem photoItem = new PhotoItem();
                                photoItem.setPlaceType(2);
                                list.add(photoItem);

                                // The appended slot becomes the add slot only if no add slot (type
                                // 1) is left. For example, deleting one photo from a full album of
                                // six photos leaves five photos, and the new sixth slot becomes
                                // the add slot.
                                boolean hasPlaceHolder = false;
                                for (PhotoItem item : list) {
                                    if (item.getPlaceType() == 1) {
                                        hasPlaceHolder = true;
                                        break;
                                    }
                                }
                                if(!hasPlaceHolder){
                                    photoItem.setPlaceType(1);
                                }
                                albumView.setImages(list);
                            }
                        }
                    });
                }else if(picType == 1){
                    Bundle bundle = new Bundle();
                    bundle.putInt("cropType",1);
                    MyApplicaiton.get().setBundle(bundle);
                    Intent intent = new Intent(activity, ImageGridActivity.class);
                    startActivityForResult(intent, 1004);
                }else if(picType == 2){
                    return;
                }
            }
        }
    };

    private AlbumView.ImageShowListener listener = new AlbumView.ImageShowListener() {
        @Override
        public void showImage(ImageView iv, PhotoItem photoItem) {
            String imgUrl = photoItem.getShowUrl();
            int placeType = photoItem.getPlaceType();
            // A null or http URL is loaded as a network image. Anything else is treated as a local
            // file path. Add slots (type 1) get the add drawable as their placeholder, and every
            // other slot gets the plain background.
            if(imgUrl==null||imgUrl.startsWith("http")){
                PicassoUtils.rectOri(activity,imgUrl,iv,placeType==1?R.drawable.jux:R.drawable.bg_placeholder);
            }else {
                PicassoUtils.rectOri(activity,new File(imgUrl),iv,placeType==1?R.drawable.jux:R.drawable.bg_placeholder);
            }
        }

        @Override
        public void swapImage(ImageView iv_from, ImageView iv_to, PhotoItem photoItem_from, PhotoItem photoItem_to,boolean isFromFace,boolean isToFace,int from,int to) {
            //判断是否将头像移动了位置,若有则询问是否重新设置头像
            if(isFromFace||isToFace){
                GifDialogUtil.get(activity).get().showBaseDialog(2,"是否要将移动的照片设置为头像？", "", "取消", "设为头像", false, new GifDialogUtil.OnClickListenner() {
                    @Override
                    public void onViewClick(int viewID) {
                        if(viewID==R.id.btn_left){
                            albumView.setImages(albumView.getImages_before_drag());
                        }else if (viewID==R.id.btn_right){
                            FaceCover_Rq faceCover_rq = new FaceCover_Rq();
                            faceCover_rq.setImage(albumView.getImages().get(0).getShowUrl());
                            InterfaceMethods.setFaceCover(faceCover_rq,activity);
                        }
                    }
                });
            }
        }
    };

    private ImageCropActivity.OnImageSuccessListenter onImageSuccessListenter = new ImageCropActivity.OnImageSuccessListenter() {

        @Override
        public void uploadSuccess(UpLoadFile_Rs.ListBean listBean) {
            // Sends the uploaded file through the event bus, so it reaches onEvent on the main
            // thread.
            EventUtils.postEvent(listBean);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpLoadFile_Rs.ListBean listBean) {//接收上传图片回调
        // The target slot is the one saved in the tag when it was clicked.
        int position = (int) albumView.getTag();
        List<PhotoItem> images = albumView.getImages();
        // Clearing image_id marks the slot as a new upload. This makes save run set_cover first
        // when the slot is 0, and send id -2 for it.
        images.get(position).image_id = null;
        images.get(position).url = listBean.getUrl();
        images.get(position).path = listBean.getPath();
        images.get(position).thumb_path = listBean.getThumb_path();
        images.get(position).setPlaceType(0);
        // Filling the add slot turns the next empty placeholder into the new add slot. For
        // example, uploading into slot 2 of [photo, photo, add, empty, empty, empty] makes slot 3
        // the add slot.
        if(position < images.size()-1 && images.get(position+1).getPlaceType() == 2){//填充占位图
            images.get(position+1).setPlaceType(1);
        }
        albumView.setImages(images);

        if(position == 0){//对最左上角图标的特殊处理，调用设置封面接口
            FaceCover_Rq faceCover_rq = new FaceCover_Rq();
            // A new avatar is registered as the cover as soon as it is uploaded, using the same
            // url-plus-path form as save.
            faceCover_rq.setImage(images.get(position).url+images.get(position).path);
            InterfaceMethods.setFaceCover(faceCover_rq,this);
        }
    }

    /**
     * Rebuilds the field list from the user object each time it is called, so it is called again
     * after every edit. Each row is a map with a "type" label and its "value", in the fixed order
     * nickname, sex, birthday, city, signature.
     */
    private void fillMemberFieldsData(UserInfo_Rs userInfo) {
        String[] types = {"昵称", "性别", "生日", "居住地", "个性签名"};
        String[] values = {userInfo.getNickname(), userInfo.getSexName(), userInfo.getBirthdayStr(), userInfo.getCityStr(), userInfo.getSign()};
        List<HashMap<String, String>> dataList = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", types[i]);
            map.put("value", values[i]);
            dataList.add(map);
        }
        ListView listView = findView(R.id.listView);
        BaseAdapter<HashMap<String, String>> baseAdapter = new MemberFieldAdapter(activity, dataList);
        baseAdapter.transport(userInfo);
        listView.setAdapter(baseAdapter);
    }

    /**
     * Turns stored images into album slots and then pads the album to six slots. The first padding
     * slot is the add slot (type 1), and the rest are empty (type 2). For example, two stored
     * images give photo, photo, add, empty, empty, empty. With six or more images no padding is
     * added.
     */
    private List<PhotoItem> fillMemberImagesData(UserInfo_Rs userInfo) {
        List<UserInfo_Rs.ImagesBean> imagesBeanList = userInfo.getImages();
        List<PhotoItem> photoItems = new ArrayList<>();
        for (UserInfo_Rs.ImagesBean imagesBean : imagesBeanList) {
            PhotoItem photoItem = new PhotoItem();
            photoItem.image_id = imagesBean.getImage_id();
            // Stored images have no url. They are shown by path alone.
            photoItem.url = null;
            photoItem.path = imagesBean.getPath();
            photoItem.thumb_path = imagesBean.getThumb_path();
            photoItems.add(photoItem);
        }
        int overSize = 6;
        for (int i = imagesBeanList.size(); i < overSize; i++) {
            PhotoItem photoItem = new PhotoItem();
            photoItem.setPlaceType(i==imagesBeanList.size()?1:2);//第一个占位图
            photoItems.add(photoItem);
        }
        return photoItems;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // Request codes 0 and 4 return an edited nickname and signature in the "result" extra.
            // The field list is then rebuilt to show the new value.
            if(requestCode == 0){
                String newNickname = data.getStringExtra("result");
                user_commit.setNickname(newNickname);
                fillMemberFieldsData(user_commit);
            }else if(requestCode == 4){
                String newSign = data.getStringExtra("result");
                user_commit.setSign(newSign);
                fillMemberFieldsData(user_commit);
            }
        }
    }

    @Override
    public void onNetWorkSucceed(String method, Object obj) {
        if(method.equals("set_cover")){
            super.onNetWorkSucceed(method, obj);
            // Only a set_cover started by save continues the chain. It marks the cover as done and
            // presses save again, and this time save takes the user_edit branch.
            if("update_face_start".equals(getFirstTag())){
                setFirstTag("update_face_finish");
                findViewById(R.id.btn_right).performClick();
            }
        }else if(method.equals("user_edit")){
            super.onNetWorkSucceed(method, obj);

            // After a successful edit, the full user info is fetched again so the stored copy
            // matches the server.
            BaseAtOrUid_Rq baseAtOrUid_rq = new BaseAtOrUid_Rq(MyApplicaiton.get().getUserID());
            InterfaceMethods.getUserInfo(baseAtOrUid_rq,this);
        }else if(method.equals("user_info")){
            BaseRespose response = (BaseRespose) obj;
            CommonUtil.get().updateUserInfoJson(response.getResposeStr());

            // Stores the new user JSON, then posts the updated user in an update event before
            // closing the screen.
            EventUtils.postEvent(new MyFgEvent(MyFgEvent.UP_DATE_USER_INFO,UserMethod.getUser()));
            finish();
        }
    }

    @Override
    public void onNetWorkFaild(String method, Object errorObj) {
        if(method.equals("set_cover")){
            // How to undo a failed cover change depends on what caused it. A null swap action
            // means there is nothing to undo. A true value means a drag, and a false value means a
            // click on a slot.
            if(albumView.getSwapAction()==null) return;
            if(albumView.getSwapAction()){
                if(albumView.isFromFace()||albumView.isToFace()){
                    // A failed drag that involved the avatar restores the whole order from before
                    // the drag.
                    albumView.setImages(albumView.getImages_before_drag());
                }
            }else {
                int position = (int) albumView.getTag();
                if(position==0){//设置图片作为头像失败,回滚
                    // With no stored image there is nothing to put back.
                    List<UserInfo_Rs.ImagesBean> storedImages = UserMethod.getUser().getImages();
                    if(storedImages.isEmpty()) return;
                    // A failed new avatar in slot 0 is replaced with the first image of the stored
                    // user.
                    UserInfo_Rs.ImagesBean imagesBean = storedImages.get(0);
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.image_id = imagesBean.getImage_id();
                    photoItem.url = null;
                    photoItem.path = imagesBean.getPath();
                    photoItem.thumb_path = imagesBean.getThumb_path();

                    albumView.getImages().set(0,photoItem);
                    albumView.setImages(albumView.getImages());
                }else {
                    // A failed "set as avatar" is undone by swapping slot 0 and the clicked slot
                    // back.
                    Collections.swap(albumView.getImages(),0,position);
                    albumView.setImages(albumView.getImages());
                }
            }
        }
    }
}
