/*
 * Holds a longitude, latitude and time that are set only through the constructor and have no
 * getters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.gaodeLocation.bean;

public class UploadGpsBean {
    private double lng;
    private double lat;
    private long time;

    public UploadGpsBean(double lng, double lat, long time) {
        this.lng = lng;
        this.lat = lat;
        this.time = time;
    }
}
