// Stand-in for the Baidu map SDK (a renderer, not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { FOLLOWING }

    public final LocationMode locationMode;

    /** The marker, drawn by the real SDK only, is not kept. */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Object customMarker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        this.locationMode = mode;
    }
}
