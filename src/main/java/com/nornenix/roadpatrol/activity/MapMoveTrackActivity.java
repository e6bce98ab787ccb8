/*
 * Draws the clock-in records passed in the intent under "data" as a track on a Tencent map.
 * initView parses each record whose latitude and longitude strings both contain a dot into a
 * LatLng. shapeLine joins the kept points, in list order, into one polyline and fits the camera
 * around them. addMarkers then walks the same records again, with the same dot test, and puts one
 * marker on each kept point, so every marker sits on a point of the line. A marker's icon is
 * chosen by its clock node value and its title is its clock time.
 */
package com.nornenix.roadpatrol.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.databinding.ActivityMapMoveTrackBinding;
import com.nornenix.roadpatrol.entity.mine.ClockInInfo;
import com.nornenix.roadpatrol.utils.StringUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MapMoveTrackActivity extends BaseActivity<ActivityMapMoveTrackBinding> {

    private TencentMap tencentMap;
    /**
     * Gets one marker per drawn record from addMarkers, in record order, and each marker has its
     * record as tag.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Set in initView before shapeLine and addMarkers run, and addMarkers reads it again for the
     * icons and titles.
     */
    private List<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean> data;

    @Override
    protected void initView() {
        // 标题栏
        viewBinding.layoutTitle.titleContentTv.setText("打卡轨迹");
        viewBinding.layoutTitle.titleBackIv.setVisibility(View.VISIBLE);

        /* 地图相关 */
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map);
        if (mapFragment != null) {
            tencentMap = mapFragment.getMap();
        }
        tencentMap.setBuildingEnable(false);

        /* 获取数据 */
        data = getIntent().getParcelableArrayListExtra("data");
        List<LatLng> allLat = new ArrayList<>();
        // A coordinate string without a dot, such as "0", is skipped rather than parsed, while
        // "31.2" is parsed.
        for (int i = 0; i < data.size(); i++) {
            ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean bean = data.get(i);
            if (!bean.getCsZiBiaoWeiDuCcq17ur0cxq01().contains(".")
                    || !bean.getCsZiBiaoJingDuCcq17ul0cxq01().contains(".")) {
                continue;
            }
            // The LatLng constructor takes latitude first, so the WeiDu value goes first.
            allLat.add(new LatLng(Double.parseDouble(bean.getCsZiBiaoWeiDuCcq17ur0cxq01()),
                    Double.parseDouble(bean.getCsZiBiaoJingDuCcq17ul0cxq01())));
        }

        // 设置地图的参数
        UiSettings uiSettings = tencentMap.getUiSettings();
        uiSettings.setScaleViewEnabled(true);
        uiSettings.setScaleViewFadeEnable(true);
        // 绘制路径
        shapeLine(allLat);
        addMarkers();
    }

    /**
     * 绘制路径
     */
    private void shapeLine(List<LatLng> allLat) {
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(allLat)
                .lineCap(true);
        // The line colour comes from the app's colour resources, and the line is 20 units wide.
        polylineOptions.color(getResources().getColor(R.color.color_FFA498)).width(20);
        tencentMap.addPolyline(polylineOptions);

        // Fits the camera around every kept point, with 100 px of padding on each side. With no
        // located record there is nothing to fit, and the camera stays.
        if (!allLat.isEmpty()) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    new LatLngBounds.Builder().include(allLat).build(), 100);
            tencentMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * 地图上添加巡更点(marker)
     */
    private void addMarkers() {
        for (int i = 0; i < data.size(); i++) {
            ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean bean = data.get(i);
            int rId;
            // The clock node value has to match one of these strings exactly. Any other value,
            // like the third listed one, gets the work-position icon.
            switch (bean.getCsDaKaJieDianCcq16j70cxq01()) {
                case "J9SJ7760CXQ002N":  // 上班
                    rId = R.mipmap.icon_up_work;
                    break;
                case "NBSJ7760CXQ001D":  // 下班
                    rId = R.mipmap.icon_down_work;
                    break;
                case "J9SJ7760CXQ00E1":  // 巡更
                default:
                    rId = R.mipmap.icon_work_position;
                    break;
            }

            // The LatLng below gets latitude (WeiDu) first and longitude (JingDu) second.
            String longitude = bean.getCsZiBiaoJingDuCcq17ul0cxq01();  // 经度
            String latitude = bean.getCsZiBiaoWeiDuCcq17ur0cxq01(); // 纬度

            // 坐标无效的点不添加
            if (!latitude.contains(".") || !longitude.contains(".")) {
                // This is the same dot test as in initView, so the markers match the polyline's
                // points one for one.
                continue;
            }

            // 必须使用自己定位的经纬度，因为上面的折点就是使用该经纬度添加的
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

            // Each marker decodes its icon resource again and scales it to 60 x 100 px with
            // getBitMap.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(getBitMap(rId, 60, 100));
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap);
            // The clock time is read as epoch milliseconds and formatted for the title, which the
            // info window shows.
            markerOptions.title(StringUtils.dateToStringStartHour(new Date(bean.getCsDaKaShiJianCcq16l60cxq01())));

            Marker marker = tencentMap.addMarker(markerOptions);
            // The tag keeps the whole record on the marker, so code that gets the marker back can
            // read its fields.
            marker.setTag(bean);
            marker.setInfoWindowEnable(true);
            markers.add(marker);
        }
    }

    /**
     * 得到一个设定了宽高的Bitmap
     */
    private Bitmap getBitMap(int rid, int newWidth, int newHeight) {
        // Scales the decoded resource to exactly newWidth x newHeight with separate x and y
        // factors. A 120 x 200 source scaled to 60 x 100 gives 0.5 and 0.5. A 100 x 100 source
        // gives 0.6 and 1.0, so the image is stretched.
        Bitmap source = BitmapFactory.decodeResource(getResources(), rid);
        int width = source.getWidth();
        int height = source.getHeight();

        // 比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        // 缩放图片
        matrix.postScale(scaleWidth, scaleHeight);

        // The true argument turns on bitmap filtering while scaling.
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }
}
