// Stand-in for the Baidu location SDK (a device, not served): fixes come from Android's LocationManager.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    /** Fixes stay in Android's coordinates: this stand-in converts to no other type. */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Addresses need Baidu's servers: this stand-in gives none either way. */
    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }
}
