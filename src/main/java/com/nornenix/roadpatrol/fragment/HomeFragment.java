/*
 * Shows patrol reports as clustered map markers, lets the user open a report's details, and lets
 * patrol staff start a new report at the map centre. initView reads the user's role string, sets
 * the legend and visible buttons from it, configures the map and two cluster managers, starts
 * location and loads markers through getHomeInfo. Marker data flows from the getCoordinates or
 * getSoulCoordinates response through getAggregationItem into PetalItem objects that
 * CustomIconClusterRenderer draws. Their marker tags route taps either to a zoom or to
 * getPatrolReportInfoById. The camera-stop callback keeps selectedLatitude, selectedLongitude and
 * the centre marker's snippet in step with the map centre, and baseFragmentResult reloads markers
 * when launched activities return.
 */
package com.nornenix.roadpatrol.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.activity.AddPatrolReportActivity;
import com.nornenix.roadpatrol.activity.HomeSearchActivity;
import com.nornenix.roadpatrol.activity.PatrolReportDetailActivity;
import com.nornenix.roadpatrol.activity.PicListActivity;
import com.nornenix.roadpatrol.adapter.NinePicAdapter;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseFragment;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.constant.RequestResultCode;
import com.nornenix.roadpatrol.databinding.FragmentHomeBinding;
import com.nornenix.roadpatrol.entity.MarkerClusterItem;
import com.nornenix.roadpatrol.entity.home.GetHomeMarkInfo;
import com.nornenix.roadpatrol.entity.home.HomeReportInfo;
import com.nornenix.roadpatrol.help.TencentLocationHelper;
import com.nornenix.roadpatrol.utils.PetalDrawable;
import com.nornenix.roadpatrol.utils.StringUtils;
import com.nornenix.roadpatrol.utils.Utils;
import com.nornenix.roadpatrol.utils.popupwindow.CommonPopuUtils;
import com.nornenix.roadpatrol.utils.popupwindow.CommonPopupWindow;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.DefaultClusterRenderer;
import com.tencent.tencentmap.mapsdk.vector.utils.ui.IconGenerator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rxhttp.RxHttpFormParam;

/**
 * Implements LocationSource and OnCameraChangeListener, but initView gives the map
 * mTencentLocationHelper as its location source and customClusterManager as its camera listener.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements LocationSource, TencentMap.OnCameraChangeListener {
    /**
     * Map taken from the child SupportMapFragment in initView; every map call in this class relies
     * on it having been found there.
     */
    private TencentMap tencentMap;
    private Polygon polygon;
    /**
     * Holds the report markers; each marker load replaces all of its items, and it also receives
     * the map's camera events.
     */
    private ClusterManager<PetalItem> customClusterManager;
    /**
     * Configured with the library's default renderer and a larger clustering distance value than
     * customClusterManager.
     */
    private ClusterManager<MarkerClusterItem> mClusterManager;
    private TencentLocationHelper mTencentLocationHelper;
    /**
     * Latest fix as "lat,lon", used as the navigation start point; null until the first location
     * callback arrives.
     */
    private String currentLat;
    /**
     * Markers placed directly by addMarker, kept so removeMarks can take them off the map.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Report detail popup; kept so that a new one opens only when none is showing, and so that
     * activity results can dismiss it.
     */
    private CommonPopupWindow commonPopupWindow;
    /**
     * Static so other screens can read the last fix; written only by requestLocation's callback
     * and null before it.
     */
    public static String HOME_ADDRESS;
    public static String HOME_LOCATION;
    public static String HOME_LATITUDE;
    public static String HOME_LONGITUDE;
    private boolean mIsEnableNext = true; // 是否允许发起下一次定位
    private boolean mIsUseSug = true;
    private TencentSearch mTencentSearch;
    private Marker mMapCenterPointerMarker; //地图中心标注
    private LatLng mLatPosition; //地图中心标注位置
    /**
     * Map-centre longitude as a decimal string, refreshed when the camera stops and passed to the
     * add-report screen together with selectedLatitude.
     */
    private String selectedLongitude; //经度
    private String selectedLatitude; //纬度

    /**
     * Read once in initView; role checks compare it to these exact strings, and the switch
     * statements on it need it to be non-null.
     */
    private String jurisdiction;// 巡查人员，领导权限，维修人员，派工人员

    /**
     * Image-grid popup opened from the detail popup; its back button dismisses it.
     */
    private CommonPopupWindow showPicPopup;

    @Override
    protected void initView() {
        super.initView();
        // The role must be read first, because the legends, button visibility, marker icons and
        // the request type in getHomeInfo all depend on it.
        jurisdiction = MyApplication.UserPF.readJurisdiction();
        // Leaders see three status legends with the third one hidden; every other role sees four
        // urgency legends.
        if (TextUtils.equals("领导权限", jurisdiction)) {
            viewBinding.tvLegend1.setText("已上报");
            viewBinding.tvLegend3.setVisibility(View.GONE);
            viewBinding.tvLegend2.setText("已派工");
            viewBinding.tvLegend4.setText("已完成");
        } else {
            viewBinding.tvLegend1.setText("立即处理");
            viewBinding.tvLegend2.setText("A类");
            viewBinding.tvLegend3.setText("B类");
            viewBinding.tvLegend4.setText("C类");
        }
        //设置地图配置项目
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map);
        if (supportMapFragment != null) {
            tencentMap = supportMapFragment.getMap();
        }
        // Both cluster managers are built with tencentMap, so they must be created after it is
        // fetched.
        configDefaultClusterManager();
        configCustomClusterManager();
        mTencentLocationHelper = new TencentLocationHelper(getActivity());
        // tencentMap is null when the map fragment is missing, which throws here; both cluster managers
        // above are also built against it.
        tencentMap.setLocationSource(mTencentLocationHelper);
        //获取地图UI控制器实例
        UiSettings uiSettings = tencentMap.getUiSettings();
        //旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        //比例尺控件
        uiSettings.setScaleViewEnabled(true);
        //比例尺滑动隐藏功能
        uiSettings.setScaleViewFadeEnable(true);
        //定位按钮显示与隐藏
        uiSettings.setMyLocationButtonEnabled(true);
        //创建检索对象
        mTencentSearch = new TencentSearch(getActivity());
        // Passes the centre address and coordinates to the add-report screen; the coordinates come
        // from the last camera stop and stay null until one happens.
        viewBinding.ivAddReport.setOnClickListener(v -> {
            // The centre marker exists only once the first location fix has finished its camera
            // animation; before that, this button does nothing.
            if (mMapCenterPointerMarker == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The snippet holds the reverse-geocoded address written when the camera last stopped;
            // it is unset until a geocode has returned.
            bundle.putString("location_address", mMapCenterPointerMarker.getSnippet());
            bundle.putString("location_longitude", selectedLongitude);
            bundle.putString("location_latitude", selectedLatitude);
            newStartActivityForResult(AddPatrolReportActivity.class, bundle);
        });
        tencentMap.setBuildingEnable(false);
        // Results from the search screen are handled in baseFragmentResult under
        // REQUEST_HOME_SEARCH.
        viewBinding.tvHomeSearch.setOnClickListener(v -> {
            newStartActivityForResult(HomeSearchActivity.class, null);
        });
        //点击聚合和撒点 动画到指定位置
        tencentMap.setOnMarkerClickListener(marker -> {
            if (marker.getTag() instanceof Collection) {
                Collection collection = (Collection) marker.getTag();
                LatLng latLng = null;
                // Only the first item is read, so the camera zooms to level 18 around one member
                // of the cluster rather than its centre.
                for (Object item : collection) {
                    latLng = ((PetalItem) item).mLatLng;
                    break;
                }
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18f);
                tencentMap.animateCamera(cameraUpdate);
            } else if (marker.getTag() instanceof PetalItem) { // 点击的是撒点
                PetalItem mapPOIItem = (PetalItem) marker.getTag();
                // 根据id 获取详情
                showLoadingView(R.string.loading, 1);
                getPatrolReportInfoById(mapPOIItem.getId());
            }
            // false is returned for every marker, so the click is never marked as consumed.
            return false;
        });
        // Only the "巡查人员" role keeps the add-report and picture-list buttons.
        if (!TextUtils.equals(jurisdiction, "巡查人员")) {
            viewBinding.ivAddReport.setVisibility(View.GONE);
            viewBinding.ivPicList.setVisibility(View.GONE);
        }
        // Through its override, customClusterManager both reclusters when the camera stops and
        // runs the centre-address lookup.
        tencentMap.setOnCameraChangeListener(customClusterManager);
        // Location and marker loading start together; neither waits for the other.
        requestLocation();
        getHomeInfo();

        // 获取图片列表
        viewBinding.ivPicList.setOnClickListener(v -> {
            newStartActivityForResult(PicListActivity.class, new Bundle());
        });
    }

    // 默认设置
    private void configDefaultClusterManager() {
        // 定义聚合管理器，通常是一个较细粒度的聚合管理器，提供默认的聚合。
        mClusterManager = new ClusterManager<MarkerClusterItem>(getActivity(), tencentMap);
        // 实例化聚合算法，并在聚合管理器中注册。
        NonHierarchicalDistanceBasedAlgorithm algorithm = new NonHierarchicalDistanceBasedAlgorithm(getActivity());
        // Clustering distance value for this manager; the custom manager uses 13.
        algorithm.setMaxDistanceAtZoom(55);
        mClusterManager.setAlgorithm(algorithm);
        // 实例化默认的渲染器，并在聚合管理器中注册。
        DefaultClusterRenderer renderer = new DefaultClusterRenderer(getActivity(), tencentMap, mClusterManager);
        renderer.setMinClusterSize(1);
        //设置聚合聚合气泡覆盖物的更新方式。
        int[] buckets = new int[]{5, 10, 20, 50};
        renderer.setBuckets(buckets);
        mClusterManager.setRenderer(renderer);
    }

    // 自定义图标的聚合管理器，镜头停止后更新地图中心点地址
    private void configCustomClusterManager() {
        // Anonymous subclass, so the camera-stop hook also refreshes the centre address after the
        // manager's own handling.
        customClusterManager = new ClusterManager<PetalItem>(getActivity(), tencentMap) {
            // 根据地图缩放状态，在地图新状态改变后，重新对比范围内Item集合
            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // super keeps the manager's normal reclustering when the camera stops; the address
                // work follows it.
                super.onCameraChangeFinished(cameraPosition);
                // Stores the stopped camera target through string concatenation; for example, a
                // target of 30.1, 120.2 gives selectedLatitude "30.1" and selectedLongitude
                // "120.2".
                mLatPosition = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                selectedLongitude = cameraPosition.target.longitude + "";
                selectedLatitude = cameraPosition.target.latitude + "";
                // 设置周边搜参数
                SearchParam.Nearby nearby = new SearchParam.Nearby();
                nearby.point(mLatPosition);
                nearby.r(1000);
                nearby.autoExtend(true);
                // 逆地址解析获取中心点地址
                if (mTencentSearch != null) {
                    // Reverse-geocodes the centre and asks for POIs within a 1000 m radius.
                    Geo2AddressParam param = new Geo2AddressParam(mLatPosition).getPoi(true).setPoiOptions(
                            new Geo2AddressParam.PoiOptions().setRadius(1000).setCategorys("地址").setPolicy(2)
                    );
                    mTencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
                        @Override
                        public void onSuccess(int index, BaseObject baseObject) {
                            // A null result leaves the previous snippet unchanged.
                            if (baseObject == null) {
                                return;
                            }
                            Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                            // Before the first fix there is no centre marker, so the address is
                            // dropped.
                            if (mMapCenterPointerMarker != null) {
                                mMapCenterPointerMarker.setTitle("坐标位置");
                                mMapCenterPointerMarker.setSnippet(obj.result.address);
                            }
                        }

                        @Override
                        public void onFailure(int arg0, String arg1, Throwable arg2) {
                            // Failures are only logged, so the snippet keeps its last address.
                            Log.e("LOGCAT", "code==" + arg0 + "=====s==" + arg1);
                        }
                    });
                }
            }
        };
        // The custom renderer draws PetalItem icons and sets the marker tags that the map click
        // listener reads.
        CustomIconClusterRenderer renderer = new CustomIconClusterRenderer(getActivity(), tencentMap, customClusterManager);
        // These renderer listeners only log and return false; the map-level marker click listener
        // does the zoom and detail work.
        renderer.setOnClusterClickListener(cluster -> {
            Log.e("LOGCAT", "OnClusterClickListener");
            return false;
        });
        renderer.setOnClusterItemClickListener(clusterItem -> {
            Log.e("LOGCAT", "OnClusterItemClickListener");
            return false;
        });
        NonHierarchicalDistanceBasedAlgorithm algorithm = new NonHierarchicalDistanceBasedAlgorithm(getActivity());
        // A smaller distance value than the 55 used in configDefaultClusterManager.
        algorithm.setMaxDistanceAtZoom(13);
        int[] buckets = new int[]{2, 5, 10, 15, 20, 30, 50};
        renderer.setBuckets(buckets);
        renderer.setMinClusterSize(1);
        customClusterManager.setAlgorithm(algorithm);
        customClusterManager.setRenderer(renderer);
    }

    /**
     * Turns on the location dot and asks for a fix; mIsEnableNext blocks a second request while
     * one is outstanding.
     */
    private void requestLocation() {
        if (!mIsEnableNext) return;
        // 显示定位蓝点
        tencentMap.setMyLocationEnabled(true);
        // 设置定位蓝点类型
        tencentMap.setMyLocationStyle(new MyLocationStyle().myLocationType(2));
        // Cleared before starting and set back only when a non-null location arrives, so after a
        // null fix every later call returns early.
        mIsEnableNext = false;
        mTencentLocationHelper.startLocation(new TencentLocationHelper.LocationCallback() {
            @Override
            public void onLocation(LatLng pLastLocation, String address) {
                if (pLastLocation != null) {
                    double lat = pLastLocation.getLatitude();
                    double lon = pLastLocation.getLongitude();
                    // Example: lat 1.5 and lon 2.25 give "1.5,2.25" for both currentLat and
                    // HOME_LOCATION.
                    currentLat = (lat + "") + "," + (lon + "");
                    HOME_ADDRESS = address;
                    HOME_LOCATION = (lat + "") + "," + (lon + "");
                    HOME_LATITUDE = lat + "";
                    HOME_LONGITUDE = lon + "";
                    Log.e("LOGCAT", "维度==" + lat);
                    Log.e("LOGCAT", "经度==" + lon);
                    // Zooms to level 16; the centre marker is added only when the animation
                    // finishes, so its screen point is read from the final camera.
                    tencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pLastLocation, 16), new TencentMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            // 在地图上添加一个Marker坐标点
                            BitmapDescriptor b = BitmapDescriptorFactory.fromBitmap(getBitMap(R.mipmap.icon_myself, 100, 135));
                            mMapCenterPointerMarker = tencentMap.addMarker(new MarkerOptions(pLastLocation).icon(b));
                            // After the animation pLastLocation is the camera target, so this is
                            // its screen position; pinning the marker there keeps it over the
                            // target while the map pans.
                            Point screenPoint = tencentMap.getProjection().toScreenLocation(pLastLocation);
                            mMapCenterPointerMarker.setFixingPoint(screenPoint.x, screenPoint.y);
                            mMapCenterPointerMarker.setInfoWindowEnable(true);
                            mMapCenterPointerMarker.setFixingPointEnable(true);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    // Reset before the animation finishes, since the flag guards only the location
                    // request.
                    mIsEnableNext = true;
                }
            }

            @Override
            public void onStatus(boolean status, String provider) {
            }
        });
    }

    /**
     * 根据id获取当前坐标详情
     *
     * @param id
     */
    private void getPatrolReportInfoById(String id) {
        // Fetches one report by id with the getInspection form request; the callback builds the
        // bottom popup and dismisses the loading view shown by the marker click.
        MyRxHttp.sendForAsResponse(
                HomeFragment.this,
                MyRxHttp.postForm("getInspection").add("id", id),
                HomeReportInfo.class,
                new MyRxHttp.NetResultCallbackForResponse<HomeReportInfo>() {
                    @Override
                    public void success(HomeReportInfo data) {
                        dismissLoadingView();
                        // While a popup is already on screen, the new result is dropped, so
                        // another marker tap only costs the request.
                        if (commonPopupWindow == null || !commonPopupWindow.isShowing()) {
                            commonPopupWindow = CommonPopuUtils.showPop(
                                    getActivity(),
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    R.layout.layout_home_patrol_info,
                                    Gravity.BOTTOM,
                                    (popupView, position) -> {
                                        // 按权限设置 tv_show 按钮文字
                                        // 巡查人员，领导权限，维修人员，派工人员
                                        TextView tvShow = popupView.findViewById(R.id.tv_show);
                                        View ivNavigation = popupView.findViewById(R.id.iv_navigation);
                                        // The button text encodes the action and is read back in
                                        // the tvShow click listener, so these strings must match
                                        // the ones compared there.
                                        switch (jurisdiction) {
                                            case "派工人员":
                                                tvShow.setText("派工");
                                                break;
                                            case "领导权限":
                                                tvShow.setText("查看");
                                                break;
                                            case "维修人员":
                                                tvShow.setText("维修上报");
                                                break;
                                            default:
                                                // The default branch covers "巡查人员" and any other
                                                // role.
                                                List<HomeReportInfo.ListBean> listBeans = data.getList();
                                                // 上报业务数据
                                                if (listBeans.size() > 0) {
                                                    HomeReportInfo.ListBean listBean = listBeans.get(0); // 拿到上报数据
                                                    HomeReportInfo.ListBean.CsZiDingYiRenYuanCcpa4290cnj02Bean csZiDingYiRenYuanCcpa4290cnj02Bean = listBean.getCsZiDingYiRenYuanCcpa4290cnj02();
                                                    int csPgjwxcpfc2u0ce701ItemsCount = listBean.getCsPgjwxcpfc2u0ce701ItemsCount();
                                                    // Example: a patrol user whose report has an
                                                    // assigned person and a count of 0 gets "查看"; with a
                                                    // count of 1 the same user gets "继续上报".
                                                    if (TextUtils.equals(jurisdiction, "巡查人员") && csZiDingYiRenYuanCcpa4290cnj02Bean != null && csPgjwxcpfc2u0ce701ItemsCount == 0) { // 巡查人员，已指定人员且尚未派工时只能查看
                                                        tvShow.setText("查看");
                                                    } else {
                                                        tvShow.setText("继续上报");
                                                    }
                                                } else {
                                                    tvShow.setText("继续上报");
                                                }
                                                break;
                                        }
                                        // 问题标题tv_question_title
                                        TextView tvQuestionTitle = popupView.findViewById(R.id.tv_question_title);
                                        // 上报时间
                                        TextView tvReportTime = popupView.findViewById(R.id.tv_report_time);
                                        // 关闭弹窗
                                        View ivClose = popupView.findViewById(R.id.iv_close);
                                        // Reads the field when clicked, so it dismisses whatever
                                        // popup commonPopupWindow refers to at that moment.
                                        ivClose.setOnClickListener(v -> {
                                            commonPopupWindow.dismiss();
                                        });
                                        // 桥梁名称：tv_bridge_name_content
                                        TextView tvBridgeNameContent = popupView.findViewById(R.id.tv_bridge_name_content);
                                        // 病害紧急程度：tv_urgency_content
                                        TextView tvUrgencyContent = popupView.findViewById(R.id.tv_urgency_content);
                                        // 病害类型： tv_disease_type_content
                                        TextView tvDiseaseTypeContent = popupView.findViewById(R.id.tv_disease_type_content);
                                        // 描述： tv_describe_content
                                        TextView tvDescribeContent = popupView.findViewById(R.id.tv_describe_content);

                                        List<HomeReportInfo.ListBean> listBeans = data.getList();
                                        // With no report data, the fields keep their layout text
                                        // and neither the navigation nor the action button gets a
                                        // listener.
                                        if (listBeans != null && listBeans.size() > 0) {
                                            HomeReportInfo.ListBean listBean = listBeans.get(0);
                                            ivNavigation.setOnClickListener(v -> {
                                                // Navigation starts only when
                                                // getCsDingWeiDianZuoBiaoCcpa45q0cnj01 is empty; the
                                                // start is currentLat and the destination joins
                                                // getCsDingWeiDianWeiDuCcpql9j0cv101 and
                                                // getCsDingWeiDianJingDuCcpql9a0cv101 with a comma.
                                                if (TextUtils.isEmpty(listBean.getCsDingWeiDianZuoBiaoCcpa45q0cnj01())) {
                                                    String csDingWeiDianWeiDuCcpql9j0cv101 = listBean.getCsDingWeiDianWeiDuCcpql9j0cv101();
                                                    Utils.startTxNavigation(getActivity(), currentLat, csDingWeiDianWeiDuCcpql9j0cv101 + "," + listBean.getCsDingWeiDianJingDuCcpql9a0cv101());
                                                }
                                            });
                                            List<String> picUrls = new ArrayList();
                                            List<HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean> csXcsblcpa49f0cnj01Items = listBean.getCsXcsblcpa49f0cnj01Items();
                                            // Scans for the first item whose flag equals the
                                            // constant below; only that item fills the texts and
                                            // supplies the pictures, and with no match the texts
                                            // keep their layout values.
                                            for (int i = 0; i < csXcsblcpa49f0cnj01Items.size(); i++) {
                                                HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean csXcsblcpa49f0cnj01ItemsBean = csXcsblcpa49f0cnj01Items.get(i);
                                                String effective = csXcsblcpa49f0cnj01ItemsBean.getCsShiFouShengXiaoCcpfc6g0ce701(); // 是否生效
                                                if (TextUtils.equals(effective, "TEAUW660CE70078")) {
                                                    tvQuestionTitle.setText(listBean.getCsBingHaiMingChengCcpc2n80ctk01().getName());
                                                    tvUrgencyContent.setText(csXcsblcpa49f0cnj01ItemsBean.getCsJinJiChengDuCcpbxmt0cnj01().getName());
                                                    try {
                                                        // Two decimal places: for example, "12.5" becomes
                                                        // "12.50" followed by the unit name; any exception
                                                        // skips setting this one text.
                                                        DecimalFormat df = new DecimalFormat("0.00");
                                                        tvDiseaseTypeContent.setText(df.format(Double.parseDouble(csXcsblcpa49f0cnj01ItemsBean.getCsShangBaoChangDuCcpbxjw0ctk01())) + csXcsblcpa49f0cnj01ItemsBean.getCsDanWeiCcpe47n0ce701().getName());
                                                    } catch (Exception e) {

                                                    }
                                                    tvDescribeContent.setText(csXcsblcpa49f0cnj01ItemsBean.getCsZiBiaoBeiZhuCcpbxk70ctk01());

                                                    // The report time is a millisecond timestamp wrapped
                                                    // in a Date for formatting.
                                                    tvReportTime.setText(StringUtils.dateToStringEndSecond(new Date(csXcsblcpa49f0cnj01ItemsBean.getCsShangBaoShiJianCcpa4h80cnj01())));
                                                    List<HomeReportInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean.AttachmentsBean> attachmentsBeans = csXcsblcpa49f0cnj01ItemsBean.getAttachments();
                                                    if (attachmentsBeans != null && attachmentsBeans.size() > 0) {
                                                        for (int j = 0; j < attachmentsBeans.size(); j++) {
                                                            picUrls.add(attachmentsBeans.get(j).getUrl());
                                                        }
                                                    }
                                                    // Stops after the first matching item, so the
                                                    // attachments of later items are never collected.
                                                    break;
                                                }
                                            }
                                            // Set whether or not any item matched.
                                            tvBridgeNameContent.setText(listBean.getCsLuQiaoMingChengCcpf83k0ce701().getName());
                                            tvShow.setOnClickListener(v -> {
                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable("data", listBean);
                                                // "继续上报" opens the add-report screen with the
                                                // report; the other texts map to type 1, 2 or 3, for
                                                // example "维修上报" gives 2 and "查看" gives 3.
                                                if (TextUtils.equals("继续上报", tvShow.getText().toString())) {
                                                    newStartActivityForResult(AddPatrolReportActivity.class, bundle);
                                                } else {
                                                    int type = TextUtils.equals("派工", tvShow.getText().toString()) ? 1 : (TextUtils.equals("维修上报", tvShow.getText().toString()) ? 2 : 3);
                                                    bundle.putInt("type", type);// 1：派工 2：维修上报 3：查看
                                                    bundle.putString("title", tvShow.getText().toString());
                                                    newStartActivityForResult(PatrolReportDetailActivity.class, bundle);
                                                }
                                            });
                                            // 查看图片
                                            if (picUrls.size() == 0) {
                                                return;
                                            }
                                            popupView.findViewById(R.id.tv_show_pic).setOnClickListener(v -> {
                                                // 查看图片
                                                showPicPopup = CommonPopuUtils.showPop(
                                                        getActivity(),
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        R.layout.layout_home_show_pic,
                                                        Gravity.CENTER,
                                                        (picPopupView, picPosition) -> {
                                                            picPopupView.findViewById(R.id.tv_back).setOnClickListener(backView -> {
                                                                showPicPopup.dismiss();
                                                            });
                                                            // Three-column grid of the collected picture URLs.
                                                            RecyclerView rv_images = picPopupView.findViewById(R.id.rv_images);
                                                            rv_images.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                                                            // Deferred with post so that getWidth returns the
                                                            // laid-out width instead of 0 before layout.
                                                            rv_images.post(() -> {
                                                                int width = rv_images.getWidth();
                                                                NinePicAdapter ninePicAdapter = new NinePicAdapter(width, getActivity());
                                                                rv_images.setAdapter(ninePicAdapter);
                                                                ninePicAdapter.refreshData(picUrls);
                                                                // Opens the viewer at the tapped URL's position
                                                                // found by indexOf, so with duplicate URLs it opens
                                                                // the first copy; tap-to-close and download are on,
                                                                // drag-to-close is off.
                                                                ninePicAdapter.setOnItemClickListener((adapter, _childView, _item) -> {
                                                                    // 打开图片查看器
                                                                    ImagePreview
                                                                            .getInstance()
                                                                            .setContext(getActivity())
                                                                            .setIndex(ninePicAdapter.getDatas().indexOf(_item))
                                                                            .setImageList(ninePicAdapter.getDatas())
                                                                            .setZoomTransitionDuration(300)
                                                                            .setEnableClickClose(true)
                                                                            .setEnableDragClose(false)
                                                                            .setShowDownButton(true)
                                                                            .start();
                                                                });
                                                            });
                                                        });
                                            });
                                        }

                                    }
                            );
                        }
                    }

                    @Override
                    public void error(Throwable error) {
                        // On failure only the loading view is dismissed; no popup or message
                        // appears.
                        dismissLoadingView();
                    }
                });
    }

    // 获取首页信息
    private void getHomeInfo() {
        // Request type: 1 by default, 2 and 3 also send the user name as approvingName, and 4 is
        // for leaders.
        RxHttpFormParam rxHttpFormParam = MyRxHttp.postForm("getCoordinates");
        int type = 1;
        // A switch on a null String throws NullPointerException, so jurisdiction must be set
        // before this runs.
        switch (jurisdiction) {
            case "派工人员":
                type = 2;
                rxHttpFormParam.add("approvingName", MyApplication.UserPF.readUserName());
                break;
            case "维修人员":
                type = 3;
                rxHttpFormParam.add("approvingName", MyApplication.UserPF.readUserName());
                break;
            case "领导权限":
                type = 4;
                break;
        }
        // Example: a "维修人员" user sends number 3 plus approvingName.
        rxHttpFormParam.add("number", type);
        MyRxHttp.sendForAsResponse(getActivity(), rxHttpFormParam, GetHomeMarkInfo.class, new MyRxHttp.NetResultCallbackForResponse<GetHomeMarkInfo>() {
            @Override
            public void success(GetHomeMarkInfo data) {
                dismissLoadingView();
                // Clearing and then clustering removes the old markers even when the new list
                // turns out empty.
                customClusterManager.clearItems();
                // 先将图标清空
                customClusterManager.cluster();
                List<GetHomeMarkInfo.ListBean> listBeans = data.getList();
                List<PetalItem> aggregationItems = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    GetHomeMarkInfo.ListBean listBean = listBeans.get(i);
                    String CsDingWeiDianWeiDuCcpql9j0cv101 = listBean.getCsDingWeiDianWeiDuCcpql9j0cv101();
                    String CsDingWeiDianJingDuCcpql9a0cv101 = listBean.getCsDingWeiDianJingDuCcpql9a0cv101();
                    // Reports without usable coordinates, either empty or the literal text "null",
                    // are skipped, because getAggregationItem parses both values as doubles.
                    if (TextUtils.isEmpty(CsDingWeiDianWeiDuCcpql9j0cv101)
                            || TextUtils.isEmpty(CsDingWeiDianJingDuCcpql9a0cv101) ||
                            TextUtils.equals(CsDingWeiDianWeiDuCcpql9j0cv101, "null") ||
                            TextUtils.equals(CsDingWeiDianJingDuCcpql9a0cv101, "null")) {
                        continue;
                    }
                    aggregationItems.add(getAggregationItem(listBean)); // 获取数据
                }
                // Clusters again only when something was added; an all-invalid list leaves the map
                // empty.
                if (aggregationItems.size() > 0) {
                    customClusterManager.addItems(aggregationItems);
                    customClusterManager.cluster();
                }
            }

            @Override
            public void error(Throwable error) {
                dismissLoadingView();
            }
        });
    }

    /* 将图片资源缩放为指定宽高的Bitmap */
    private Bitmap getBitMap(int id, int newWidth, int newHeight) {
        Bitmap source = BitmapFactory.decodeResource(getResources(), id);
        int w = source.getWidth();
        int h = source.getHeight();
        Matrix mtx = new Matrix();
        float scaleW = ((float) newWidth) / w;
        float scaleH = ((float) newHeight) / h;
        mtx.postScale(scaleW, scaleH);
        // The true flag applies filtering while scaling.
        return Bitmap.createBitmap(source, 0, 0, w, h, mtx, true);
    }

    // 移除所有marker
    private void removeMarks() {
        for (int i = 0; i < markers.size(); i++) {
            markers.get(i).remove();
        }
        markers.clear();
    }

    /**
     * Draws each PetalItem with its own icon and each cluster with a single image chosen by role.
     */
    class CustomIconClusterRenderer extends DefaultClusterRenderer<PetalItem> {
        /**
         * Two generators, each bound to its own ImageView in the constructor; makeIcon renders
         * whatever that view shows at the time of the call.
         */
        private IconGenerator mIconGenerator = new IconGenerator(MyApplication.getContext());
        private IconGenerator mClusterIconGenerator = new IconGenerator(MyApplication.getContext());
        private ImageView mItemImageView;
        private ImageView mClusterImageView;

        public CustomIconClusterRenderer(Context context, TencentMap map, ClusterManager clusterManager) {
            super(context, map, clusterManager);
            // 撒点内容布局
            mItemImageView = new ImageView(MyApplication.getContext());
            mItemImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mIconGenerator.setContentView(mItemImageView);
            // 聚合内容布局
            mClusterImageView = new ImageView(MyApplication.getContext());
            mClusterImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mClusterIconGenerator.setContentView(mClusterImageView);
        }

        @Override
        public void onBeforeClusterRendered(Cluster<PetalItem> cluster, MarkerOptions markerOptions) {
            // 将聚合内的Item集合设为marker的tag
            markerOptions.tag(cluster.getItems());

            // 使用自定义的气泡样式
            int[] iconSrcs = {R.mipmap.icon_juhe};

            //设置自定义簇图标背景

            if (TextUtils.equals(jurisdiction, "领导权限")) {
                // Leaders get a different cluster image; the one-element array is passed to
                // PetalDrawable.
                iconSrcs[0] = R.mipmap.icon_juhe_lingdao;
            }
            PetalDrawable icon = new PetalDrawable(MyApplication.getContext(), iconSrcs);
            //设置图片到ImageView
            mClusterImageView.setImageDrawable(icon);
            Bitmap bitMap = mClusterIconGenerator.makeIcon();
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitMap);
            markerOptions.icon(descriptor);

        }


        @Override
        public void onBeforeClusterItemRendered(PetalItem item, MarkerOptions markerOptions) {
            // The image is set first and then rendered at once, which lets one shared view serve
            // every item.
            mItemImageView.setImageResource(item.getDrawableResourceId());
            Bitmap bitmap = mIconGenerator.makeIcon();
            // 将Item设为marker的tag
            markerOptions.tag(item);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
    }

    /* 获取首页自定义覆盖物 */
    private PetalItem getAggregationItem(GetHomeMarkInfo.ListBean listBean) {
        // Chooses the icon by role and report state, then builds a PetalItem from the parsed
        // coordinates; both callers drop blank or "null" coordinates first.
        List<GetHomeMarkInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean> csXcsblcpa49f0cnj01Items = listBean.getCsXcsblcpa49f0cnj01Items();
        Log.d("嘎嘎嘎嘎嘎嘎嘎嘎", "getAggregationItem: " + listBean);
        // Default icon; the leader and non-leader branches below override it.
        int markId = R.mipmap.icon_home_location3;
        if (TextUtils.equals(jurisdiction, "领导权限")) {
            // 领导权限：按单据状态区分已上报、已派工、已完成
            if (!(TextUtils.equals(listBean.getBillFullStatus(), "BillStatus.submitted") && TextUtils.isEmpty(listBean.getCsZiDingYiRenYuanCcpa4290cnj02()))) {
                // A report whose first getCsPgjwxcpfc2u0ce701Items entry has a non-zero
                // getCsShangBaoChangDuCcpbxjw0ctk01, or whose status is effective, starts at
                // location4 and can switch to location1 below.
                if ((listBean.getCsPgjwxcpfc2u0ce701Items() != null &&
                        listBean.getCsPgjwxcpfc2u0ce701Items().size() > 0 &&
                        listBean.getCsPgjwxcpfc2u0ce701Items().get(0).getCsShangBaoChangDuCcpbxjw0ctk01() != 0) || TextUtils.equals(listBean.getBillFullStatus(), "BillStatus.effective")) {
                    List<GetHomeMarkInfo.ListBean.UserTasksBean> userTasks = listBean.getUserTasks();
                    markId = R.mipmap.icon_home_location4;
                    for (int i =0; i< userTasks.size();i++){
                        if(userTasks.get(i).getTaskName().equals("维修上报")){
                            List<GetHomeMarkInfo.ListBean.UserTasksBean.TaskUsersBean> taskUsers = userTasks.get(i).getTaskUsers();
                            for(int j =0;j<taskUsers.size();j++){
                                long actionDate = taskUsers.get(j).getActionDate();
                                // Whole days since the action: an action 3.5 days ago is 302400000
                                // ms, /1000 gives 302400, /86400 gives 3, so it passes, while 8
                                // days fails; any one task user within 7 days sets location1, and
                                // no later user sets it back.
                                long  days = (System.currentTimeMillis() - actionDate ) / 1000 /  86400;
                                if(days <=7){
                                    markId =R.mipmap.icon_home_location1;
                                }
                            }
                        }
                    }

                } else if (TextUtils.equals(listBean.getBillFullStatus(), "BillStatus.approving") && !TextUtils.isEmpty(listBean.getCsZiDingYiRenYuanCcpa4290cnj02())) {
                    markId = R.mipmap.icon_home_location3;
                } else {
                    markId = R.mipmap.icon_home_location4;
                }
            } else {
                markId = R.mipmap.icon_home_location4;
            }
        } else {
            // Non-leader branch: the urgency code of the first report item chooses the icon, with
            // the start variants used when isWarn is true.
            if (csXcsblcpa49f0cnj01Items != null) {
                GetHomeMarkInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean.CsJinJiChengDuCcpbxmt0cnj01Bean csJinJiChengDuCcpbxmt0cnj01Bean = csXcsblcpa49f0cnj01Items.get(0).getCsJinJiChengDuCcpbxmt0cnj01();
                String csZiDingYiRenYuanCcpa4290cnj02 = listBean.getCsZiDingYiRenYuanCcpa4290cnj02();
                boolean isWarn = false;
                int csPgjwxcpfc2u0ce701ItemsCount = listBean.getCsPgjwxcpfc2u0ce701ItemsCount();
                // Example: a patrol user with an assigned person and a count of 0 gets isWarn
                // true, so code "02" yields icon_home_start_location2.
                if (TextUtils.equals(jurisdiction, "巡查人员") && !TextUtils.isEmpty(csZiDingYiRenYuanCcpa4290cnj02) && csPgjwxcpfc2u0ce701ItemsCount == 0) { //巡查人员 使用
                    // 已指定人员但尚未派工时使用提示图标
                    isWarn = true;
                }
                switch (csJinJiChengDuCcpbxmt0cnj01Bean.getCode()) {
                    case "01": // 立即处理
                        markId = isWarn ? R.mipmap.icon_home_start_location1 : R.mipmap.icon_home_location1;
                        break;
                    case "02": // A类
                        markId = isWarn ? R.mipmap.icon_home_start_location2 : R.mipmap.icon_home_location2;
                        break;
                    case "03": // B类
                        // Without a warning, "03" keeps the location3 default set at the top.
                        if (isWarn) {
                            markId = R.mipmap.icon_home_start_location3;
                        }
                        break;
                    case "04": // C类
                        markId = isWarn ? R.mipmap.icon_home_start_location4 : R.mipmap.icon_home_location4;
                        break;
                    // Unknown codes fall back to location4.
                    default:
                        markId = R.mipmap.icon_home_location4;
                        break;
                }

            } else {
                markId = R.mipmap.icon_home_location4;
            }
        }
        String CsDingWeiDianJingDuCcpql9a0cv101 = listBean.getCsDingWeiDianJingDuCcpql9a0cv101();
        String CsDingWeiDianWeiDuCcpql9j0cv101 = listBean.getCsDingWeiDianWeiDuCcpql9j0cv101();
        // The value from getCsDingWeiDianWeiDuCcpql9j0cv101 becomes the latitude argument;
        // non-numeric text throws NumberFormatException to the caller.
        return new PetalItem(Double.parseDouble(CsDingWeiDianWeiDuCcpql9j0cv101), Double.parseDouble(CsDingWeiDianJingDuCcpql9a0cv101), markId, listBean.getId());
    }

    /**
     * Cluster item for one report: its position drives clustering, its icon is used by
     * CustomIconClusterRenderer, and its id is used for the detail request.
     */
    public class PetalItem implements ClusterItem {
        /**
         * Final, and read directly by the marker click listener to pick the zoom target.
         */
        private final LatLng mLatLng; //位置
        private int mDrawableResourceId;//图标
        private String mId; // 业务数据唯一id

        public PetalItem(double latitude, double longitude, int id, String bizId) {
            mLatLng = new LatLng(latitude, longitude);
            mDrawableResourceId = id;
            mId = bizId;
        }

        @Override
        public LatLng getPosition() {
            return mLatLng;
        }

        public String getId() {
            return mId;
        }

        public int getDrawableResourceId() {
            return mDrawableResourceId;
        }

    }

    /**
     * Draws one report as a plain marker outside the clustering, with an urgency icon and the
     * report id as its tag, and tracks it in markers.
     */
    private void addMarker(GetHomeMarkInfo.ListBean listBean) {
        List<GetHomeMarkInfo.ListBean.CsXcsblcpa49f0cnj01ItemsBean> csXcsblcpa49f0cnj01Items = listBean.getCsXcsblcpa49f0cnj01Items();
        // "01", any unlisted code and a null item list all keep the icon_home_location1 default.
        int markId = R.mipmap.icon_home_location1;
        if (csXcsblcpa49f0cnj01Items != null) {
            String urgencyCode = csXcsblcpa49f0cnj01Items.get(0).getCsJinJiChengDuCcpbxmt0cnj01().getCode();
            switch (urgencyCode) {
                case "01": // 立即处理
                    break;
                case "02": // A类
                    markId = R.mipmap.icon_home_location2;
                    break;
                case "03": // B类
                    markId = R.mipmap.icon_home_location3;
                    break;
                case "04": // C类
                    markId = R.mipmap.icon_home_location4;
                    break;
            }
        }
        String CsDingWeiDianJingDuCcpql9a0cv101 = listBean.getCsDingWeiDianJingDuCcpql9a0cv101();
        String CsDingWeiDianWeiDuCcpql9j0cv101 = listBean.getCsDingWeiDianWeiDuCcpql9j0cv101();
        LatLng latLngA = new LatLng(Double.parseDouble(CsDingWeiDianWeiDuCcpql9j0cv101), Double.parseDouble(CsDingWeiDianJingDuCcpql9a0cv101));
        // Icons here are scaled to 170 by 210 pixels.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(getBitMap(markId, 170, 210));
        MarkerOptions markerOptions = new MarkerOptions().position(latLngA).icon(descriptor);
        Marker marker = tencentMap.addMarker(markerOptions);
        // The tag is the id String, which matches neither instanceof branch of the marker click
        // listener.
        marker.setTag(listBean.getId());
        marker.setInfoWindowEnable(true);
        markers.add(marker);
    }

    /**
     * The same centre-address update as customClusterManager's override; initView registers that
     * manager, not this fragment, as the camera listener.
     */
    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        mLatPosition = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
        selectedLongitude = cameraPosition.target.longitude + "";
        selectedLatitude = cameraPosition.target.latitude + "";
        // 设置周边搜参数
        SearchParam.Nearby nearby = new SearchParam.Nearby();
        nearby.point(mLatPosition);
        nearby.r(1000);
        nearby.autoExtend(true);
        // 逆地址解析获取中心点地址
        if (mTencentSearch != null) {
            Geo2AddressParam param = new Geo2AddressParam(mLatPosition).getPoi(true).setPoiOptions(
                    new Geo2AddressParam.PoiOptions().setRadius(1000).setCategorys("地址").setPolicy(2)
            );
            mTencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
                @Override
                public void onSuccess(int index, BaseObject baseObject) {
                    if (baseObject == null) {
                        return;
                    }
                    Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                    if (mMapCenterPointerMarker != null) {
                        mMapCenterPointerMarker.setTitle("坐标位置");
                        mMapCenterPointerMarker.setSnippet(obj.result.address);
                    }
                }

                @Override
                public void onFailure(int arg0, String arg1, Throwable arg2) {
                    Log.e("LOGCAT", "code==" + arg0 + "=====s==" + arg1);
                }
            });
        }
    }

    /**
     * Required by the listener interface; nothing happens while the camera moves.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * The LocationSource methods do nothing here; the map's location source is
     * mTencentLocationHelper.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Results are handled in baseFragmentResult; this only calls through.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches on the result code from launched activities; each branch returns, so only one
     * runs, and unknown codes do nothing.
     */
    @Override
    protected void baseFragmentResult(ActivityResult result) {
        if (result.getResultCode() == RequestResultCode.REQUEST_HOME_SEARCH) { // 执行过搜索查询
            // The search screen returns a HashMap of form fields under "data"; this code needs
            // getData() to be non-null.
            HashMap<String, String> map = (HashMap) result.getData().getSerializableExtra("data");
            showLoadingView(R.string.loading, 1);
            getHomeInfoByParams(map);
            return;
        }
        if (result.getResultCode() == RequestResultCode.REQUEST_ADD_REPORT) {
            getHomeInfo();
            return;
        }
        // Closes the detail popup so the next marker tap can open a new one, since a showing popup
        // blocks new ones, then reloads the markers.
        if (result.getResultCode() == RequestResultCode.REQUEST_FLOW_REPORT) { // 关闭弹窗并刷新列表
            if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
                commonPopupWindow.dismiss();
            }
            getHomeInfo();
            return;
        }
        if (result.getResultCode() == RequestResultCode.REQUEST_MAINTAIN_FLOW_REPORT) { // 关闭弹窗，延迟刷新列表
            if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
                commonPopupWindow.dismiss();
            }
            showLoadingView(R.string.loading, 1);
            // Reloads after 1500 ms while the loading view is shown; getHomeInfo's callbacks
            // dismiss it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getHomeInfo();
                }
            }, 1500);
            return;
        }
    }

    // 根据参数获取对应数据标注
    private void getHomeInfoByParams(HashMap<String, String> params) {
        // Each search key and value is sent as a form field to getSoulCoordinates; the response is
        // drawn the same way as in getHomeInfo.
        RxHttpFormParam rxHttpFormParam = MyRxHttp.postForm("getSoulCoordinates");
        for (String key : params.keySet()) {
            rxHttpFormParam.add(key, params.get(key));
        }
        MyRxHttp.sendForAsResponse(HomeFragment.this, rxHttpFormParam, GetHomeMarkInfo.class, new MyRxHttp.NetResultCallbackForResponse<GetHomeMarkInfo>() {
            @Override
            public void success(GetHomeMarkInfo data) {
                dismissLoadingView();
                // Clearing and then clustering wipes the previous markers before the filtered
                // results are added.
                customClusterManager.clearItems();
                // 先将图标清空
                customClusterManager.cluster();
                List<GetHomeMarkInfo.ListBean> listBeans = data.getList();
                List<PetalItem> aggregationItems = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    GetHomeMarkInfo.ListBean listBean = listBeans.get(i);
                    String CsDingWeiDianWeiDuCcpql9j0cv101 = listBean.getCsDingWeiDianWeiDuCcpql9j0cv101();
                    String CsDingWeiDianJingDuCcpql9a0cv101 = listBean.getCsDingWeiDianJingDuCcpql9a0cv101();
                    if (TextUtils.isEmpty(CsDingWeiDianWeiDuCcpql9j0cv101)
                            || TextUtils.isEmpty(CsDingWeiDianJingDuCcpql9a0cv101) ||
                            TextUtils.equals(CsDingWeiDianWeiDuCcpql9j0cv101, "null") ||
                            TextUtils.equals(CsDingWeiDianJingDuCcpql9a0cv101, "null")) {
                        continue;
                    }
                    aggregationItems.add(getAggregationItem(listBean)); // 获取数据
                }
                if (aggregationItems.size() > 0) {
                    customClusterManager.addItems(aggregationItems);
                    customClusterManager.cluster();
                }
            }

            @Override
            public void error(Throwable error) {
                dismissLoadingView();
            }
        });
    }
}
