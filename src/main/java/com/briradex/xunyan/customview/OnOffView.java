/*
 * Shows an on/off switch made of two radio buttons from an inflated layout, and swaps the
 * background drawables of the buttons and their container whenever either button's checked state
 * changes.
 */
package com.briradex.xunyan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.briradex.xunyan.R;

public class OnOffView extends RelativeLayout{
    private RadioButton btnOn;
    private RadioButton btnOff;
    private RadioButton onOffRadiogroup;

    /**
     * This constructor and the attribute-set constructor inflate the layout; the style constructor
     * leaves every field null.
     */
    public OnOffView(Context context) {
        super(context);
        initView(context);
    }

    public OnOffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnOffView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context){
        // Inflated with this view as parent, so the layout's children are attached directly here
        // and the lookups below search them.
        View view = LayoutInflater.from(context).inflate(R.layout.on_off_layout,this);
        onOffRadiogroup = (RadioButton) view.findViewById(R.id.onOffRadiogroup);
        btnOn = (RadioButton) view.findViewById(R.id.btn_on);
        btnOff = (RadioButton) view.findViewById(R.id.btn_off);
        // onCheckedChanged fires both when a button becomes checked and when it becomes unchecked,
        // and b is ignored, so any change on btnOn applies type 0 and any change on btnOff applies
        // type 1.
        btnOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeRadioButton(0);
            }
        });
        btnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeRadioButton(1);
            }
        });

    }

    /**
     * Type 0 gives the container and btnOff their off backgrounds and clears btnOn's background;
     * any other type gives the container and btnOn their on backgrounds and clears btnOff's. A
     * resource id of 0 removes the background.
     */
    private void changeRadioButton(int type) {
        if(type==0){
            onOffRadiogroup.setBackgroundResource(R.drawable.bg_on_off_radiog_off);
            btnOff.setBackgroundResource(R.drawable.bg_on_off_radio_off);
            btnOn.setBackgroundResource(0);
        }else {
            onOffRadiogroup.setBackgroundResource(R.drawable.bg_on_off_radiog_on);
            btnOn.setBackgroundResource(R.drawable.bg_on_off_radio_on);
            btnOff.setBackgroundResource(0);
        }
    }
}
