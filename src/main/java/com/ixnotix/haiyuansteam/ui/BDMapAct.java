/*
 * Shows the garden's route segments, meter labels and garden name, passed in as a PositionBean, on
 * a Baidu map, and can move the map to the device's own position. start() puts the bean in the
 * intent; onCreate builds the views, then parseIntent reads the bean, fills the horizontal meter
 * list and adds every overlay before setMapView centres the map. Tapping the location button only
 * asks MainApplication to locate. The fix comes back as a GetLocEvent through EventBus, which is
 * why the activity registers in onCreate and unregisters in onDestroy.
 */
package com.ixnotix.haiyuansteam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixnotix.haiyuansteam.MainApplication;
import com.ixnotix.haiyuansteam.R;
import com.ixnotix.haiyuansteam.adapter.MachineListAdapter;
import com.ixnotix.haiyuansteam.data.PositionBean;
import com.ixnotix.haiyuansteam.event.GetLocEvent;
import com.ixnotix.haiyuansteam.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 百度地图显示仪表位置
 */
public class BDMapAct extends AppCompatActivity {
    private MapView mMapView = null;
    private TextView title;
    private ImageView btnBack,btnSetLocation;
    private BaiduMap mBaiduMap;
    /**
     * Intent extra key, shared by start() and parseIntent() so the bean written by one is the one
     * read by the other.
     */
    private static String POSITION_INFO = "POSITION_INFO";
    /**
     * Both stay null until the first successful location event sets them to the same device
     * position.
     */
    private LatLng mapCenterLatLng, myLocationLatLng;
    private RecyclerView rc_machine;

    private MachineListAdapter machineListAdapter;
    private PositionBean positionBean;
    /**
     * Replaced by the bean's own list in parseIntent, so the initial empty list is only a
     * placeholder until then.
     */
    private List<PositionBean.MachineListBean> machineList = new ArrayList<>(); //仪表点
    /**
     * Segments, each a list of points, each point a pair of strings in the order longitude,
     * latitude.
     */
    private List<List<List<String>>> gardenRouteList = new ArrayList<>(); //园区线


    /**
     * Starts the map screen; the bean must be Serializable because parseIntent reads it back with
     * getSerializableExtra.
     */
    public static void start(Context context,PositionBean positionBean){
        Intent intent = new Intent(context,BDMapAct.class);
        intent.putExtra(POSITION_INFO,positionBean);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bdmap);
        Log.e("BDMapAct","oncreat");
        // Views and overlays are built before registering, so a location event can only arrive
        // once mBaiduMap exists; the isRegistered check avoids EventBus rejecting a second
        // registration of the same subscriber.
        initView();
        // 接收定位结果
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void initView(){
        title = findViewById(R.id.tvTitle);
        title.setText("仪表位置");
        mMapView = findViewById(R.id.mapView);
        btnBack = findViewById(R.id.btnBack);
        rc_machine = findViewById(R.id.rc_machine);
        btnSetLocation = findViewById(R.id.btnSetLocation);
        // mBaiduMap must be set before parseIntent, because the overlay builders it calls draw
        // straight onto it.
        mBaiduMap = mMapView.getMap();
        parseIntent();
        setMapView();
        setOnClickListener(onClickListener,btnBack,btnSetLocation);
    }

    /**
     * 设置初始地图界面，显示地图中心点位置
     */
    private void setMapView(){

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(19.0f);

        // Centres on the first point of the first segment; with no segments only the zoom of 19 is
        // applied and the map keeps its default centre.
        if(gardenRouteList!=null &&gardenRouteList.size()>0){

            // Index 1 is latitude and index 0 longitude, e.g. point ["116.40","39.91"] gives
            // LatLng(39.91, 116.40).
            double latitude = Double.valueOf(gardenRouteList.get(0).get(0).get(1));//纬度
            double longtude = Double.valueOf(gardenRouteList.get(0).get(0).get(0));//经度

            builder.target(new LatLng(latitude,longtude));
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        setCircle();
    }


    private void parseIntent(){
        positionBean = (PositionBean) getIntent().getSerializableExtra(POSITION_INFO);
        machineList = positionBean.getMachine_list();
        gardenRouteList = positionBean.getGarden_route_list();
        // Runs after machineList is reassigned, so the adapter holds the bean's list rather than
        // the empty placeholder.
        initRecyclerView();
        if(gardenRouteList.size()>0)buildLine();
        if(machineList.size()>0)buildMachine();
        // The garden label is drawn only when both coordinates are present, since Double.valueOf
        // would fail on an empty string.
        if(!TextUtils.isEmpty(positionBean.getLongitude()) && !TextUtils.isEmpty(positionBean.getLatitude()))buildGarden();
    }

    /**
     * 显示园区标记
     */
    private void buildGarden(){
        //定义Maker坐标点
        LatLng point = new LatLng(Double.valueOf(positionBean.getLatitude()), Double.valueOf(positionBean.getLongitude()));
        // The leading 00 in the background colour is the alpha byte, so the large blue garden name
        // is drawn with no visible background, tilted 30 degrees.
        TextOptions textOptions = new TextOptions().bgColor(0x00FFFFFF)
                .fontSize(64).fontColor(0xFF1F9CF2)
                .text(positionBean.getGarden_name()).rotate(-30).position(point);
        mBaiduMap.addOverlay(textOptions);
    }

    /**
     * 显示仪表点
     */
    private void buildMachine(){

        for (int i = 0;i<machineList.size();i++){
            // Meters without both coordinates are skipped rather than placed, so the map may show
            // fewer labels than the list below it.
            if(!TextUtils.isEmpty(machineList.get(i).getLatitude()) && !TextUtils.isEmpty(machineList.get(i).getLongitude())){
                LatLng point = new LatLng(Double.valueOf(machineList.get(i).getLatitude()), Double.valueOf(machineList.get(i).getLongitude()));

                TextOptions textOptions = new TextOptions().bgColor(0xFFFFFFFF)
                        .fontSize(32).fontColor(0xFFD21337)
                        .text(machineList.get(i).getMachine_name()).rotate(-30).position(point);
                mBaiduMap.addOverlay(textOptions);
            }
        }
    }


    /**
     * 显示园区线
     */
    private void buildLine(){

        // Each segment becomes one two-point red polyline built from its first two points only; a
        // segment [[a],[b],[c]] draws just a to b.
        for (int i = 0;i< gardenRouteList.size();i++){
            LatLng a = new LatLng(Double.valueOf(gardenRouteList.get(i).get(0).get(1)), Double.valueOf(gardenRouteList.get(i).get(0).get(0)));
            LatLng b = new LatLng(Double.valueOf(gardenRouteList.get(i).get(1).get(1)), Double.valueOf(gardenRouteList.get(i).get(1).get(0)));
            List<LatLng> points = new ArrayList<LatLng>();
            points.add(a);
            points.add(b);

            PolylineOptions mOverlayOptions = new PolylineOptions()
                    .width(10)
                    .color(0xFFD21337)//"#D21337"
                    .points(points);
            //在地图上绘制折线
            mBaiduMap.addOverlay(mOverlayOptions);

        }



    }


    private void initRecyclerView(){
        // Horizontal so the meter list scrolls sideways under the map.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,false);
        rc_machine.setLayoutManager(layoutManager);
        machineListAdapter = new MachineListAdapter(this,machineList);
        rc_machine.setAdapter(machineListAdapter);
    }


    /**
     * click listener for the back and location buttons
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both buttons and dispatches on the view id.
            switch (v.getId()){
                case R.id.btnBack:
                    onBackPressed();
                    break;
                case R.id.btnSetLocation:
                    startLocation();
                    break;
                default:
                    break;
            }
        }
    };

    private void setOnClickListener(View.OnClickListener onClickListener,View... views){
        // Does nothing when no listener or no views are given; otherwise attaches the same
        // listener to each view.
        if(onClickListener == null || views == null || views.length <= 0){
            return;
        }
        for (View view : views){
            view.setOnClickListener(onClickListener);
        }
    }



    /**
     * 定位
     */

    private void startLocation(){
        // Returns no position; the result is delivered later to onLocationGet as a GetLocEvent.
        MainApplication.startLoc(true);
    }

    private void stopLocation(){
        MainApplication.stopLoc();
    }

    /**
     * Delivered on the main thread because the handler updates the map directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationGet(GetLocEvent getLoc){
        Log.e("location",String.valueOf(getLoc.latitude));
        if(getLoc != null && getLoc.succ){
            location(getLoc.location);
        }else {
            // On failure the event's error text is shown as a toast.
            ToastUtil.showShortToast(getLoc == null ? "获取位置信息失败" : getLoc.error);
        }
    }

    /**
     * 定位方法
     * @param location
     */
    private void  location(BDLocation location){
        // The my-location layer must be enabled for the location data set below to be drawn.
        mBaiduMap.setMyLocationEnabled(true);
        // The accuracy radius comes from the fix, while the heading is a fixed 100 degrees.
        MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius()).
                direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).
                build();
        mBaiduMap.setMyLocationData(data);
        myLocationLatLng = new LatLng(location.getLatitude(),location.getLongitude());
        // The map centre follows the new position, and the move is animated rather than jumped.
        mapCenterLatLng = myLocationLatLng;
        moveMapToLoc(mapCenterLatLng);

    }

    /**
     * 百度地图设置模式，（跟随，罗盘，普通）
     */

    private void setCircle(){
        // FOLLOWING mode with direction enabled and the default marker; both accuracy circle
        // colours have zero alpha, so the circle is invisible.
        MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        MyLocationConfiguration configuration = new MyLocationConfiguration(locationMode,
                true,null,0x00FFFFFF,0x00FFFFFF);
        mBaiduMap.setMyLocationConfiguration(configuration);
    }

    /**
     * 把当前中心点移动到设备经纬度
     */
    private void moveMapToLoc(LatLng latLng){
        // Only the target is set, so the animation moves the centre to the given point.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed with the activity; unregistering afterwards stops further
        // location events reaching this dead activity.
        mMapView.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is resumed and paused together with the activity so it follows the
        // activity's lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
