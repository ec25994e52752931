/*
 * Holds one category of the two-level list: an id and a title fixed at construction, plus a child
 * list that addChildrenItem appends to and getChildren returns live.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import java.util.ArrayList;
import java.util.List;

public class Group {
    private List<Child> children = new ArrayList<>();
    private String title;
    private String id;

    public Group(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public void addChildrenItem(Child child) {
        children.add(child);
    }

    public List<Child> getChildren() {
        return children;
    }

    public String getTitle() {
        return title;
    }
}
