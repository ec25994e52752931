/*
 * City list response: all feeds the indexable list, while hot is a plain list of names kept
 * outside the index.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import java.util.List;
import me.yokeyword.indexablerv.IndexableEntity;

public class CityBean {
    private List<CityBean.AllEntity> all;
    private List<CityBean.HotEntity> hot;

    public List<CityBean.AllEntity> getAll() {
        return all;
    }

    public List<CityBean.HotEntity> getHot() {
        return hot;
    }

    /**
     * Implements IndexableEntity so the library can sort by city and write back the index field
     * and pinyin; setFieldIndexBy replaces city, so getCity returns the value written back.
     */
    public static class AllEntity implements IndexableEntity {
        private String city;
        /**
         * transient, so serialization skips it.
         */
        private transient String pinyin;

        /** The city name orders and indexes the row. */
        @Override
        public String getFieldIndexBy() {
            return city;
        }

        @Override
        public void setFieldIndexBy(String indexField) {
            this.city = indexField;
        }

        @Override
        public void setFieldPinyinIndexBy(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getCity() {
            return city;
        }
    }

    /**
     * Not indexable; it only carries a city name.
     */
    public static class HotEntity {
        private String city;

        public String getCity() {
            return city;
        }
    }
}
