/*
 * Holds a stock-in detail result as a tree of plain mutable objects with no logic of their own.
 * The outer object carries url, state, msg, debugMsg and code values plus one DataBean, which in
 * turn holds header strings, one StockinPoBean, a list of LogListBean entries and a list of
 * ListBean lines. Every getter returns its stored field and every setter overwrites it by plain
 * assignment, so nothing is validated, converted or copied on the way in or out. Reference fields
 * start null and primitive fields start at false, 0 or 0.0 until set, so callers check each level
 * before descending.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.Warehousing.bean;

import java.util.List;

/**
 * Top of the tree: all state lives in six private fields reached through matching getter and
 * setter pairs, and with no constructor declared the implicit no-argument one leaves every field
 * at its default until populated.
 */
public class WareHousingDetailBean {

    /**
     * Plain String with no format check; it is a separate field from ListBean's url, which is
     * typed Object.
     */
    private String url;
    /**
     * Primitive boolean, so an unset instance reads false, and false cannot be told apart from a
     * value that was never supplied.
     */
    private boolean state;
    private String msg;
    /**
     * Independent of msg; neither setter reads or updates the other field.
     */
    private String debugMsg;
    /**
     * Primitive int defaulting to 0, so 0 is both the initial value and a possible stored value;
     * compare it only after the object has been filled.
     */
    private int code;
    /**
     * Sole link to the nested payload; null until setData runs, so getData().getList() on a fresh
     * instance throws NullPointerException at the first dereference.
     */
    private DataBean data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Uses the is prefix, which bean introspection accepts for a primitive boolean; if the field
     * became the wrapper Boolean, java.beans.Introspector would no longer treat isState as this
     * property's getter.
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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference directly, so the caller and this object share one DataBean and
     * later changes made through either are visible to both.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance; it groups the header
     * strings of one stock-in record with a structured header object, an operation log and the
     * line items. None of its fields is derived from another: auditStatusStr here and auditStatus
     * on StockinPoBean are set independently and can disagree.
     */
    public static class DataBean {

        /**
         * These header values are Strings holding whatever text was supplied; times are not
         * parsed, so ordering them needs parsing first, and buyTime, stockInTime and updateTime
         * also exist as separate fields on StockinPoBean that setting these does not touch.
         */
        private String auditStatusStr;
        /**
         * Typed String here while the StockinPoBean field of the same name is Object, so code
         * copying the value between them has to convert it.
         */
        private String stHouseMoveTime;
        private String buyTime;
        private String updateTime;
        private String stockInTypeName;
        private String acceptStr;
        private String stockInTime;

        /**
         * These accessors sit before their field declaration; Java resolves fields anywhere in the
         * class body, so the order has no effect at runtime.
         */
        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        /**
         * Header-level supplier name; each ListBean has its own supplierName, and nothing here
         * keeps the two in step.
         */
        private String supplierName;

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        private String supplierId;

        /**
         * Returns the single structured header object, or null if setStockinPo was never called.
         */
        public StockinPoBean getStockinPo() {
            return stockinPo;
        }

        public void setStockinPo(StockinPoBean stockinPo) {
            this.stockinPo = stockinPo;
        }

        /**
         * Holds at most one StockinPoBean by reference; replacing it with setStockinPo leaves the
         * old object unchanged for anyone still holding it.
         */
        private StockinPoBean  stockinPo;


        public String getAuditStatusStr() {
            return auditStatusStr;
        }

        public void setAuditStatusStr(String auditStatusStr) {
            this.auditStatusStr = auditStatusStr;
        }

        public String getStHouseMoveTime() {
            return stHouseMoveTime;
        }

        public void setStHouseMoveTime(String stHouseMoveTime) {
            this.stHouseMoveTime = stHouseMoveTime;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getStockInTypeName() {
            return stockInTypeName;
        }

        public void setStockInTypeName(String stockInTypeName) {
            this.stockInTypeName = stockInTypeName;
        }

        public String getAcceptStr() {
            return acceptStr;
        }

        public void setAcceptStr(String acceptStr) {
            this.acceptStr = acceptStr;
        }

        public String getStockInTime() {
            return stockInTime;
        }

        public void setStockInTime(String stockInTime) {
            this.stockInTime = stockInTime;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing entries through the
         * returned list changes this DataBean's contents directly.
         */
        public List<LogListBean> getLogList() {
            return logList;
        }

        /**
         * Keeps the caller's list object itself; passing null is accepted and makes getLogList
         * return null.
         */
        public void setLogList(List<LogListBean> logList) {
            this.logList = logList;
        }

        /**
         * Same sharing rule as getLogList: the returned list is the stored one, and on a fresh
         * DataBean it is null rather than empty, so check before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Log entries stay in the order the list was given; nothing here sorts them by optTime.
         */
        private List<LogListBean> logList;
        /**
         * Line items of the record; a null list and an empty list are both possible and behave
         * differently, since only the empty one can be iterated.
         */
        private List<ListBean> list;



        /**
         * One log entry: identifiers, type codes, time and person as Strings plus an untyped
         * result, with no constructor arguments and no validation.
         */
        public static class LogListBean {

            private String guid;
            /**
             * recordId and recordNo are independent strings; nothing checks that they match the
             * enclosing StockinPoBean's guid or stockInNo.
             */
            private String recordId;
            private String recordNo;
            private String stockType;
            /**
             * optType and optTypeName are stored separately, so changing the code with setOptType
             * does not refresh the name.
             */
            private String optType;
            private String optTime;
            private String optPerson;
            /**
             * Declared Object so it can hold a value of any type; callers check with instanceof
             * before casting, or a ClassCastException follows.
             */
            private Object optResult;
            private String optTypeName;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getRecordNo() {
                return recordNo;
            }

            public void setRecordNo(String recordNo) {
                this.recordNo = recordNo;
            }

            public String getStockType() {
                return stockType;
            }

            public void setStockType(String stockType) {
                this.stockType = stockType;
            }

            public String getOptType() {
                return optType;
            }

            public void setOptType(String optType) {
                this.optType = optType;
            }

            public String getOptTime() {
                return optTime;
            }

            public void setOptTime(String optTime) {
                this.optTime = optTime;
            }

            public String getOptPerson() {
                return optPerson;
            }

            public void setOptPerson(String optPerson) {
                this.optPerson = optPerson;
            }

            /**
             * Returns the raw Object; for example, a caller casting to String gets a
             * ClassCastException if a Number was stored.
             */
            public Object getOptResult() {
                return optResult;
            }

            public void setOptResult(Object optResult) {
                this.optResult = optResult;
            }

            public String getOptTypeName() {
                return optTypeName;
            }

            public void setOptTypeName(String optTypeName) {
                this.optTypeName = optTypeName;
            }
        }

        /**
         * One product line of the record and the widest class here: identifiers and names as
         * Strings, quantities and money as doubles, and many Object fields whose type is open. No
         * field is computed from another, so values like payAmount are not recomputed when
         * payWeight or payPrice change.
         */
        public static class ListBean {

            private String guid;
            private String stockInId;
            private String pdtCode;
            private String pdtName;
            private String unit;
            private String spec;
            /**
             * Primitive double: unset lines read 0.0, and sums across lines carry binary
             * floating-point rounding, so adding 0.1 and 0.2 gives 0.30000000000000004 rather than
             * 0.3.
             */
            private double amount;
            private String supplierId;
            private String supplierName;
            /**
             * mweight is a String while payWeight, saleWeight, pdtWeight and buyWeight are
             * doubles, so arithmetic with it needs parsing, and blank or non-numeric text makes
             * Double.parseDouble throw NumberFormatException.
             */
            private String mweight;
            /**
             * payWeight, payPrice and payAmount are three stored numbers; with payWeight 2.0 and
             * payPrice 3.5 the class still returns whatever payAmount was set to, not 7.0.
             */
            private double payWeight;
            private double payPrice;
            private double payAmount;
            private String payStatus;
            /**
             * taxAmount, tax, amountNoTax and salePriceNoTax are stored independently; no method
             * derives one from the others, so a caller that changes one must set the rest itself.
             */
            private double taxAmount;
            private double tax;
            private double amountNoTax;
            private double salePriceNoTax;
            private double price;
            private double salePrice;
            /**
             * These four fields are Object and come back untyped; a caller formatting them checks
             * the actual class first.
             */
            private Object checkName;
            private Object productionTime;
            private Object effectiveTime;
            private Object detectionNum;
            /**
             * isSaleDefault is a String, not a boolean, so tests on it compare text and must
             * handle null before calling equals on the field.
             */
            private String isSaleDefault;
            private String saleCode;
            private double saleWeight;
            /**
             * weight is text alongside the numeric saleWeight; the two are not linked and either
             * can be set without the other.
             */
            private String weight;
            /**
             * saleSpec is a double while spec is a String, so the two cannot be compared without
             * converting one of them.
             */
            private double saleSpec;
            private String saleUnit;
            private String shareStatus;
            private String shareType;
            /**
             * shareMoney, sharePrice and shareWeight are separate doubles; setting shareWeight to
             * 4.0 and sharePrice to 2.5 leaves shareMoney at its previous value, 0.0 on a new
             * line.
             */
            private double shareMoney;
            private double sharePrice;
            private double shareWeight;
            private String shareRemark;
            /**
             * batchCode and the return and tbb fields below are Object-typed, so null, a String or
             * any other object can be stored, and Objects.equals avoids a NullPointerException
             * when comparing them.
             */
            private Object batchCode;
            private String detailWareCode;
            private String wareGuid;
            /**
             * wareParentId, wareGrandId, grandName and parentName are Object while wareGuid and
             * wareName are String, so moving values between them needs a conversion step.
             */
            private Object wareParentId;
            private Object wareGrandId;
            private Object basketLoad;
            private Object basketWeight;
            private Object grandName;
            private Object parentName;
            private String wareName;
            private Object returnBatchCode;
            private Object returnBatchDetailGuid;
            private Object returnOrderDetailGuid;
            private Object returnBatchGuid;
            private Object returnBatchPrice;
            private Object returnSupplierName;
            private Object returnBatchWeight;
            private Object tbbBatchCode;
            private Object tbbBatchGuid;
            /**
             * stockInAccept and stockInAcceptStr are two stored strings with no link;
             * setStockInAccept does not update stockInAcceptStr.
             */
            private String stockInAccept;
            private String barCode;
            private String wareCode;
            /**
             * stock1, stock2 and stock3 are three unrelated String fields, each with its own
             * getter and setter.
             */
            private String stock1;
            private String stock2;
            private String stock3;
            private String shareTypeName;
            private String stockInAcceptStr;
            /**
             * pdtWeight is a double while peelWeight is a String, so subtracting one from the
             * other requires parsing peelWeight first.
             */
            private double pdtWeight;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            /**
             * Declared between accessors; where a field sits in the class body does not change
             * behaviour.
             */
            private String typeName;
            /**
             * Typed Object, unlike the outer class's String url; its getter and setter use Object
             * too.
             */
            private Object url;

            public Object getCheckName() {
                return checkName;
            }

            public void setCheckName(Object checkName) {
                this.checkName = checkName;
            }

            public Object getProductionTime() {
                return productionTime;
            }

            public void setProductionTime(Object productionTime) {
                this.productionTime = productionTime;
            }

            public Object getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(Object effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public Object getDetectionNum() {
                return detectionNum;
            }

            public void setDetectionNum(Object detectionNum) {
                this.detectionNum = detectionNum;
            }

            public Object getUrl() {
                return url;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public double getPayWeight() {
                return payWeight;
            }

            public void setPayWeight(double payWeight) {
                this.payWeight = payWeight;
            }

            public double getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(double payPrice) {
                this.payPrice = payPrice;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }


            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getStockInId() {
                return stockInId;
            }

            public void setStockInId(String stockInId) {
                this.stockInId = stockInId;
            }

            public String getPdtCode() {
                return pdtCode;
            }

            public void setPdtCode(String pdtCode) {
                this.pdtCode = pdtCode;
            }

            public String getPdtName() {
                return pdtName;
            }

            public void setPdtName(String pdtName) {
                this.pdtName = pdtName;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getMweight() {
                return mweight;
            }

            public void setMweight(String mweight) {
                this.mweight = mweight;
            }


            public double getSalePriceNoTax() {
                return salePriceNoTax;
            }

            public void setSalePriceNoTax(double salePriceNoTax) {
                this.salePriceNoTax = salePriceNoTax;
            }

            public double getAmountNoTax() {
                return amountNoTax;
            }

            public void setAmountNoTax(double amountNoTax) {
                this.amountNoTax = amountNoTax;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public double getTaxAmount() {
                return taxAmount;
            }

            public void setTaxAmount(double taxAmount) {
                this.taxAmount = taxAmount;
            }

            /**
             * sortTime is kept as raw text, so sorting lines by it compares strings character by
             * character unless the caller parses them.
             */
            private String sortTime;

            public String getSortTime() {
                return sortTime;
            }

            public void setSortTime(String sortTime) {
                this.sortTime = sortTime;
            }

            public String getCustomCode() {
                return customCode;
            }

            public void setCustomCode(String customCode) {
                this.customCode = customCode;
            }

            /**
             * customCode, returnReason and remark each have one getter and one setter with no
             * checks, and null is accepted.
             */
            private String customCode;

            public String getReturnReason() {
                return returnReason;
            }

            public void setReturnReason(String returnReason) {
                this.returnReason = returnReason;
            }

            private String returnReason;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            private String remark;

            public double getBuyWeight() {
                return buyWeight;
            }

            public void setBuyWeight(double buyWeight) {
                this.buyWeight = buyWeight;
            }

            public double getBuyPrice() {
                return buyPrice;
            }

            public void setBuyPrice(double buyPrice) {
                this.buyPrice = buyPrice;
            }

            public double getBuyAmount() {
                return buyAmount;
            }

            public void setBuyAmount(double buyAmount) {
                this.buyAmount = buyAmount;
            }

            /**
             * buyWeight, buyPrice and buyAmount follow the same rule as the pay fields: storing
             * buyWeight 10.0 and buyPrice 1.2 does not make getBuyAmount return 12.0.
             */
            private double buyWeight;
            private double buyPrice;
            private double buyAmount;

            public double getPdtWeight() {
                return pdtWeight;
            }

            public void setPdtWeight(double pdtWeight) {
                this.pdtWeight = pdtWeight;
            }

            public String getPeelWeight() {
                return peelWeight;
            }

            public void setPeelWeight(String peelWeight) {
                this.peelWeight = peelWeight;
            }

            /**
             * Stored as text, so empty strings and values with trailing units are both accepted
             * unchanged.
             */
            private String peelWeight;

            public String getIsSaleDefault() {
                return isSaleDefault;
            }

            public void setIsSaleDefault(String isSaleDefault) {
                this.isSaleDefault = isSaleDefault;
            }

            public String getSaleCode() {
                return saleCode;
            }

            public void setSaleCode(String saleCode) {
                this.saleCode = saleCode;
            }

            public double getSaleWeight() {
                return saleWeight;
            }

            public void setSaleWeight(double saleWeight) {
                this.saleWeight = saleWeight;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getSaleSpec() {
                return saleSpec;
            }

            public void setSaleSpec(double saleSpec) {
                this.saleSpec = saleSpec;
            }

            public String getSaleUnit() {
                return saleUnit;
            }

            public void setSaleUnit(String saleUnit) {
                this.saleUnit = saleUnit;
            }

            public String getShareStatus() {
                return shareStatus;
            }

            public void setShareStatus(String shareStatus) {
                this.shareStatus = shareStatus;
            }

            public String getShareType() {
                return shareType;
            }

            public void setShareType(String shareType) {
                this.shareType = shareType;
            }

            public double getShareMoney() {
                return shareMoney;
            }

            public void setShareMoney(double shareMoney) {
                this.shareMoney = shareMoney;
            }

            public double getSharePrice() {
                return sharePrice;
            }

            public void setSharePrice(double sharePrice) {
                this.sharePrice = sharePrice;
            }

            public double getShareWeight() {
                return shareWeight;
            }

            public void setShareWeight(double shareWeight) {
                this.shareWeight = shareWeight;
            }

            public String getShareRemark() {
                return shareRemark;
            }

            public void setShareRemark(String shareRemark) {
                this.shareRemark = shareRemark;
            }

            public Object getBatchCode() {
                return batchCode;
            }

            public void setBatchCode(Object batchCode) {
                this.batchCode = batchCode;
            }

            public String getDetailWareCode() {
                return detailWareCode;
            }

            public void setDetailWareCode(String detailWareCode) {
                this.detailWareCode = detailWareCode;
            }

            public String getWareGuid() {
                return wareGuid;
            }

            public void setWareGuid(String wareGuid) {
                this.wareGuid = wareGuid;
            }

            public Object getWareParentId() {
                return wareParentId;
            }

            public void setWareParentId(Object wareParentId) {
                this.wareParentId = wareParentId;
            }

            public Object getWareGrandId() {
                return wareGrandId;
            }

            public void setWareGrandId(Object wareGrandId) {
                this.wareGrandId = wareGrandId;
            }

            public Object getBasketLoad() {
                return basketLoad;
            }

            public void setBasketLoad(Object basketLoad) {
                this.basketLoad = basketLoad;
            }

            public Object getBasketWeight() {
                return basketWeight;
            }

            public void setBasketWeight(Object basketWeight) {
                this.basketWeight = basketWeight;
            }

            public Object getGrandName() {
                return grandName;
            }

            public void setGrandName(Object grandName) {
                this.grandName = grandName;
            }

            public Object getParentName() {
                return parentName;
            }

            public void setParentName(Object parentName) {
                this.parentName = parentName;
            }

            public String getWareName() {
                return wareName;
            }

            public void setWareName(String wareName) {
                this.wareName = wareName;
            }

            public Object getReturnBatchCode() {
                return returnBatchCode;
            }

            public void setReturnBatchCode(Object returnBatchCode) {
                this.returnBatchCode = returnBatchCode;
            }

            public Object getReturnBatchDetailGuid() {
                return returnBatchDetailGuid;
            }

            public void setReturnBatchDetailGuid(Object returnBatchDetailGuid) {
                this.returnBatchDetailGuid = returnBatchDetailGuid;
            }

            public Object getReturnOrderDetailGuid() {
                return returnOrderDetailGuid;
            }

            public void setReturnOrderDetailGuid(Object returnOrderDetailGuid) {
                this.returnOrderDetailGuid = returnOrderDetailGuid;
            }

            public Object getReturnBatchGuid() {
                return returnBatchGuid;
            }

            public void setReturnBatchGuid(Object returnBatchGuid) {
                this.returnBatchGuid = returnBatchGuid;
            }

            public Object getReturnBatchPrice() {
                return returnBatchPrice;
            }

            public void setReturnBatchPrice(Object returnBatchPrice) {
                this.returnBatchPrice = returnBatchPrice;
            }

            public Object getReturnSupplierName() {
                return returnSupplierName;
            }

            public void setReturnSupplierName(Object returnSupplierName) {
                this.returnSupplierName = returnSupplierName;
            }

            public Object getReturnBatchWeight() {
                return returnBatchWeight;
            }

            public void setReturnBatchWeight(Object returnBatchWeight) {
                this.returnBatchWeight = returnBatchWeight;
            }

            public Object getTbbBatchCode() {
                return tbbBatchCode;
            }

            public void setTbbBatchCode(Object tbbBatchCode) {
                this.tbbBatchCode = tbbBatchCode;
            }

            public Object getTbbBatchGuid() {
                return tbbBatchGuid;
            }

            public void setTbbBatchGuid(Object tbbBatchGuid) {
                this.tbbBatchGuid = tbbBatchGuid;
            }

            public String getStockInAccept() {
                return stockInAccept;
            }

            public void setStockInAccept(String stockInAccept) {
                this.stockInAccept = stockInAccept;
            }

            public String getBarCode() {
                return barCode;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public String getWareCode() {
                return wareCode;
            }

            public void setWareCode(String wareCode) {
                this.wareCode = wareCode;
            }

            public String getStock1() {
                return stock1;
            }

            public void setStock1(String stock1) {
                this.stock1 = stock1;
            }

            public String getStock2() {
                return stock2;
            }

            public void setStock2(String stock2) {
                this.stock2 = stock2;
            }

            public String getStock3() {
                return stock3;
            }

            public void setStock3(String stock3) {
                this.stock3 = stock3;
            }

            public String getShareTypeName() {
                return shareTypeName;
            }

            public void setShareTypeName(String shareTypeName) {
                this.shareTypeName = shareTypeName;
            }

            public String getStockInAcceptStr() {
                return stockInAcceptStr;
            }

            public void setStockInAcceptStr(String stockInAcceptStr) {
                this.stockInAcceptStr = stockInAcceptStr;
            }
        }

        /**
         * Structured header of the record: identifiers, people, status codes and times, with
         * counts as int, totals as double and many optional values as Object. Several names repeat
         * fields elsewhere, such as buyTime, stockInTime and updateTime on DataBean or buyAmount
         * and payStatus on ListBean, and each copy is set on its own.
         */
        public static class StockinPoBean {

            private String guid;
            private String dlrGuid;
            private String stockInNo;
            private Object taskCode;
            private String stockInType;
            private String stockInTime;
            /**
             * pdtNum and acceptNum are primitive int, so an unset header reads 0; neither is
             * checked against the size of DataBean's list.
             */
            private int pdtNum;
            /**
             * totalAmount and totalAmountNoTax are stored values, not sums over the ListBean
             * lines, so a header with two lines of 5.0 each still reports whatever totalAmount was
             * set to.
             */
            private double totalAmount;
            private double totalAmountNoTax;
            private String keeperId;
            private String keeperName;
            private String buyerName;
            /**
             * imgUrls is one String with no parsing; any structure inside it is left to the
             * caller.
             */
            private String imgUrls;
            private String byGuid;
            private Object addrGuid;
            private Object address;
            private Object returnCode;
            private String remark;
            private String handlerId;
            private String handlerName;
            /**
             * auditStatus is a String while auditOpin, auditTime, auditPerson and auditUserId are
             * Object, so a null in any of those is accepted and reads back as null.
             */
            private String auditStatus;
            private Object auditOpin;
            private Object auditTime;
            private Object auditPerson;
            private Object auditUserId;
            private String buyTime;
            /**
             * buyAmount is a double here, matching ListBean, whereas payAmount is Object here
             * although ListBean declares it as double.
             */
            private double buyAmount;
            private String payStatus;
            private String orderGuid;
            private String source;
            private String managerStatus;
            /**
             * Typed Object, so reading it as a number needs an instanceof Number check followed by
             * doubleValue().
             */
            private Object payAmount;
            /**
             * Object here but String on DataBean; they are distinct fields, and assigning one
             * leaves the other as it was.
             */
            private Object stHouseMoveTime;
            private Object isPrint;
            private String updateTime;
            private int acceptNum;
            private String stockInAccept;
            private Object stockInAcceptTime;
            /**
             * stockInAccept, stockInAcceptTime and stockInAcceptType are set independently;
             * stockInAcceptTime is Object while the other two are String.
             */
            private String stockInAcceptType;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getDlrGuid() {
                return dlrGuid;
            }

            public void setDlrGuid(String dlrGuid) {
                this.dlrGuid = dlrGuid;
            }

            public String getStockInNo() {
                return stockInNo;
            }

            public void setStockInNo(String stockInNo) {
                this.stockInNo = stockInNo;
            }

            public Object getTaskCode() {
                return taskCode;
            }

            public void setTaskCode(Object taskCode) {
                this.taskCode = taskCode;
            }

            public String getStockInType() {
                return stockInType;
            }

            public void setStockInType(String stockInType) {
                this.stockInType = stockInType;
            }

            public String getStockInTime() {
                return stockInTime;
            }

            public void setStockInTime(String stockInTime) {
                this.stockInTime = stockInTime;
            }

            /**
             * Returns the stored count, 0 before any set; setPdtNum accepts negative values
             * without a check.
             */
            public int getPdtNum() {
                return pdtNum;
            }

            public void setPdtNum(int pdtNum) {
                this.pdtNum = pdtNum;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public double getTotalAmountNoTax() {
                return totalAmountNoTax;
            }

            public void setTotalAmountNoTax(double totalAmountNoTax) {
                this.totalAmountNoTax = totalAmountNoTax;
            }

            public String getKeeperId() {
                return keeperId;
            }

            public void setKeeperId(String keeperId) {
                this.keeperId = keeperId;
            }

            public String getKeeperName() {
                return keeperName;
            }

            public void setKeeperName(String keeperName) {
                this.keeperName = keeperName;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(String imgUrls) {
                this.imgUrls = imgUrls;
            }

            public String getByGuid() {
                return byGuid;
            }

            public void setByGuid(String byGuid) {
                this.byGuid = byGuid;
            }

            public Object getAddrGuid() {
                return addrGuid;
            }

            public void setAddrGuid(Object addrGuid) {
                this.addrGuid = addrGuid;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getReturnCode() {
                return returnCode;
            }

            public void setReturnCode(Object returnCode) {
                this.returnCode = returnCode;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getHandlerId() {
                return handlerId;
            }

            public void setHandlerId(String handlerId) {
                this.handlerId = handlerId;
            }

            public String getHandlerName() {
                return handlerName;
            }

            public void setHandlerName(String handlerName) {
                this.handlerName = handlerName;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public Object getAuditOpin() {
                return auditOpin;
            }

            public void setAuditOpin(Object auditOpin) {
                this.auditOpin = auditOpin;
            }

            public Object getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(Object auditTime) {
                this.auditTime = auditTime;
            }

            public Object getAuditPerson() {
                return auditPerson;
            }

            public void setAuditPerson(Object auditPerson) {
                this.auditPerson = auditPerson;
            }

            public Object getAuditUserId() {
                return auditUserId;
            }

            public void setAuditUserId(Object auditUserId) {
                this.auditUserId = auditUserId;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            public double getBuyAmount() {
                return buyAmount;
            }

            public void setBuyAmount(double buyAmount) {
                this.buyAmount = buyAmount;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public String getOrderGuid() {
                return orderGuid;
            }

            public void setOrderGuid(String orderGuid) {
                this.orderGuid = orderGuid;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getManagerStatus() {
                return managerStatus;
            }

            public void setManagerStatus(String managerStatus) {
                this.managerStatus = managerStatus;
            }

            public Object getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(Object payAmount) {
                this.payAmount = payAmount;
            }

            public Object getStHouseMoveTime() {
                return stHouseMoveTime;
            }

            public void setStHouseMoveTime(Object stHouseMoveTime) {
                this.stHouseMoveTime = stHouseMoveTime;
            }

            public Object getIsPrint() {
                return isPrint;
            }

            public void setIsPrint(Object isPrint) {
                this.isPrint = isPrint;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getAcceptNum() {
                return acceptNum;
            }

            public void setAcceptNum(int acceptNum) {
                this.acceptNum = acceptNum;
            }

            public String getStockInAccept() {
                return stockInAccept;
            }

            public void setStockInAccept(String stockInAccept) {
                this.stockInAccept = stockInAccept;
            }

            public Object getStockInAcceptTime() {
                return stockInAcceptTime;
            }

            public void setStockInAcceptTime(Object stockInAcceptTime) {
                this.stockInAcceptTime = stockInAcceptTime;
            }

            public String getStockInAcceptType() {
                return stockInAcceptType;
            }

            /**
             * Like every setter in this file it assigns straight to the field, so passing null
             * clears the value and no other field changes.
             */
            public void setStockInAcceptType(String stockInAcceptType) {
                this.stockInAcceptType = stockInAcceptType;
            }
        }
    }
}
