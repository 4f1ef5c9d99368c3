package com.briradex.xunyan.customview.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把消息文字中的表情代码（如 “[笑]”）替换成表情图片
 */
public class SmileyParser {

    /**
     * Same names and order as the face panel (FaceFg) and the images of CommonUtil.getFaceByte().
     */
    private static final String[] FACE_TEXTS = {
            "[笑]", "[亲]", "[爱]", "[钱眼]",
            "[开心]", "[哭]", "[害羞]", "[尴尬]",
            "[暴力]", "[吐舌]", "[大笑]", "[惊讶]",
            "[抠鼻]", "[帅]", "[冷汗]", "[发狂]",
            "[疑问]", "[嘲笑]", "[嘿嘿]", "[动心]", "[心碎]",
            "[OK]", "[点赞]", "[倒赞]", "[羞怒]"
    };

    private static SmileyParser sInstance;

    private final Context mContext;
    private final Map<String, Integer> mSmileyToRes = new HashMap<>();
    private final Pattern mPattern;
    private final int mSize;

    public static synchronized SmileyParser getInstance() {
        if (sInstance == null) {
            sInstance = new SmileyParser(MyApplicaiton.get());
        }
        return sInstance;
    }

    private SmileyParser(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mSize = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        int[] faceRes = CommonUtil.get().getFaceByte();
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < FACE_TEXTS.length && faceRes != null && i < faceRes.length; i++) {
            mSmileyToRes.put(FACE_TEXTS[i], faceRes[i]);
            if (regex.length() > 0) {
                regex.append('|');
            }
            regex.append(Pattern.quote(FACE_TEXTS[i]));
        }
        mPattern = regex.length() > 0 ? Pattern.compile(regex.toString()) : null;
    }

    /**
     * 返回带表情图片的文字；没有表情代码时内容不变
     */
    public CharSequence addSmileySpans(String text) {
        if (TextUtils.isEmpty(text) || mPattern == null) {
            return text == null ? "" : text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = mPattern.matcher(text);
        while (matcher.find()) {
            Integer resId = mSmileyToRes.get(matcher.group());
            if (resId == null) {
                continue;
            }
            Drawable drawable = mContext.getResources().getDrawable(resId);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, mSize, mSize);
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
