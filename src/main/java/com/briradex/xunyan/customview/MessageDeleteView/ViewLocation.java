package com.briradex.xunyan.customview.MessageDeleteView;

/**
 * Where a prompt view sits over the view it belongs to.
 */
public enum ViewLocation {
    TOP_CENTER,
    TOP_RIGHT
}
