/*
 * Wraps runtime permission checks and requests, mostly through the XXPermissions library, and
 * reports results through GetPermissionListenner with the caller's tag or index echoed back. The
 * instance getPermission reports to one static listener registered with setPermissionListenner, so
 * the latest registration receives every result and must be set before requesting. The static
 * getPermission reports to the listener passed in when a request is made, but when all permissions
 * are already held it posts a ChattingEvent through EventUtils instead. requestPermission asks for
 * a fixed list directly through ActivityCompat on Android M and later.
 */
package com.briradex.xunyan.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.eventbus.ChattingEvent;

import java.util.List;

/**
 * 权限工具类
 *
 *
 */

public class PermisionUtil {


    //权限监听接口
    public interface GetPermissionListenner{
        /**
         * permissionList is null when everything was already held, the granted list on success and
         * the denied list on refusal; receptionIndex echoes the caller's tag.
         */
        public void getPermissionCallBack(List<String> permissionList, boolean hasPermission, int receptionIndex);
    }

    /**
     * Static, so shared by every caller and replaced by each setPermissionListenner call.
     */
    private static GetPermissionListenner getPermissionListenner;

    private static PermisionUtil permisionUtil;

    public static PermisionUtil get(){
        if (permisionUtil==null)permisionUtil = new PermisionUtil();
        return permisionUtil;
    }

    /**
     * 适配android M，检测权限
     *
     */
    public static void requestPermission(Activity activity) {
        // Below M permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        String[] mPermissionList = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_APN_SETTINGS};
        // The result arrives in the activity's onRequestPermissionsResult with request code 123.
        ActivityCompat.requestPermissions(activity, mPermissionList, 123);
    }

    /**
     * 获取权限
     */
    public void getPermission(Activity activity,String[] permissionList, final int tag) {
        // Already held: the listener gets a null list and true, and no dialog is shown.
        if (XXPermissions.isHasPermission(activity, permissionList)) {
            //有权限
            if (getPermissionListenner!=null)
                getPermissionListenner.getPermissionCallBack(null, true,tag);
        } else {
            //请求权限就这一行解决
            XXPermissions.with(activity)
                    .permission(permissionList)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // A partial grant, where all is false, reports nothing from this
                            // method.
                            if (all){
                                if (getPermissionListenner!=null)
                                    getPermissionListenner.getPermissionCallBack(granted,true,tag);
                            }
                            //只有授权成功才会走hasPermission
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            //权限拒绝
                            if (denied != null && !denied.isEmpty()) {
                                // Each denied permission is logged before the listener hears of
                                // the refusal.
                                for (String p : denied) {
                                    LogUtils.showLog("权限id=========" + p);
                                }
                            }
                            if (getPermissionListenner!=null)
                                getPermissionListenner.getPermissionCallBack(denied,false,tag);
                        }
                    });
        }
    }
    /**
     * 跳转意图
     * 带着一个成员receptionIndex用以回调
     *
     * @param receptionIndex
     * @param permissionList 所需要的权限的数组
     */
    public static void getPermission(Activity activity, String[] permissionList,
                                     final int receptionIndex,final GetPermissionListenner listenner) {
        // Already held: the listener is not called; the result goes out as a ChattingEvent
        // carrying true instead.
        if (XXPermissions.isHasPermission(activity, permissionList)) {
            //有权限
            EventUtils.postEvent(new ChattingEvent(receptionIndex,true));
        } else {
            //请求权限就这一行解决
            XXPermissions.with(activity)
                    .permission(permissionList)
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            //只有授权成功才会走hasPermission
                            onPermissionResult(granted, receptionIndex, all,listenner);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            //权限拒绝

                            onPermissionResult(denied, receptionIndex, false,listenner);
                        }
                    });
        }
    }

    /**
     * With a null listener the result is dropped.
     */
    private static void onPermissionResult(List<String> permissionList, int receptionIndex,
                                           boolean hasPermisionList,GetPermissionListenner listenner
                                           ) {
        if (listenner != null) {
            listenner.getPermissionCallBack(permissionList, hasPermisionList,receptionIndex);
        }
    }

    /**
     * 是否有权限，方法中的权限参数是传入的需要判断的所有权限，即你要使用某功能，可能需要多个权限
     * @param permissionList
     * @return
     */
    public boolean isHasPermission(String[] permissionList){
        // True only if every permission in the array is held; it checks against the application
        // context, so no activity is needed.
        if (XXPermissions.isHasPermission(MyApplicaiton.get(), permissionList)) {
            return true;
        }
        return false;
    }

    /**
     * 判断有没有某些权限
     * @param permissionList
     * @return
     */
    public boolean isHasPermission(String permissionList){
        if (XXPermissions.isHasPermission(MyApplicaiton.get(), permissionList)) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the static listener for all later instance requests; passing null stops the
     * callbacks.
     */
    public void setPermissionListenner(GetPermissionListenner listenner){
        getPermissionListenner = listenner;
    }
}
