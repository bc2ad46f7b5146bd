// Stand-in for the Baidu map SDK (a renderer, not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    Overlay getOverlay() {
        return new Overlay(this);
    }
}
