/*
 * Binds the four views of GoodFriendsFg's layout into its fields after the fragment inflates it,
 * and clears them again. inject looks up each id as required, casts it to the field's type, and
 * sends clicks on the search text field and on the search button to the same onViewClicked. reset
 * only nulls the fields.
 */
package com.briradex.xunyan.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;

public class GoodFriendsFg$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final GoodFriendsFg target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = ((ListView)view);
    view = finder.findRequiredView(source, R.id.ic_search, "field 'icSearch'");
    target.icSearch = ((ImageView)view);
    // Both click listeners call one method, which tells the two views apart by their id.
    view = finder.findRequiredView(source, R.id.et_seek, "field 'etSeek' and method 'onViewClicked'");
    target.etSeek = ((EditText)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_seek, "field 'btnSeek' and method 'onViewClicked'");
    target.btnSeek = ((RelativeLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }
  
  public static void reset(GoodFriendsFg target)
  {
    target.mListview = null;
    target.icSearch = null;
    target.etSeek = null;
    target.btnSeek = null;
  }
}
