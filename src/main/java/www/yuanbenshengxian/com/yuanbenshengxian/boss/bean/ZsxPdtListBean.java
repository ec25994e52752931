/*
 * Read-only row type for product entries: image, name, price, num, pay and product code, all as
 * strings.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.bean;

/**
 * The outer class declares no members of its own; it only scopes DataBean, which is referenced as
 * ZsxPdtListBean.DataBean.
 */
public class ZsxPdtListBean {

    public static class DataBean {
        private String img;
        private String pdtName;
        private String price;
        private String num;
        private String pay;
        private String pdtCode;

        public String getImg() {
            return img;
        }

        public String getPdtName() {
            return pdtName;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getPay() {
            return pay;
        }

        public String getPdtCode() {
            return pdtCode;
        }
    }
}
