package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses;

/**
 * 视频显示模式
 */
public enum AliyunScreenMode {
    /**
     * 小屏模式
     */
    Small,
    /**
     * 全屏模式
     */
    Full
}
