/*
 * Banner item with a title and image, plus relationGuid and relationType naming the item it points
 * to; both relation values are plain strings used as given.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

public class NewIndex1Bannerbean {
    private String relationGuid;
    private String relationType;
    private String title;
    private String imgUrl;

    public String getRelationGuid() {
        return relationGuid;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
