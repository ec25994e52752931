/*
 * Write-only pair of guid and weight strings nested as DataBean. With no getters, nothing here
 * reads the values back.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

public class OrderBatchBean {

    public static class DataBean {
        private String guid;
        private String weight;

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
