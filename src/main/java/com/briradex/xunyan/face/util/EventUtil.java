/*
 * Names two int codes, 0 and 1, as constants.
 */
package com.briradex.xunyan.face.util;

public class EventUtil {
    public static final int UPDATE_FACE_RECT = 0;
    public static final int CAMERA_HAS_STARTED_PREVIEW = 1;
}
