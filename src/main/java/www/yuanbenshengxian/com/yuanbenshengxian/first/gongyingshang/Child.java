/*
 * A simple record of an id, full name, username and guid. The constructor sets the first three,
 * while guid starts null and is set only through setGuid.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

public class Child {
    private String guid;
    private String fullname;
    private String id;
    private String username;

    public Child(String id, String fullname, String username) {
        this.id = id;
        this.fullname = fullname;
        this.username = username;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getFullname() {
        return fullname;
    }
}
