// Stand-in for the Baidu map SDK (a renderer, not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
