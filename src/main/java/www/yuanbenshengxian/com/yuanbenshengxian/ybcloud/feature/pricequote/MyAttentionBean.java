/*
 * Read-only followed variety: its breed name and guid, both null when absent.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

public class MyAttentionBean {
    private String breed;
    private String guid;

    public String getBreed() {
        return breed;
    }

    public String getGuid() {
        return guid;
    }
}
