/*
 * Binds and releases the views of an address row holder: inject looks up each required view by its
 * layout id in the source and casts it into the matching holder field, and reset sets those same
 * three fields back to null.
 */
package com.briradex.xunyan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class AddressListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddressListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_checked, "field 'ivChecked'");
    target.ivChecked = (ImageView) view;
  }

  public static void reset(AddressListAdapter.MyViewHolder target) {
    target.tvName = null;
    target.tvAddress = null;
    target.ivChecked = null;
  }
}
