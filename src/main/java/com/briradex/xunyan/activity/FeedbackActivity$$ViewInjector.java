/*
 * Binds FeedbackActivity's six view fields to views looked up by id in source through the
 * ButterKnife finder, and sends clicks on the problem-type text view and the submit button to the
 * activity's onClick. inject needs the layout to be in place already, because findRequiredView
 * resolves each id against existing views. reset nulls the same six fields.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class FeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedbackActivity target, Object source) {
    View view;
    // Both click listeners pass the clicked view through unchanged, so target.onClick tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.feedback_select_type_tv, "field 'feedbackSelectTypeTv' and method 'onClick'");
    target.feedbackSelectTypeTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_content_et, "field 'feedbackContentEt'");
    target.feedbackContentEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.feedback_content_gv, "field 'feedbackContentGv'");
    target.feedbackContentGv = (GridView) view;
    view = finder.findRequiredView(source, R.id.feedback_txtNum_tv, "field 'feedbackTxtNumTv'");
    target.feedbackTxtNumTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.feedback_contact_et, "field 'feedbackContactEt'");
    target.feedbackContactEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.feedback_submit_btn, "field 'feedbackSubmitBtn' and method 'onClick'");
    target.feedbackSubmitBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the field references; listeners that inject set stay attached to the views.
   */
  public static void reset(FeedbackActivity target) {
    target.feedbackSelectTypeTv = null;
    target.feedbackContentEt = null;
    target.feedbackContentGv = null;
    target.feedbackTxtNumTv = null;
    target.feedbackContactEt = null;
    target.feedbackSubmitBtn = null;
  }
}
