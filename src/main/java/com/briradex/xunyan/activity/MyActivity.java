/*
 * Hosts the fragment declared as myFg in activity_my and applies toolbar margins to its view.
 * findFragmentById must return that fragment, because its view is read with no null check.
 */
package com.briradex.xunyan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;

public class MyActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_my);
        ButterKnife.inject(this);

        Fragment myFg = getSupportFragmentManager().findFragmentById(R.id.myFg);
        setToobarMargins(myFg.getView());
    }
}
