/*
 * Binds the search dialog's button, result list, input field and empty-result label to SeekFg's
 * fields. A click on the search button goes to SeekFg.onViewClicked. reset nulls the four fields
 * again when SeekFg's view is destroyed.
 */
package com.briradex.xunyan.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class SeekFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.briradex.xunyan.dialog.SeekFg target, Object source) {
    View view;
    // The description appears in the failure message if btn_seek is missing from source; the cast
    // fails if the view is not an ImageView.
    view = finder.findRequiredView(source, R.id.btn_seek, "field 'btnSeek' and method 'onViewClicked'");
    target.btnSeek = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.et_seek, "field 'etSeek'");
    target.etSeek = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_nomar, "field 'tvNomar'");
    target.tvNomar = (TextView) view;
  }

  public static void reset(com.briradex.xunyan.dialog.SeekFg target) {
    target.btnSeek = null;
    target.mRecyclerview = null;
    target.etSeek = null;
    target.tvNomar = null;
  }
}
