/*
 * Holds one parsed server reply: a status envelope of message, debug message, numeric code,
 * boolean state and url, plus a single DataEntity record. Both the outer and the nested class only
 * store fields behind getters and setters, with no checks or derived values.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.bean;

public class PdtListItemBean {

    private String msg;
    private String debugMsg;
    /**
     * A primitive, so it reads 0 when never set, and a missing code cannot be told apart from a
     * real zero.
     */
    private int code;
    /**
     * A single record, not a list; getData returns null until setData is called.
     */
    private DataEntity data;
    /**
     * Read through isState; a primitive that is false until set, so an unset state looks the same
     * as a false one.
     */
    private boolean state;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(String debugMsg) {
        this.debugMsg = debugMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }


    /**
     * Static nested, so it can be created without an enclosing PdtListItemBean instance.
     */
    public static class DataEntity {
        /**
         * Every field is a String, even amounts, weights and price, so any parsing, arithmetic or
         * formatting is left to the reader; each is null until its setter runs. Nothing here
         * derives weight from beginWeight and afterWeight, since the three are stored
         * independently.
         */
        private String stockOutReason;
        private String amount;
        private String deviateReason;
        private String weight;
        private String handlerName;
        private String beginWeight;
        private String buyerName;
        private String carDriver;
        private String checkResult;
        private String afterWeight;
        private String price;
        private String checkPersonName;
        private String keeperName;
        private String time;
        private String flowType;

        public String getStockOutReason() {
            return stockOutReason;
        }

        public void setStockOutReason(String stockOutReason) {
            this.stockOutReason = stockOutReason;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDeviateReason() {
            return deviateReason;
        }

        public void setDeviateReason(String deviateReason) {
            this.deviateReason = deviateReason;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHandlerName() {
            return handlerName;
        }

        public void setHandlerName(String handlerName) {
            this.handlerName = handlerName;
        }

        public String getBeginWeight() {
            return beginWeight;
        }

        public void setBeginWeight(String beginWeight) {
            this.beginWeight = beginWeight;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getCarDriver() {
            return carDriver;
        }

        public void setCarDriver(String carDriver) {
            this.carDriver = carDriver;
        }

        public String getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(String checkResult) {
            this.checkResult = checkResult;
        }

        public String getAfterWeight() {
            return afterWeight;
        }

        public void setAfterWeight(String afterWeight) {
            this.afterWeight = afterWeight;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCheckPersonName() {
            return checkPersonName;
        }

        public void setCheckPersonName(String checkPersonName) {
            this.checkPersonName = checkPersonName;
        }

        public String getKeeperName() {
            return keeperName;
        }

        public void setKeeperName(String keeperName) {
            this.keeperName = keeperName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFlowType() {
            return flowType;
        }

        public void setFlowType(String flowType) {
            this.flowType = flowType;
        }
    }
}
