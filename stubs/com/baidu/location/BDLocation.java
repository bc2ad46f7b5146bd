// Stand-in for the Baidu location SDK (a device, not served): fixes come from Android's LocationManager.
package com.baidu.location;

import java.util.List;

/** One location result; its type tells a fix from a failure. */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private String time;
    private float speed;
    private double altitude;
    private float direction;
    private String city;
    private String addrStr;
    private String locationDescribe;
    private String operators;
    private int satelliteNumber;
    private List<Poi> poiList;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    /** Address data needs Baidu's servers: none of it is filled here. */
    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public String getOperators() {
        return operators;
    }

    /**
     * No setter here fills satelliteNumber or poiList, so this stub always gives 0 and null; the
     * Baidu SDK reports the satellite count on GPS fixes.
     */
    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
