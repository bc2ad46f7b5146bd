// Stand-in for the Baidu location SDK (a device, not served): fixes come from Android's LocationManager.
package com.baidu.location;

/** A point of interest near a fix; finding them needs Baidu's servers, so this stand-in makes none. */
public class Poi {
    private String id;
    private String name;
    private double rank;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRank() {
        return rank;
    }
}
