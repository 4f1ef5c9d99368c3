// Stand-in for the Baidu Map SDK's MapView (not served; a native renderer): draws nothing, pans the camera on drag.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private float lastX, lastY;
    private boolean moved;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.touchListener != null) {
            map.touchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX, dy = event.getY() - lastY;
                if (moved || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                    // Dragging the map right moves the centre west.
                    map.status = new MapStatus(offset(-dx, -dy), map.status.zoom);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && map.clickListener != null) {
                    map.clickListener.onMapClick(offset(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f));
                }
                break;
        }
        return true;
    }

    /** The point dx, dy pixels away from the centre, at 256-pixel tiles per zoom level. */
    private LatLng offset(float dx, float dy) {
        LatLng c = map.status.target;
        double degPerPx = 360.0 / (256 * Math.pow(2, map.status.zoom));
        return new LatLng(c.latitude - dy * degPerPx * Math.cos(Math.toRadians(c.latitude)), c.longitude + dx * degPerPx);
    }
}
