/*
 * A category tab whose type name GoodsPagerAdapter shows as the tab title.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean;

public class SearchTypeBean {
    private String typeName;
    private String typeCode;
    private String level;

    /**
     * Arguments go code, level, name, not the field order.
     */
    public SearchTypeBean(String typeCode, String level, String typeName) {
        this.typeCode = typeCode;
        this.level = level;
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
