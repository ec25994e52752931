/*
 * Models a server reply as plain fields: a success flag, a state flag, loosely typed message and
 * payload slots, a PageObjBean with paging counts, and a list of RowsBean records whose fields are
 * all strings. Values are only stored and returned, with no parsing, checking or deriving, so a
 * JSON mapper or a caller fills and reads them. Both nested classes are static, so rows and page
 * data can be built without an outer reply.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean;

import java.util.ArrayList;

public class GHSBean {

    /**
     * These four slots are typed Object, so they hold whatever the filler puts there, such as a
     * string, a map or null. Callers must check the type before casting.
     */
    private Object dataMap;
    private Object datas;
    private Object errorMsg;
    private Object msg;
    /**
     * Stays null unless set, so readers must check it before asking for page counts.
     */
    private PageObjBean pageObj;
    /**
     * Both flags start false, so a reply whose flags were never filled reads as false for each.
     */
    private boolean state;
    private Object strData;
    private boolean success;
    /**
     * The list lives in a field named data but is reached through getRows and setRows. A mapper
     * that reads field names sees the key data, while one that goes through accessors sees rows,
     * so renaming either side changes which key fills it.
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

    /**
     * isState and isSuccess follow the boolean getter form, so accessor-based mappers see
     * properties named state and success.
     */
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
     * Returns the stored list itself, so changes made through it change this reply. It is null
     * until setRows is called.
     */
    public ArrayList<RowsBean> getRows() {
        return data;
    }

    /**
     * Replaces the whole list reference; passing null makes getRows return null again.
     */
    public void setRows(ArrayList<RowsBean> rows) {
        this.data = rows;
    }

    /**
     * One record of the list. Every field is a string, including the coordinate and time fields,
     * so numeric or date use needs parsing by the caller.
     */
    public static class RowsBean {
        private String ADDRESS;
        private String APPSUPPTYPE;
        private String APPSUPPTYPENAME;
        private String AREAID;
        private String AREANAME;
        private String CORPGUID;
        private String DLRGUID;
        private String GUID;
        private String LAT;
        private String LEGALIDCARD;
        private String LINKMAN;
        private String LNG;
        private String MARKETGUID;
        private String MARKETNAME;
        private String OPERATORGUID;
        private String OPTIME;
        private String PDTIDS;
        private String PDTNAMES;
        private String ROWNUMALIAS;
        private String SOURCEADDRESS;
        private String SOURCENAME;
        private String SOURCEPATH;
        private String STATUS;
        private String SUPPLIERCODE;
        private String SUPTYPE;
        private String SUPTYPENAME;
        private String TEL;
        private String appendImgs;
        private String appendixPdf;
        private String businessImg;
        private String licenseImg;

        /**
         * SOURCETYPE and SOURCETYPENAME are separate fields; setting one leaves the other
         * unchanged.
         */
        private String SOURCETYPE;
        private String SOURCETYPENAME;

        public String getSOURCETYPE() {
            return SOURCETYPE;
        }

        /**
         * The argument is stored in SOURCETYPE; only the parameter carries the other field's name.
         */
        public void setSOURCETYPE(String SOURCETYPENAME) {
            this.SOURCETYPE = SOURCETYPENAME;
        }

        public String getSOURCETYPENAME() {
            return SOURCETYPENAME;
        }

        public void setSOURCETYPENAME(String SOURCETYPENAME) {
            this.SOURCETYPENAME = SOURCETYPENAME;
        }

        /**
         * LAT and LNG are kept as text, so a caller must parse them to numbers and handle null or
         * malformed values.
         */
        public String getLAT() {
            return LAT;
        }

        public void setLAT(String LAT) {
            this.LAT = LAT;
        }

        public String getLNG() {
            return LNG;
        }

        public void setLNG(String LNG) {
            this.LNG = LNG;
        }

        public String getSUPPLIERCODE() {
            return SUPPLIERCODE;
        }

        public void setSUPPLIERCODE(String SUPPLIERCODE) {
            this.SUPPLIERCODE = SUPPLIERCODE;
        }

        public String getAppendixPdf() {
            return appendixPdf;
        }

        public void setAppendixPdf(String appendixPdf) {
            this.appendixPdf = appendixPdf;
        }

        public String getAPPSUPPTYPENAME() {
            return APPSUPPTYPENAME;
        }

        public void setAPPSUPPTYPENAME(String APPSUPPTYPENAME) {
            this.APPSUPPTYPENAME = APPSUPPTYPENAME;
        }

        public String getLEGALIDCARD() {
            return LEGALIDCARD;
        }

        public void setLEGALIDCARD(String LEGALIDCARD) {
            this.LEGALIDCARD = LEGALIDCARD;
        }

        public String getBusinessImg() {
            return businessImg;
        }

        public void setBusinessImg(String businessImg) {
            this.businessImg = businessImg;
        }

        public String getSUPTYPE() {
            return SUPTYPE;
        }

        public void setSUPTYPE(String SUPTYPE) {
            this.SUPTYPE = SUPTYPE;
        }

        public String getLicenseImg() {
            return licenseImg;
        }

        public void setLicenseImg(String licenseImg) {
            this.licenseImg = licenseImg;
        }

        public String getAPPSUPPTYPE() {
            return APPSUPPTYPE;
        }

        public void setAPPSUPPTYPE(String APPSUPPTYPE) {
            this.APPSUPPTYPE = APPSUPPTYPE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getAppendImgs() {
            return appendImgs;
        }

        public void setAppendImgs(String appendImgs) {
            this.appendImgs = appendImgs;
        }

        public String getSUPTYPENAME() {
            return SUPTYPENAME;
        }

        public void setSUPTYPENAME(String SUPTYPENAME) {
            this.SUPTYPENAME = SUPTYPENAME;
        }

        public String getMARKETGUID() {
            return MARKETGUID;
        }

        public void setMARKETGUID(String MARKETGUID) {
            this.MARKETGUID = MARKETGUID;
        }

        public String getPDTNAMES() {
            return PDTNAMES;
        }

        public void setPDTNAMES(String PDTNAMES) {
            this.PDTNAMES = PDTNAMES;
        }

        public String getPDTIDS() {
            return PDTIDS;
        }

        public void setPDTIDS(String PDTIDS) {
            this.PDTIDS = PDTIDS;
        }

        public String getGUID() {
            return GUID;
        }

        public void setGUID(String GUID) {
            this.GUID = GUID;
        }

        public String getDLRGUID() {
            return DLRGUID;
        }

        public void setDLRGUID(String DLRGUID) {
            this.DLRGUID = DLRGUID;
        }

        public String getAREAID() {
            return AREAID;
        }

        public void setAREAID(String AREAID) {
            this.AREAID = AREAID;
        }

        public String getSOURCENAME() {
            return SOURCENAME;
        }

        public void setSOURCENAME(String SOURCENAME) {
            this.SOURCENAME = SOURCENAME;
        }

        /**
         * Declared to return Object although the field is a String, so callers get the string only
         * after a cast or a toString call.
         */
        public Object getCORPGUID() {
            return CORPGUID;
        }

        public void setCORPGUID(String CORPGUID) {
            this.CORPGUID = CORPGUID;
        }

        public String getSOURCEADDRESS() {
            return SOURCEADDRESS;
        }

        public void setSOURCEADDRESS(String SOURCEADDRESS) {
            this.SOURCEADDRESS = SOURCEADDRESS;
        }

        public String getLINKMAN() {
            return LINKMAN;
        }

        public void setLINKMAN(String LINKMAN) {
            this.LINKMAN = LINKMAN;
        }

        public String getTEL() {
            return TEL;
        }

        public void setTEL(String TEL) {
            this.TEL = TEL;
        }

        public String getOPERATORGUID() {
            return OPERATORGUID;
        }

        public void setOPERATORGUID(String OPERATORGUID) {
            this.OPERATORGUID = OPERATORGUID;
        }

        public String getOPTIME() {
            return OPTIME;
        }

        public void setOPTIME(String OPTIME) {
            this.OPTIME = OPTIME;
        }

        public String getMARKETNAME() {
            return MARKETNAME;
        }

        public void setMARKETNAME(String MARKETNAME) {
            this.MARKETNAME = MARKETNAME;
        }

        /**
         * As with getCORPGUID, the String field is handed out as Object.
         */
        public Object getSOURCEPATH() {
            return SOURCEPATH;
        }

        public void setSOURCEPATH(String SOURCEPATH) {
            this.SOURCEPATH = SOURCEPATH;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getROWNUMALIAS() {
            return ROWNUMALIAS;
        }

        public void setROWNUMALIAS(String ROWNUMALIAS) {
            this.ROWNUMALIAS = ROWNUMALIAS;
        }

        public String getAREANAME() {
            return AREANAME;
        }

        public void setAREANAME(String AREANAME) {
            this.AREANAME = AREANAME;
        }
    }

    /**
     * Paging counts of a reply. All six are plain ints that start at 0 and are returned as stored.
     */
    public static class PageObjBean {
        private int pageCount;
        private int pageIndex;
        /**
         * pageIndex and pageNumber are independent slots, and so are pageCount and totalPages;
         * setting one does not update its partner.
         */
        private int pageNumber;
        private int pageSize;
        /**
         * No relation among the counts is kept. With total 45 and pageSize 10, totalPages stays
         * whatever was set rather than becoming 5, so callers needing a derived value must compute
         * it.
         */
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
}
