/*
 * Serializable data for the meter-position screen, with field names matching the keys of the map
 * sent from JS. Coordinates are decimal strings: route points are [longitude, latitude] pairs,
 * while machines and the garden carry separate latitude and longitude fields.
 */
package com.ixnotix.haiyuansteam.data;

import java.io.Serializable;
import java.util.List;

/**
 * 仪表位置: the garden, its route segments of [longitude, latitude] points, and its machines.
 */
public class PositionBean implements Serializable {
    /**
     * The name is drawn at latitude/longitude; with no coordinates, as in MapScreensTest, no label
     * appears.
     */
    private String garden_name;
    private String latitude;
    private String longitude;
    private List<MachineListBean> machine_list;
    /**
     * Each segment becomes one red polyline, and the map centres on the first point: (30.1, 120.1)
     * for the pair ["120.1","30.1"].
     */
    private List<List<List<String>>> garden_route_list;

    public String getGarden_name() {
        return garden_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<MachineListBean> getMachine_list() {
        return machine_list;
    }

    public List<List<List<String>>> getGarden_route_list() {
        return garden_route_list;
    }

    /**
     * One meter gives one row of the machine list, and also a text label when it has coordinates.
     * Flow, temperature and pressure are shown with T/h, ℃ and MPa appended, so flow 3 reads 3T/h.
     */
    public static class MachineListBean implements Serializable {
        private String latitude;
        private String longitude;
        private String company_name;
        private String machine_name;
        private String flow;
        private String temperature;
        private String pressure;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getMachine_name() {
            return machine_name;
        }

        public String getFlow() {
            return flow;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getPressure() {
            return pressure;
        }
    }
}
