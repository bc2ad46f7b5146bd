// Stand-in for the Baidu location SDK (a device, not served): fixes come from Android's LocationManager.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
