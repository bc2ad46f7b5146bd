/*
 * Draws an inspection route on a Baidu map from an InspectionRouteBean passed through the intent.
 * onCreate reads the bean first, and initView then centres the map and adds the red route
 * segments, the green inspection segments with start and end labels, the meter labels and, when it
 * has coordinates, the garden name. Any list that is missing or empty stays null, and each drawing
 * step returns early on null. The layout is shared with the position map, so its location button
 * is hidden and only the back button is handled.
 */
package com.ixnotix.haiyuansteam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixnotix.haiyuansteam.R;
import com.ixnotix.haiyuansteam.data.InspectionRouteBean;

import java.util.ArrayList;
import java.util.List;

public class RouteMapAct extends AppCompatActivity{

    private TextView title;
    private ImageView btnBack,btnSetLocation;
    private MapView mMapView = null;
    private BaiduMap mBaiduMap;
    /**
     * Intent extra key, shared by start() and parseIntent().
     */
    private static String ROUTE_INFO = "ROUTE_INFO";
    private LatLng mapCenterLatLng;
    /**
     * route_list holds the red route segments and list the green inspection path; each segment is
     * a list of [longitude, latitude] string pairs, and both fields stay null unless the bean held
     * a non-empty list.
     */
    private List<List<List<String>>> route_list,list;
    private InspectionRouteBean inspectionRouteBean;
    private List<InspectionRouteBean.MachineListBean> machine_list;

    /**
     * Starts the screen; the bean is read back with getSerializableExtra, so it must be
     * Serializable.
     */
    public static void start(Context context, InspectionRouteBean bean){
        Intent intent = new Intent(context,RouteMapAct.class);
        intent.putExtra(ROUTE_INFO,bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bdmap);
        // parseIntent must come first, because initView draws from the fields it fills.
        parseIntent();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private void initView(){
        title = findViewById(R.id.tvTitle);
        title.setText("巡检路线");
        mMapView = findViewById(R.id.mapView);
        btnBack = findViewById(R.id.btnBack);
        btnSetLocation = findViewById(R.id.btnSetLocation);
        // This screen has no location feature, so the shared layout's location button is hidden.
        btnSetLocation.setVisibility(View.GONE);
        mBaiduMap = mMapView.getMap();

        setMapView();

        buildRouteLine();
        buildInspectionLine();
        buildMachinePoints();
        // The garden label is drawn only when the garden info exists and has both coordinates,
        // since Double.valueOf fails on an empty string.
        if(inspectionRouteBean.getGarden_info()!=null &&
                !TextUtils.isEmpty(inspectionRouteBean.getGarden_info().getLatitude())
                && !TextUtils.isEmpty(inspectionRouteBean.getGarden_info().getLongitude()))
        buildGarden();

        setOnClickListener(onClickListener,btnBack,btnSetLocation);
    }

    /**
     * 解析传过来的值
     */
    private void parseIntent(){
        // A missing bean leaves every field null, and the drawing steps then draw nothing.
        inspectionRouteBean = (InspectionRouteBean) getIntent().getSerializableExtra(ROUTE_INFO);
        if(inspectionRouteBean!=null){

            if(inspectionRouteBean.getList()!=null && inspectionRouteBean.getList().size()>0){
                list = inspectionRouteBean.getList();
            }

            if(inspectionRouteBean.getRoute_list()!=null && inspectionRouteBean.getRoute_list().size()>0){
                route_list = inspectionRouteBean.getRoute_list();
            }

            if(inspectionRouteBean.getMachine_list()!=null&&inspectionRouteBean.getMachine_list().size()>0){
                machine_list = inspectionRouteBean.getMachine_list();
            }

        }
    }


    /**
     * 设置初始地图位置
     */
    private void setMapView(){
        // Without an inspection path the map keeps its default centre and zoom.
        if(list == null) return;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.8f);
        // Centres on the first point of the first inspection segment, with index 1 used as
        // latitude, e.g. ["116.40","39.91"] gives LatLng(39.91, 116.40).
        builder.target(new LatLng(Double.valueOf(list.get(0).get(0).get(1)),Double.valueOf(list.get(0).get(0).get(0))));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }



    /**
     * Only the back button is handled; the hidden location button still receives this listener but
     * falls to the default case.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnBack:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    };

    private void setOnClickListener(View.OnClickListener onClickListener,View... views){
        if(onClickListener == null || views == null || views.length <= 0){
            return;
        }
        for (View view : views){
            view.setOnClickListener(onClickListener);
        }
    }


    /**
     * 显示园区标记
     */
    private void buildGarden(){
        //定义Maker坐标点
        LatLng point = new LatLng(Double.valueOf(inspectionRouteBean.getGarden_info().getLatitude()),
                Double.valueOf(inspectionRouteBean.getGarden_info().getLongitude()));
        // The zero alpha byte gives the blue garden name no visible background, tilted 30 degrees.
        TextOptions textOptions = new TextOptions().bgColor(0x00FFFFFF)
                .fontSize(64).fontColor(0xFF1F9CF2)
                .text(inspectionRouteBean.getGarden_info().getGarden_name()).
                        rotate(-30).position(point);
        mBaiduMap.addOverlay(textOptions);
    }


    /**
     * 显示巡检路线
     * (#FF68B82E):路线颜色、起点终点字体颜色
     * (#FFFFD937):起点终点背景色
     * */
    private void buildInspectionLine(){
        // Each segment becomes a green two-point polyline from its first two points.
        if(list == null)return;
        for(int i = 0;i<list.size();i++){
            LatLng a = new LatLng(Double.valueOf(list.get(i).get(0).get(1)),
                    Double.valueOf(list.get(i).get(0).get(0)));
            LatLng b = new LatLng(Double.valueOf(list.get(i).get(1).get(1)),
                    Double.valueOf(list.get(i).get(1).get(0)));
            List<LatLng> temp = new ArrayList<>();
            temp.add(a);
            temp.add(b);
            PolylineOptions ooPolyline = new PolylineOptions().width(8)
                    .color(0xFF68B82E).points(temp);
            mBaiduMap.addOverlay(ooPolyline);

            // The start label goes on the first point of segment 0 and the end label on the second
            // point of the last segment; with three segments these are segment 0's first point and
            // segment 2's second point, and with one segment both labels land on it.
            if(i ==0){
                TextOptions textOptions = new TextOptions().bgColor(0xFFFFD937)
                        .fontSize(32).fontColor(0xFF68B82E)
                        .text("起点").position(a);
                mBaiduMap.addOverlay(textOptions);
            }

            if(i == list.size()-1){
                TextOptions textOptions = new TextOptions().bgColor(0xFFFFD937)
                        .fontSize(32).fontColor(0xFF68B82E)
                        .text("终点").position(b);
                mBaiduMap.addOverlay(textOptions);
            }



        }
    }

    /**
     * 设置巡检路线 路由图
     * (#FFD21337):路线颜色
     * */
    private void buildRouteLine(){

        // Each route segment becomes a red two-point polyline of width 10, drawn before the
        // inspection path in initView.
        if(route_list == null)return;

        for (int i = 0;i<route_list.size();i++){
            LatLng a = new LatLng(Double.valueOf(route_list.get(i).get(0).get(1)),
                    Double.valueOf(route_list.get(i).get(0).get(0)));
            LatLng b = new LatLng(Double.valueOf(route_list.get(i).get(1).get(1)),
                    Double.valueOf(route_list.get(i).get(1).get(0)));
            List<LatLng> points = new ArrayList<LatLng>();
            points.add(a);
            points.add(b);

            PolylineOptions mOverlayOptions = new PolylineOptions()
                    .width(10)
                    .color(0xFFD21337)//"#D21337"
                    .points(points);
            mBaiduMap.addOverlay(mOverlayOptions);

        }
    }

    /**
     * Meter labels use each entry's title, are tilted 30 degrees, and are skipped when either
     * coordinate is empty.
     */
    private void buildMachinePoints(){
        if(machine_list == null)return;
        for(int i =0;i<machine_list.size();i++){
            if(!TextUtils.isEmpty(machine_list.get(i).getLatitude())&&
                    !TextUtils.isEmpty(machine_list.get(i).getLongitude())){
                LatLng point = new LatLng(Double.valueOf(machine_list.get(i).getLatitude()),
                        Double.valueOf(machine_list.get(i).getLongitude()));
                TextOptions textOptions = new TextOptions().bgColor(0xFFFFFFFF)
                        .fontSize(32).fontColor(0xFF007400)
                        .text(machine_list.get(i).getTitle()).
                                rotate(-30).position(point);
                mBaiduMap.addOverlay(textOptions);
            }

        }



    }
}
