/*
 * Recommended variety row for the indexable list, with a follow flag the client toggles; the
 * library orders rows by breed and writes back breed and its pinyin.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import me.yokeyword.indexablerv.IndexableEntity;

public class RecommendBean implements IndexableEntity {
    private String breed;
    private boolean follow;
    private String breed_id;
    private transient String pinyin;

    /** The variety name orders and indexes the row. */
    @Override
    public String getFieldIndexBy() {
        return breed;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Replaces breed, so getBreed afterwards returns the indexer's value.
        this.breed = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getBreed() {
        return breed;
    }

    public boolean isFollow() {
        return follow;
    }

    /**
     * Changes only the local follow state of this row.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getBreed_id() {
        return breed_id;
    }
}
