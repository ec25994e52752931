/*
 * Plain data holder for one search-history entry, with no logic of its own. It carries an id, a
 * title and the tab it came from, plus course, payment and image details that only the longest
 * constructor or the setters fill in. Any field a constructor does not take stays null.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search;

import java.util.List;

/**
 * --------------------------------------------------------
 * 搜索历史类
 * --------------------------------------------------------
 */

public class SearchHistoryBean {
    private String guid;
    private String title;
    private String tabType;
    private String courseType;
    private String payNum;
    private List<String> surfaceImg;

    public SearchHistoryBean() {
    }

    /**
     * courseType, payNum and surfaceImg stay null with this constructor.
     */
    public SearchHistoryBean(String guid, String title, String tabType) {
        this.guid = guid;
        this.title = title;
        this.tabType = tabType;
    }

    public SearchHistoryBean(String guid, String title, String tabType, String courseType) {
        this.guid = guid;
        this.title = title;
        this.tabType = tabType;
        this.courseType = courseType;
    }

    /**
     * The image list is stored as the same reference that was passed in, so later changes by the
     * caller show up here.
     */
    public SearchHistoryBean(String guid, String title, String tabType, String courseType, String payNum, List<String> surfaceImg) {
        this.guid = guid;
        this.title = title;
        this.tabType = tabType;
        this.courseType = courseType;
        this.payNum = payNum;
        this.surfaceImg = surfaceImg;
    }

    public List<String> getSurfaceImg() {
        return surfaceImg;
    }

    /**
     * Replaces the stored reference with no copy, as in the full constructor.
     */
    public void setSurfaceImg(List<String> surfaceImg) {
        this.surfaceImg = surfaceImg;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
