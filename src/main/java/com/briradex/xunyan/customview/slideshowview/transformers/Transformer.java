/*
 * Thirteen named transformer choices; each constant's ordinal follows its listed position.
 */
package com.briradex.xunyan.customview.slideshowview.transformers;

public enum Transformer {
    Default, Alpha, Rotate, Cube, Flip, Accordion, ZoomFade, ZoomCenter, ZoomStack, Stack, Depth, Zoom, Scale,
}
