/*
 * Models a server reply whose data is a list of group rows, each holding a list of item rows, and
 * turns each item row into label-printing input. DataBeanX rows report item type 0 at level 0 and
 * DataBean rows report item type 1, so a multi-type expandable list can tell them apart. For an
 * item, setConfigListAndGetBitmap first picks which raw print-layout JSON strings to parse into
 * PrintConfigBean lists. It then counts and starts Glide downloads for custom images and reports
 * once through BitmapLableInterface after every counted download has finished or failed. setMap
 * separately flattens the item's fields into a string map stamped with the current time.
 * loadBitmap depends on the counters that setConfigListAndGetBitmap sets before it issues any
 * load.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.common.AppContext;
import www.yuanbenshengxian.com.yuanbenshengxian.first.beihuo.bean.PrintConfigBean;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DateTime;

/**
 * Reply envelope: a status flag and code, messages, and the data rows. url, msg and debugMsg are
 * typed Object, so a JSON string, number or null all bind to them without a type error.
 */
public class DirectBean {

    private Object url;
    private boolean state;
    private Object msg;
    private Object debugMsg;
    private int code;
    /**
     * Top-level group rows. The field stays null when the reply carries no data key, so readers
     * must check before iterating.
     */
    private List<DataBeanX> data;

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(Object debugMsg) {
        this.debugMsg = debugMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * Group row. The AbstractExpandableItem type parameter names DataBean as its child type, which
     * lets an expandable adapter treat item rows as this row's children.
     */
    public static class DataBeanX extends AbstractExpandableItem<DataBeanX.DataBean> implements MultiItemEntity{

        private int buyerNum;
        private String saleCode;
        private String pdtName;
        private String typeCode;
        private String buyerName;
        private String buyerAlias;
        private String buyerCode;
        private String addrGuid;
        private String byGuid;
        private String addrJson;
        private int sureNum;
        private int allNum;
        private String buyer;
        /**
         * Child item rows as parsed from the reply. This field is separate from the sub-item list
         * inherited from AbstractExpandableItem, and this class never fills that inherited list.
         */
        private List<DataBean> data;

        private String weight;

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public int getBuyerNum() {
            return buyerNum;
        }

        public void setBuyerNum(int buyerNum) {
            this.buyerNum = buyerNum;
        }

        public String getSaleCode() {
            return saleCode;
        }

        public void setSaleCode(String saleCode) {
            this.saleCode = saleCode;
        }

        public String getPdtName() {
            return pdtName;
        }

        public void setPdtName(String pdtName) {
            this.pdtName = pdtName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerAlias() {
            return buyerAlias;
        }

        public void setBuyerAlias(String buyerAlias) {
            this.buyerAlias = buyerAlias;
        }

        public String getBuyerCode() {
            return buyerCode;
        }

        public void setBuyerCode(String buyerCode) {
            this.buyerCode = buyerCode;
        }

        public String getAddrGuid() {
            return addrGuid;
        }

        public void setAddrGuid(String addrGuid) {
            this.addrGuid = addrGuid;
        }

        public String getByGuid() {
            return byGuid;
        }

        public void setByGuid(String byGuid) {
            this.byGuid = byGuid;
        }

        public String getAddrJson() {
            return addrJson;
        }

        public void setAddrJson(String addrJson) {
            this.addrJson = addrJson;
        }

        public int getSureNum() {
            return sureNum;
        }

        public void setSureNum(int sureNum) {
            this.sureNum = sureNum;
        }

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public String getBuyer() {
            return buyer;
        }

        public void setBuyer(String buyer) {
            this.buyer = buyer;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Every group row returns 0. Item rows return 1, and the adapter picks a layout per type.
         */
        @Override
        public int getItemType() {
            return 0;
        }
        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * Item row. It holds order, pick, sale and price values as strings, plus raw print-layout
         * JSON strings. The fields from conConfigList onward are derived state built by the
         * methods at the end of the class, not values read from the reply.
         */
        public static class DataBean implements MultiItemEntity{

            private String carCode;
            private String addrGuid;
            private String byGuid;
            private String addrJson;
            private String buyer;
            private String saleCode;
            private String weight;
            private String pdtCode;
            /**
             * Weights are kept as text and are not converted here, so setMap passes them through
             * exactly as received.
             */
            private String orderWeight;
            private String orderWeightUnit;
            private String realWeight;
            private String saleWeight;
            private String isSaleDefault;
            private String saleUnit;
            private String saleSpec;
            private String guid;
            private String pdtName;
            private String spec;
            private String unit;
            private String typeCode;
            private String time;
            private String isSure;
            private String remark;
            private String showName;
            private String saleRemark;
            private String isPackaged;
            private String pickWeight;
            private String pdtCustomCode;
            private String pickStatus;
            private String orderGuid;
            private String saleSpecMark;
            private String isDefault;
            private String pdtNameAlias;
            private String putCode;
            private String carCode2;
            /**
             * setConfigListAndGetBitmap compares this against "0" to pick the plain layout
             * strings. Any other value, null included, leads to the process-layout branch.
             */
            private String isProcess;
            /**
             * Typed Object so any JSON value binds. setMap turns a non-null value into text with
             * String.valueOf.
             */
            private Object ticketConfigGuid;
            private String address;
            private String pdtNameStr;
            private String pdtNameSpec;
            private String config;
            /**
             * conConfig, conCusConfig, lineConfig and qrSyConfig hold JSON arrays that
             * setConfigListAndGetBitmap parses into PrintConfigBean lists. The four *Process*
             * strings take their place when isProcess is not "0" and the four process strings are
             * not all exactly "".
             */
            private String conConfig;
            private String conCusConfig;
            private String lineConfig;
            /**
             * Paper height and width are carried as text and handed on unchanged through setMap.
             */
            private String paperHeight;
            private String paperWidth;
            private String conProcessConfig;
            private String conProcessCusConfig;
            private String lineProcessConfig;
            private String qrSyConfig;
            private String qrSyProcessConfig;
            private String expiration;
            private String isEdit;
            private String price;
            private String priceUnit;
            private String priceSpec;
            private String storePriceUnit;
            private String storeAmountUnit;
            private String deliveryTime;
            private String expiryDate;         //有效期

            private String prodctdate;          //生产日期
            private String pickPerson;        //拣货人
            private String materialsBill;        //物料单 MaterialsBill

            private boolean editCanClick;
            private int titlePos;

            private String buyerName;
            private String buyerAlias;
            private String buyerCode;
            private String pdtRemark;
            private String pickWeightUnit;
            private String dlrGuid;

            private String pdtDesc;
            private int itemPos;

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

            public int getItemPos() {
                return itemPos;
            }

            public void setItemPos(int itemPos) {
                this.itemPos = itemPos;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            public String getPriceSpec() {
                return priceSpec;
            }

            public void setPriceSpec(String priceSpec) {
                this.priceSpec = priceSpec;
            }

            public String getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(String isEdit) {
                this.isEdit = isEdit;
            }

            public String getExpiration() {
                return expiration;
            }

            public void setExpiration(String expiration) {
                this.expiration = expiration;
            }

            public String getMaterialsBill() {
                return materialsBill;
            }

            public void setMaterialsBill(String materialsBill) {
                this.materialsBill = materialsBill;
            }

            public String getPickWeightUnit() {
                return pickWeightUnit;
            }

            public void setPickWeightUnit(String pickWeightUnit) {
                this.pickWeightUnit = pickWeightUnit;
            }

            public String getPdtRemark() {
                return pdtRemark;
            }

            public void setPdtRemark(String pdtRemark) {
                this.pdtRemark = pdtRemark;
            }

            public String getIsPackaged() {
                return isPackaged;
            }

            public void setIsPackaged(String isPackaged) {
                this.isPackaged = isPackaged;
            }

            public String getPickWeight() {
                return pickWeight;
            }

            public void setPickWeight(String pickWeight) {
                this.pickWeight = pickWeight;
            }

            public String getPdtCustomCode() {
                return pdtCustomCode;
            }

            public void setPdtCustomCode(String pdtCustomCode) {
                this.pdtCustomCode = pdtCustomCode;
            }

            public String getPickStatus() {
                return pickStatus;
            }

            public void setPickStatus(String pickStatus) {
                this.pickStatus = pickStatus;
            }

            public String getOrderGuid() {
                return orderGuid;
            }

            public void setOrderGuid(String orderGuid) {
                this.orderGuid = orderGuid;
            }

            public String getSaleSpecMark() {
                return saleSpecMark;
            }

            public void setSaleSpecMark(String saleSpecMark) {
                this.saleSpecMark = saleSpecMark;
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

            public String getProdctdate() {
                return prodctdate;
            }

            public void setProdctdate(String prodctdate) {
                this.prodctdate = prodctdate;
            }

            public String getPickPerson() {
                return pickPerson;
            }

            public void setPickPerson(String pickPerson) {
                this.pickPerson = pickPerson;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public void setExpiryDate(String expiryDate) {
                this.expiryDate = expiryDate;
            }

            public String getDlrGuid() {
                return dlrGuid;
            }

            public void setDlrGuid(String dlrGuid) {
                this.dlrGuid = dlrGuid;
            }

            public String getPutCode() {
                return putCode;
            }

            public void setPutCode(String putCode) {
                this.putCode = putCode;
            }

            public String getCarCode2() {
                return carCode2;
            }

            public void setCarCode2(String carCode2) {
                this.carCode2 = carCode2;
            }

            public String getIsProcess() {
                return isProcess;
            }

            public void setIsProcess(String isProcess) {
                this.isProcess = isProcess;
            }

            public Object getTicketConfigGuid() {
                return ticketConfigGuid;
            }

            public void setTicketConfigGuid(Object ticketConfigGuid) {
                this.ticketConfigGuid = ticketConfigGuid;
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

            public String getPdtNameSpec() {
                return pdtNameSpec;
            }

            public void setPdtNameSpec(String pdtNameSpec) {
                this.pdtNameSpec = pdtNameSpec;
            }

            public String getCarCode() {
                return carCode;
            }

            public void setCarCode(String carCode) {
                this.carCode = carCode;
            }

            public String getOrderWeightUnit() {
                return orderWeightUnit;
            }

            public void setOrderWeightUnit(String orderWeightUnit) {
                this.orderWeightUnit = orderWeightUnit;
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

            public boolean isEditCanClick() {
                return editCanClick;
            }

            public void setEditCanClick(boolean editCanClick) {
                this.editCanClick = editCanClick;
            }

            public int getTitlePos() {
                return titlePos;
            }

            public void setTitlePos(int titlePos) {
                this.titlePos = titlePos;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public String getBuyerAlias() {
                return buyerAlias;
            }

            public void setBuyerAlias(String buyerAlias) {
                this.buyerAlias = buyerAlias;
            }

            public String getBuyerCode() {
                return buyerCode;
            }

            public void setBuyerCode(String buyerCode) {
                this.buyerCode = buyerCode;
            }

            public String getAddrGuid() {
                return addrGuid;
            }

            public void setAddrGuid(String addrGuid) {
                this.addrGuid = addrGuid;
            }

            public String getByGuid() {
                return byGuid;
            }

            public void setByGuid(String byGuid) {
                this.byGuid = byGuid;
            }

            public String getAddrJson() {
                return addrJson;
            }

            public void setAddrJson(String addrJson) {
                this.addrJson = addrJson;
            }

            public String getBuyer() {
                return buyer;
            }

            public void setBuyer(String buyer) {
                this.buyer = buyer;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public String getPdtCode() {
                return pdtCode;
            }

            public void setPdtCode(String pdtCode) {
                this.pdtCode = pdtCode;
            }

            public String getOrderWeight() {
                return orderWeight;
            }

            public void setOrderWeight(String orderWeight) {
                this.orderWeight = orderWeight;
            }

            public String getRealWeight() {
                return realWeight;
            }

            public void setRealWeight(String realWeight) {
                this.realWeight = realWeight;
            }

            public String getSaleWeight() {
                return saleWeight;
            }

            public void setSaleWeight(String saleWeight) {
                this.saleWeight = saleWeight;
            }

            public String getIsSaleDefault() {
                return isSaleDefault;
            }

            public void setIsSaleDefault(String isSaleDefault) {
                this.isSaleDefault = isSaleDefault;
            }

            public String getSaleUnit() {
                return saleUnit;
            }

            public void setSaleUnit(String saleUnit) {
                this.saleUnit = saleUnit;
            }

            public String getSaleSpec() {
                return saleSpec;
            }

            public void setSaleSpec(String saleSpec) {
                this.saleSpec = saleSpec;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getPdtName() {
                return pdtName;
            }

            public void setPdtName(String pdtName) {
                this.pdtName = pdtName;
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

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getIsSure() {
                return isSure;
            }

            public void setIsSure(String isSure) {
                this.isSure = isSure;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getSaleRemark() {
                return saleRemark;
            }

            public void setSaleRemark(String saleRemark) {
                this.saleRemark = saleRemark;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            /**
             * Every item row returns 1, which separates it from group rows (0) in a multi-type
             * adapter.
             */
            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * Each list starts empty so callers never see null before parsing, and
             * setConfigListAndGetBitmap replaces it with the parsed list. serialize = false keeps
             * these lists out of fastjson output, so JSON written from this object carries only
             * the raw strings.
             */
            @JSONField(serialize = false)
            public List<PrintConfigBean> conConfigList = new ArrayList<>();
            @JSONField(serialize = false)
            public List<PrintConfigBean> conCusConfigList = new ArrayList<>();
            @JSONField(serialize = false)
            public List<PrintConfigBean> lineConfigList = new ArrayList<>();
            @JSONField(serialize = false)
            public List<PrintConfigBean> qrSyConfigList = new ArrayList<>();

            /**
             * The list keeps every loaded image in arrival order, while the map below keeps one
             * image per position key. The images are never in the reply, so Gson skips them
             * (transient).
             */
            @JSONField(serialize = false)
            public transient List<Bitmap> logoBitmapList = new ArrayList<>();
            /**
             * Keys use the "left_top" form built in setConfigListAndGetBitmap. If two images share
             * a key, the later arrival replaces the earlier one here, while logoBitmapList keeps
             * both.
             */
            @JSONField(serialize = false)
            public transient HashMap<String, Bitmap> logoBitmapMap = new HashMap<>();

            /**
             * Stays null until setMap runs. Each setMap call replaces it with a fresh map.
             */
            @JSONField(serialize = false)
            public HashMap<String, String> map;
            /**
             * Number of image loads expected in the current round. Only setConfigListAndGetBitmap
             * sets it, and it does so before any load starts.
             */
            @JSONField(serialize = false)
            private int needDown = 0;
            /**
             * Number of loads in the current round that have ended, whether they succeeded or
             * failed. The round is complete when this equals needDown.
             */
            @JSONField(serialize = false)
            private int hasDown = 0;

            /**
             * Receiver of the completion call. It is replaced on each setConfigListAndGetBitmap
             * call, and the Glide callbacks read the field when they fire, so a load still running
             * from an earlier round reports to the newest receiver.
             */
            public BitmapLableInterface bitmapLableInterface;

            /**
             * The image that arrived most recently. It is never reset between rounds, so it can
             * still hold an image from an earlier round, or null if no load has ever succeeded.
             */
            public transient Bitmap cusBitmap = null;

            /**
             * The single method receives cusBitmap, which can be null. Any other images have to be
             * read from logoBitmapList or logoBitmapMap.
             */
            public interface BitmapLableInterface {
                void getBitmap(Bitmap bitmap);
            }

            /**
             * Starts an asynchronous Glide download and returns at once. SimpleTarget(35, 35) asks
             * Glide for a 35 by 35 pixel bitmap. Because the request uses the application context,
             * it follows the application's lifecycle rather than an activity's. Completion relies
             * on needDown already holding the round's total.
             */
            public void loadBitmap(final String key, final String url) {
                Glide.with(AppContext.getAppContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>(35, 35) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The count is raised first, so the equality check below includes this
                        // load. For example, with needDown 2 the first arrival sets hasDown to 1
                        // and nothing fires.
                        hasDown++;
                        // Loads can finish in any order, so this is the image that arrived last,
                        // not the one requested last.
                        cusBitmap = resource;
                        logoBitmapList.add(resource);
                        logoBitmapMap.put(key, resource);
                        // The check is an equality test, so the receiver is called once per round,
                        // when the final outstanding load ends. It gets the last-arrived image.
                        if (needDown == hasDown &&
                                bitmapLableInterface != null) {
                            bitmapLableInterface.getBitmap(cusBitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failure still counts toward the total, so a bad URL cannot keep the
                        // round from completing. The receiver then gets an earlier success or
                        // null. For example, with needDown 2, a success followed by a failure
                        // calls back with the successful image.
                        super.onLoadFailed(errorDrawable);
                        hasDown++;
                        if (needDown == hasDown &&
                                bitmapLableInterface != null) {
                            bitmapLableInterface.getBitmap(cusBitmap);
                        }
                    }
                });
            }

            /**
             * Rebuilds the four layout lists from this item's JSON strings, then starts one
             * download for each custom-image entry that has non-empty text. The receiver is called
             * once all downloads end, or at once if none were started.
             */
            public void setConfigListAndGetBitmap(BitmapLableInterface bitmapLableInterface) {
                // The receiver is stored before any load starts, because both the Glide callbacks
                // and the immediate call at the end read this field.
                this.bitmapLableInterface = bitmapLableInterface;
                // Clearing first means a list whose source string is null or empty ends up empty
                // instead of keeping an earlier parse.
                this.conConfigList.clear();
                this.conCusConfigList.clear();
                this.lineConfigList.clear();
                this.qrSyConfigList.clear();

                // The constant is placed first, so a null isProcess falls into the else branch
                // instead of throwing.
                if ("0".equals(getIsProcess())) {
                    if (getConConfig() != null && !getConConfig().isEmpty()) {
                        // parseArray returns a new list, and that list replaces the cleared one
                        // rather than being added to it.
                        this.conConfigList = JSON.parseArray(getConConfig(), PrintConfigBean.class);
                    }
                    if (getConCusConfig() != null && !getConCusConfig().isEmpty()) {
                        this.conCusConfigList = JSON.parseArray(getConCusConfig(), PrintConfigBean.class);
                    }
                    if (getLineConfig() != null && !getLineConfig().isEmpty()) {
                        this.lineConfigList = JSON.parseArray(getLineConfig(), PrintConfigBean.class);
                    }
                    if (getQrSyConfig() != null && !getQrSyConfig().isEmpty()) {
                        this.qrSyConfigList = JSON.parseArray(getQrSyConfig(), PrintConfigBean.class);
                    }
                } else {
                    // Falls back to the plain strings only when all four process strings equal "".
                    // A null is not "", so isProcess "1" with conProcessConfig null and the other
                    // three "" takes the else branch, skips every string there and leaves all four
                    // lists empty.
                    if ("".equals(getConProcessConfig()) &&
                            "".equals(getConProcessCusConfig()) &&
                            "".equals(getLineProcessConfig()) &&
                            "".equals(getQrSyProcessConfig())) {
                        if (getConConfig() != null && !getConConfig().isEmpty()) {
                            this.conConfigList = JSON.parseArray(getConConfig(), PrintConfigBean.class);
                        }
                        if (getConCusConfig() != null && !getConCusConfig().isEmpty()) {
                            this.conCusConfigList = JSON.parseArray(getConCusConfig(), PrintConfigBean.class);
                        }
                        if (getLineConfig() != null && !getLineConfig().isEmpty()) {
                            this.lineConfigList = JSON.parseArray(getLineConfig(), PrintConfigBean.class);
                        }
                        if (getQrSyConfig() != null && !getQrSyConfig().isEmpty()) {
                            this.qrSyConfigList = JSON.parseArray(getQrSyConfig(), PrintConfigBean.class);
                        }
                    } else {
                        // Each process string is parsed only when non-empty, so a mix of filled
                        // and empty process strings yields some empty lists and never falls back
                        // to the plain strings.
                        if (getConProcessConfig() != null && !getConProcessConfig().isEmpty()) {
                            this.conConfigList = JSON.parseArray(getConProcessConfig(), PrintConfigBean.class);
                        }
                        if (getConProcessCusConfig() != null && !getConProcessCusConfig().isEmpty()) {
                            this.conCusConfigList = JSON.parseArray(getConProcessCusConfig(), PrintConfigBean.class);
                        }
                        if (getLineProcessConfig() != null && !getLineProcessConfig().isEmpty()) {
                            this.lineConfigList = JSON.parseArray(getLineProcessConfig(), PrintConfigBean.class);
                        }
                        if (getQrSyProcessConfig() != null && !getQrSyProcessConfig().isEmpty()) {
                            this.qrSyConfigList = JSON.parseArray(getQrSyProcessConfig(), PrintConfigBean.class);
                        }
                    }
                }
                // Records whether at least one download was started. That decides whether the
                // receiver is called right away at the end.
                boolean hasCusImg = false;
                // The counters and image stores are reset only when custom entries exist. With no
                // entries, the values from an earlier round are left in place.
                if (conCusConfigList != null && !conCusConfigList.isEmpty()) {
                    this.needDown = 0;
                    this.hasDown = 0;
                    this.logoBitmapList.clear();
                    this.logoBitmapMap.clear();
                    // All "cusImg" entries with text are counted before any load is issued, so no Glide
                    // callback can compare hasDown against a partial total.
                    for (int k = 0; k < conCusConfigList.size(); k++) {
                        // This test matches the load condition below, since TextUtils.isEmpty also
                        // treats null as empty. needDown therefore equals the number of loadBitmap
                        // calls once the loop below has run to the end.
                        if ("cusImg".equals(conCusConfigList.get(k).getKey())
                                && !TextUtils.isEmpty(conCusConfigList.get(k).getText())) {
                            this.needDown++;
                        }
                    }
                }
                if (conCusConfigList != null && !conCusConfigList.isEmpty()) {
                    try {
                        // The position key is computed for every entry before its key is checked.
                        // An entry whose left or top is missing or not numeric therefore throws,
                        // and the catch ends the loop with only a log line.
                        for (int k = 0; k < conCusConfigList.size(); k++) {
                            // Worked example: left "40.6px" parses to 40.6, intValue gives 40,
                            // times 1.25 gives 50. top "20px" gives 20, times 1.4 gives 28. The
                            // key is "50_28".
                            final PrintConfigBean bean = conCusConfigList.get(k);
                            // key is the scaled "left_top" position of the image
                            String title = (int) (new Double(Double.parseDouble(bean.getLeft().replace("px", ""))).intValue() * 1.25) + "_" + (int) (new Double(Double.parseDouble(bean.getTop().replace("px", ""))).intValue() * 1.4);
                            if ("cusImg".equals(bean.getKey())) {
                                if (bean.getText() != null && !TextUtils.isEmpty(bean.getText())) {
                                    hasCusImg = true;
                                    // The download runs asynchronously. Completion is reported
                                    // from the Glide callbacks when hasDown reaches needDown, not
                                    // from this loop.
                                    loadBitmap(title, bean.getText());
                                }
                            }
                        }
                    }catch (Exception e){
                        // Logs the full stack trace. Downloads started before the exception keep
                        // running.
                        Log.e("DirectBean 打印", Log.getStackTraceString(e));
                    }
                }
                // When no download was started, completion is reported at once on the calling
                // thread with the current cusBitmap, which may be null or an image from an earlier
                // round.
                if(!hasCusImg && bitmapLableInterface!=null){
                    bitmapLableInterface.getBitmap(cusBitmap);
                }
            }

            /**
             * Flattens this item into a string map for printing. Most keys match the field names.
             * Fields such as price, weight, remark and the layout strings are not included, and
             * getters that return null put null values into the map.
             */
            public void setMap() {
                map = new HashMap<>();
                map.clear();

                map.put("guid", this.getGuid());
                map.put("buyerName", this.getBuyerName());
                map.put("buyerAlias", this.getBuyerAlias());
                map.put("buyerCode", this.getBuyerCode());
                map.put("pdtRemark", this.getPdtRemark());
                map.put("spec", this.getSpec());
                map.put("unit", this.getUnit());
                map.put("pdtName", this.getPdtName());
                map.put("isPackaged", this.getIsPackaged());
                map.put("orderWeight", this.getOrderWeight());
                map.put("orderWeightUnit", this.getOrderWeightUnit());
                map.put("pickWeight", this.getPickWeight());
                map.put("pdtCustomCode", this.getPdtCustomCode());
                map.put("addrJson", this.getAddrJson());
                map.put("carCode", this.getCarCode());
                map.put("pickStatus", this.getPickStatus());
                map.put("pdtCode", this.getPdtCode());
                map.put("orderGuid", this.getOrderGuid());
                map.put("saleUnit", this.getSaleUnit());
                // Concatenating with "" turns a null weight into the text "null" rather than a
                // null entry. The isProcess line below behaves the same way.
                map.put("saleWeight", this.getSaleWeight() + "");
                map.put("saleSpecMark", this.getSaleSpecMark());
                map.put("isDefault", this.getIsDefault());
                map.put("pdtNameAlias", this.getPdtNameAlias());
                map.put("putCode", this.getPutCode());
                map.put("paperHeight", this.getPaperHeight());
                map.put("paperWidth", this.getPaperWidth());
                map.put("pdtNameStr", this.getPdtNameStr());
                map.put("address", this.getAddress());
                map.put("isProcess", this.getIsProcess() + "");
                // Keeps null as a real null entry and turns any other value into text. For
                // example, a numeric 12 becomes "12".
                map.put("ticketConfigGuid", this.getTicketConfigGuid() == null ? null : String.valueOf(this.getTicketConfigGuid()));
                map.put("pdtNameSpec", this.getPdtNameSpec());
                map.put("prodctdate", this.getProdctdate());
                map.put("expiryDate", this.getExpiryDate());
                map.put("pickWeightUnit", this.getPickWeightUnit());
                map.put("materialsBill", this.getMaterialsBill());
                // The stamp is the time setMap runs, formatted with the pattern "yyyy-MM-dd
                // HH:mm". It is therefore accurate to the minute and changes each time the map is
                // rebuilt.
                map.put("printTime", DateTime.convertDateTime(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
                map.put("pickPerson", this.getPickPerson());
                map.put("storePriceUnit", this.getStorePriceUnit());
                map.put("storeAmountUnit", this.getStoreAmountUnit());
                map.put("pdtDesc", this.getPdtDesc());
                map.put("deliveryTime", this.getDeliveryTime());

            }
        }
    }
}
