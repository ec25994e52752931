// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview), which no registry serves: only the members this app calls.
package me.yokeyword.indexablerv;

/** A row of an IndexableAdapter: getFieldIndexBy() is the text (e.g. a name) whose pinyin orders and indexes it. */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the pinyin the layout worked out for getFieldIndexBy(). */
    void setFieldPinyinIndexBy(String pinyin);
}
