/*
 * Carries guids and totalWeight, both fixed by the constructor. The class exposes no getters.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimaiqueren.bean;

public class SubmitBean {
    private String guids;
    private String totalWeight;

    public SubmitBean(String guids, String totalWeight) {
        this.guids = guids;
        this.totalWeight = totalWeight;
    }
}
