// Stand-in for NewbieGuide's HighLight (not served).
package com.app.hubert.guide.model;

public interface HighLight {

    enum Shape {
        RECTANGLE, ROUND_RECTANGLE
    }
}
