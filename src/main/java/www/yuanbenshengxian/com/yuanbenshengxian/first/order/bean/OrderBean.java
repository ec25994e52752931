/*
 * Holds one page of order rows together with result flags and paging figures. OrderBean is the
 * outer holder: its list of RowsBean entries carries the rows, PageObjBean carries the paging
 * numbers, and the remaining fields carry result values of unfixed type. Nothing here computes or
 * checks anything. Every method either stores its argument or returns the field as it stands, so
 * nulls and zeros pass through untouched.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean;

import java.util.ArrayList;

public class OrderBean {

    /**
     * dataMap, datas, errorMsg, msg and strData are typed Object, so a reader must check the
     * runtime type before casting; no method here narrows them.
     */
    private Object dataMap;
    private Object datas;
    private Object errorMsg;
    private Object msg;
    private PageObjBean pageObj;
    /**
     * state and success are separate booleans that both default to false, and nothing in this
     * class ties one to the other.
     */
    private boolean state;
    private Object strData;
    private boolean success;

    /**
     * The row list lives in a field named data but is reached only through getRows and setRows, so
     * code that goes by field name and code that goes by accessor name see different property
     * names.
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

    /**
     * Returns the list object itself, not a copy, so changes the caller makes show up in this
     * bean; it is null until setRows is called.
     */
    public ArrayList<RowsBean> getRows() {
        return data;
    }

    public void setRows(ArrayList<RowsBean> data) {
        this.data = data;
    }

    /**
     * Paging numbers as plain ints, each defaulting to 0. No method checks that pageIndex stays
     * below totalPages or that total agrees with pageSize and totalPages.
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

    /**
     * One order row. The fields use upper-case names and the accessors mostly repeat them, except
     * STATUS, which is read and written through getStatus and setStatus.
     */
    public static class RowsBean {
        /**
         * ARVTIME and INITTIME are kept as raw strings; nothing here parses them, so any format
         * check belongs to the caller.
         */
        private String ARVTIME;
        private String BUYERNAME;
        private String GUID;
        private String INITTIME;
        private String ORDERNUM;
        /**
         * PDTNUM and ROWNUMALIAS are ints and TOTALPRICE is a double, so an unset row reads as 0
         * or 0.0 rather than null and cannot be told apart from a real zero.
         */
        private int PDTNUM;
        private String PDTS;
        private int ROWNUMALIAS;
        private String STATUS;
        private double TOTALPRICE;

        public String getStatus() {
            return STATUS;
        }

        public void setStatus(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getGUID() {
            return GUID;
        }

        public void setGUID(String GUID) {
            this.GUID = GUID;
        }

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

        public double getTOTALPRICE() {
            return TOTALPRICE;
        }

        public void setTOTALPRICE(double TOTALPRICE) {
            this.TOTALPRICE = TOTALPRICE;
        }

        public int getPDTNUM() {
            return PDTNUM;
        }

        public void setPDTNUM(int PDTNUM) {
            this.PDTNUM = PDTNUM;
        }

        public String getPDTS() {
            return PDTS;
        }

        public void setPDTS(String PDTS) {
            this.PDTS = PDTS;
        }

        public String getINITTIME() {
            return INITTIME;
        }

        public void setINITTIME(String INITTIME) {
            this.INITTIME = INITTIME;
        }

        public int getROWNUMALIAS() {
            return ROWNUMALIAS;
        }

        public void setROWNUMALIAS(int ROWNUMALIAS) {
            this.ROWNUMALIAS = ROWNUMALIAS;
        }

        public String getARVTIME() {
            return ARVTIME;
        }

        public void setARVTIME(String ARVTIME) {
            this.ARVTIME = ARVTIME;
        }
    }
}
