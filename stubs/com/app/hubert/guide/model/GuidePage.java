// Stand-in for NewbieGuide's GuidePage (not served): the views to highlight and the layout shown over them.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<View> views = new ArrayList<>();
    public final List<HighLight.Shape> shapes = new ArrayList<>();
    public final List<int[]> roundAndPadding = new ArrayList<>();
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];
    public boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding) {
        views.add(view);
        shapes.add(shape);
        roundAndPadding.add(new int[]{round, padding});
        return this;
    }

    /** The layout shown over the page; a click on any of the given ids closes the page. */
    public GuidePage setLayoutRes(int layoutRes, int... clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }
}
