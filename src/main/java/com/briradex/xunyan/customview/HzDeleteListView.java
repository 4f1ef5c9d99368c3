/*
 * ListView that cooperates with a MessageAdapter through its lockView flag and mView field. While
 * the adapter is locked, touches that would scroll or press rows are swallowed, and a pending
 * mView is scrolled once through the adapter. Lifting the finger unlocks the list.
 */
package com.briradex.xunyan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.briradex.xunyan.chat.MessageAdapter;

public class HzDeleteListView extends ListView {
    private MessageAdapter messageAdapter;

    public HzDeleteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // setAdapter must be given a MessageAdapter before any touch arrives. Otherwise
        // messageAdapter is null here, and a different adapter type fails the cast.
        if (messageAdapter.lockView) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (messageAdapter.mView != null) {
                    // CENTER_HORIZONTAL (0x01) plus CENTER_VERTICAL (0x10) gives 0x11, the value
                    // of Gravity.CENTER. Clearing mView makes this scroll happen once per lock.
                    messageAdapter.scrollTo(messageAdapter.mView, Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
                    messageAdapter.mView = null;
                }
                // Returning true consumes down and move events, so neither the list nor its rows
                // see them while locked.
                return true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                // The up event still falls through to super, so the list receives it after being
                // unlocked.
                messageAdapter.lockView = false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        messageAdapter = (MessageAdapter) adapter;
        super.setAdapter(adapter);
    }

}
