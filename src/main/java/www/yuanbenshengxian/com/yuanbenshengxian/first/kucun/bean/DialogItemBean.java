/*
 * Immutable key/value pair of strings, set once in the constructor; nulls are stored as given.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.kucun.bean;

public class DialogItemBean {
    private String key;
    private String value;

    public DialogItemBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
