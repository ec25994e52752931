/*
 * City row for the indexable list: the library reads the name to sort and index the row, then
 * writes back both the index field and its pinyin.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.location;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityEntity implements IndexableEntity {
    private String name;
    /**
     * transient, so serialization skips it; it is set only through setFieldPinyinIndexBy.
     */
    private transient String pinyin;

    public CityEntity(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Overwrites name, so getName afterwards returns whatever the indexer wrote here.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }
}
