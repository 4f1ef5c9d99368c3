package com.briradex.xunyan.customview.face;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统 emoji 面板：网格显示 emoji 字符，点击后通过 OnEmojiView 把该字符交给输入框
 */
public class EmojiRelativaLayout extends RelativeLayout {

    private static final int COLUMNS = 8;
    /** Unicode "Emoticons" block, U+1F600..U+1F64F. */
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int LAST_EMOJI = 0x1F64F;

    private final List<String> mEmojis = new ArrayList<>();
    private OnEmojiView mOnEmojiView;

    public EmojiRelativaLayout(Context context) {
        this(context, null);
    }

    public EmojiRelativaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int cp = FIRST_EMOJI; cp <= LAST_EMOJI; cp++) {
            mEmojis.add(new String(Character.toChars(cp)));
        }
        if (attrs == null) {
            addGrid();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The panel builds its own grid; children given in XML are left as they are.
        if (getChildCount() == 0) {
            addGrid();
        }
    }

    private void addGrid() {
        RecyclerView grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        grid.setAdapter(new EmojiAdapter());
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnEmojiView(OnEmojiView onEmojiView) {
        mOnEmojiView = onEmojiView;
    }

    public interface OnEmojiView {
        void setText(Object s, int postion);
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(0, padding, 0, padding);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(24);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(tv) {
            };
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && mOnEmojiView != null) {
                        mOnEmojiView.setText(mEmojis.get(position), position);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mEmojis.get(position));
        }

        @Override
        public int getItemCount() {
            return mEmojis.size();
        }
    }
}
