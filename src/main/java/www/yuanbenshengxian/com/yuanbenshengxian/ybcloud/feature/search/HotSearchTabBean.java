/*
 * Holds the hot words list, null when absent, so callers check it before use.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search;

import java.util.List;

public class HotSearchTabBean {
    private List<String> hotWords;

    public List<String> getHotWords() {
        return hotWords;
    }
}
