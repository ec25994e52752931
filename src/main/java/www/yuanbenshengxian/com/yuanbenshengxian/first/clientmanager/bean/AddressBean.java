/*
 * A mutable address record: a name and address text, a select flag, and latitude and longitude as
 * doubles. Every field has a getter and a setter, so callers build and edit it directly.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.clientmanager.bean;

public class AddressBean {
    private String name;
    private String address;
    private boolean select;
    /**
     * Doubles default to 0.0, which is a valid coordinate, so an unset location cannot be told
     * apart from one at 0,0.
     */
    private double lat;
    private double lon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
