/*
 * Request body pairing one state string with a list kept by reference; both fields are set only in
 * the constructor.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message;

import java.util.List;

public class UploadMsgSettingBean {
    private String state;
    private List<String> list;

    public UploadMsgSettingBean(String state, List<String> list) {
        this.state = state;
        this.list = list;
    }
}
