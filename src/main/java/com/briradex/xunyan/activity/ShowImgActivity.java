package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * 本地图片预览（extra "path"），可缩放，点击关闭
 */
public class ShowImgActivity extends BaseActivity {
    SubsamplingScaleImageView ivImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_show_img);
        ivImg = (SubsamplingScaleImageView) findViewById(R.id.iv);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        String path = getIntent().getStringExtra("path");
        if (!TextUtils.isEmpty(path)) {
            ivImg.setImage(ImageSource.uri(path));
        }
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
