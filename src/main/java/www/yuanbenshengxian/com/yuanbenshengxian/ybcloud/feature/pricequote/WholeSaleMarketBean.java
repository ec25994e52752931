/*
 * One wholesale market with its name, id and time, plus var, a list of per-variety prices. Each
 * price entry holds breed, ave_price, unit and rate as strings. Nothing is parsed here, so callers
 * convert and null-check before use.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import java.util.List;

public class WholeSaleMarketBean {
    private String bazaar;
    private String time;
    private String bazaar_id;
    private List<WholeSaleMarketBean.VarBean> var;

    public String getBazaar() {
        return bazaar;
    }

    public String getTime() {
        return time;
    }

    public String getBazaar_id() {
        return bazaar_id;
    }

    public List<WholeSaleMarketBean.VarBean> getVar() {
        return var;
    }

    public static class VarBean {
        private String breed;
        private String ave_price;
        private String unit;
        private String rate;

        public String getBreed() {
            return breed;
        }

        public String getAve_price() {
            return ave_price;
        }

        public String getUnit() {
            return unit;
        }

        public String getRate() {
            return rate;
        }
    }
}
