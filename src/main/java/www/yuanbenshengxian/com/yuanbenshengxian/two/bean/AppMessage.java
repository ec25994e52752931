/*
 * Holds one message payload that the app receives from the server, as a plain data holder:
 * AppMessage carries a list of DataBean records, and each record keeps a flat set of text fields
 * for buyer and order details, a delivery task, weather readings, and message metadata such as
 * type, genDate and pushUserId. No method here validates or converts anything, since each accessor
 * reads or writes exactly one field, so whatever fills these objects decides their contents. Both
 * classes implement Serializable, so the nested records do not stop the holder from being
 * serialized. Fields stay null, or false for the one boolean, until a setter runs.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.two.bean;

import java.io.Serializable;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;

/**
 * Content:用于app接收来自服务器的消息
 */

public class AppMessage extends BaseBean implements Serializable {


    /**
     * data : [{"buyMessage":"","dlrname":"","isBroadcast":"","buyerguid":"","buyername":"","dlrguid":"","ordertime":"","arrivdate":"","recvaddr":"","recvphone":"","recver":"","orderguid":"","ordernum":"","orderamount":"","pdtnum":"","draftname":"","executorguid":"","executorname":"","tasktime":"","taskguid":"","taskpdtnum":"","forecasttime":"","weather":"","temperature":"","pm":"","futrueweather":"","type":"","genDate":"","pushUserId":""}]
     */
    private List<DataBean> data;


    /**
     * Returns the stored list reference itself, so changes made through it change this message; it
     * is null until setData has been called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference as-is with no copy and no null check, so a null or empty list is
     * stored unchanged.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the message; all fields share a single flat shape, and a record may leave
     * unrelated groups of fields unset.
     */
    public static class DataBean implements Serializable {
        /**
         * buyMessage :
         * dlrname :
         * isBroadcast :
         * buyerguid :
         * buyername :
         * dlrguid :
         * ordertime :
         * arrivdate :
         * recvaddr :
         * recvphone :
         * recver :
         * orderguid :
         * ordernum :
         * orderamount :
         * pdtnum :
         * draftname :
         * executorguid :
         * executorname :
         * tasktime :
         * taskguid :
         * taskpdtnum :
         * forecasttime :
         * weather :
         * temperature :
         * pm :
         * futrueweather :
         * type :
         * genDate :
         * pushUserId :
         */

        private String genDate;
        /**
         * Kept as free text, and nothing in this class checks it against a fixed set of values, so
         * matching on it is up to the caller.
         */
        private String type;
        private String pushUserId;
        /**
         * The only non-String field, so it defaults to false rather than null when never set; the
         * sample shape above shows it as a string value.
         */
        private boolean isBroadcast;
        private String buyMessage;

        /**
         * Buyer and order fields follow; amounts, counts and times are all held as text, so any
         * arithmetic or date parsing must convert them first.
         */
        private String dlrname;
        private String buyerguid;
        private String buyername;
        private String dlrguid;
        private String ordertime;
        private String arrivdate;      //到货时间
        private String recvaddr;
        private String recvphone;
        private String recver;
        private String orderguid;
        private String ordernum;
        private String orderamount;
        private String pdtnum;
        private String draftname;//配送负责人
        /**
         * Task fields, separate from the order fields above; a record can carry both groups, or
         * only one.
         */
        private String executorguid;
        private String executorname;
        private String tasktime;
        private String taskguid;
        private String taskpdtnum;
        /**
         * Weather fields follow, again stored as raw text with no units attached by this class.
         */
        private String forecasttime;
        private String weather;
        private String temperature;
        private String pm;
        private String futrueweather;

        public String getGenDate() {
            return genDate;
        }

        public void setGenDate(String genDate) {
            this.genDate = genDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPushUserId() {
            return pushUserId;
        }

        public void setPushUserId(String pushUserId) {
            this.pushUserId = pushUserId;
        }

        /**
         * Boolean getter named after the field itself, returning false when no setter has run.
         */
        public boolean isBroadcast() {
            return isBroadcast;
        }

        /**
         * Writes the same field as setIsBroadcast, so the two setters are interchangeable and the
         * last call wins.
         */
        public void setBroadcast(boolean broadcast) {
            isBroadcast = broadcast;
        }

        public String getBuyMessage() {
            return buyMessage;
        }

        public void setBuyMessage(String buyMessage) {
            this.buyMessage = buyMessage;
        }

        public String getDlrname() {
            return dlrname;
        }

        public void setDlrname(String dlrname) {
            this.dlrname = dlrname;
        }

        /**
         * Second setter for isBroadcast: calling setBroadcast(true) and then setIsBroadcast(false)
         * leaves the field false.
         */
        public void setIsBroadcast(boolean isBroadcast) {
            this.isBroadcast = isBroadcast;
        }

        public String getBuyerguid() {
            return buyerguid;
        }

        public void setBuyerguid(String buyerguid) {
            this.buyerguid = buyerguid;
        }

        public String getBuyername() {
            return buyername;
        }

        public void setBuyername(String buyername) {
            this.buyername = buyername;
        }

        public String getDlrguid() {
            return dlrguid;
        }

        public void setDlrguid(String dlrguid) {
            this.dlrguid = dlrguid;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public String getArrivdate() {
            return arrivdate;
        }

        public void setArrivdate(String arrivdate) {
            this.arrivdate = arrivdate;
        }

        public String getRecvaddr() {
            return recvaddr;
        }

        public void setRecvaddr(String recvaddr) {
            this.recvaddr = recvaddr;
        }

        public String getRecvphone() {
            return recvphone;
        }

        public void setRecvphone(String recvphone) {
            this.recvphone = recvphone;
        }

        public String getRecver() {
            return recver;
        }

        public void setRecver(String recver) {
            this.recver = recver;
        }

        public String getOrderguid() {
            return orderguid;
        }

        public void setOrderguid(String orderguid) {
            this.orderguid = orderguid;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        /**
         * Returned exactly as received, so a value such as "12.50" stays a string and its format
         * depends on the sender.
         */
        public String getOrderamount() {
            return orderamount;
        }

        public void setOrderamount(String orderamount) {
            this.orderamount = orderamount;
        }

        public String getPdtnum() {
            return pdtnum;
        }

        public void setPdtnum(String pdtnum) {
            this.pdtnum = pdtnum;
        }

        public String getDraftname() {
            return draftname;
        }

        public void setDraftname(String draftname) {
            this.draftname = draftname;
        }

        public String getExecutorguid() {
            return executorguid;
        }

        public void setExecutorguid(String executorguid) {
            this.executorguid = executorguid;
        }

        public String getExecutorname() {
            return executorname;
        }

        public void setExecutorname(String executorname) {
            this.executorname = executorname;
        }

        public String getTasktime() {
            return tasktime;
        }

        public void setTasktime(String tasktime) {
            this.tasktime = tasktime;
        }

        public String getTaskguid() {
            return taskguid;
        }

        public void setTaskguid(String taskguid) {
            this.taskguid = taskguid;
        }

        public String getTaskpdtnum() {
            return taskpdtnum;
        }

        public void setTaskpdtnum(String taskpdtnum) {
            this.taskpdtnum = taskpdtnum;
        }

        public String getForecasttime() {
            return forecasttime;
        }

        public void setForecasttime(String forecasttime) {
            this.forecasttime = forecasttime;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        /**
         * Returns the temperature text unchanged; the class neither adds units nor checks ranges.
         */
        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getPm() {
            return pm;
        }

        public void setPm(String pm) {
            this.pm = pm;
        }

        public String getFutrueweather() {
            return futrueweather;
        }

        /**
         * Last accessor; like the others it only assigns the field, so null input clears a
         * forecast that was set before.
         */
        public void setFutrueweather(String futrueweather) {
            this.futrueweather = futrueweather;
        }
    }
}
