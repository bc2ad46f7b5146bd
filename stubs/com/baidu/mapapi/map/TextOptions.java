// Stand-in for the Baidu map SDK (a renderer, not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stores text-label settings through chained setters; toString gives the font colour in hex, then
 * the text and position.
 */
public class TextOptions extends OverlayOptions {
    public String text;
    public LatLng position;
    public int fontSize;
    public int fontColor;
    public int bgColor;
    public float rotate;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TextOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    @Override
    public String toString() {
        return "text " + Integer.toHexString(fontColor) + " " + text + " at " + position;
    }
}
