/*
 * A sort choice: a display name and an id, set once by the constructor.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean;

public class SortTypeBean {
    private String name;
    private String id;

    public SortTypeBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
