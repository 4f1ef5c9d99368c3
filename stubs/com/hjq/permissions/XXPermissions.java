// Stand-in for XXPermissions (not served): checks with ContextCompat and asks through Android's own
// permission request, from a headless fragment that hears the answer.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) {
                this.permissions.add(p);
            }
        }
        return this;
    }

    public void request(OnPermission call) {
        if (isHasPermission(activity, permissions.toArray(new String[0])) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            call.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.call = call;
        activity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5050;
        String[] permissions;
        OnPermission call;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Re-created by the system without its request: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != REQUEST_CODE || call == null) {
                return;
            }
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            for (String p : permissions) {
                (isHasPermission(getActivity(), p) ? granted : denied).add(p);
            }
            if (denied.isEmpty()) {
                call.hasPermission(granted, true);
            } else {
                boolean quick = false;
                for (String p : denied) {
                    quick |= !shouldShowRequestPermissionRationale(p);
                }
                call.noPermission(denied, quick);
                if (!granted.isEmpty()) {
                    call.hasPermission(granted, false);
                }
            }
            call = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
