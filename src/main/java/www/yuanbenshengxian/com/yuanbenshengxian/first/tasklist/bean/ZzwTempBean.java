/*
 * Pairs a lendNum string with a zzwGuid string through plain accessors and a readable toString.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean;

public class ZzwTempBean {
    private String lendNum;
    private String zzwGuid;

    public String getLendNum() {
        return lendNum;
    }

    public void setLendNum(String lendNum) {
        this.lendNum = lendNum;
    }

    public String getZzwGuid() {
        return zzwGuid;
    }

    public void setZzwGuid(String zzwGuid) {
        this.zzwGuid = zzwGuid;
    }

    /**
     * Wraps each value in single quotes: "3" and "a1" give ZzwTempBean{lendNum='3', zzwGuid='a1'};
     * null prints as 'null'.
     */
    @Override
    public String toString() {
        return "ZzwTempBean{" +
                "lendNum='" + lendNum + '\'' +
                ", zzwGuid='" + zzwGuid + '\'' +
                '}';
    }
}
