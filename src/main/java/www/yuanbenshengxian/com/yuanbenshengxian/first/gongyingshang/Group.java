package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import java.util.ArrayList;
import java.util.List;

public class Group {
    private String id;
    private String title;
    private List<Child> children = new ArrayList<>();

    public Group(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public void addChildrenItem(Child child) {
        children.add(child);
    }

    public String getTitle() {
        return title;
    }

    public List<Child> getChildren() {
        return children;
    }
}
