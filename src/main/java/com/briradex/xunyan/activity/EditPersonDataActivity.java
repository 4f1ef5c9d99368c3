/*
 * Shows and edits the user's profile: a list of rows (nickname, gender, birthday, place,
 * signature, job) under a header, with a photo grid fragment of up to six pictures. Row edits are
 * written into one shared UserInfo_Rq; birthday and place submit it at once, while the save button
 * first compresses and uploads newly picked photos. Saving runs as a chain of MyHandler messages
 * keyed by msg.arg1: compreImages, editUserLogo, an ordered image list, then editUserInfo, whose
 * success stores logo and nickname and closes the screen. Tapping a photo offers to make it the
 * face cover.
 */
package com.briradex.xunyan.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.EditPersonDataAdapter;
import com.briradex.xunyan.base.TaskHandler;
import com.briradex.xunyan.customview.GifDialogUtil;
import com.briradex.xunyan.db.sp.SpUtils;
import com.briradex.xunyan.eventbus.MyFgEvent;
import com.briradex.xunyan.fragment.ChoosePictrueFg;
import com.briradex.xunyan.fragment.MyFg;
import com.briradex.xunyan.model.general.ChoosePhotoModel;
import com.briradex.xunyan.model.general.ClassModel;
import com.briradex.xunyan.model.general.EditPersonDataModel;
import com.briradex.xunyan.model.general.Images_Rs;
import com.briradex.xunyan.model.requestmodel.FaceCover_Rq;
import com.briradex.xunyan.model.requestmodel.UploadFaceCoverImg_Rq;
import com.briradex.xunyan.model.requestmodel.UserInfo_Rq;
import com.briradex.xunyan.model.resultmodel.UpLoadFile_Rs;
import com.briradex.xunyan.model.resultmodel.UserInfo_Rs;
import com.briradex.xunyan.network.ConfigUtil;
import com.briradex.xunyan.network.InterfaceMethods;
import com.briradex.xunyan.network.NetworkRequest;
import com.briradex.xunyan.network.entity.BaseRespose;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LubanUtil;
import com.briradex.xunyan.utils.NoFastClickUtils;
import com.briradex.xunyan.utils.PickerViewUtil;
import com.briradex.xunyan.utils.ToastUtils;
import com.briradex.xunyan.utils.UploadFilePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//编辑资料页

public class EditPersonDataActivity extends PickPhotoActivity implements PickPhotoActivity.OnresultListenner, ChoosePhotoActivity.OnPicTrueResultListenner, ChoosePictrueFg.OnChoosePictureFgListener {
    /**
     * This and the other int constants except the two image ids are message codes that MyHandler
     * switches on through msg.arg1.
     */
    private static final int UP_DATE_USER_INFO = 1;
    private static final int EDIT_USER_INFO_SUCCEE = 0;
    private static final String TAG = EditPersonDataActivity.class.getSimpleName();
    private static final int COMPRESS_ERROR = 2;
    private static final int COMPRESS_SUCCEED = 3;
    private static final int EDIT_USER_INFO = 5;
    private static final int IMGES_NO_CHANGE = 6;
    private static final int UP_LOAD_NEW_IMG_SECCEED = 7;
    /**
     * Stamped by onResult(List) on every newly picked local photo; compreImages picks out exactly
     * these for compression and upload.
     */
    private static final int IMAGE_DEFAULT_ID = -1;//无效的图片id （-1）
    /**
     * Given to each freshly uploaded image in UP_LOAD_NEW_IMG_SECCEED in place of a server image
     * id.
     */
    private static final int IMAGE_TEMPORARY_ID = -2;//临时图片id （-2）
    private static final int UPLOAD_FACECOVER_SUCCEED = 8;

    RecyclerView mRecyclerview;//用户菜单列表
    private List<EditPersonDataModel> dataModelList;
    private EditPersonDataAdapter adapter;
    TextView tvRight;//保存
    private ChoosePictrueFg choosePictrueFg;//照片编辑碎片

    private MyHandler handler;
    /**
     * Birthday parts parsed from userInfo_rs; a failed parse leaves them at their previous value,
     * 0 at first.
     */
    private int year;
    private int month;
    private int day;
    private TextView tvDesRibe;
    /**
     * Picker positions, persisted in SpUtils so the address picker reopens at the last choice.
     */
    private int province_index = 0;//省索引
    private int city_index = 0;//市索引
    private int district_index = 0;//县索引
    /**
     * Snapshot of the grid's list taken by compreImages; its drag order is the order sent to the
     * server.
     */
    private List<ChoosePhotoModel> nowImgList;//选择的图片集合
    private List<File> oldImgList;//原本的压缩好的文件集合
    private Map<Integer, Integer> indexMap;//原始图片索引（上传集合和将要编辑的集合）
    /**
     * Collects every edit made on this screen; each editUserInfo call sends its whole current
     * state.
     */
    private UserInfo_Rq userInfo_rq;//修改用户信息
    private UserInfo_Rs userInfo_rs;//用户信息
    /**
     * Set from the first image's thumb path in editUserInfo and written to SpUtils only after a
     * successful save.
     */
    private String userHeadLogo = "";//用户头像
    private String mNickname = "";//用户昵称
    private int sex;
    /**
     * One Dialog shared by the set-cover and open-cover dialogs; each call swaps its content view.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_edit_person_data);
        // Runs the view injector that fills mRecyclerview and tvRight; initData uses both, so this
        // has to come first.
        ButterKnife.inject(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("编辑资料");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setTextColor(getResources().getColor(R.color.white_100));
        tvRight.setBackgroundResource(R.drawable.bg_color_ff7c67_to_color_ff568e_radius4);
        handler = new MyHandler(this);
        // Registers this activity for picks from ChoosePhotoActivity, delivered to onResult(List).
        ChoosePhotoActivity.addOnPicTrueResultListenner(this);
        // When refreshed user info arrives, the grid is rebuilt through setImgData(true), which
        // uses addFaceData rather than addData.
        MyFg.addOnUserInfoUpdateListenner(new MyFg.UpdataUserInfoListenner() {
            @Override
            public void onUserInfoResult(UserInfo_Rs userinfo) {
                closeLoadDialog();
                userInfo_rs = userinfo;
                if (choosePictrueFg != null) {
                    setImgData(true);
                    closeLoadDialog();
                }
            }
        });
        // Routes PickPhotoActivity results to the onResult(String) and onError overrides below.
        setOnResultListenner(this);
        // initMenuData reads this right away, so the starting intent has to carry the profile
        // under this key.
        userInfo_rs = (UserInfo_Rs) getIntent().getSerializableExtra(getString(R.string.user_info));
        userInfo_rq = new UserInfo_Rq();
        // Order matters: the adapter wraps dataModelList, and setItemClick needs the adapter.
        initMenuData();
        initMenuAdapter();
        setItemClick();
    }

    //初始化菜单数据
    private void initMenuData() {
        // Builds the rows from userInfo_rs and copies starting values into the request.
        sex = userInfo_rs.getSex();
        // Sex 1 shows as 男; any other value shows as 女.
        String sexStr = sex == 1 ? "男" : "女";
        // A failed parse stops at that field: with year "1990" and an empty month on first load,
        // year becomes 1990 while month and day stay 0, so the row reads "1990-0-0".
        try {
            year = Integer.parseInt(userInfo_rs.getYear());
            month = Integer.parseInt(userInfo_rs.getMonth());
            day = Integer.parseInt(userInfo_rs.getDay());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        dataModelList = new ArrayList<>();
        dataModelList.add(new EditPersonDataModel("昵称", userInfo_rs.getNickname(), 1));
        dataModelList.add(new EditPersonDataModel("性别", sexStr, 12));
        dataModelList.add(new EditPersonDataModel("生日", year + "-" + month + "-" + day, 1));
        // Shown as city-district, the same format settingPlace writes back.
        dataModelList.add(new EditPersonDataModel("现居地", userInfo_rs.getAdder_city() + "-" + userInfo_rs.getAdder_district(), 1));
        dataModelList.add(new EditPersonDataModel("个性签名", userInfo_rs.getSign(), 1));
        dataModelList.add(new EditPersonDataModel("职业", userInfo_rs.getJob(), 1));
        province_index = SpUtils.get().getInt(getString(R.string.province_index));
        city_index = SpUtils.get().getInt(getString(R.string.city_index));
        district_index = SpUtils.get().getInt(getString(R.string.district_index));
        // A stored -1 counts as no saved position, so all three levels start from their first
        // entry.
        if (province_index == -1) {
            province_index = 0;
            city_index = 0;
            district_index = 0;
        }
        // The location code is always copied, even when the early return below skips sex, sign and
        // job.
        userInfo_rq.setBaidu_code(userInfo_rs.getBaidu_code());
        int id_check = MyApplicaiton.get().getIdCheck();
        // With id check 1 the request starts without sex, sign and job, so a submit carries only
        // the location code plus fields edited here.
        if (id_check == 1) return;
        userInfo_rq.setSex(userInfo_rs.getSex());
        userInfo_rq.setSign(userInfo_rs.getSign());
        userInfo_rq.setJob(userInfo_rs.getJob());
    }

    //初始化用户菜单列表
    private void initMenuAdapter() {
        adapter = new EditPersonDataAdapter(dataModelList);
        // A one-column grid, so the rows stack like a plain list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(adapter);


        View headerView = getLayoutInflater().inflate(R.layout.header_edit_person_data, null);
        tvDesRibe = (TextView) headerView.findViewById(R.id.tv_describe);
        // The first count comes from the server's user_images_num; onResult(List) later replaces
        // it with the grid's actual size.
        tvDesRibe.setText(getString(R.string.string_int_string_code,
                "点击更换图片，拖拽可更换顺序，首张为头像，共",
                userInfo_rs.getUser_images_num(),
                "张"));
        adapter.addHeaderView(headerView);
        // The photo fragment is found by tag, so the layout must already hold it under this tag.
        choosePictrueFg = (ChoosePictrueFg) getSupportFragmentManager().findFragmentByTag("choosePictrueFg");
        choosePictrueFg.setClickType(2);
        ClassModel classModel = new ClassModel(EditPersonDataActivity.class);
        choosePictrueFg.setClassModel(classModel);
        // Caps the grid at six pictures.
        choosePictrueFg.setMax(6);
        setImgData(false);//初始化照片数据
    }

    //设置照片数据
    private void setImgData(boolean isAddFaceData) {
        // Turns the profile's images into grid models in server order, using the list index for
        // both position arguments and "<i>IMG" as tag. isAddFaceData is true from the user-info
        // update listener and false on first load.
        List<ChoosePhotoModel> choosePhotoModelList = new ArrayList<>();
        List<UserInfo_Rs.ImagesBean> images = userInfo_rs.getImages();
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                UserInfo_Rs.ImagesBean imagesBean = images.get(i);
                String path = imagesBean.getPath();
                String thumb_path = imagesBean.getThumb_path();
                // Entries with image id 0 are left out, so the grid can hold fewer pictures than
                // images returned.
                if (imagesBean.getImage_id() != 0) {
                    choosePhotoModelList.add(new ChoosePhotoModel(i, i, false, true, imagesBean.getThumb_path(), imagesBean.getImage_id(), imagesBean.getPath(), i + "IMG", imagesBean.getIs_cover()));
                }
            }
        }
        if (isAddFaceData) {
            choosePictrueFg.addFaceData(choosePhotoModelList);
        } else {
            choosePictrueFg.addData(choosePhotoModelList);
        }
    }

    //条目点击事件
    private void setItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final EditPersonDataModel model = dataModelList.get(position);
                // Dispatch is by the row's left label, so renaming a label in initMenuData stops
                // its action; the 性别 row has no case here.
                switch (dataModelList.get(position).getTvLeft()) {
                    case "头像":
                        ToastUtils.showLayoutToast(EditPersonDataActivity.this, "头像");
                        break;
                    case "生日":
                        // Birthday and place share the throttle key "edit_data" and the same
                        // window value.
                        if (NoFastClickUtils.isFastClick(300, "edit_data")) {
                            ToastUtils.showLayoutToast(EditPersonDataActivity.this, "操作频繁");
                            return;
                        }
                        settingBirthday(model, position);
                        break;
                    case "昵称":
                        // Nickname, signature and job only go into the request here; they reach
                        // the server with the next submit.
                        startActivity("昵称", model.getTvRight(), model, position);
                        break;
                    case "个性签名":
                        startActivity("个性签名", model.getTvRight(), model, position);
                        break;
                    case "现居地":
                        if (NoFastClickUtils.isFastClick(300, "edit_data")) {
                            ToastUtils.showLayoutToast(EditPersonDataActivity.this, "操作频繁");
                            return;
                        }
                        settingPlace(model);
                        break;
                    case "职业":
                        startActivity("设置职业", model.getTvRight(), model, position);
                        break;
                }
            }
        });
    }

    /**
     * Opens the picker at the saved indexes, then persists the new ones, updates the row, sets the
     * district id as location code and submits the whole request; a successful submit closes the
     * screen.
     */
    private void settingPlace(final EditPersonDataModel model) {
        PickerViewUtil.createPickView(this, province_index, city_index, district_index, new PickerViewUtil.OnAddressListenner() {
            @Override
            public void onAddressResult(PickerViewUtil.Address address) {
                province_index = address.getProvince_index();
                city_index = address.getCity_index();
                district_index = address.getDistrict_index();
                SpUtils.get().putInt(getString(R.string.province_index), province_index);
                SpUtils.get().putInt(getString(R.string.city_index), city_index);
                SpUtils.get().putInt(getString(R.string.district_index), district_index);
                model.setTvRight(address.getCity() + "-" + address.getDistrict());
                adapter.notifyDataSetChanged();
                userInfo_rq.setBaidu_code(address.getDistrict_id());
                editUserInfo();
            }
        });

    }

    //设置生日选择器
    private void settingBirthday(final EditPersonDataModel model, final int position) {
        // Reads from userInfo_rs rather than the row, so the picker opens at the stored birthday
        // even after a date was picked here.
        try {
            year = Integer.parseInt(userInfo_rs.getYear());
            month = Integer.parseInt(userInfo_rs.getMonth());
            day = Integer.parseInt(userInfo_rs.getDay());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0: stored month "5" gives set(year, 4, day), which is May.
        calendar.set(year, month - 1, day);
        PickerViewUtil.initTimePicker(this, calendar, new PickerViewUtil.OnTimeListenner() {
            @Override
            public void onResult(Object vlaue) {
                // The picker's value string goes unchanged into the row and the request, then the
                // whole request is submitted.
                String time = vlaue.toString();
                model.setTvRight(time);
                adapter.notifyDataSetChanged();
                userInfo_rq.setBirthday(time);
                editUserInfo();
            }
        });
    }

    /**
     * Opens EditNickNameActivity with the row's title and current text, and registers a callback
     * on the CommonUtil singleton that writes the returned text into the row and the matching
     * request field. The field is chosen by the row's left label, not by type, so "设置职业" still
     * maps to job.
     */
    private void startActivity(String type, String value, final EditPersonDataModel model, int position) {
        Intent intent = new Intent(this, EditNickNameActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("value", value);
        startActivity(intent);
        CommonUtil.get().setOnBaseMsgListenner(new CommonUtil.OnBaseMsgListenner() {
            @Override
            public void onResult(String vlaue) {
                String tvLeft = model.getTvLeft();
                if (TextUtils.isEmpty(tvLeft)) return;
                switch (tvLeft) {
                    case "个性签名":
                        userInfo_rq.setSign(vlaue);
                        break;
                    case "昵称":
                        userInfo_rq.setNickname(vlaue);
                        break;
                    case "职业":
                        userInfo_rq.setJob(vlaue);
                        break;
                }
                model.setTvRight(vlaue);
                adapter.notifyDataSetChanged();
            }
        });
    }

    //性别选择
    public void showChooseSexDialog(final EditPersonDataModel model) {
        // Preselects the row's text; 男 maps to sex 1 and anything else to 2, stored in the request
        // without submitting.
        final View view = LayoutInflater.from(MyApplicaiton.get()).inflate(R.layout.dialog_choose_sex, null);
        GifDialogUtil.get(this).get().showChooseSexDialog(model.getTvRight(), view, new GifDialogUtil.OnDialogClikListenner() {
            @Override
            public void sure(String sexStr) {
                model.setTvRight(sexStr);
                adapter.notifyDataSetChanged();
                if (sexStr.equals("男")) {
                    sex = 1;
                } else {
                    sex = 2;
                }
                userInfo_rq.setSex(sex);
            }
        });
    }

    @Override
    public void onResult(String path) {
    }

    @Override
    public void onError() {

    }

    /**
     * Marks new picks so compreImages will upload them, then updates the header count from the
     * grid's full list.
     */
    @Override
    public void onResult(List<ChoosePhotoModel> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setImg_id(IMAGE_DEFAULT_ID);
        }
        choosePictrueFg.addData(list);
        int size = choosePictrueFg.getImgList().size();
        tvDesRibe.setText(getString(R.string.string_int_string_code, "点击更换图片，拖拽可更换顺序，首张为头像，共", size, "张"));
    }

    /*修改用户信息*/
    public void editUserInfo() {
        // Submits userInfo_rq as it stands. Success goes through the handler as
        // EDIT_USER_INFO_SUCCEE carrying the response's lang key; failure translates the lang key
        // through ConfigUtil and toasts it, so an empty lang gives an empty toast.
        if (userInfo_rq != null) {
            List<Images_Rs> imagesRs = userInfo_rq.getImagesRs();
            // The first image is the head picture, so its thumb path becomes the logo saved after
            // success.
            if (imagesRs != null && !imagesRs.isEmpty()) {
                userHeadLogo = imagesRs.get(0).getThumb_path();
            }
            // The nickname is taken from the request. It stays null unless the nickname was edited
            // in this screen, and only an edited value is stored once the save succeeds.
            mNickname = userInfo_rq.getNickname();
        }
        showLoadDialog();
        InterfaceMethods.requestDditUserInfo(userInfo_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                dissmissLoadDialog();
                // handler is null after onDestroy, so a late reply posts nothing.
                if (handler != null) {
                    handler.sendSucessMessage(respose.getLang(), EDIT_USER_INFO_SUCCEE);
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                dissmissLoadDialog();
                String lang = respose.getLang();
                String langStr = "";
                if (!TextUtils.isEmpty(lang)) {
                    langStr = ConfigUtil.get().getLang(lang);
                }
                ToastUtils.showLayoutToast(EditPersonDataActivity.this, langStr);
            }
        });
    }

    private void compreImages() {//图片压缩
        // Each save starts with a fresh index map and takes the grid's current list in its current
        // order.
        indexMap = new HashMap<>();
        nowImgList = choosePictrueFg.getImgList();
        if (nowImgList != null) {
            if (nowImgList.size() > 0) {
                final List<File> newFileList = new ArrayList<>();//未压缩的文件集合
                oldImgList = new ArrayList<>();//压缩好的文件集合
                final List<File> resultFiles = new ArrayList<>();
                for (int i = 0; i < nowImgList.size(); i++) {
                    ChoosePhotoModel model = nowImgList.get(i);
                    // Each model is retagged by its current position.
                    model.setTag("tag" + i);
                    // Only local picks are compressed. Example: a grid [old, new, old, new] gives
                    // indexMap {0→1, 1→3} and two files in newFileList.
                    if (model.getImg_id() == IMAGE_DEFAULT_ID) {
                        indexMap.put(newFileList.size(), i);
                        newFileList.add(new File(model.getPath()));
                    }
                }
                // No new pictures: skip compression and send the existing images in their current
                // order.
                if (newFileList.size() == 0) {
                    handler.sendSucessMessage(null, IMGES_NO_CHANGE);
                    return;
                }
                LubanUtil.get().compressImgs(newFileList).setOnCompressListenner(new LubanUtil.OnCompressListenner() {

                    @Override
                    public void onSuccees(String path, File file) {
                        // One callback per file; once the count equals the number of inputs, the
                        // batch moves on as COMPRESS_SUCCEED. Files are kept in callback order.
                        resultFiles.add(file);
                        if (resultFiles.size() == newFileList.size()) {
                            if (handler != null) handler.sendSucessMessage(resultFiles, COMPRESS_SUCCEED);
                        }
                    }

                    @Override
                    public void onError() {
                        // A single failed file reports COMPRESS_ERROR, which ends the save.
                        if (handler != null) handler.sendFailedMessage(null, COMPRESS_ERROR);
                    }
                });
            } else {
                // An empty grid goes to EDIT_USER_INFO, which clears the request's images and
                // submits.
                handler.sendSucessMessage(null, EDIT_USER_INFO);
            }
        } else {
            handler.sendSucessMessage(null, EDIT_USER_INFO);
        }
    }

    //上传封面图片
    private void uploadFaceCoverImg(File file) {
        // Uploads one compressed cover file as LOGO and turns the reply's url, path, thumb_path
        // and from_id into a FaceCover_Rq for setFaceCover; a missing key throws JSONException and
        // only closes the loading dialog.
        UploadFaceCoverImg_Rq uploadFaceCoverImg_rq = new UploadFaceCoverImg_Rq("file", UploadFilePresenter.LOGO, -1, file.getAbsolutePath());
        UploadFilePresenter.upLoadOneImg(file, uploadFaceCoverImg_rq, new UploadFilePresenter.OnUploadFileResultListenner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                try {
                    JSONObject jsonObject = new JSONObject(resposeStr);
                    String cover_url = jsonObject.getString("url");
                    String cover_path = jsonObject.getString("path");
                    String cover_thumb_path = jsonObject.getString("thumb_path");
                    int from_id = jsonObject.getInt("from_id");
                    FaceCover_Rq faceCover_rq = new FaceCover_Rq(cover_url, cover_path, cover_thumb_path, from_id, "");
                    setFaceCover(faceCover_rq);
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadDialog();
                }
            }

            @Override
            public void onError(BaseRespose respose) {
                closeLoadDialog();
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    //压缩封面图
    private void compressFaceCover(String imgPath) {
        // First step for a local picture as cover: compress, then uploadFaceCoverImg, then
        // setFaceCover.
        LubanUtil.compressImg(imgPath, new LubanUtil.OnCompressListenner() {
            @Override
            public void onSuccees(String path, File file) {
                uploadFaceCoverImg(file);
            }

            @Override
            public void onError() {
                closeLoadDialog();
            }
        });
    }


    //修改用户头像
    private void editUserLogo(final List<File> resultFiles) {
        // Uploads all compressed new pictures in one request and passes the raw JSON reply to the
        // handler; on failure it closes the loading dialog and shows the network error.
        showLoadDialog();
        UploadFilePresenter.upLoadMultiImg(resultFiles, UploadFilePresenter.LOGO, new UploadFilePresenter.OnUploadFileResultListenner() {
            @Override
            public void onSucceed(BaseRespose respose, String resposeStr) {
                if (handler != null) handler.sendSucessMessage(resposeStr, UP_LOAD_NEW_IMG_SECCEED);
            }

            @Override
            public void onError(BaseRespose respose) {
                closeLoadDialog();
                CommonUtil.get().showNetWorkErrorToast(respose);
            }
        });
    }

    /**
     * Save button handler wired by the view injector; after the throttle check it shows the
     * loading dialog and starts the compress, upload and submit chain.
     */
    public void onViewClicked() {
        if (NoFastClickUtils.isFastClick(500, "login_from")) {
            ToastUtils.showLayoutToast(this, "操作频繁");
            return;
        }
        showDefaultLoadDialog();
        compreImages();
    }

    @Override
    public void onVideoResult(String path) {

    }

    /**
     * TaskHandler gives each message to onTaskOk or onTaskFailed together with the activity it was
     * built with; cases read the activity's fields directly.
     */
    static class MyHandler extends TaskHandler<EditPersonDataActivity> {
        public MyHandler(EditPersonDataActivity object) {
            super(object);
        }

        @Override
        public void onTaskOk(EditPersonDataActivity editPersonDataActivity, Message msg) {
            super.onTaskOk(editPersonDataActivity, msg);
            switch (msg.arg1) {
                case EDIT_USER_INFO:
                    // Clears any images in the request so the submit sends an empty list.
                    if (editPersonDataActivity.userInfo_rq != null) {
                        editPersonDataActivity.userInfo_rq.setImagesRs(new ArrayList<Images_Rs>());
                    }
                    editPersonDataActivity.editUserInfo();
                    break;
                case COMPRESS_SUCCEED:
                    List<File> resultFiles = (List<File>) msg.obj;
                    editPersonDataActivity.editUserLogo(resultFiles);
                    break;
                case IMGES_NO_CHANGE:
                    // Rebuilds the image list in grid order with each model's existing id and no
                    // url, so a reorder alone still gets sent.
                    if (editPersonDataActivity.nowImgList != null && editPersonDataActivity.nowImgList.size() > 0) {
                        List<Images_Rs> images_rsList = new ArrayList<>();
                        for (int i = 0; i < editPersonDataActivity.nowImgList.size(); i++) {
                            ChoosePhotoModel listBean = editPersonDataActivity.nowImgList.get(i);
                            Images_Rs images_rs = new Images_Rs(null, listBean.getPath(), listBean.getThumb_path(), listBean.getImg_id());
                            images_rsList.add(images_rs);
                        }
                        editPersonDataActivity.userInfo_rq.setImagesRs(images_rsList);
                        editPersonDataActivity.editUserInfo();
                    }
                    break;
                case UP_LOAD_NEW_IMG_SECCEED:
                    // Starts with images that already have an id, in grid order, then inserts each
                    // upload result at the grid position from indexMap. Example: grid [A, n1, B,
                    // n2] gives [A, B], insert at 1 gives [A, n1, B], insert at 3 gives [A, n1, B,
                    // n2]; ascending inserts keep each index in range.
                    List<Images_Rs> images_rsList = new ArrayList<>();
                    if (editPersonDataActivity.nowImgList != null) {
                        if (editPersonDataActivity.nowImgList.size() > 0) {
                            for (int i = 0; i < editPersonDataActivity.nowImgList.size(); i++) {
                                ChoosePhotoModel listBean = editPersonDataActivity.nowImgList.get(i);
                                if (listBean.getImg_id() != IMAGE_DEFAULT_ID) {
                                    Images_Rs images_rs = new Images_Rs(null, listBean.getPath(), listBean.getThumb_path(), listBean.getImg_id());
                                    images_rsList.add(images_rs);
                                }
                            }
                        }
                        String resultStr = (String) msg.obj;
                        if (resultStr != null) {
                            // The reply is parsed with the application's Gson; the i-th list entry
                            // is matched to indexMap key i, the i-th new file.
                            UpLoadFile_Rs upLoadFile_rs = MyApplicaiton.get().getGson().fromJson(resultStr, UpLoadFile_Rs.class);
                            List<UpLoadFile_Rs.ListBean> list = upLoadFile_rs.getList();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    UpLoadFile_Rs.ListBean listBean = list.get(i);
                                    Images_Rs images_rs = new Images_Rs(listBean.getUrl(), listBean.getPath(), listBean.getThumb_path(), IMAGE_TEMPORARY_ID);
                                    images_rsList.add(editPersonDataActivity.indexMap.get(i), images_rs);
                                }
                            }
                        }
                    }
                    // With no images at all, only the request's list is cleared and nothing is
                    // submitted.
                    if (images_rsList.size() == 0) {
                        editPersonDataActivity.userInfo_rq.setImagesRs(new ArrayList<Images_Rs>());
                    } else {
                        editPersonDataActivity.userInfo_rq.setImagesRs(images_rsList);
                        editPersonDataActivity.editUserInfo();
                    }

                    break;
                case EDIT_USER_INFO_SUCCEE://修改用户信息成功
                    editPersonDataActivity.showDefaultLoadDialog();
                    // obj is the response's lang key; ConfigUtil turns it into the text shown.
                    String langKey = (String) msg.obj;
                    String lang = ConfigUtil.get().getLang(langKey);
                    ToastUtils.showLayoutToast(editPersonDataActivity, lang);
                    // Sends MyFgEvent(UP_DATE_USER_INFO), then stores the head logo and nickname
                    // before closing the screen.
                    EventUtils.postEvent(new MyFgEvent(MyFgEvent.UP_DATE_USER_INFO));
                    // Empty values are skipped, so a save with no images or no nickname edit keeps
                    // the stored logo and name.
                    if (!TextUtils.isEmpty(editPersonDataActivity.userHeadLogo)) {
                        SpUtils.get().putStr(editPersonDataActivity.getString(R.string.user_logo), editPersonDataActivity.userHeadLogo);
                    }
                    if (!TextUtils.isEmpty(editPersonDataActivity.mNickname)) {
                        SpUtils.get().putStr(editPersonDataActivity.getString(R.string.user_name), editPersonDataActivity.mNickname);
                    }
                    editPersonDataActivity.finish();
                    break;
                // Code 4 re-posts itself as UP_DATE_USER_INFO.
                case 4:
                    editPersonDataActivity.handler.sendSucessMessage(null, UP_DATE_USER_INFO);
                    break;
            }
        }

        @Override
        public void onTaskFailed(EditPersonDataActivity object, Message msg) {
            super.onTaskFailed(object, msg);
            switch (msg.arg1) {
                // Compression failure ends the save with a closed loading dialog and a toast;
                // other failure codes do nothing here.
                case COMPRESS_ERROR:
                    object.closeLoadDialog();
                    ToastUtils.showLayoutToast(object, "头像上传失败");
                    break;
            }
        }
    }

    /**
     * Called by ChoosePictrueFg when a picture is tapped; offers to make that picture the face
     * cover.
     */
    @Override
    public void onPictureItemClick(int position) {
        ChoosePhotoModel choosePhotoModel = choosePictrueFg.getChoosePhotoModel(position);
        showSetFaceCoverDialog(choosePhotoModel);
    }

    //显示设置封面对话框
    private void showSetFaceCoverDialog(final ChoosePhotoModel choosePhotoModel) {
        // Reuses the shared dialog with new content, stretched full screen after show. With the
        // cover feature on (getIsCover 1) the button sets the cover: an image with a server id is
        // sent by id alone, a local one is compressed and uploaded first. Otherwise the same
        // dialog switches to the enable-cover prompt.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialogNoTitle);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_set_face_cover, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        view.findViewById(R.id.set_face_cover_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplicaiton.get().getIsCover() == 1) {
                    showDefaultLoadDialog();
                    int img_id = choosePhotoModel.getImg_id();
                    if (img_id != IMAGE_DEFAULT_ID) {
                        FaceCover_Rq faceCover_rq = new FaceCover_Rq("", "", "", img_id, "");
                        setFaceCover(faceCover_rq);
                    } else {
                        compressFaceCover(choosePhotoModel.getPath());
                    }
                    dialog.dismiss();
                } else {
                    showOpenFaceCover(EditPersonDataActivity.this, choosePhotoModel, false);
                }
            }
        });

        // The question icon shows the enable-cover dialog in info mode, without prompt text or
        // start button, when the feature is already on.
        view.findViewById(R.id.set_face_cover_question_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int is_cover = MyApplicaiton.get().getIsCover();
                showOpenFaceCover(EditPersonDataActivity.this, choosePhotoModel, is_cover == 1);
            }
        });


        // Tapping anywhere on the root view closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //显示开启封面功能
    private void showOpenFaceCover(Context context, final ChoosePhotoModel choosePhotoModel, boolean isQuestionDialog) {
        // isQuestionDialog hides the top text and the start button.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialogNoTitle);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_face_cover, null);
        view.findViewById(R.id.open_face_cover_top_text).setVisibility(isQuestionDialog ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.open_face_cover_start_btn).setVisibility(isQuestionDialog ? View.GONE : View.VISIBLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        view.findViewById(R.id.open_face_cover_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Sets the cover only when getIdCheck returns 1, using the same id-or-upload split as the
        // set-cover button; the dialog closes either way.
        view.findViewById(R.id.open_face_cover_start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int is_bac = MyApplicaiton.get().getIdCheck();
                if (is_bac == 1) {
                    int img_id = choosePhotoModel.getImg_id();
                    if (img_id != IMAGE_DEFAULT_ID) {
                        FaceCover_Rq faceCover_rq = new FaceCover_Rq("", "", "", img_id, "");
                        setFaceCover(faceCover_rq);
                    } else {
                        compressFaceCover(choosePhotoModel.getPath());
                    }
                }
                dialog.dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //设置封面
    private void setFaceCover(FaceCover_Rq faceCover_rq) {
        // Reads success, msg, image_id and url from the reply. Success 1 toasts msg, posts
        // MyFgEvent(UP_DATE_USER_INFO) and records the cover feature as on; any other value shows
        // msg in the failure dialog. A missing key or bad JSON only closes the loading dialog.
        InterfaceMethods.setFaceCover(faceCover_rq, new NetworkRequest.OnResultListnner() {
            @Override
            public void onSucceed(BaseRespose response, String responseStr) {
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    int success = jsonObject.getInt("success");
                    String msg = jsonObject.getString("msg");
                    int image_id = jsonObject.getInt("image_id");
                    String url = jsonObject.getString("url");
                    if (success == 1) {
                        ToastUtils.show(msg);
                        EventUtils.postEvent(new MyFgEvent(MyFgEvent.UP_DATE_USER_INFO));
                        MyApplicaiton.get().setIsCover(1);
                    } else {
                        showFaceConfirmDialog(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadDialog();
                }
            }

            @Override
            public void onError(BaseRespose response) {
                closeLoadDialog();
                showFaceConfirmDialog(response.getInfo());
            }
        });
    }

    //显示设置封面失败对话框
    private void showFaceConfirmDialog(String msg) {
        // Uses its own local Dialog, not the shared field, so the cover dialogs' content is left
        // alone; the close icon, the "重新选择" button and the root view all just dismiss it.
        final android.app.Dialog dialog = new android.app.Dialog(this, R.style.dialogNoTitle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_face_picture, null);
        TextView confirmContentTv = (TextView) view.findViewById(R.id.confirm_content_tv);
        Button confirmOkBtn = (Button) view.findViewById(R.id.confirm_ok_btn);
        confirmOkBtn.setText("重新选择");
        confirmContentTv.setText(msg);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        view.findViewById(R.id.confirm_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the screen's lists, maps, dialog and adapter header and footer views.
        super.onDestroy();
        if (dataModelList != null) {
            dataModelList.clear();
            dataModelList = null;
        }
        if (nowImgList != null) {
            nowImgList.clear();
            nowImgList = null;
        }
        if (oldImgList != null) {
            oldImgList.clear();
            oldImgList = null;
        }
        if (indexMap != null) {
            indexMap.clear();
            indexMap = null;
        }
        if (handler != null) {
            // Dropping queued messages stops steps such as EDIT_USER_INFO_SUCCEE from running
            // after destruction, and the null handler makes guarded callbacks skip posting.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        if (adapter != null) {
            adapter.removeAllFooterView();
            adapter.removeAllHeaderView();
        }
        userInfo_rq = null;
        userInfo_rs = null;
        dissmissLoadDialog();
    }
}
