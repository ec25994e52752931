/*
 * Shifts a latitude/longitude pair by an offset built from polynomial and sine terms of its
 * distance from 105°E, 35°N. The offset is turned into degrees with the meridian and parallel
 * radii of the Krasovsky ellipsoid given by a and ee. transform is the only public entry: it
 * applies the rectangle test first, then uses the two private series for the north and east parts.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.gaodeLocation;

/**
 * 修正地图偏差
 */
public class MapFixUtil {

    static final  double pi = 3.14159265358979324;
    // Krasovsky 1940 地球长半径a =6378245.0,1/f =298.3
     // b =a*(1-f)
    // ee =(a*a-b*b)/(a*a);
    static final  double a = 6378245.0;
    /**
     * ee is the eccentricity squared; transform uses it with a to form the two radii of curvature.
     */
    static final  double ee = 0.00669342162296594323;


    /*********************************************************
     /* 判断是否在国内，不在国内则不做偏移
     *********************************************************/
    private static boolean outOfChina(double lat, double lon) {
        // A plain rectangle test, so any point inside the box is shifted wherever it really lies;
        // points exactly on the bounds count as inside.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /*********************************************************
     * 纬度转换
     *********************************************************/
    private static double transformLat(double x, double y) {
        // Takes x as longitude minus 105 and y as latitude minus 35, the reverse of transform's
        // parameter order. It returns the north offset as a length that transform divides by the
        // meridian radius. At x = y = 0 every sine is zero and the result is -100.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /*********************************************************
     * 经度转换
     *********************************************************/
    private static double transformLon(double x, double y) {
        // Same inputs as transformLat, but gives the east offset; at x = y = 0 it returns 300.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /*********************************************************
     * 经纬度转换
     ********************************************************/
    public static double[] transform(double lat, double lon) {
        // Index 0 is latitude and index 1 longitude, matching the parameter order; each call
        // returns a fresh array.
        double[] latlon = new double[2];
        double wgLat;
        double wgLon;
        if (outOfChina(lat, lon)) {
            wgLat = lat;
            wgLon = lon;
            latlon[0] = wgLat;
            latlon[1] = wgLon;
            return latlon;
        }
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // magic * sqrtMagic equals (1 - ee·sin²φ)^1.5, so the divisor is the meridian radius times
        // π/180, which turns the length into degrees of latitude. At 35°N, 105°E a dLat of -100
        // becomes about -0.0009°.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        // a / sqrtMagic * cos(φ) is the radius of the parallel, so a dLon of 300 at 35°N, 105°E
        // becomes about +0.0033°, giving roughly (34.9991, 105.0033).
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        wgLat = lat + dLat;
        wgLon = lon + dLon;

        /*
            转换出的lat，lon便是纠偏后的坐标
         */
        latlon[0] = wgLat;
        latlon[1] = wgLon;
        return latlon;
    }


}
