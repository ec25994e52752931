/*
 * Holds the response envelope for a single product's gift lookup: success flag, numeric code, text
 * url, msg and debugMsg, and a payload saying whether gifts exist, with a limit description, sale
 * code, weight, an isUp flag and the list of gift entries. Unlike the order-submit envelope, url,
 * msg and debugMsg are typed String here. All classes are plain holders with no validation.
 * References start null, and setters store the given objects directly, so the gifts list is shared
 * with whoever set it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.orderEntry.bean;

import java.util.List;

public class SingleGoodsGiftBean {

    private String url;
    /**
     * state defaults to false and code to 0 until set, and these cannot be told apart from
     * explicit values.
     */
    private boolean state;
    private String msg;
    private String debugMsg;
    private int code;
    /**
     * Null until setData runs, so reads of gift data need a null check first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * hasGift is stored on its own and is not derived from gifts, so it can be true while
         * gifts is null or empty, or false while gifts holds entries; code showing gifts should
         * check the list itself as well.
         */
        private boolean hasGift;
        private String limitDesc;
        private String saleCode;
        /**
         * weight is kept as text; numeric use requires parsing, which fails on null or non-numeric
         * values.
         */
        private String weight;
        private boolean isUp;
        /**
         * Null until set; getGifts returns the same list object that setGifts received, with no
         * copy and no ordering applied.
         */
        private List<GiftsBean> gifts;

        /**
         * Getter isIsUp and setter setIsUp both map to a JavaBeans property named isUp, so the
         * property name matches the field name here, unlike the isAdd and setAdd pair in
         * DetailBean.
         */
        public boolean isIsUp() {
            return isUp;
        }

        public void setIsUp(boolean isUp) {
            this.isUp = isUp;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getSaleCode() {
            return saleCode;
        }

        public void setSaleCode(String saleCode) {
            this.saleCode = saleCode;
        }

        public String getLimitDesc() {
            return limitDesc;
        }

        public void setLimitDesc(String limitDesc) {
            this.limitDesc = limitDesc;
        }

        public boolean isHasGift() {
            return hasGift;
        }

        public void setHasGift(boolean hasGift) {
            this.hasGift = hasGift;
        }

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftsBean> gifts) {
            this.gifts = gifts;
        }

        /**
         * One gift entry. Most values are strings, but limitNum and spec are doubles and sort is
         * an int, so those three read as 0.0, 0.0 and 0 when unset while the others read as null.
         */
        public static class GiftsBean {

            private String guid;
            private String saleCode;
            /**
             * saleCode and giftSaleCode are two independent codes on the same entry, and both are
             * separate from DataBean.saleCode; nothing here checks that they agree.
             */
            private String giftSaleCode;
            /**
             * num is text while limitNum is a double, so comparing the two means parsing num
             * first; for example num "3" against limitNum 2.0 needs Double.parseDouble("3") before
             * the comparison.
             */
            private String num;
            private String actGuid;
            private String initTime;
            private double limitNum;
            private String isDefault;
            /**
             * sort is only a stored value; the gifts list is not reordered by it, so any ordering
             * by sort has to be done by the reader.
             */
            private int sort;
            private String pdtName;
            private String pdtUnit;
            private String unit;
            /**
             * The turnover guid, name, price and unit, along with modeType, modeNum and
             * depositType, are separate strings with no link enforced between them; setting
             * turnoverGuid does not fill the others.
             */
            private String turnoverGuid;
            private String modeType;
            private String modeNum;
            private String turnoverName;
            private String depositType;
            private String turnoverPrice;
            /**
             * The accessors follow this field's exact spelling (getDlrguid, setDlrguid).
             */
            private String dlrguid;
            private String dlrName;
            private String turnoverUnit;
            /**
             * Accessor names keep the underscores of smallImg_type and oss_smallImg
             * (getSmallImg_type, getOss_smallImg), so renaming these fields changes the accessor
             * names callers use.
             */
            private String smallImg_type;
            private String pdtSpec;
            private String oss_smallImg;
            /**
             * bigImg, mediumImg and smallImg are three independent strings; none falls back to
             * another when null.
             */
            private String bigImg;
            private String mediumImg;
            private String smallImg;
            /**
             * showSpec, pdtSpec and the double spec are three separate values; changing one leaves
             * the others as they were.
             */
            private String showSpec;
            private double spec;
            private String actDetailGuid;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public String getGiftSaleCode() {
                return giftSaleCode;
            }

            public void setGiftSaleCode(String giftSaleCode) {
                this.giftSaleCode = giftSaleCode;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public double getLimitNum() {
                return limitNum;
            }

            public void setLimitNum(double limitNum) {
                this.limitNum = limitNum;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getActGuid() {
                return actGuid;
            }

            public void setActGuid(String actGuid) {
                this.actGuid = actGuid;
            }

            public String getInitTime() {
                return initTime;
            }

            public void setInitTime(String initTime) {
                this.initTime = initTime;
            }

            public String getActDetailGuid() {
                return actDetailGuid;
            }

            public void setActDetailGuid(String actDetailGuid) {
                this.actDetailGuid = actDetailGuid;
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

            public String getDlrguid() {
                return dlrguid;
            }

            public void setDlrguid(String dlrguid) {
                this.dlrguid = dlrguid;
            }

            public String getDlrName() {
                return dlrName;
            }

            public void setDlrName(String dlrName) {
                this.dlrName = dlrName;
            }

            public double getSpec() {
                return spec;
            }

            public void setSpec(double spec) {
                this.spec = spec;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public String getPdtSpec() {
                return pdtSpec;
            }

            public void setPdtSpec(String pdtSpec) {
                this.pdtSpec = pdtSpec;
            }

            public String getPdtUnit() {
                return pdtUnit;
            }

            public void setPdtUnit(String pdtUnit) {
                this.pdtUnit = pdtUnit;
            }

            public String getBigImg() {
                return bigImg;
            }

            public void setBigImg(String bigImg) {
                this.bigImg = bigImg;
            }

            public String getMediumImg() {
                return mediumImg;
            }

            public void setMediumImg(String mediumImg) {
                this.mediumImg = mediumImg;
            }

            public String getSmallImg() {
                return smallImg;
            }

            public void setSmallImg(String smallImg) {
                this.smallImg = smallImg;
            }

            public String getOss_smallImg() {
                return oss_smallImg;
            }

            public void setOss_smallImg(String oss_smallImg) {
                this.oss_smallImg = oss_smallImg;
            }

            public String getSmallImg_type() {
                return smallImg_type;
            }

            public void setSmallImg_type(String smallImg_type) {
                this.smallImg_type = smallImg_type;
            }

            public String getTurnoverGuid() {
                return turnoverGuid;
            }

            public void setTurnoverGuid(String turnoverGuid) {
                this.turnoverGuid = turnoverGuid;
            }

            public String getModeType() {
                return modeType;
            }

            public void setModeType(String modeType) {
                this.modeType = modeType;
            }

            public String getModeNum() {
                return modeNum;
            }

            public void setModeNum(String modeNum) {
                this.modeNum = modeNum;
            }

            public String getTurnoverName() {
                return turnoverName;
            }

            public void setTurnoverName(String turnoverName) {
                this.turnoverName = turnoverName;
            }

            public String getDepositType() {
                return depositType;
            }

            public void setDepositType(String depositType) {
                this.depositType = depositType;
            }

            public String getTurnoverPrice() {
                return turnoverPrice;
            }

            public void setTurnoverPrice(String turnoverPrice) {
                this.turnoverPrice = turnoverPrice;
            }

            public String getTurnoverUnit() {
                return turnoverUnit;
            }

            public void setTurnoverUnit(String turnoverUnit) {
                this.turnoverUnit = turnoverUnit;
            }

            public String getShowSpec() {
                return showSpec;
            }

            public void setShowSpec(String showSpec) {
                this.showSpec = showSpec;
            }
        }
    }
}
