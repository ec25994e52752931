/*
 * Read-only holder for one course menu module: its name and guid.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

public class CourseMenuListBean {
    private String moduleName;
    private String guid;

    public String getModuleName() {
        return moduleName;
    }

    public String getGuid() {
        return guid;
    }
}
