// Stand-in for the Baidu map SDK (a renderer, not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
