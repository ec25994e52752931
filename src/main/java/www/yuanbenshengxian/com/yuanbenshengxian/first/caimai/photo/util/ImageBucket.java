/*
 * Plain holder pairing a bucket name with its image items and a separate count.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.photo.util;

import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.ImageItem;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
