/*
 * Holds a nested result record as plain fields with get and set accessors and no logic of its own.
 * The outer class carries a boolean state, an int code, three strings and one DataBean. DataBean
 * carries numeric totals, flags, strings and a list of ListBean rows. Each ListBean row keeps
 * every value as a String, numeric-looking ones included. Nothing is computed or checked here:
 * callers fill the objects through the setters and read them back through the getters, so every
 * rule that ties totals to rows is kept by those callers.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

import java.util.List;

/**
 * No constructor or initializer sets anything, so a new instance starts with data, msg, debugMsg
 * and url null, state false and code 0.
 */
public class ZzwInfoBean {

    /**
     * Stays null until setData is called, so readers of getData must handle null before reaching
     * into DataBean.
     */
    private DataBean data;
    /**
     * Read through isState rather than getState, following the JavaBeans naming for a primitive
     * boolean property.
     */
    private boolean state;
    private String msg;
    /**
     * Stored and returned apart from msg, with no fallback from one to the other when either is
     * null.
     */
    private String debugMsg;
    /**
     * Primitive int, so a code that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Stored as given; no format check is applied, so a malformed string passes through unchanged.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Static nested class, so it can be created without an outer ZzwInfoBean and attached later
     * through setData. Its primitive fields default to 0, 0.0 and false, and its String and List
     * fields default to null.
     */
    public static class DataBean {

        /**
         * int here, while ListBean.modeNum with the same name is a String; moving a value between
         * them needs a conversion such as Integer.parseInt, which throws NumberFormatException for
         * null or non-numeric text.
         */
        private int modeNum;

        /**
         * backDeposit, sumDeposit and sumBackDeposit are doubles, so decimal amounts carry binary
         * rounding error; for example 0.1 + 0.2 gives 0.30000000000000004, so sums should be
         * rounded before display or equality checks.
         */
        private double backDeposit;
        private double sumDeposit;
        private double sumBackDeposit;
        /**
         * backNum and sumBackNum are independent fields; no accessor derives one from the other or
         * from the rows in list, so a caller that changes one must update the other itself.
         */
        private int backNum;
        private int sumBackNum;
        /**
         * Because these field names start with is, their accessors become isIsTurnover and
         * setIsTurnover, and the bean property they expose is named isTurnover.
         */
        private boolean isTurnover;
        private boolean isTurnoverStatus;
        /**
         * Not summed from the rows' realLendNum strings; it holds whatever value was last set, or
         * 0.
         */
        private int sumRealLendNum;
        private String modeStr;
        private String turnoverId;
        /**
         * Null until setList is called; an empty list is stored as is and is distinct from null.
         */
        private List<ListBean> list;
        private String names;
        /**
         * Not tied to list: setList does not update it and getSize does not read list.size(), so a
         * list of 3 rows can sit beside a size of 0 unless the caller sets both.
         */
        private int size;

        public int getModeNum() {
            return modeNum;
        }

        public void setModeNum(int modeNum) {
            this.modeNum = modeNum;
        }
        public double getBackDeposit() {
            return backDeposit;
        }

        public void setBackDeposit(double backDeposit) {
            this.backDeposit = backDeposit;
        }

        public double getSumBackDeposit() {
            return sumBackDeposit;
        }

        public void setSumBackDeposit(double sumBackDeposit) {
            this.sumBackDeposit = sumBackDeposit;
        }

        /**
         * Same naming rule as isIsTurnover: this pair exposes a property named isTurnoverStatus.
         */
        public boolean isIsTurnoverStatus() {
            return isTurnoverStatus;
        }

        public void setIsTurnoverStatus(boolean isTurnoverStatus) {
            this.isTurnoverStatus = isTurnoverStatus;
        }

        public String getModeStr() {
            return modeStr;
        }

        public void setModeStr(String modeStr) {
            this.modeStr = modeStr;
        }

        public int getSumRealLendNum() {
            return sumRealLendNum;
        }

        public void setSumRealLendNum(int sumRealLendNum) {
            this.sumRealLendNum = sumRealLendNum;
        }

        public int getBackNum() {
            return backNum;
        }

        public void setBackNum(int backNum) {
            this.backNum = backNum;
        }


        /**
         * These accessors use sumAmountPay, which is declared further down; Java resolves field
         * names across the whole class body, so the declaration order has no effect.
         */
        public double getSumAmountPay() {
            return sumAmountPay;
        }

        public void setSumAmountPay(double sumAmountPay) {
            this.sumAmountPay = sumAmountPay;
        }

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Declared after its accessors; like the other doubles it reads 0.0 until set.
         */
        private double sumAmountPay;

        public String getTurnoverId() {
            return turnoverId;
        }

        public void setTurnoverId(String turnoverId) {
            this.turnoverId = turnoverId;
        }

        public double getSumDeposit() {
            return sumDeposit;
        }

        public void setSumDeposit(double sumDeposit) {
            this.sumDeposit = sumDeposit;
        }


        /**
         * The only getter for isTurnover; no method named getIsTurnover or isTurnover exists.
         */
        public boolean isIsTurnover() {
            return isTurnover;
        }

        public void setIsTurnover(boolean isTurnover) {
            this.isTurnover = isTurnover;
        }

        public int getSumBackNum() {
            return sumBackNum;
        }

        public void setSumBackNum(int sumBackNum) {
            this.sumBackNum = sumBackNum;
        }

        /**
         * Returns the stored reference itself, not a copy, so changes made through the returned
         * list are seen by every other holder of this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list object directly, so later edits the caller makes to that list
         * show up here; passing null removes the rows.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested row type, created on its own and placed in DataBean.list. Every field is a
         * String, including lendNum, backNum, deposit and zzwPrice, so arithmetic needs parsing
         * first, and text such as "2" and "2.0" compare unequal with equals.
         */
        public static class ListBean {

            /**
             * guid, turnoverId, zzwGuid and orderDetailGuid are separate strings; nothing links a
             * row's turnoverId to the enclosing DataBean.turnoverId, so the two can differ.
             */
            private String guid;
            private String turnoverId;
            private String zzwGuid;
            private String zzwName;
            private String unit;
            /**
             * To count with lendNum or realLendNum, parse with Integer.parseInt: "5" gives 5,
             * while null or "5.0" throws NumberFormatException.
             */
            private String lendNum;
            private String realLendNum;
            private String backNum;
            private String amount;
            private String sortTime;
            private String backStatus;
            private String orderDetailGuid;
            private String batchStatus;
            private String remark;
            private String wareCode;
            private String zzwTypeCode;
            private String zzwDepositType;
            private String zzwPrice;
            private String modeType;
            private String modeNum;
            /**
             * deposit, realDeposit and backDeposit are text here but doubles in DataBean;
             * Double.parseDouble turns "12.50" into 12.5 and throws NullPointerException on null.
             */
            private String deposit;
            private String realDeposit;
            private String backDeposit;
            private String settleStatus;
            private String pdtCode;
            private String saleCode;
            private String payBefore;
            private String paySerialNo;
            /**
             * isDelete, isOrderSettle and isSaleDefault are Strings, not booleans, so their
             * accessors use the get prefix, unlike the is-prefixed boolean accessors in DataBean.
             */
            private String isDelete;
            private String turnoverUnit;
            private String isOrderSettle;
            private String status;
            private String turnoverStatus;
            private String orderCode;
            private String pdtName;
            private String pdtNameAlias;
            private String spec;
            /**
             * Its accessors come last in the class but behave like the rest.
             */
            private String modeStr;
            private String isSaleDefault;
            private String saleSpec;
            private String saleUnit;
            private String dlrGuid;
            private String dlrName;
            private String odegroupedGuid;
            private String materialWeight;
            private String turnModeNum;
            private String backStatusName;
            /**
             * residueNum and residueDeposit are stored as given, not computed from lendNum,
             * backNum, deposit or backDeposit.
             */
            private String residueNum;
            private String residueDeposit;


            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getTurnoverId() {
                return turnoverId;
            }

            public void setTurnoverId(String turnoverId) {
                this.turnoverId = turnoverId;
            }

            public String getZzwGuid() {
                return zzwGuid;
            }

            public void setZzwGuid(String zzwGuid) {
                this.zzwGuid = zzwGuid;
            }

            public String getZzwName() {
                return zzwName;
            }

            public void setZzwName(String zzwName) {
                this.zzwName = zzwName;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getLendNum() {
                return lendNum;
            }

            public void setLendNum(String lendNum) {
                this.lendNum = lendNum;
            }

            public String getRealLendNum() {
                return realLendNum;
            }

            public void setRealLendNum(String realLendNum) {
                this.realLendNum = realLendNum;
            }

            public String getBackNum() {
                return backNum;
            }

            public void setBackNum(String backNum) {
                this.backNum = backNum;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getSortTime() {
                return sortTime;
            }

            public void setSortTime(String sortTime) {
                this.sortTime = sortTime;
            }

            public String getBackStatus() {
                return backStatus;
            }

            public void setBackStatus(String backStatus) {
                this.backStatus = backStatus;
            }

            public String getOrderDetailGuid() {
                return orderDetailGuid;
            }

            public void setOrderDetailGuid(String orderDetailGuid) {
                this.orderDetailGuid = orderDetailGuid;
            }

            public String getBatchStatus() {
                return batchStatus;
            }

            public void setBatchStatus(String batchStatus) {
                this.batchStatus = batchStatus;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getWareCode() {
                return wareCode;
            }

            public void setWareCode(String wareCode) {
                this.wareCode = wareCode;
            }

            public String getZzwTypeCode() {
                return zzwTypeCode;
            }

            public void setZzwTypeCode(String zzwTypeCode) {
                this.zzwTypeCode = zzwTypeCode;
            }

            public String getZzwDepositType() {
                return zzwDepositType;
            }

            public void setZzwDepositType(String zzwDepositType) {
                this.zzwDepositType = zzwDepositType;
            }

            public String getZzwPrice() {
                return zzwPrice;
            }

            public void setZzwPrice(String zzwPrice) {
                this.zzwPrice = zzwPrice;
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

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public String getRealDeposit() {
                return realDeposit;
            }

            public void setRealDeposit(String realDeposit) {
                this.realDeposit = realDeposit;
            }

            public String getBackDeposit() {
                return backDeposit;
            }

            public void setBackDeposit(String backDeposit) {
                this.backDeposit = backDeposit;
            }

            public String getSettleStatus() {
                return settleStatus;
            }

            public void setSettleStatus(String settleStatus) {
                this.settleStatus = settleStatus;
            }

            public String getPdtCode() {
                return pdtCode;
            }

            public void setPdtCode(String pdtCode) {
                this.pdtCode = pdtCode;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public String getPayBefore() {
                return payBefore;
            }

            public void setPayBefore(String payBefore) {
                this.payBefore = payBefore;
            }

            public String getPaySerialNo() {
                return paySerialNo;
            }

            public void setPaySerialNo(String paySerialNo) {
                this.paySerialNo = paySerialNo;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public String getTurnoverUnit() {
                return turnoverUnit;
            }

            public void setTurnoverUnit(String turnoverUnit) {
                this.turnoverUnit = turnoverUnit;
            }

            public String getIsOrderSettle() {
                return isOrderSettle;
            }

            public void setIsOrderSettle(String isOrderSettle) {
                this.isOrderSettle = isOrderSettle;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTurnoverStatus() {
                return turnoverStatus;
            }

            public void setTurnoverStatus(String turnoverStatus) {
                this.turnoverStatus = turnoverStatus;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getPdtName() {
                return pdtName;
            }

            public void setPdtName(String pdtName) {
                this.pdtName = pdtName;
            }

            public String getPdtNameAlias() {
                return pdtNameAlias;
            }

            public void setPdtNameAlias(String pdtNameAlias) {
                this.pdtNameAlias = pdtNameAlias;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getIsSaleDefault() {
                return isSaleDefault;
            }

            public void setIsSaleDefault(String isSaleDefault) {
                this.isSaleDefault = isSaleDefault;
            }

            public String getSaleSpec() {
                return saleSpec;
            }

            public void setSaleSpec(String saleSpec) {
                this.saleSpec = saleSpec;
            }

            public String getSaleUnit() {
                return saleUnit;
            }

            public void setSaleUnit(String saleUnit) {
                this.saleUnit = saleUnit;
            }

            public String getDlrGuid() {
                return dlrGuid;
            }

            public void setDlrGuid(String dlrGuid) {
                this.dlrGuid = dlrGuid;
            }

            public String getDlrName() {
                return dlrName;
            }

            public void setDlrName(String dlrName) {
                this.dlrName = dlrName;
            }

            public String getOdegroupedGuid() {
                return odegroupedGuid;
            }

            public void setOdegroupedGuid(String odegroupedGuid) {
                this.odegroupedGuid = odegroupedGuid;
            }

            public String getMaterialWeight() {
                return materialWeight;
            }

            public void setMaterialWeight(String materialWeight) {
                this.materialWeight = materialWeight;
            }

            public String getTurnModeNum() {
                return turnModeNum;
            }

            public void setTurnModeNum(String turnModeNum) {
                this.turnModeNum = turnModeNum;
            }

            /**
             * Held apart from backStatus; setting one leaves the other untouched, so both must be
             * set to keep them in step.
             */
            public String getBackStatusName() {
                return backStatusName;
            }

            public void setBackStatusName(String backStatusName) {
                this.backStatusName = backStatusName;
            }

            public String getResidueNum() {
                return residueNum;
            }

            public void setResidueNum(String residueNum) {
                this.residueNum = residueNum;
            }

            public String getResidueDeposit() {
                return residueDeposit;
            }

            public void setResidueDeposit(String residueDeposit) {
                this.residueDeposit = residueDeposit;
            }
            public String getModeStr() {
                return modeStr;
            }

            public void setModeStr(String modeStr) {
                this.modeStr = modeStr;
            }
        }
    }
}
