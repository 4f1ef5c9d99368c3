/*
 * Adds a pull-down stretch effect to a ScrollView. When the content is at the top and the finger
 * moves down, the first child and an attached ImageView are laid out lower than their resting
 * positions, then animated back when the finger lifts. The child's resting bounds are captured
 * once, on the first touch. setImageView must be called before any touch, because handling a touch
 * down or a pull reads the image's bounds. While a pull is active, the event is consumed instead
 * of being passed to the ScrollView's own scrolling.
 */
package com.briradex.xunyan.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ScrollView;

public class PersonalScrollView2 extends ScrollView{
    View inner; //孩子
    int initButtom;
    int initTop;
    int initY;
    int touchY;
    int deltaY;
    int left=0,top=0,right=0,bottom=0;
    ImageView imageView;
    Rect topRect = new Rect();
    private int current_Top;//滑动的之后image的top
    private int current_Bottom;//滑动之后image的bottom
    boolean isMoving;
    /**
     * Set on the first ACTION_DOWN so the resting bounds of inner are captured only once and are
     * not overwritten by later touches.
     */
    boolean recordFlag=false;
    boolean shutScroll;

    //定义枚举状态
    enum State{
        UP,NORMAL,DOWN
    }
    State state = State.NORMAL;
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public PersonalScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //重写onFinishInflate()方法获取第一个子控件---
    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();
        inner = getChildAt(0);//获取第一个孩子
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (inner!= null){
            commOnTouchEvent(ev);

        }

        // While a pull is active, returning true without calling the superclass keeps the content
        // from scrolling.
        if (shutScroll){
            return true;
        }else{
            return super.onTouchEvent(ev);
        }

    }

    private void commOnTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:

                if (!recordFlag) {
                    //记录初始位置
                    left = inner.getLeft();
                    top = inner.getTop();
                    right = inner.getRight();
                    bottom = inner.getBottom();
                    recordFlag = true;
                }
                //记录手指按下的位置
                initY = (int) ev.getY();
                //记录图片的初始位置
                initTop = imageView.getTop();
                initButtom = imageView.getBottom();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the latest ACTION_DOWN, so a positive value means the finger is
                // below the point where it went down.
                deltaY = (int) (ev.getY()-initY);

                //判断状态
                if (deltaY < 0){ //在往上拉
                    // An upward move at any scroll offset ends the pull and hands scrolling back
                    // to the ScrollView; a downward move starts a pull only when scrollY is 0.
                    state = State.UP;
                    isMoving = false;
                    shutScroll = false;
                }else if (deltaY >= 0 &&
                        getScrollY() == 0){ //下拉 向下 && 在顶部
                    state = State.DOWN;
                    isMoving = true;
                    shutScroll = true;
                    //禁用scrollView的滚动
                }

                if (isMoving){
                    //保存起始状态的位置
                    if (topRect.isEmpty()){
                        // topRect is filled once per pull and emptied by animation, so each move
                        // offsets from the resting bounds instead of adding to the last offset.
                        topRect.set(left,top,right,bottom);
                    }

                    //inner跟随（根据实际情况缩小比率）
                    float inner_move_H = deltaY/5;
                    // deltaY is an int, so deltaY/5 and deltaY/10 are integer divisions: a 100 px
                    // pull moves inner 20 px and the image 10 px, while a 7 px pull moves inner 1
                    // px and the image 0.
                    inner.layout(topRect.left, (int) (topRect.top+inner_move_H),topRect.right,
                            (int) (topRect.bottom+inner_move_H));

                    //Image跟随（一般为inner的一半比率）
                    float image_move_H = deltaY/10;
                    current_Top = (int) (initTop + image_move_H);
                    current_Bottom = (int) (initButtom + image_move_H);

                    imageView.layout(imageView.getLeft(),current_Top,imageView.getRight(),current_Bottom);

                }
                break;
            case MotionEvent.ACTION_UP:

                // Only a pull that reached the DOWN state springs back; state then returns to
                // NORMAL when the view is at the top.
                if (needToScroll()){
                    animation();
                }

                if (getScrollY() == 0){
                    //说明在顶端，状态改为Normal
                    state = State.NORMAL;
                }

                break;
        }
    }

    /**
     * 回缩动画
     */
    private void animation(){
        //开始回弹
        TranslateAnimation image_Anim = new TranslateAnimation(0,0,Math.abs(initTop-current_Top),0);
        // The image starts the animation offset by the distance it was pulled and ends at 0, so an
        // image pulled 10 px slides back up over 200 ms; the layout call below already puts it at
        // its original top and bottom.
        image_Anim.setDuration(200);
        //设置动画的效果
        imageView.startAnimation(image_Anim);
        //设置动画停止位置
        imageView.layout(imageView.getLeft(),initTop,imageView.getRight(),initButtom);

        //整体inner回去的过程，内部可选
        TranslateAnimation inner_Anim = new TranslateAnimation(0,0,inner.getTop(),topRect.top);
        // The child animates between its pulled top and its resting top and is then laid out at
        // topRect; emptying topRect afterwards lets the next pull capture its starting bounds
        // again.
        inner_Anim.setDuration(200);
        inner.startAnimation(inner_Anim);
        inner.layout(topRect.left,topRect.top,topRect.right,topRect.bottom);

        topRect.setEmpty();
    }


    //判断是否需要回弹动画
    private boolean needToScroll(){
        return state == State.DOWN;
    }
}
