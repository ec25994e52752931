/*
 * Holds a tree of plain string data: one list of per-product entries, each with the product's
 * identity, three weight figures and its own list of batch records. The product entry's field
 * names match the top-level fields of PdtPiciBean. Every number is kept as a String, so nothing
 * here parses, rounds or validates values. The toString methods nest, so printing the root prints
 * every entry and batch below it.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandianpici.bean;

import java.util.List;

public class CommitJsonBean {
    /**
     * Null until setDetailJson is called. The list passed in is stored as the same reference, so
     * later changes to that list show here.
     */
    private List<DetailJsonBean> detailJson;

    public List<DetailJsonBean> getDetailJson() {
        return detailJson;
    }

    public void setDetailJson(List<DetailJsonBean> detailJson) {
        this.detailJson = detailJson;
    }

    /**
     * Relies on List.toString, which calls each DetailJsonBean.toString in turn; a null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "CommitJsonBean{" +
                "detailJson=" + detailJson +
                '}';
    }

    /**
     * One product entry. pdtCode, unit, spec, pdtName and customCode describe the product, and the
     * batch list holds its per-batch records.
     */
    public static class DetailJsonBean {
        private String pdtCode;
        private String unit;
        private String spec;
        private String pdtName;
        private String customCode;
        /**
         * The three weights are plain strings set by the caller; this class neither checks nor
         * computes any relation between them.
         */
        private String stockWeight;
        private String checkWeight;
        private String deviateWeight;
        /**
         * Null until setBatch is called, and stored by reference in the same way as detailJson.
         */
        private List<BatchBean> batch;

        public String getPdtCode() {
            return pdtCode;
        }

        public void setPdtCode(String pdtCode) {
            this.pdtCode = pdtCode;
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

        public String getPdtName() {
            return pdtName;
        }

        public void setPdtName(String pdtName) {
            this.pdtName = pdtName;
        }

        public String getCustomCode() {
            return customCode;
        }

        public void setCustomCode(String customCode) {
            this.customCode = customCode;
        }

        public String getStockWeight() {
            return stockWeight;
        }

        public void setStockWeight(String stockWeight) {
            this.stockWeight = stockWeight;
        }

        public String getCheckWeight() {
            return checkWeight;
        }

        public void setCheckWeight(String checkWeight) {
            this.checkWeight = checkWeight;
        }

        public String getDeviateWeight() {
            return deviateWeight;
        }

        public void setDeviateWeight(String deviateWeight) {
            this.deviateWeight = deviateWeight;
        }

        public List<BatchBean> getBatch() {
            return batch;
        }

        public void setBatch(List<BatchBean> batch) {
            this.batch = batch;
        }

        /**
         * Wraps each string field in single quotes and leaves the batch list unquoted, so a null
         * field prints as 'null' and a null list prints as null.
         */
        @Override
        public String toString() {
            return "DetailJsonBean{" +
                    "pdtCode='" + pdtCode + '\'' +
                    ", unit='" + unit + '\'' +
                    ", spec='" + spec + '\'' +
                    ", pdtName='" + pdtName + '\'' +
                    ", customCode='" + customCode + '\'' +
                    ", stockWeight='" + stockWeight + '\'' +
                    ", checkWeight='" + checkWeight + '\'' +
                    ", deviateWeight='" + deviateWeight + '\'' +
                    ", batch=" + batch +
                    '}';
        }

        /**
         * One batch record inside a product entry. batchCode and batchGuid identify the batch,
         * beforeStock and actualStock hold its two stock figures as strings, and checkResult,
         * deviateReason and wareCode complete the record.
         */
        public static class BatchBean {
            private String batchCode;
            private String batchGuid;
            private String beforeStock;
            private String actualStock;
            private String checkResult;
            private String deviateReason;
            private String wareCode;

            public String getWareCode() {
                return wareCode;
            }

            public void setWareCode(String wareCode) {
                this.wareCode = wareCode;
            }

            public String getBatchCode() {
                return batchCode;
            }

            public void setBatchCode(String batchCode) {
                this.batchCode = batchCode;
            }

            public String getBatchGuid() {
                return batchGuid;
            }

            public void setBatchGuid(String batchGuid) {
                this.batchGuid = batchGuid;
            }

            public String getBeforeStock() {
                return beforeStock;
            }

            public void setBeforeStock(String beforeStock) {
                this.beforeStock = beforeStock;
            }

            public String getActualStock() {
                return actualStock;
            }

            public void setActualStock(String actualStock) {
                this.actualStock = actualStock;
            }

            public String getCheckResult() {
                return checkResult;
            }

            public void setCheckResult(String checkResult) {
                this.checkResult = checkResult;
            }

            public String getDeviateReason() {
                return deviateReason;
            }

            public void setDeviateReason(String deviateReason) {
                this.deviateReason = deviateReason;
            }

            /**
             * Prints wareCode last, after the fields declared before it.
             */
            @Override
            public String toString() {
                return "BatchBean{" +
                        "batchCode='" + batchCode + '\'' +
                        ", batchGuid='" + batchGuid + '\'' +
                        ", beforeStock='" + beforeStock + '\'' +
                        ", actualStock='" + actualStock + '\'' +
                        ", checkResult='" + checkResult + '\'' +
                        ", deviateReason='" + deviateReason + '\'' +
                        ", wareCode='" + wareCode + '\'' +
                        '}';
            }
        }
    }
}
