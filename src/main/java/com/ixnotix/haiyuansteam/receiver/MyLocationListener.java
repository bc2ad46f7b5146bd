/*
 * Turns each location result from the location SDK into a GetLocEvent and posts it on the default
 * EventBus, where subscribers such as BDMapModule receive it. The event counts as successful only
 * for GPS, network and offline fix types. The newest event is also kept in the static
 * lastLocation, whether it succeeded or not. A readable summary of the fix is written to the log.
 * When MainApplication.isLocOnce is set, location stops after the first result.
 */
package com.ixnotix.haiyuansteam.receiver;

import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.ixnotix.haiyuansteam.MainApplication;
import com.ixnotix.haiyuansteam.event.GetLocEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 实现实位回调监听
 */
public class MyLocationListener extends BDAbstractLocationListener {

    /**
     * Holds the newest event in a static field shared by all instances. It points to the same
     * object that is later flagged and posted, so readers see the final succ and error values.
     */
    public static GetLocEvent lastLocation = null;

    @Override
    public void onReceiveLocation(BDLocation location) {
        //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
        //以下只列举部分获取经纬度相关（常用）的结果信息
        //更多结果信息获取说明，请参照类参考中BDLocation类中的说明

        GetLocEvent event = new GetLocEvent();
        event.latitude = location.getLatitude();
        event.lontitude = location.getLongitude();
        event.city = location.getCity();
        // String concatenation turns a null address or description into the text "null", for
        // example "SomeStreet null".
        event.addr = location.getAddrStr() + " " + location.getLocationDescribe();
        // succ starts false, and only the GPS, network and offline branches below set it to true.
        event.succ = false;
        event.location = location;
        lastLocation = event;

        //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
        int errorCode = location.getLocType();

        //message在demo中仅用于打印定位信息到logcat，开发者可自行实现显示输出
        StringBuffer message = new StringBuffer(256);
        message.append("time : ");
        message.append(location.getTime());
        message.append("\nerror code : ");
        message.append(location.getLocType());
        message.append("\nlatitude : ");
        message.append(location.getLatitude());
        message.append("\nlontitude : ");
        message.append(location.getLongitude());
        message.append("\nradius : ");
        message.append(location.getRadius());
        // Server errors, and any code matched by no branch, leave succ false and error null; only
        // the network and criteria exceptions fill in error text.
        if (errorCode == BDLocation.TypeGpsLocation) {
            message.append("\nspeed : ");
            message.append(location.getSpeed());
            message.append("\nsatellite : ");
            message.append(location.getSatelliteNumber());
            message.append("\nheight : ");
            message.append(location.getAltitude());
            message.append("\ndirection : ");
            message.append(location.getDirection());
            message.append("\naddr : ");
            message.append(location.getAddrStr());
            message.append("\ndescribe : ");
            message.append("gps定位成功");
            event.succ = true;
        } else if (errorCode == BDLocation.TypeNetWorkLocation) {
            message.append("\naddr : ");
            message.append(location.getAddrStr());
            //运营商信息
            message.append("\noperationers : ");
            message.append(location.getOperators());
            message.append("\ndescribe : ");
            message.append("网络定位成功");
            event.succ = true;
        } else if (errorCode == BDLocation.TypeOffLineLocation) {
            message.append("\ndescribe : ");
            message.append("离线定位成功，离线定位结果也是有效的");
            event.succ = true;
        } else if (errorCode == BDLocation.TypeServerError) {
            message.append("\ndescribe : ");
            message.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
        } else if (errorCode == BDLocation.TypeNetWorkException) {
            message.append("\ndescribe : ");
            // This error text is meant for the user, while the describe line goes only to the log.
            event.error = "定位失败，请打检查GPS或网络是否打开";
            message.append("网络不同导致定位失败，请检查网络是否通畅");
        } else if (errorCode == BDLocation.TypeCriteriaException) {
            message.append("\ndescribe : ");
            event.error = "定位失败，请保持网络畅通或GPS信号良好";
            message.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
        }

        message.append("\nlocationdescribe : ");
        message.append(location.getLocationDescribe());//位置语义化信息
        List<Poi> list = location.getPoiList();// POI数据

        if (list != null) {
            message.append("\npoilist size = : ");
            message.append(list.size());
            for (Poi p : list) {
                message.append("\npoi= : ");
                message.append(p.getId() + " " + p.getName() + " " + p.getRank());
            }
        }

        // The event is posted from the SDK callback's thread, so subscribers that need the UI must
        // ask for main-thread delivery, as BDMapModule does.
        EventBus.getDefault().post(event);
        Log.i("BaiduLocationApiDem", message.toString());

        // Location stops only after the post, so a single-shot request still delivers its one
        // result to subscribers.
        if (MainApplication.isLocOnce) {
            MainApplication.stopLoc();
        }
    }
}
