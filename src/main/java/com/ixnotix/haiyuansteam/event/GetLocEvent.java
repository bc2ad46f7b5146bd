/*
 * Carries one location result, with a success flag or error text, to EventBus subscribers.
 */
package com.ixnotix.haiyuansteam.event;

import com.baidu.location.BDLocation;

public class GetLocEvent {
    public double latitude;
    public double lontitude;
    public String city;
    public String addr;
    public String error;
    public boolean succ;
    public BDLocation location;
}
