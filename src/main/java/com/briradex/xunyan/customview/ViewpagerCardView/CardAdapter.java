/*
 * Contract for a card pager: card count, card view per position, base elevation.
 */
package com.briradex.xunyan.customview.ViewpagerCardView;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR=0;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
