/*
 * Hosts child fragments in a FrameLayout and toggles that layout's visibility. Asking for the
 * fragment that is already current hides the container, and asking again shows it. showFragment
 * maps a type constant to a fragment; only FRAGMENT_FACE is mapped. ChangeFragment then hides the
 * previous child and shows or adds the new one in a single child-fragment transaction.
 */
package com.briradex.xunyan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseFg;
import com.briradex.xunyan.chat.FaceFg;
import com.briradex.xunyan.utils.KeyboardUtils;

public class ContainerFg extends BaseFg {
    FrameLayout container;

    /**
     * The only type that showFragment handles; any other value does nothing.
     */
    public final int FRAGMENT_FACE = 0;

    /**
     * May be null; ChangeFragment hides it only once set by settingDefaultFg or an earlier change.
     */
    Fragment curentFragment = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_container, null);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * 设置默认fg
     */
    private void settingDefaultFg() {
        // Adds the face fragment without hiding anything and records it as current, so a later
        // ChangeFragment to the same fragment toggles the container.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.container, FaceFg.getInatance(getActivity()).get());
        curentFragment = FaceFg.getInatance(getActivity()).get();

        fragmentTransaction.commit();
    }

    public void showFragment(int fragmentType) {
        //切换界面
        if (fragmentType == FRAGMENT_FACE) {
            ChangeFragment(FaceFg.getInatance(getActivity()).get());
        }
    }

    private void ChangeFragment(Fragment fragment) {
        KeyboardUtils.hideSoftInput(getActivity());
        // The transaction below runs in both branches, so on a repeat request the fragment stays
        // shown inside a hidden container.
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
        } else {
            //点击的是同个类型的菜单
            if (fragment == curentFragment) {
                container.setVisibility(View.GONE);
            }
        }

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (curentFragment != null) {
            fragmentTransaction.hide(curentFragment);
        }
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.container, fragment);
        }
        curentFragment = fragment;
        // commitAllowingStateLoss lets the switch go through even after the activity state is
        // saved, though the change is not kept if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


}
