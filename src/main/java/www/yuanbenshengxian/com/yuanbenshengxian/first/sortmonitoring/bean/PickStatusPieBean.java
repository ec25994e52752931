/*
 * Holds a list of name/value chart entries, one date string and a list of date strings, all read
 * through getters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean;

import java.util.List;

public class PickStatusPieBean {
    private List<PickStatusPieBean.EchartsDataBean> echartsData;
    private String dlrDate;
    private List<String> grantDateList;

    public List<PickStatusPieBean.EchartsDataBean> getEchartsData() {
        return echartsData;
    }

    public String getDlrDate() {
        return dlrDate;
    }

    public List<String> getGrantDateList() {
        return grantDateList;
    }

    /**
     * Its fields have no accessors, so code outside PickStatusPieBean cannot read name or value
     * directly.
     */
    public static class EchartsDataBean {
        private String name;
        private String value;
    }
}
