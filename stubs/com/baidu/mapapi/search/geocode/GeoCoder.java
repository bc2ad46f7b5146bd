// Stand-in for the Baidu map SDK (a renderer, not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
    public void destroy() {
    }
}
