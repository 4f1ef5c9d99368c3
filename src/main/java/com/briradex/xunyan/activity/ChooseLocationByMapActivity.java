/*
 * Lets the user pick a place on a Baidu map and hands it back to the caller. onCreate injects
 * views, and initData sets up the title bar and starts a one-shot location fix. When the fix
 * arrives, the map centres on it and a GeoCoder reverse-geocodes it; after that, each finger lift
 * on the map reverse-geocodes the new map centre. Each result rebuilds poiList and checkedMap and
 * sets nowPoiInfo as the current choice, and tapping a list row changes that choice and places a
 * marker. The confirm text posts the choice as an event when the launching intent names one,
 * passes it with nowAdcode to the static ResultLocationListenner, then closes the screen.
 */
package com.briradex.xunyan.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.adapter.AddressListAdapter;
import com.briradex.xunyan.eventbus.ChattingEvent;
import com.briradex.xunyan.eventbus.NearByPersonEvent;
import com.briradex.xunyan.utils.EventUtils;
import com.briradex.xunyan.utils.LogUtils;
import com.briradex.xunyan.utils.PermisionUtil;
import com.briradex.xunyan.utils.SystemUtil;
import com.briradex.xunyan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selection state is shared by the geocoder callback, the list click handler and the confirm
 * button: poiList and checkedMap are rebuilt together on every result, and nowPoiInfo is what gets
 * sent.
 */
public class ChooseLocationByMapActivity extends com.briradex.xunyan.base.BaseActivity {

    /**
     * Filled by ChooseLocationByMapActivity$$ViewInjector during ButterKnife.inject in onCreate,
     * so they are null before that call.
     */
    MapView mMapView;
    ImageView mPoint;
    ListView mListview;
    TextView tvRight;
    ImageView btnBack;

    private BaiduMap baiduMap;
    /**
     * Stopped in its own callback after the first fix and again in onDestroy.
     */
    public LocationClient mLocationClient = null;
    /**
     * Null until the first location fix reaches createGeoCoder, which onDestroy checks before
     * destroying it.
     */
    private GeoCoder geoCoder;

    private AddressListAdapter addressListAdapter;      //地址列表
    /**
     * Row i of poiList matches key i in checkedMap, and row 0 is always the synthetic address
     * entry.
     */
    private List<PoiInfo> poiList;
    private Map<Integer, Boolean> checkedMap;
    /**
     * Null until a reverse-geocode result or a list tap sets it, and in that case onLocaitonResult
     * shows a toast instead of calling the listener.
     */
    private PoiInfo nowPoiInfo;

    /**
     * Makes checkPermission request the permission at most once per activity instance; later calls
     * without permission do nothing.
     */
    private boolean hadCheckPermission;
    private String reciveEvent;//接收的event
    private int reciveInstruct;//接收的通知指令
    /**
     * Static, so it is shared by all instances and stays set until setResultLocationListenner
     * replaces it.
     */
    private static ResultLocationListenner locationListenner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_map);
        // Injection must come before initData, which reads tvRight, btnBack and mMapView.
        ButterKnife.inject(this);
        initData();
        checkGPS();
    }

    //地图监听==============================
    BaiduMap.OnMapTouchListener onMapTouchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            // Only ACTION_UP triggers a lookup, so a drag is geocoded once when the finger lifts,
            // using the map centre rather than the touch point.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    LatLng latLng = baiduMap.getMapStatus().target;
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                    break;
            }
        }
    };
    //地址结果监听============================
    private int nowAdcode = 440100;

    /**
     * Only reverse results are handled, and the forward-geocode callback is empty. nowAdcode
     * starts at a fixed default and is overwritten by each successful result.
     */
    OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A null or failed result returns here, before result.getAddress() below.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            // A result without an address leaves the previous list and choice unchanged.
            if (result.getAddress() == null) {
                return;
            }
            // Both collections are cleared and refilled in place, and poiList is the same object
            // passed to the AddressListAdapter constructor below.
            poiList.clear();
            checkedMap.clear();
            // Row 0 is built from the result's own address and location with a fixed name, so the
            // plain address can be chosen even when no POIs come back.
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.address = result.getAddress();
            poiInfo.location = result.getLocation();
            nowAdcode = result.getAdcode();
            poiInfo.name = "[位置]";
            poiList.add(poiInfo);
            // If the POI list is null or empty, only the synthetic entry is kept, and it becomes
            // the current choice, shown checked in row 0.
            List<PoiInfo> list = result.getPoiList();
            int checkedRow = 0;
            if (list == null || list.isEmpty()) {
                updataCheckLt(poiInfo);
                checkedMap.put(0, false);
            } else {
                // The first real POI becomes the current choice, not the synthetic entry.
                updataCheckLt(list.get(0));
                for (int i = 0; i < list.size(); i++) {
                    poiList.add(list.get(i));
                    checkedMap.put(i, false);
                }
                // Keys run from 0 to list.size(), one per poiList row including the synthetic row
                // 0. For example, 3 POIs give keys 0 to 3 for 4 rows.
                checkedMap.put(list.size(), false);
                // Row 1 is shown checked, matching nowPoiInfo, which holds list item 0.
                checkedRow = 1;
            }
            // The adapter is created on the first result only; later results reuse it and hand it
            // the rebuilt checkedMap.
            if (addressListAdapter == null) {
                addressListAdapter = new AddressListAdapter(ChooseLocationByMapActivity.this, poiList);
                addressListAdapter.initCheckMap(checkedMap);
                mListview.setAdapter(addressListAdapter);
            } else {
                addressListAdapter.initCheckMap(checkedMap);
            }
            // setNotifyTip also moves the adapter's checked position, so a later tap unchecks
            // this row, and it refreshes the list.
            addressListAdapter.setNotifyTip(checkedRow);
        }
    };

    /**
     * Must be set before confirming for the choice to reach the caller; passing null turns the
     * callback off.
     */
    public static void setResultLocationListenner(ResultLocationListenner listenner) {
        locationListenner = listenner;
    }

    public interface ResultLocationListenner {
        /**
         * The adcode always comes from the same reverse-geocode result that last set nowPoiInfo,
         * because both are assigned only after a successful result.
         */
        void onResult(PoiInfo poiInfo, int adcode);
    }

    /**
     * With GPS off, no permission is requested, but the map and location client set up by initData
     * still run.
     */
    private void checkGPS() {
        //检测GPS打开否
        boolean gpsOpen = SystemUtil.getGPS(this);
        if (gpsOpen) {
            checkPermission();
        }

    }

    private void checkPermission() {
        //检测是否有位置权限
        boolean isPms = PermisionUtil.get().isHasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (isPms) {
            initMap();
        } else {
            if (!hadCheckPermission) {
                // Request code 3 goes to PermisionUtil; its callback runs initMap on grant or
                // shows a toast on denial.
                PermisionUtil.getPermission(ChooseLocationByMapActivity.this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 3,
                        new PermisionUtil.GetPermissionListenner() {
                            @Override
                            public void getPermissionCallBack(List<String> list, boolean hasPermission, int requestCode) {
                                if (hasPermission) {
                                    initMap();
                                } else {
                                    ToastUtils.showLayoutToast(ChooseLocationByMapActivity.this, "没有定位权限");
                                }
                            }
                        });
            }
            // Set whether or not a request was made, so a later re-check from onActivityResult
            // never prompts again.
            hadCheckPermission = true;
        }
    }

    @Override
    public void initData() {
        super.initData();
        settingTitle("选择位置");
        // The right-hand text view becomes the confirm control, whose click the injector routes to
        // onViewClicked.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        tvRight.setTextColor(getResources().getColor(R.color.color6));
        btnBack.setImageResource(R.drawable.ic_back_black);

        initMap();  //初始化地图
        getIntentData();
    }

    private void getIntentData() {
        reciveEvent = getIntent().getStringExtra("reciveEvent");
        // Defaults to -1 when the extra is missing and is passed unchanged into the posted event.
        reciveInstruct = getIntent().getIntExtra("reciveInstruct", -1);
    }

    //初始化地图
    private void initMap() {
        // Fresh empty collections, so onItemClick returns early until the first reverse-geocode
        // result fills them.
        poiList = new ArrayList<>();
        checkedMap = new HashMap<>();

        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Zoom 18 is applied here and again when the first fix recentres the map in
        // showMyLocationOnMap.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18.0f);
        baiduMap.animateMapStatus(msu);
        initLocationClient();
    }

    //初始化定位功能
    private void initLocationClient() {
        // Built on the application context from MyApplicaiton.
        mLocationClient = new LocationClient(MyApplicaiton.get());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //通过监听得到当前坐标位置信息
                MyApplicaiton.get().initMyLocation(bdLocation);
                LogUtils.showLog("-----bdLocation---------");
                // The fix is stored app-wide and drawn on the map, then reverse-geocoded, which
                // fills the address list.
                showMyLocationOnMap(bdLocation);

                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                createGeoCoder(latLng);
                //获取到当前位置后停止定位，否则一直杠
                mLocationClient.stop();
            }
        });
        setLoacationOption();  //设置定位信息
    }

    /**
     * Each call creates a GeoCoder and sets its listener before the request, so the first result
     * reaches geoCoderResultListener. The touch listener is attached only after geoCoder exists.
     */
    private void createGeoCoder(LatLng latLng) {
        //地址搜索获取地址信息
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        baiduMap.setOnMapTouchListener(onMapTouchListener);
    }


    /*设置定位参数*/
    private void setLoacationOption() {
        LocationClientOption option = new LocationClientOption();
        // bd09ll is the Baidu SDK's latitude/longitude system, so fixes match the map's own LatLng
        // values.
        option.setCoorType("bd09ll");
        option.setIsNeedLocationPoiList(true);
        //设置返回当前位置的详细地址
        option.setIsNeedAddress(true);
        /**
         * 设置扫描间隔，单位是毫秒，0表示只定位一次
         */
        option.setScanSpan(0);
        //设置使用gps
        option.setOpenGps(true);
        //设置当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //设置在stop的时候不杀死定位进程
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        /**
         * 设置wifi缓存时间为5分钟
         */
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //模拟GPS位置
        option.setEnableSimulateGps(false);
        //将设置设置进去
        mLocationClient.setLocOption(option);

        // Called last so the options are set on the client before start().
        startLocation();  //开始定位
    }


    /*调用百度地图的定位*/
    private void startLocation() {
        //开启地图定位
        mLocationClient.start();
        // The list click handler is attached once the client has started; it ignores taps until
        // results arrive.
        onClik();
    }


    private void onClik() {
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (poiList == null) {
                    return;
                }
                if (poiList.size() == 0) {
                    return;
                }
                // Any exception from the adapter or map calls is printed and swallowed, and
                // nowPoiInfo keeps the value updataCheckLt already set.
                try {
                    updataCheckLt(poiList.get(position));
                    // Moves the adapter's checked row to the tapped position; nowPoiInfo was just
                    // taken from poiList at the same index.
                    addressListAdapter.setNotifyTip(position);
                    BitmapDescriptorFactory.fromResource(R.drawable.btn_cart_selected);
                    // Clears earlier overlays so only one marker shows, recentres on the tapped
                    // entry and adds a marker centred on that point with anchor 0.5, 0.5.
                    baiduMap.clear();
                    PoiInfo info = (PoiInfo) addressListAdapter.getItem(position);
                    LatLng ll = info.getLocation();
                    MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                    baiduMap.animateMapStatus(statusUpdate);
                    MarkerOptions markerOptions = new MarkerOptions().position(ll).anchor(0.5f, 0.5f);
                    baiduMap.addOverlay(markerOptions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only sets nowPoiInfo; callers update the adapter's checked row separately.
     */
    private void updataCheckLt(PoiInfo poiInfo) {
        nowPoiInfo = poiInfo;
    }

    /**
     * 地图展示自己当前的位置
     */
    private void showMyLocationOnMap(BDLocation location) {
        // Feeds the fix into the my-location layer in FOLLOWING mode with the given
        // accuracy-circle colours, then animates to the fix at zoom 18.
        double latitude = location.getLatitude();//获取纬度信息
        double longitude = location.getLongitude();//获取经度信息
        int accuracyCircleFillColor = 0XAAFFFF88;
        int accuracyCircleStrokeColor = 0XAA00FF00;
        MyLocationConfiguration.LocationMode mCurrentMode;

        mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        baiduMap.setMyLocationEnabled(true);

        MyLocationData locData = new MyLocationData.Builder()
                //定位精度
                .accuracy(location.getRadius())
                //设置方向
                .direction(100).latitude(location.getLatitude())
                //百度经度坐标
                .longitude(longitude)
                //百度纬度坐标
                .latitude(latitude).build();
        baiduMap.setMyLocationData(locData);
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(18).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, null, accuracyCircleFillColor, accuracyCircleStrokeColor));

        // These listeners are set again on each fix shown. The map-click and POI-click handlers do
        // nothing, so touches act only through onMapTouchListener.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        baiduMap.setOnMyLocationClickListener(new BaiduMap.OnMyLocationClickListener() {
            @Override
            public boolean onMyLocationClick() {
                return true;
            }
        });
    }

    /**
     * 地图类型
     *
     * @param type
     */
    private void setMapType(int type) {
        // Values 0 to 2 switch the base map. Values 3 and 4 only turn on an extra layer, without
        // changing the base type or turning earlier layers off. Any other value does nothing.
        switch (type) {
            case 0:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
                break;
            case 1:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);//卫星地图
                break;
            case 2:
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NONE);//设置空白地图,
                break;
            case 3:
                baiduMap.setTrafficEnabled(true); //打开交通图
                break;
            case 4:

                baiduMap.setBaiduHeatMapEnabled(true);//打开百度热力

                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // MapView needs these lifecycle calls forwarded from the activity.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location layer is turned off, the client stopped and the geocoder destroyed before
        // the MapView itself. The geoCoder null check covers screens where no fix ever arrived.
        baiduMap.setMyLocationEnabled(false);
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        mMapView.onDestroy();
    }

    public void onViewClicked() {

        // Trace: "ChattingEvent" posts a ChattingEvent, then calls the listener after the switch.
        // "NearByPersonEvent" posts and calls the listener inside the switch. Null or any other
        // name posts nothing and only calls the listener, so each path calls it exactly once.
        if (reciveEvent != null) {
            switch (reciveEvent) {
                case "ChattingEvent":
                    EventUtils.postEvent(new ChattingEvent(reciveInstruct, nowPoiInfo));
                    break;
                case "NearByPersonEvent":
                    EventUtils.postEvent(new NearByPersonEvent(reciveInstruct, nowPoiInfo));
                    // On the NearByPersonEvent path the listener is called here, and the call
                    // after the switch is skipped.
                    onLocaitonResult();
                    break;
                default:
                    break;
            }
        }
        if (!"NearByPersonEvent".equals(reciveEvent)) {
            onLocaitonResult();
        }
        // The screen closes even when nowPoiInfo was null and only a toast was shown.
        onBackPressed();
        finish();
    }

    private void onLocaitonResult() {
        // Does nothing when no listener is registered.
        if (locationListenner != null) {
            if (nowPoiInfo != null) {
                locationListenner.onResult(nowPoiInfo, nowAdcode);
            } else {
                ToastUtils.showLayoutToast(this, "获取定位失败，请重试");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 re-runs checkPermission, which does not prompt again once
        // hadCheckPermission is set.
        switch (requestCode) {
            case 0: {
                checkPermission();
            }
            break;
        }
    }
}
