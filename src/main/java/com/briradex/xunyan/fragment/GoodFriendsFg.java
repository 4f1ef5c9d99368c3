/*
 * Shows a friends list with a search box. onCreateView inflates the layout and lets the generated
 * injector fill the view fields. initData then builds the adapter over a list taken from the
 * application object and wires the search key listener and row clicks. onDestroyView clears the
 * fields again, and getInatance lazily keeps one shared instance in a static field.
 */
package com.briradex.xunyan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.GoodFriendsAdapter;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.customview.SearchEdittext;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.List;

public class GoodFriendsFg extends BaseFg {
    private static GoodFriendsFg goodFriendsFg;
    ListView mListview;
    ImageView icSearch;
    EditText etSeek;
    RelativeLayout btnSeek;
    private View view;
    private List<String> imgUrlList3;
    private GoodFriendsAdapter adapter;

    public static GoodFriendsFg getInatance() {
        if (goodFriendsFg == null) {
            goodFriendsFg = new GoodFriendsFg();
        }
        return goodFriendsFg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fg_good_friends, null);
        // Must run before initData, because initAdapter and onClik use mListview and etSeek.
        ButterKnife.inject(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        initAdapter();
        onClik();
    }

    private void initAdapter() {
        imgUrlList3 = MyApplicaiton.get().getImgUrlList3();
        adapter = new GoodFriendsAdapter(getActivity(), imgUrlList3);
        mListview.setAdapter(adapter);
    }

    private void onClik() {
        SearchEdittext.getSearchEdittext().setEtOnKeyListtener(etSeek, new SearchEdittext.EtOnKeyListtener() {
            @Override
            public void getKeyWord(String keyword) {
                // The keyword is not used: the list the adapter was built with is emptied and
                // refilled in place from getImgUrlList2, and the adapter is then notified.
                imgUrlList3.clear();
                imgUrlList3.addAll(MyApplicaiton.get().getImgUrlList2());
                adapter.notifyDataSetChanged();
                ToastUtils.showLayoutToast(getActivity(), "开始搜索");
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The toast shows the zero-based row, so tapping the first row shows 好友0.
                ToastUtils.showLayoutToast(getActivity(), "好友" + position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Only the search button has a case, and it opens the soft keyboard on etSeek; clicks on the
     * text field reach default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.btn_seek:
            KeyboardUtils.showSoftInput(getContext(), etSeek);

            break;
        default:
            break;
        }
    }
}
