/*
 * Plain serializable data for the inspection-route screen. Its field names match the keys of the
 * map sent from JS. Coordinates stay decimal strings, and a route point is a [longitude, latitude]
 * pair, so index 0 is the longitude.
 */
package com.ixnotix.haiyuansteam.data;

import java.io.Serializable;
import java.util.List;

/**
 * 巡检路线: inspection segments (list) and route segments of [longitude, latitude] points, the
 * machines on the way and the garden.
 */
public class InspectionRouteBean implements Serializable {
    /**
     * Inspection segments, drawn green in MapScreensTest; the first point of the first segment
     * gets 起点 and the last point of the last segment gets 终点, and a single segment gets both.
     */
    private List<List<List<String>>> list;
    /**
     * Route segments, drawn red and ahead of the inspection segments.
     */
    private List<List<List<String>>> route_list;
    private List<MachineListBean> machine_list;
    private GardenInfoBean garden_info;

    public List<List<List<String>>> getList() {
        return list;
    }

    public List<List<List<String>>> getRoute_list() {
        return route_list;
    }

    public List<MachineListBean> getMachine_list() {
        return machine_list;
    }

    public GardenInfoBean getGarden_info() {
        return garden_info;
    }

    /**
     * A machine marker: its title is drawn as a text label at latitude/longitude.
     */
    public static class MachineListBean implements Serializable {
        private String latitude;
        private String longitude;
        private String title;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The position of the garden label; a garden without coordinates draws no label.
     */
    public static class GardenInfoBean implements Serializable {
        private String latitude;
        private String longitude;
        private String garden_name;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getGarden_name() {
            return garden_name;
        }
    }
}
