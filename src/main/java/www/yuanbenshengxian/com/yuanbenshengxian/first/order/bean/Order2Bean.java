/*
 * Holds a paged list response made of top-level flags and messages, a PageObjBean with six paging
 * counters, and a list of RowsBean entries. All three classes are mutable holders whose getters
 * return exactly what was last set, with no validation or copying. Unset objects stay null, and
 * unset numbers and flags stay 0 and false.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.ArrayList;

public class Order2Bean {
    /**
     * dataMap, datas, errorMsg, msg and strData are typed Object, so callers must check the
     * runtime type before casting; each is null until set.
     */
    private Object dataMap;
    private Object datas;
    private Object errorMsg;
    private Object msg;
    private PageObjBean pageObj;
    /**
     * state and success are two separate flags, and nothing here keeps them in agreement, so each
     * must be read on its own.
     */
    private boolean state;
    private Object strData;
    private boolean success;
    /**
     * The field is named data but its accessors are getRows and setRows, so the bean property is
     * rows. Anything that reads fields directly sees data, while anything that goes through the
     * accessors sees rows.
     */
    private ArrayList<RowsBean> data;

    public Object getDataMap() {
        return dataMap;
    }

    public void setDataMap(Object dataMap) {
        this.dataMap = dataMap;
    }

    public Object getDatas() {
        return datas;
    }

    public void setDatas(Object datas) {
        this.datas = datas;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public void setPageObj(PageObjBean pageObj) {
        this.pageObj = pageObj;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public Object getStrData() {
        return strData;
    }

    public void setStrData(Object strData) {
        this.strData = strData;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ArrayList<RowsBean> getRows() {
        return data;
    }

    public void setRows(ArrayList<RowsBean> rows) {
        this.data = rows;
    }

    /**
     * Stores six int counters exactly as set, and none is derived from another; for example,
     * totalPages is not recomputed from total and pageSize. All read 0 until filled.
     */
    public static class PageObjBean {
        private int pageCount;
        private int pageIndex;
        private int pageNumber;
        private int pageSize;
        private int total;
        private int totalPages;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    public static class RowsBean {
        /**
         * Upper-case names such as BUYERNAME, ORDERNUM and STATUS stay as they are in both field
         * and accessor names. Every value in the entry, including ordertotalamount and num, is a
         * String.
         */
        private String BUYERNAME;
        private String ORDERNUM;
        private String STATUS;
        private String dlrname;
        private String dltime;
        private String guid;
        private String inittime;
        private String num;
        private String ordertotalamount;


        public String getBUYERNAME() {
            return BUYERNAME;
        }

        public void setBUYERNAME(String BUYERNAME) {
            this.BUYERNAME = BUYERNAME;
        }

        public String getORDERNUM() {
            return ORDERNUM;
        }

        public void setORDERNUM(String ORDERNUM) {
            this.ORDERNUM = ORDERNUM;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }


        public String getDlrname() {
            return dlrname;
        }

        public void setDlrname(String dlrname) {
            this.dlrname = dlrname;
        }

        public String getDltime() {
            return dltime;
        }

        public void setDltime(String dltime) {
            this.dltime = dltime;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getInittime() {
            return inittime;
        }

        public void setInittime(String inittime) {
            this.inittime = inittime;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getOrdertotalamount() {
            return ordertotalamount;
        }

        public void setOrdertotalamount(String ordertotalamount) {
            this.ordertotalamount = ordertotalamount;
        }

        /**
         * This accessor pair names the property nameArrayList while the field is nameList, and the
         * setter keeps the caller's list itself rather than a copy.
         */
        public ArrayList<String> getNameArrayList() {
            return nameList;
        }

        public void setNameArrayList(ArrayList<String> nameList) {
            this.nameList = nameList;
        }

        /**
         * The list is created at construction even though it is declared after the methods, so
         * getNameArrayList returns an empty list rather than null on a new RowsBean. That holds
         * until setNameArrayList replaces it, possibly with null.
         */
        private ArrayList<String> nameList = new ArrayList<>();
    }
}
