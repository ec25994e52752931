/*
 * Holds a paged server response of sorting rows and turns each row into print data. SortPrintBean
 * carries the outcome, paging figures and the list of DataBean rows. For each row, setMap flattens
 * the fields into a string map and adds the picker name from the "sort" preferences.
 * setConfigListAndGetBitmap parses the JSON layout strings into PrintConfigBean lists and starts
 * Glide downloads for any "cusImg" entries. The callback variant counts started downloads in
 * needDown and finished ones in hasDown, and reports through BitmapLableInterface once the two
 * match, or at once when no image is needed.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.PrintConfigBean;

/**
 * Top-level response: state, msg, debugMsg and code carry the outcome, pageObj the paging figures
 * and data the rows, all as plain properties that a JSON mapper can fill by name.
 */
public class SortPrintBean {

    private String url;
    private boolean state;
    private String msg;
    private String debugMsg;
    private String code;
    private PageObjBean pageObj;
    /**
     * Null until set; no getter here creates an empty list, so callers must check before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * state is a primitive, so a response without it reads as false.
     */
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public PageObjBean getPageObj() {
        return pageObj;
    }

    public void setPageObj(PageObjBean pageObj) {
        this.pageObj = pageObj;
    }

    /**
     * Paging figures exactly as delivered; nothing here derives totalPages from totalRecords and
     * pageSize, so the values are only as consistent as the data that set them.
     */
    public static class PageObjBean {

        private boolean enable;
        private int pageNumber;
        private int pageSize;
        private int totalRecords;
        private int totalPages;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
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

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Lists every paging field in one line, useful when logging a response.
         */
        @Override
        public String toString() {
            return "PageObjBean{" +
                    "enable=" + enable +
                    ", pageNumber=" + pageNumber +
                    ", pageSize=" + pageSize +
                    ", totalRecords=" + totalRecords +
                    ", totalPages=" + totalPages +
                    '}';
        }
    }

    /**
     * One sorting row. Most fields are strings even when they hold numbers or flags (isProcess,
     * isPackaged, pickWeight), so checks such as isProcess against "0" are string comparisons.
     * Fields marked serialize = false hold runtime state (bitmaps, parsed layouts, download
     * counters) and are left out when fastjson writes the bean.
     */
    public static class DataBean {

        private String carCode;
        /**
         * Typed Object, so whatever JSON value arrives is kept as it is.
         */
        private Object carCode2;
        private String address;
        private String pdtRemark;
        private String sortingType;
        private String showNameSpec;
        private String smallImg;
        private String lineProcessConfig;
        private String isDefault;
        private String qrSyConfig;
        private String pdtNameSpec;
        private String pdtNameStr;
        private String sortSerialN;
        /**
         * Starts as the empty string, so setMap puts "" rather than null unless a null is set
         * explicitly; zzwGuid, zzwNum and needPickWeight below start the same way.
         */
        private String turnoverName = "";
        private String turnoverStatus;
        private String guid;
        private String materialsBill;
        private String zzwGuid = "";
        private String prodctdate;
        private String zzwNum = "";
        private String qrSyProcessConfig;
        private String needPickWeight = "";
        private String storePriceUnit;
        private String addrJson;
        private String showNameStr;
        private String conConfig;
        private String buyerCode;
        private String buyerName;
        /**
         * Set by the callback variant of setConfigListAndGetBitmap; the Glide targets read this
         * field, not the method argument, when the last expected image settles.
         */
        public BitmapLableInterface bitmapLableInterface;
        /**
         * Every bitmap delivered through the 35x35 loader, in arrival order, which can differ from
         * layout order.
         */
        @JSONField(serialize = false)
        public List<Bitmap> logoBitmapList = new ArrayList<>();
        private String sortingTypeUnit;
        private String orderGuid;
        /**
         * Holds the most recently delivered logo from the 35x35 loader; it stays null if none
         * arrived, and that null is what the callback then receives.
         */
        @JSONField(serialize = false)
        public Bitmap cusBitmap = null;
        /**
         * Logo bitmaps keyed by scaled position strings such as "125_70"; both loaders write here,
         * and a later bitmap for the same key replaces the earlier one.
         */
        @JSONField(serialize = false)
        public HashMap<String, Bitmap> logoBitmapMap = new HashMap<>();
        private String zzwName;
        private String conProcessCusConfig;
        private String spec;
        private String pickStatus;
        private String expiration;
        private String pdtDesc;
        private String pickWeight;
        private String expiryDate;
        private String conProcessConfig;
        private String isPackaged;
        private String storeAmountUnit;
        private String conCusConfig;
        private String deliveryTime;
        private String codeCon;
        private boolean isChecked;
        private String producArea;
        private String unit;
        private String lineConfig;
        private String pdtCode;
        /**
         * Filled only by setMap, so getMap returns null until setMap has run.
         */
        @JSONField(serialize = false)
        public HashMap<String, String> map;
        /**
         * Parsed layout lists. They start empty, are cleared at the top of
         * setConfigListAndGetBitmap and are then replaced by new lists from JSON.parseArray for
         * each non-empty source string, so a reference held from an earlier call may no longer be
         * the live list.
         */
        @JSONField(serialize = false)
        public List<PrintConfigBean> conConfigList = new ArrayList<>();
        @JSONField(serialize = false)
        public List<PrintConfigBean> conCusConfigList = new ArrayList<>();
        @JSONField(serialize = false)
        public List<PrintConfigBean> lineConfigList = new ArrayList<>();
        @JSONField(serialize = false)
        public List<PrintConfigBean> qrSyConfigList = new ArrayList<>();
        private String pickWeightUnit;
        /**
         * Object so any JSON type fits; setMap converts it with String.valueOf and keeps null as
         * null.
         */
        private Object ticketConfigGuid;
        private String pdtCustomCode;
        private String communityName;
        private String putCode;
        private String paperHeight;
        private String pdtName;
        private String hasZzw;
        private String saleWeight;
        private String sBuyerName;
        private String paperWidth;
        private String pdtNameAlias;
        private String zzwUnit;
        private String storePriceSe;
        private String realLendNum;
        /**
         * Set to true by the no-callback variant once any cusImg entry with text is found; no
         * shown method sets it back to false.
         */
        @JSONField(serialize = false)
        private boolean hasLogoPicDownLoad;
        private String saleUnit;

        public String getIsEditZzw() {
            return isEditZzw;
        }

        private String isEditZzw;
        private String saleSpec;
        /**
         * Number of downloads started by the callback variant; compared with hasDown to know when
         * all have settled.
         */
        @JSONField(serialize = false)
        private int needDown = 0;
        /**
         * Number of those downloads that finished, by success or failure. Neither counter is reset
         * by the shown methods, so both count across every call on this object.
         */
        @JSONField(serialize = false)
        private int hasDown = 0;

        /**
         * Defaults to "UPDATE" when the incoming data does not set it.
         */
        private String optType = "UPDATE";

        private String isProcess;
        private String config;
        /**
         * A double, so a row without a threshold reads as 0.0.
         */
        private double sortThreshold;
        private String saleSpecMark;

        private String orderWeight;
        public String getNeedPickWeight() {
            return needPickWeight;
        }

        public void setNeedPickWeight(String needPickWeight) {
            this.needPickWeight = needPickWeight;
        }

        private String orderWeightUnit;
        public String getShowNameStr() {
            return showNameStr;
        }

        public void setShowNameStr(String showNameStr) {
            this.showNameStr = showNameStr;
        }

        public String getShowNameSpec() {
            return showNameSpec;
        }

        public void setShowNameSpec(String showNameSpec) {
            this.showNameSpec = showNameSpec;
        }

        public void setIsEditZzw(String isEditZzw) {
            this.isEditZzw = isEditZzw;
        }

        public String getTurnoverStatus() {
            return turnoverStatus;
        }

        public void setTurnoverStatus(String turnoverStatus) {
            this.turnoverStatus = turnoverStatus;
        }

        public String getHasZzw() {
            return hasZzw;
        }

        public void setHasZzw(String hasZzw) {
            this.hasZzw = hasZzw;
        }

        public String getZzwName() {
            return zzwName;
        }

        public void setZzwName(String zzwName) {
            this.zzwName = zzwName;
        }

        public String getRealLendNum() {
            return realLendNum;
        }

        public void setRealLendNum(String realLendNum) {
            this.realLendNum = realLendNum;
        }

        public String getZzwUnit() {
            return zzwUnit;
        }

        public void setZzwUnit(String zzwUnit) {
            this.zzwUnit = zzwUnit;
        }

        public boolean isHasLogoPicDownLoad() {
            return hasLogoPicDownLoad;
        }

        public void setHasLogoPicDownLoad(boolean hasLogoPicDownLoad) {
            this.hasLogoPicDownLoad = hasLogoPicDownLoad;
        }

        public String getSortSerialN() {
            return sortSerialN;
        }

        public void setSortSerialN(String sortSerialN) {
            this.sortSerialN = sortSerialN;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public String getCodeCon() {
            return codeCon;
        }

        public void setCodeCon(String codeCon) {
            this.codeCon = codeCon;
        }

        public String getProducArea() {
            return producArea;
        }

        public void setProducArea(String producArea) {
            this.producArea = producArea;
        }

        public String getsBuyerName() {
            return sBuyerName;
        }

        public void setsBuyerName(String sBuyerName) {
            this.sBuyerName = sBuyerName;
        }

        public String getSortingType() {
            return sortingType;
        }

        public void setSortingType(String sortingType) {
            this.sortingType = sortingType;
        }

        public String getStorePriceSe() {
            return storePriceSe;
        }

        public void setStorePriceSe(String storePriceSe) {
            this.storePriceSe = storePriceSe;
        }

        public String getUnitSe() {
            return unitSe;
        }

        public void setUnitSe(String unitSe) {
            this.unitSe = unitSe;
        }

        public String getSortingTypeUnit() {
            return sortingTypeUnit;
        }

        public void setSortingTypeUnit(String sortingTypeUnit) {
            this.sortingTypeUnit = sortingTypeUnit;
        }

        private String unitSe;


        public HashMap<String, String> getMap() {
            return map;
        }

        /**
         * Rebuilds map from scratch on each call, so edits made to the old map are dropped and
         * that old reference is no longer updated. Keys match the field names and values may be
         * null, which HashMap accepts. Values are copied at call time, so call this after all
         * fields are set; pickPerson is added last.
         */
        public void setMap() {
            this.map = new HashMap<>();
            map.clear();
            map.put("guid", getGuid());
            map.put("buyerName", getBuyerName());
            map.put("buyerCode", getBuyerCode());
            map.put("pdtRemark", getPdtRemark());
            map.put("spec", getSpec());
            map.put("unit", getUnit());
            map.put("pdtName", getPdtName());
            map.put("isPackaged", getIsPackaged());
            map.put("orderWeight", getOrderWeight());
            map.put("orderWeightUnit", getOrderWeightUnit());
            map.put("pickWeight", getPickWeight());
            map.put("pickWeightUnit", getPickWeightUnit());
            map.put("pdtCustomCode", getPdtCustomCode());
            map.put("addrJson", getAddrJson());
            map.put("carCode", getCarCode());
            map.put("pickStatus", getPickStatus());
            map.put("pdtCode", getPdtCode());
            map.put("orderGuid", getOrderGuid());
            map.put("saleUnit", getSaleUnit());
            map.put("saleWeight", getSaleWeight());
            map.put("saleSpecMark", getSaleSpecMark());
            map.put("isDefault", getIsDefault());
            map.put("pdtNameAlias", getPdtNameAlias());
            map.put("putCode", getPutCode());
            map.put("paperHeight", getPaperHeight());
            map.put("paperWidth", getPaperWidth());
            map.put("pdtNameStr", getPdtNameStr());
            map.put("address", getAddress());
            map.put("isProcess", getIsProcess());
            // Without the null check String.valueOf would store the text "null"; this keeps a
            // missing value as a real null.
            map.put("ticketConfigGuid", getTicketConfigGuid() == null ? null : String.valueOf(getTicketConfigGuid()));
            map.put("pdtNameSpec", getPdtNameSpec());
            map.put("prodctdate", getProdctdate());
            map.put("expiryDate", getExpiryDate());
            map.put("materialsBill", getMaterialsBill());
            map.put("storePriceUnit",getStorePriceUnit());
            map.put("storeAmountUnit",getStoreAmountUnit());
            map.put("pdtDesc", getPdtDesc());
            map.put("deliveryTime", getDeliveryTime());
            map.put("sBuyerName",getsBuyerName());
            map.put("producArea",getProducArea());
            map.put("sortSerialN",getSortSerialN());
            map.put("showNameStr",getShowNameStr());
            map.put("showNameSpec",getShowNameSpec());
            map.put("communityName",getCommunityName());
            map.put("turnoverName",getTurnoverName());
            map.put("zzwNum",getZzwNum());

            // Reads app-wide preferences, so the picker is whoever is stored there when setMap
            // runs, the same for every row built at that moment.
            SharedPreferences sp = AppContext.getAppContext().getSharedPreferences("sort", Context.MODE_PRIVATE);
            //分拣人
            String groupName = sp.getString("groupName", "");
            // With realName "R" and groupName "G1" the value is "R(G1)"; with an empty or missing
            // group it is just "R", and with neither stored it is the empty string.
            if (TextUtils.isEmpty(groupName)) {
                map.put("pickPerson", sp.getString("realName", ""));
            } else {
                map.put("pickPerson", sp.getString("realName", "") + "(" + groupName + ")");
            }
        }

        public String getZzwNum() {
            return zzwNum;
        }

        public void setZzwNum(String zzwNum) {
            this.zzwNum = zzwNum;
        }

        public String getTurnoverName() {
            return turnoverName;
        }

        public void setTurnoverName(String turnoverName) {
            this.turnoverName = turnoverName;
        }

        public String getOptType() {
            return optType;
        }

        public void setOptType(String optType) {
            this.optType = optType;
        }

        public String getZzwGuid() {
            return zzwGuid;
        }

        public void setZzwGuid(String zzwGuid) {
            this.zzwGuid = zzwGuid;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public Object getCarCode2() {
            return carCode2;
        }

        public void setCarCode2(Object carCode2) {
            this.carCode2 = carCode2;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getPdtDesc() {
            return pdtDesc;
        }

        public void setPdtDesc(String pdtDesc) {
            this.pdtDesc = pdtDesc;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getPickWeightUnit() {
            return pickWeightUnit;
        }

        public void setPickWeightUnit(String pickWeightUnit) {
            this.pickWeightUnit = pickWeightUnit;
        }

        public String getProdctdate() {
            return prodctdate;
        }

        public void setProdctdate(String prodctdate) {
            this.prodctdate = prodctdate;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getStorePriceUnit() {
            return storePriceUnit;
        }

        public void setStorePriceUnit(String storePriceUnit) {
            this.storePriceUnit = storePriceUnit;
        }

        public String getStoreAmountUnit() {
            return storeAmountUnit;
        }

        public void setStoreAmountUnit(String storeAmountUnit) {
            this.storeAmountUnit = storeAmountUnit;
        }

        public String getPdtNameSpec() {
            return pdtNameSpec;
        }

        public void setPdtNameSpec(String pdtNameSpec) {
            this.pdtNameSpec = pdtNameSpec;
        }

        public String getMaterialsBill() {
            return materialsBill;
        }

        public void setMaterialsBill(String materialsBill) {
            this.materialsBill = materialsBill;
        }

        public String getConConfig() {
            return conConfig;
        }

        public void setConConfig(String conConfig) {
            this.conConfig = conConfig;
        }

        public String getConCusConfig() {
            return conCusConfig;
        }

        public void setConCusConfig(String conCusConfig) {
            this.conCusConfig = conCusConfig;
        }

        public String getLineConfig() {
            return lineConfig;
        }

        public void setLineConfig(String lineConfig) {
            this.lineConfig = lineConfig;
        }

        public String getQrSyConfig() {
            return qrSyConfig;
        }

        public void setQrSyConfig(String qrSyConfig) {
            this.qrSyConfig = qrSyConfig;
        }

        public String getConProcessConfig() {
            return conProcessConfig;
        }

        public void setConProcessConfig(String conProcessConfig) {
            this.conProcessConfig = conProcessConfig;
        }

        public String getConProcessCusConfig() {
            return conProcessCusConfig;
        }

        public void setConProcessCusConfig(String conProcessCusConfig) {
            this.conProcessCusConfig = conProcessCusConfig;
        }

        public String getLineProcessConfig() {
            return lineProcessConfig;
        }

        public void setLineProcessConfig(String lineProcessConfig) {
            this.lineProcessConfig = lineProcessConfig;
        }

        public String getQrSyProcessConfig() {
            return qrSyProcessConfig;
        }

        public void setQrSyProcessConfig(String qrSyProcessConfig) {
            this.qrSyProcessConfig = qrSyProcessConfig;
        }

        public String getSaleSpec() {
            return saleSpec;
        }

        public void setSaleSpec(String saleSpec) {
            this.saleSpec = saleSpec;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getPdtNameAlias() {
            return pdtNameAlias;
        }

        public void setPdtNameAlias(String pdtNameAlias) {
            this.pdtNameAlias = pdtNameAlias;
        }

        public String getPutCode() {
            return putCode;
        }

        public void setPutCode(String putCode) {
            this.putCode = putCode;
        }

        public Object getTicketConfigGuid() {
            return ticketConfigGuid;
        }

        public void setTicketConfigGuid(Object ticketConfigGuid) {
            this.ticketConfigGuid = ticketConfigGuid;
        }

        public String getOrderWeightUnit() {
            return orderWeightUnit;
        }

        public void setOrderWeightUnit(String orderWeightUnit) {
            this.orderWeightUnit = orderWeightUnit;
        }

        public String getIsProcess() {
            return isProcess;
        }

        public void setIsProcess(String isProcess) {
            this.isProcess = isProcess;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPdtNameStr() {
            return pdtNameStr;
        }

        public void setPdtNameStr(String pdtNameStr) {
            this.pdtNameStr = pdtNameStr;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public String getPaperWidth() {
            return paperWidth;
        }

        public void setPaperWidth(String paperWidth) {
            this.paperWidth = paperWidth;
        }

        public String getPaperHeight() {
            return paperHeight;
        }

        public void setPaperHeight(String paperHeight) {
            this.paperHeight = paperHeight;
        }

        public double getSortThreshold() {
            return sortThreshold;
        }

        public void setSortThreshold(double sortThreshold) {
            this.sortThreshold = sortThreshold;
        }

        public String getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(String saleUnit) {
            this.saleUnit = saleUnit;
        }

        public String getSaleWeight() {
            return saleWeight;
        }

        public void setSaleWeight(String saleWeight) {
            this.saleWeight = saleWeight;
        }

        public String getSaleSpecMark() {
            return saleSpecMark;
        }

        public void setSaleSpecMark(String saleSpecMark) {
            this.saleSpecMark = saleSpecMark;
        }

        public String getPdtCode() {
            return pdtCode;
        }

        public void setPdtCode(String pdtCode) {
            this.pdtCode = pdtCode;
        }

        public String getOrderGuid() {
            return orderGuid;
        }

        public void setOrderGuid(String orderGuid) {
            this.orderGuid = orderGuid;
        }

        public String getPickStatus() {
            return pickStatus;
        }

        public void setPickStatus(String pickStatus) {
            this.pickStatus = pickStatus;
        }

        public String getAddrJson() {
            return addrJson;
        }

        public void setAddrJson(String addrJson) {
            this.addrJson = addrJson;
        }

        public String getCarCode() {
            return carCode;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        public String getPdtCustomCode() {
            return pdtCustomCode;
        }

        public void setPdtCustomCode(String pdtCustomCode) {
            this.pdtCustomCode = pdtCustomCode;
        }

        public String getPickWeight() {
            return pickWeight;
        }

        public void setPickWeight(String pickWeight) {
            this.pickWeight = pickWeight;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerCode() {
            return buyerCode;
        }

        public void setBuyerCode(String buyerCode) {
            this.buyerCode = buyerCode;
        }

        public String getPdtRemark() {
            return pdtRemark;
        }

        public void setPdtRemark(String pdtRemark) {
            this.pdtRemark = pdtRemark;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPdtName() {
            return pdtName;
        }

        public void setPdtName(String pdtName) {
            this.pdtName = pdtName;
        }


        public String getIsPackaged() {
            return isPackaged;
        }

        public void setIsPackaged(String isPackaged) {
            this.isPackaged = isPackaged;
        }

        public String getOrderWeight() {
            return orderWeight;
        }

        public void setOrderWeight(String orderWeight) {
            this.orderWeight = orderWeight;
        }

        /**
         * Keeps identity hashing; equals is not overridden either, so two rows with the same guid
         * are still different keys in a HashMap or HashSet.
         */
        @Override
        public int hashCode() {
            return super.hashCode();
        }

        /**
         * Single-method callback that receives the logo bitmap, possibly null, once the callback
         * variant has nothing left to wait for.
         */
        public interface BitmapLableInterface {
            void getBitmap(Bitmap bitmap);
        }

        /**
         * Parses the layout JSON for this row and reports the logo through the callback. Source
         * strings are chosen from isProcess and the process config fields, then each cusImg entry
         * in the customer layout starts a 35x35 download. The callback fires inside this method if
         * no download was started, otherwise from whichever Glide callback settles last, which may
         * be after this method returns.
         */
        public void setConfigListAndGetBitmap(BitmapLableInterface bitLableInterface) {
            // Stored in the field because the asynchronous Glide targets fire the callback through
            // it.
            bitmapLableInterface = bitLableInterface;
            // Clearing first means a source string that is now empty leaves an empty list instead
            // of the previous layout.
            conConfigList.clear();
            conCusConfigList.clear();
            lineConfigList.clear();
            qrSyConfigList.clear();

            // isProcess "0" takes the plain configs; any other value, including null, goes to the
            // process branch.
            if (("0").equals(getIsProcess())) {
                // Each source is parsed only when non-null and non-empty; a skipped source leaves
                // its list cleared.
                if(getConConfig()!=null&&!getConConfig().isEmpty()){
                    conConfigList = JSON.parseArray(getConConfig(), PrintConfigBean.class);
                }
                if(getConCusConfig()!=null&&!getConCusConfig().isEmpty()){
                    conCusConfigList = JSON.parseArray(getConCusConfig(), PrintConfigBean.class);
                }
                if(getLineConfig()!=null&&!getLineConfig().isEmpty()){
                    lineConfigList = JSON.parseArray(getLineConfig(), PrintConfigBean.class);
                }
                if(getQrSyConfig()!=null&&!getQrSyConfig().isEmpty()){
                    qrSyConfigList = JSON.parseArray(getQrSyConfig(), PrintConfigBean.class);
                }
            } else {
                // This fallback needs all four process fields to be exactly ""; if any of them is
                // null the else branch runs instead, where null fields are skipped and their lists
                // stay empty.
                if ("".equals(getConProcessConfig()) && "".equals(getConProcessCusConfig()) && "".equals(getLineProcessConfig()) && "".equals(getQrSyProcessConfig())) {//如果加工相关字段为空
                    if(getConConfig()!=null&&!getConConfig().isEmpty()){
                        conConfigList = JSON.parseArray(getConConfig(), PrintConfigBean.class);
                    }
                    if(getConCusConfig()!=null&&!getConCusConfig().isEmpty()){
                        conCusConfigList = JSON.parseArray(getConCusConfig(), PrintConfigBean.class);
                    }
                    if(getLineConfig()!=null&&!getLineConfig().isEmpty()){
                        lineConfigList = JSON.parseArray(getLineConfig(), PrintConfigBean.class);
                    }
                    if(getQrSyConfig()!=null&&!getQrSyConfig().isEmpty()){
                        qrSyConfigList = JSON.parseArray(getQrSyConfig(), PrintConfigBean.class);
                    }
                } else {
                    // Here the process configs replace the plain ones entirely; plain fields are
                    // not read even for a list whose process string is empty.
                    if(getConProcessConfig()!=null&&!getConProcessConfig().isEmpty()){
                        conConfigList = JSON.parseArray(getConProcessConfig(), PrintConfigBean.class);
                    }
                    if(getConProcessCusConfig()!=null&&!getConProcessCusConfig().isEmpty()){
                        conCusConfigList = JSON.parseArray(getConProcessCusConfig(), PrintConfigBean.class);
                    }
                    if(getLineProcessConfig()!=null&&!getLineProcessConfig().isEmpty()){
                        lineConfigList = JSON.parseArray(getLineProcessConfig(), PrintConfigBean.class);
                    }
                    if(getQrSyProcessConfig()!=null&&!getQrSyProcessConfig().isEmpty()){
                        qrSyConfigList = JSON.parseArray(getQrSyProcessConfig(), PrintConfigBean.class);
                    }
                }
            }
            // Without customer layout entries nothing can be downloaded, so the else branch fires
            // the callback straight away.
            if(conCusConfigList!=null&&!conCusConfigList.isEmpty()){
                // Becomes 1 once any download starts and decides whether the callback is fired
                // here or left to the Glide targets.
                int needDownLoadLogo = 0;
                // the first failure stops the scan of the remaining entries
                try{
                    for (int i = 0; i < conCusConfigList.size(); i ++) {
                        PrintConfigBean printConfigBean = conCusConfigList.get(i);
                        // Positions arrive as strings such as "100px": the suffix is dropped, the
                        // number parsed as a double and truncated, so "10.8px" gives 10. A null or
                        // non-numeric value throws into the catch below.
                        int left = (int) Double.parseDouble(printConfigBean.getLeft().replace("px", ""));
                        int top = (int) Double.parseDouble(printConfigBean.getTop().replace("px", ""));
                        double width = Double.parseDouble(printConfigBean.getWidth().replace("px",""));
                        // The key scales left by 1.25 and top by 1.4, then truncates: left 100 and
                        // top 50 give "125_70", left 10 and top 10 give "12_14". The no-callback
                        // variant builds keys the same way, so both write matching keys into
                        // logoBitmapMap.
                        String key = ((int)(left*1.25))+"_"+((int)(top*1.4));
                        // Only entries keyed "cusImg" with non-empty text are treated as image
                        // URLs, but every entry's position is parsed first, so a bad position on
                        // any entry ends the scan.
                        if("cusImg".equals(printConfigBean.getKey())&&printConfigBean.getText()!=null){
                            if(!TextUtils.isEmpty(printConfigBean.getText())){
                                needDownLoadLogo = 1;
                                // Counted before the load starts so the target compares against a
                                // total that already includes this download.
                                needDown ++;
                                loadBitmap(key, printConfigBean.getText());
                            }
                        }
                    }
                }catch (Exception e){
                    Log.e("DirectBean 打印",Log.getStackTraceString(e));
                }
                // When no download was started, including when the scan failed before reaching
                // one, no target would fire the callback, so it is called here with cusBitmap,
                // which may be null or left over from an earlier call.
                if(needDownLoadLogo == 0){
                    if(bitmapLableInterface!=null){
                        bitmapLableInterface.getBitmap(cusBitmap);
                    }
                }
            }else{
                // No customer entries at all: report right away with the current cusBitmap.
                if(bitmapLableInterface!=null){
                    bitmapLableInterface.getBitmap(cusBitmap);
                }
            }
        }

        /**
         * Same source selection and parsing as the callback variant, but it reports nothing: it
         * marks hasLogoPicDownLoad and starts width-sized downloads that only fill logoBitmapMap,
         * so callers must read the map after the downloads have finished.
         */
        public void setConfigListAndGetBitmap() {
            conConfigList.clear();
            conCusConfigList.clear();
            lineConfigList.clear();
            qrSyConfigList.clear();

            // Selection rules match the callback variant: "0" takes the plain configs, four empty
            // process fields fall back to them, otherwise the process configs are used.
            if (("0").equals(getIsProcess())) {
                if(getConConfig()!=null&&!getConConfig().isEmpty()){
                    conConfigList = JSON.parseArray(getConConfig(), PrintConfigBean.class);
                }
                if(getConCusConfig()!=null&&!getConCusConfig().isEmpty()){
                    conCusConfigList = JSON.parseArray(getConCusConfig(), PrintConfigBean.class);
                }
                if(getLineConfig()!=null&&!getLineConfig().isEmpty()){
                    lineConfigList = JSON.parseArray(getLineConfig(), PrintConfigBean.class);
                }
                if(getQrSyConfig()!=null&&!getQrSyConfig().isEmpty()){
                    qrSyConfigList = JSON.parseArray(getQrSyConfig(), PrintConfigBean.class);
                }
            } else {
                if ("".equals(getConProcessConfig()) && "".equals(getConProcessCusConfig()) && "".equals(getLineProcessConfig()) && "".equals(getQrSyProcessConfig())) {//如果加工相关字段为空
                    if(getConConfig()!=null&&!getConConfig().isEmpty()){
                        conConfigList = JSON.parseArray(getConConfig(), PrintConfigBean.class);
                    }
                    if(getConCusConfig()!=null&&!getConCusConfig().isEmpty()){
                        conCusConfigList = JSON.parseArray(getConCusConfig(), PrintConfigBean.class);
                    }
                    if(getLineConfig()!=null&&!getLineConfig().isEmpty()){
                        lineConfigList = JSON.parseArray(getLineConfig(), PrintConfigBean.class);
                    }
                    if(getQrSyConfig()!=null&&!getQrSyConfig().isEmpty()){
                        qrSyConfigList = JSON.parseArray(getQrSyConfig(), PrintConfigBean.class);
                    }
                } else {
                    if(getConProcessConfig()!=null&&!getConProcessConfig().isEmpty()){
                        conConfigList = JSON.parseArray(getConProcessConfig(), PrintConfigBean.class);
                    }
                    if(getConProcessCusConfig()!=null&&!getConProcessCusConfig().isEmpty()){
                        conCusConfigList = JSON.parseArray(getConProcessCusConfig(), PrintConfigBean.class);
                    }
                    if(getLineProcessConfig()!=null&&!getLineProcessConfig().isEmpty()){
                        lineConfigList = JSON.parseArray(getLineProcessConfig(), PrintConfigBean.class);
                    }
                    if(getQrSyProcessConfig()!=null&&!getQrSyProcessConfig().isEmpty()){
                        qrSyConfigList = JSON.parseArray(getQrSyProcessConfig(), PrintConfigBean.class);
                    }
                }
            }
            // No fallback call is needed here because this variant has no callback to fire.
            if(conCusConfigList!=null&&!conCusConfigList.isEmpty()){
                try{
                    for (int i = 0; i < conCusConfigList.size(); i ++) {
                        PrintConfigBean printConfigBean = conCusConfigList.get(i);
                        int left = (int) Double.parseDouble(printConfigBean.getLeft().replace("px", ""));
                        int top = (int) Double.parseDouble(printConfigBean.getTop().replace("px", ""));
                        // Width is truncated to an int because it becomes the Glide target size;
                        // "35.6px" gives 35.
                        int width = (int) Double.parseDouble(printConfigBean.getWidth().replace("px",""));
                        String key = ((int)(left*1.25))+"_"+((int)(top*1.4));
                        if("cusImg".equals(printConfigBean.getKey())&&printConfigBean.getText()!=null){
                            if(!TextUtils.isEmpty(printConfigBean.getText())){
                                // Set before the load starts, so it records that a download was
                                // requested, not that it succeeded.
                                hasLogoPicDownLoad = true;
                                loadBitmap(key, printConfigBean.getText(),false,width);
                            }
                        }
                    }
                }catch (Exception e){
                 Log.e("DirectBean 打印",Log.getStackTraceString(e));
                }
            }
        }

    /**
     * 根据图片的URL下载图片
     * 回调给页面使用
     * @param key
     * @param url
     */
    public void loadBitmap(final String key, String url){
        // Requests a 35x35 bitmap using the application context, so the load is tied to the
        // application rather than a screen. Every call shares needDown and hasDown with the row's
        // other downloads.
        Glide.with(AppContext.getAppContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>(35,35) {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Counted first so the completion check below includes this result.
                hasDown ++;
                // Overwrites any earlier logo; with several images the callback gets whichever
                // arrived last, not the first in the layout.
                cusBitmap = bitmap;
                logoBitmapList.add(bitmap);
                logoBitmapMap.put(key,bitmap);
                // Fires only when every started download has settled; failures count too, so one
                // bad URL does not hold back the report.
                if(needDown==hasDown){
                    if(bitmapLableInterface!=null) {
                        bitmapLableInterface.getBitmap(cusBitmap);
                    }
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failure adds to hasDown without storing anything; if every load fails, the
                // callback gets the earlier cusBitmap, possibly null.
                hasDown ++;
                if(needDown==hasDown){
                    if(bitmapLableInterface!=null) {
                        bitmapLableInterface.getBitmap(cusBitmap);
                    }
                }
            }
        });
    }
    /**
     * Loader for the no-callback parser: it requests a square bitmap of the layout width and only
     * stores into logoBitmapMap, leaving cusBitmap, logoBitmapList and the counters untouched.
     */
    public void loadBitmap(final String key, String url,boolean flag,final int width){
        // Square target, so a 120px-wide layout slot requests a 120x120 bitmap.
        Glide.with(AppContext.getAppContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>(width,width) {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Uses the same key format as the 35x35 loader, so a later load for the same slot
                // replaces the earlier bitmap.
                logoBitmapMap.put(key,bitmap);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Nothing is stored for this key on failure; the base class handles the error
                // drawable.
                super.onLoadFailed(errorDrawable);

            }
        });
    }
    }
}
