/*
 * Looks up the face recognition button and the two text fields of a CertificationActivity by id,
 * stores them in its fields and forwards the button's clicks to its onClick; reset sets the same
 * three fields back to null.
 */
package com.briradex.xunyan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class CertificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CertificationActivity target, Object source) {
    View view;
    // The quoted text names the field and method that need this view, so a missing view can be
    // reported by what required it.
    view = finder.findRequiredView(source, R.id.certification_faceRecognition_btn, "field 'faceRecognitionBtn' and method 'onClick'");
    target.faceRecognitionBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.certification_name_et, "field 'nameEt'");
    target.nameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.certification_id_number_et, "field 'idNumberEt'");
    target.idNumberEt = (EditText) view;
  }

  public static void reset(CertificationActivity target) {
    target.faceRecognitionBtn = null;
    target.nameEt = null;
    target.idNumberEt = null;
  }
}
