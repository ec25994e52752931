/*
 * Models a three-tier tree: a root DataBean holds KuQuBean children, and each KuQuBean holds
 * KuWeiBean children, all beside a status envelope. Every tier carries the same descriptive
 * fields: wareCode, wareName, customCode, guid, parentId, level, isDefault and three barCode
 * strings. KuQuBean and KuWeiBean also implement cn.qqtheme.framework's LinkageFirst and
 * LinkageSecond, so that library can walk them. getSeconds exposes a KuQuBean's children,
 * getThirds ends the chain with an empty list, and getId/getName map to wareCode and wareName. All
 * state lives in the beans' own fields; nothing else is computed.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.pandian.bean;

import cn.qqtheme.framework.entity.LinkageFirst;
import cn.qqtheme.framework.entity.LinkageSecond;

import java.util.ArrayList;
import java.util.List;

/**
 * code and state read 0 and false when unset, and data is null until set.
 */
public class PanDianKuQuKuWeiBean {

    private String debugMsg;
    private String msg;
    private int code;
    private DataBean data;
    private boolean state;
    private String url;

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

    /**
     * Does not implement LinkageFirst itself; only the entries of its childrens list do, so
     * getChildrens() is the list of first-level linkage nodes.
     */
    public static class DataBean {

        /**
         * The three barCode fields sit beside wareName and customCode without being derived from
         * them.
         */
        private String barCodeTitle;
        private String barCodeWareCustomCode;
        private String barCodeWareName;
        private List<KuQuBean> childrens;//这里的KuQuBean是盘点库区
        private String guid;

        private String wareName;
        private String customCode;
        private String isDefault;
        /**
         * level and parentId are stored as given; nothing here checks them against the actual
         * nesting of the childrens lists.
         */
        private int level;
        private String parentId;

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getWareName() {
            return wareName;
        }

        public void setWareName(String wareName) {
            this.wareName = wareName;
        }

        public String getCustomCode() {
            return customCode;
        }

        public void setCustomCode(String customCode) {
            this.customCode = customCode;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getBarCodeTitle() {
            return barCodeTitle;
        }

        public void setBarCodeTitle(String barCodeTitle) {
            this.barCodeTitle = barCodeTitle;
        }

        public String getBarCodeWareName() {
            return barCodeWareName;
        }

        public void setBarCodeWareName(String barCodeWareName) {
            this.barCodeWareName = barCodeWareName;
        }

        public String getBarCodeWareCustomCode() {
            return barCodeWareCustomCode;
        }

        public void setBarCodeWareCustomCode(String barCodeWareCustomCode) {
            this.barCodeWareCustomCode = barCodeWareCustomCode;
        }

        public String getWareCode() {
            return wareCode;
        }

        public void setWareCode(String wareCode) {
            this.wareCode = wareCode;
        }

        private String wareCode;

        /**
         * Returns the stored list itself, which is null until set.
         */
        public List<KuQuBean> getChildrens() {
            return childrens;
        }

        public void setChildrens(List<KuQuBean> childrens) {
            this.childrens = childrens;
        }

        /**
         * Typing LinkageFirst by KuWeiBean makes this the first level and KuWeiBean the second.
         */
        public static class KuQuBean implements LinkageFirst<KuQuBean.KuWeiBean> {

            private String wareCode;
            private String wareName;
            private String parentId;
            private String isDefault;
            private int level;
            private String customCode;
            private String guid;
            private String barCodeTitle;
            private String barCodeWareCustomCode;
            private String barCodeWareName;

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getWareName() {
                return wareName;
            }

            public void setWareName(String wareName) {
                this.wareName = wareName;
            }

            public String getCustomCode() {
                return customCode;
            }

            public void setCustomCode(String customCode) {
                this.customCode = customCode;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getBarCodeTitle() {
                return barCodeTitle;
            }

            public void setBarCodeTitle(String barCodeTitle) {
                this.barCodeTitle = barCodeTitle;
            }

            public String getBarCodeWareName() {
                return barCodeWareName;
            }

            public void setBarCodeWareName(String barCodeWareName) {
                this.barCodeWareName = barCodeWareName;
            }

            public String getBarCodeWareCustomCode() {
                return barCodeWareCustomCode;
            }

            public void setBarCodeWareCustomCode(String barCodeWareCustomCode) {
                this.barCodeWareCustomCode = barCodeWareCustomCode;
            }

            public String getWareCode() {
                return wareCode;
            }

            public void setWareCode(String wareCode) {
                this.wareCode = wareCode;
            }

            /**
             * Backs both getChildrens and getSeconds, so setting it changes both views at once.
             */
            private List<KuWeiBean> childrens;//盘点库位

            public List<KuWeiBean> getChildrens() {
                return childrens;
            }

            public void setChildrens(List<KuWeiBean> childrens) {
                this.childrens = childrens;
            }

            /**
             * Returns the same reference as getChildrens, so an unset list gives null rather than
             * an empty list. A KuQuBean holding two KuWeiBean entries yields a two-element second
             * level.
             */
            @Override
            public List<KuWeiBean> getSeconds() {
                return childrens;
            }

            /**
             * Identity is wareCode, not guid or customCode. Two entries with equal wareCode share
             * an id, and an unset wareCode gives null.
             */
            @Override
            public Object getId() {
                return wareCode;
            }

            /**
             * Display text is wareName exactly as stored, with no code or barcode text appended.
             */
            @Override
            public String getName() {
                return wareName;
            }

            /**
             * Closes the chain as a LinkageSecond whose third-level type is Object and whose third
             * list is always empty.
             */
            public static class KuWeiBean implements LinkageSecond<Object> {

                private String wareCode;
                private String wareName;
                private String parentId;
                private String isDefault;
                private int level;
                /**
                 * An untyped Object kept only through its getter and setter; getThirds never reads
                 * it.
                 */
                private Object childrens;
                private String customCode;
                private String guid;
                private String barCodeTitle;
                private String barCodeWareCustomCode;
                private String barCodeWareName;

                public String getGuid() {
                    return guid;
                }

                public void setGuid(String guid) {
                    this.guid = guid;
                }

                public String getWareName() {
                    return wareName;
                }

                public void setWareName(String wareName) {
                    this.wareName = wareName;
                }

                public String getCustomCode() {
                    return customCode;
                }

                public void setCustomCode(String customCode) {
                    this.customCode = customCode;
                }

                public String getIsDefault() {
                    return isDefault;
                }

                public void setIsDefault(String isDefault) {
                    this.isDefault = isDefault;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public Object getChildrens() {
                    return childrens;
                }

                public void setChildrens(Object childrens) {
                    this.childrens = childrens;
                }

                public String getBarCodeTitle() {
                    return barCodeTitle;
                }

                public void setBarCodeTitle(String barCodeTitle) {
                    this.barCodeTitle = barCodeTitle;
                }

                public String getBarCodeWareName() {
                    return barCodeWareName;
                }

                public void setBarCodeWareName(String barCodeWareName) {
                    this.barCodeWareName = barCodeWareName;
                }

                public String getBarCodeWareCustomCode() {
                    return barCodeWareCustomCode;
                }

                public void setBarCodeWareCustomCode(String barCodeWareCustomCode) {
                    this.barCodeWareCustomCode = barCodeWareCustomCode;
                }

                public String getWareCode() {
                    return wareCode;
                }

                public void setWareCode(String wareCode) {
                    this.wareCode = wareCode;
                }

                /**
                 * Builds a new empty ArrayList on every call. Items added to the returned list are
                 * therefore lost, and the third level stays empty whatever childrens holds.
                 */
                @Override
                public List<Object> getThirds() {
                    return new ArrayList<>();
                }

                /**
                 * Same identity rule as KuQuBean: wareCode, or null when unset.
                 */
                @Override
                public Object getId() {
                    return wareCode;
                }

                /**
                 * Returns wareName unchanged.
                 */
                @Override
                public String getName() {
                    return wareName;
                }
            }
        }
    }
}
