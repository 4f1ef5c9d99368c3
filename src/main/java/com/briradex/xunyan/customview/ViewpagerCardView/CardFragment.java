/*
 * Inflates one card page and keeps its CardView, which getCardView returns once onCreateView has
 * run and null before that.
 */
package com.briradex.xunyan.customview.ViewpagerCardView;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briradex.xunyan.R;

public class CardFragment extends Fragment {

    private CardView mCardView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.item_fg_card_viewpager,container,false);

        mCardView=view.findViewById(R.id.cardView);
        // MAX_ELEVATION_FACTOR is 0, so the card's maximum elevation becomes its elevation times
        // 0, which is 0.
        mCardView.setMaxCardElevation(mCardView.getCardElevation()* CardAdapter.MAX_ELEVATION_FACTOR);

        return view;
    }

    public CardView getCardView() {
        return mCardView;
    }
}
