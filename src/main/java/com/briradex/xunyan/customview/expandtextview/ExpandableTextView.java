package com.briradex.xunyan.customview.expandtextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开/收起的文字：超过 4 行时折叠，并在下方显示“全文”/“收起”切换
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 4;

    private final TextView mContent;
    private final TextView mToggle;
    private boolean mCollapsed = true;
    /** Set when the text changes so the next measure checks the line count again. */
    private boolean mRelayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextSize(15);
        mContent.setTextColor(0xff333333);
        mContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextSize(14);
        mToggle.setTextColor(0xff576b95);
        mToggle.setPadding(0, (int) (4 * getResources().getDisplayMetrics().density), 0, 0);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(this);
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        mRelayout = true;
        mCollapsed = true;
        mContent.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        mToggle.setText(mCollapsed ? "全文" : "收起");
        mContent.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // Measure the full text first to learn whether it needs folding.
        mToggle.setVisibility(GONE);
        mContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContent.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            mContent.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mToggle.setText(mCollapsed ? "全文" : "收起");
        mToggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
