/*
 * Plain holder for two string values, COLLECT and LIKED, each with a getter and a setter that do
 * no checks; both stay null until set.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss;

public class LikeOrBean {

    private String COLLECT;
    private String LIKED;

    public String getCOLLECT() {
        return COLLECT;
    }

    public void setCOLLECT(String COLLECT) {
        this.COLLECT = COLLECT;
    }

    public String getLIKED() {
        return LIKED;
    }

    public void setLIKED(String LIKED) {
        this.LIKED = LIKED;
    }
}
