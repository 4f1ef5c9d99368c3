/*
 * Shows an emoji picker: a 7-column grid of face images plus an EmojiRelativaLayout, both
 * reporting picks to one static listener. onCreateView inflates the layout, binds the views,
 * builds the label list and adapter, then hooks the emoji view; this order matters because the
 * adapter needs the bound RecyclerView. A grid tap maps its position to a bracketed label, posts
 * it as a ChattingEvent and calls the listener, while an emoji-view pick only calls the listener.
 * The activity and emoji view are static, and onDestroyView clears them only while they still
 * belong to this fragment.
 */
package com.briradex.xunyan.chat;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.customview.face.EmojiRelativaLayout;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.utils.CommonUtil;
import com.briradex.xunyan.utils.EventUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FaceFg extends BaseFg {

    private View view;
    RecyclerView mRecyclerview;
    private int[] faceByte;
    private List<String> faceStrList = new ArrayList<>();
    private TextView tv;
    /**
     * Because it is static, one listener serves every instance. When it is null, grid taps still
     * post their event but emoji-view picks go nowhere.
     */
    private static OnFaceResultListenner onFaceResultListenner;
    private static WeakReference<FaceFg> faceFg;
    private static Activity mContext;
    public static EmojiRelativaLayout mEmoji;

    public interface OnFaceResultListenner
    {
        void onResult(Object str, int posstion);
    }

    /**
     * A new fragment is created on the first call and whenever the previous one has been
     * collected. Each call replaces the stored activity.
     */
    public static WeakReference<FaceFg> getInatance(Activity vContext) {
        mContext = vContext;
        if (faceFg == null || faceFg.get() == null) {
            faceFg = new WeakReference<FaceFg>(new FaceFg());
        }
        return faceFg;
    }

    public static void addOnFaceResultListenner(OnFaceResultListenner onFaceResultListenner1) {
        onFaceResultListenner = onFaceResultListenner1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the layout's root are ignored.
        view = inflater.inflate(R.layout.fg_face, null);
        // Must run before initData, because initAdapter uses the mRecyclerview field bound here.
        ButterKnife.inject(this, view);
        initView();
        initData();
        initOper();
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        tv = (TextView) view.findViewById(R.id.emojiTv);
        mEmoji = (EmojiRelativaLayout) view.findViewById(R.id.emojiView);
    }

    @Override
    public void initData() {
        super.initData();
        // faceByte sets the item count, and each tapped index is also looked up in faceStrList.
        // faceByte therefore needs no more than 25 entries, or a tap past index 24 throws.
        faceByte = CommonUtil.get().getFaceByte();
        // Appends to an instance list, so creating this fragment's view twice leaves 50 entries.
        // Positions 0–24 still resolve to the first set.
        initFaceList();
        initAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Comparing against this fragment's own view leaves the static reference alone when a
        // newer instance has already replaced it.
        if (mEmoji != null && mEmoji == view.findViewById(R.id.emojiView)) {
            mEmoji = null;
        }
        if (mContext == getActivity()) {
            mContext = null;
        }
    }

    private void initAdapter() {
        if (mContext == null) {
            mContext = getActivity();
        }
        // The grid uses 7 columns. mContext falls back to the host activity when getInatance has
        // not set it since the last onDestroyView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        FaceReAdapter adapter = new FaceReAdapter(mContext, faceByte);
        mRecyclerview.setAdapter(adapter);
        reItemClik(adapter);
    }

    private void reItemClik(FaceReAdapter adapter) {
        adapter.setOnRecyclerviewclikListenner(new FaceReAdapter.OnRecyclerviewclikListenner() {
            @Override
            public void getPosstion(int posstion) {
                btnClik(posstion);
            }
        });
    }

    private void btnClik(int vPosstion) {
        // For example, position 4 gives the fifth label, [开心].
        String faceStr = faceStrList.get(vPosstion);
        // The event is posted before the listener runs, and it is posted even when no listener is
        // set.
        EventUtils.postEvent(new ChattingEvent(13, faceStr, vPosstion));
        if (onFaceResultListenner != null) {
            onFaceResultListenner.onResult(faceStr, vPosstion);
        }
    }

    private void initFaceList() {
        faceStrList.add("[笑]");
        faceStrList.add("[亲]");
        faceStrList.add("[爱]");
        faceStrList.add("[钱眼]");

        faceStrList.add("[开心]");
        faceStrList.add("[哭]");
        faceStrList.add("[害羞]");
        faceStrList.add("[尴尬]");

        faceStrList.add("[暴力]");
        faceStrList.add("[吐舌]");
        faceStrList.add("[大笑]");
        faceStrList.add("[惊讶]");

        faceStrList.add("[抠鼻]");
        faceStrList.add("[帅]");
        faceStrList.add("[冷汗]");
        faceStrList.add("[发狂]");

        faceStrList.add("[疑问]");
        faceStrList.add("[嘲笑]");
        faceStrList.add("[嘿嘿]");
        faceStrList.add("[动心]");
        faceStrList.add("[心碎]");

        faceStrList.add("[OK]");
        faceStrList.add("[点赞]");
        faceStrList.add("[倒赞]");
        faceStrList.add("[羞怒]");
    }

    private void initOper() {
        // Looks the emoji view up again so that mEmoji points at this fragment's view before the
        // hook is attached. If the layout lacks emojiView, setOnEmojiView throws.
        mEmoji = (EmojiRelativaLayout) view.findViewById(R.id.emojiView);
        mEmoji.setOnEmojiView(new EmojiRelativaLayout.OnEmojiView() {
            @Override
            public void setText(Object s, int postion) {
                if (onFaceResultListenner != null) {
                    onFaceResultListenner.onResult(s, postion);
                }
            }
        });
    }
}
