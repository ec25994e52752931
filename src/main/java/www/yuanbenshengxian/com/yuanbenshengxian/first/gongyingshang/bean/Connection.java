/*
 * Records where a selected child sits in the two-level list, as a group index and a child index.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean;

public class Connection {
    private int groupPosition;
    private int childPosition;

    public Connection(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }
}
