/*
 * Builds styled text for TextViews by attaching Android spans to character ranges. The setX
 * methods wrap a String in a SpannableString, attach one or two spans over caller-given
 * start-inclusive, end-exclusive ranges and return it for the caller to use. The
 * giftMessageContentView methods build a SpannableStringBuilder and set it on the passed TextView
 * themselves. Depending on the method, colours arrive either as resource ids resolved through
 * MyApplicaiton.get() or as ready ARGB ints. Ranges are not checked here, so indices must lie
 * within the text or setSpan throws IndexOutOfBoundsException.
 */
package com.briradex.xunyan.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.LinearGradientFontSpan;

public class SpannableUtil {


    /**
     * Replaces characters bStart to bEnd-1 with the drawable resource src. A SpannableString's
     * text cannot be edited, so the INCLUSIVE_EXCLUSIVE flag only marks the range and never grows
     * it.
     */
    public static SpannableString setDrawable(String txt, int src, int bStart, int bEnd){
        SpannableString spannableString = new SpannableString(txt);
        Drawable drawable = MyApplicaiton.get().getResources().getDrawable(src);

        // ImageSpan draws the drawable inside its bounds, so the fixed 42x42 pixel size must be
        // set before wrapping, whatever the screen density.
        drawable.setBounds(0,0,42,42);
        ImageSpan span = new ImageSpan(drawable);
        spannableString.setSpan(span,bStart,bEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return  spannableString;

    }

    /**
     * color is used as an ARGB int directly, unlike setTvColor, which takes a colour resource id.
     */
    public static SpannableString setBgColor(String txt, int color, int bStart, int bEnd){
        SpannableString spannableString = new SpannableString(txt);
        BackgroundColorSpan span = new BackgroundColorSpan(color);
        spannableString.setSpan(span,bStart,bEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return  spannableString;
    }


    /**
     * color is a resource id resolved through the application's Resources; passing an ARGB int
     * instead makes getColor look up a resource that does not exist and throw
     * Resources.NotFoundException.
     */
    public static SpannableString setTvColor(String txt, int color, int bStart, int bEnd){

        SpannableString spannableString = new SpannableString(txt);
        ForegroundColorSpan span = new ForegroundColorSpan(MyApplicaiton.get().getResources().getColor(color));
        spannableString.setSpan(span,bStart,bEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return  spannableString;
    }

    /**
     * Colours [cStart, cEnd) with an ARGB int and replaces [dStart, dEnd) with the given drawable.
     * The two ranges are independent and may overlap. The caller's drawable has its bounds changed
     * in place.
     */
    public static SpannableString setDrawableOrTvColor(String txt, int color, int cStart, int cEnd, Drawable drawable, int dStart, int dEnd){

        SpannableString sp = new SpannableString(txt);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        sp.setSpan(span,cStart,cEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        drawable.setBounds(0,0,42,42);
        ImageSpan span1 = new ImageSpan(drawable);
        sp.setSpan(span1,dStart,dEnd,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;

    }
    /**
     * Colours (ARGB int) and underlines the same range [cStart, cEnd).
     */
    public static SpannableString setUnderLineOrTvColor(String txt, int color, int cStart, int cEnd){

        SpannableString sp = new SpannableString(txt);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        sp.setSpan(span,cStart,cEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        UnderlineSpan span1 = new UnderlineSpan();
        sp.setSpan(span1,cStart,cEnd,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;

    }

    //末尾4个字符加粗、变色并加下划线
    public static void giftMessageContentView(TextView view,String s,String msg) {
        // Only s is checked. msg is appended after the check, and string concatenation turns a
        // null msg into the text "null".
        if (TextUtils.isEmpty(s)) {
            return;
        }

        s = s+msg;


        // The last four characters of s + msg are styled, so they come from msg when msg has at
        // least four characters. For example, s = "ab" and msg = "cdef" give "abcdef" and style
        // indices 2 to 5. A combined length under four gives a negative start, and setSpan throws.
        SpannableStringBuilder ss = new SpannableStringBuilder(s);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(MyApplicaiton.get().getResources().getColor(R.color.color76));

        // Each span object is attached once. Setting the same instance again on a Spannable would
        // move it rather than add a second copy, so the three styles need three objects.
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ss.setSpan(boldSpan, s.length() - 4, s.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE); // 设置加粗

        ss.setSpan(greenSpan,
                s.length() - 4, s.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        UnderlineSpan un = new UnderlineSpan();
        ss.setSpan(un,s.length()-4,s.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        view.setText(ss);
    }
    //指定区间文字设为黄色
    public static void giftMessageContentView2(TextView view, String msg, int begin,int end) {
        // On empty text the method returns before touching the view, so the view keeps its
        // previous text.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        SpannableStringBuilder ss = new SpannableStringBuilder(msg);
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FCFE40"));
        // end is exclusive; the caller must keep 0 <= begin <= end <= msg.length().
        ss.setSpan(yellowSpan, begin, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ss);
    }


    //从第5个字符起设为黄色并调整字号
    public static void giftMessageContentView3(TextView view,String msg) {
        // msg is used unchecked and needs msg.length() - 2 >= 5; shorter text gives a span whose
        // start lies after its end. With a 10-character msg, the colour covers indices 5 to 8, the
        // 33sp bold-italic style covers 5 to 7, the 16sp size covers index 8, and index 9 gets
        // none of these spans.
        SpannableStringBuilder ss = new SpannableStringBuilder(msg);
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FCFE40"));
        ss.setSpan(yellowSpan, 5, msg.length()-1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // AbsoluteSizeSpan(int) measures in pixels, so sp values are converted with UIUtils.sp2px
        // first.
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.sp2px(MyApplicaiton.get(),33)),5,msg.length()-2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD_ITALIC),5,msg.length()-2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.sp2px(MyApplicaiton.get(),16)),msg.length()-2,msg.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ss);
    }

    /**
     * Covers the whole text with one LinearGradientFontSpan built from the two colours; its
     * drawing is done in that class. The builder is returned so callers can append more text.
     */
    public static SpannableStringBuilder getRadiusGradientSpan(String txt,int color1,int color2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(txt);
        LinearGradientFontSpan span = new LinearGradientFontSpan(color1, color2);
        spannableStringBuilder.setSpan(span, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
