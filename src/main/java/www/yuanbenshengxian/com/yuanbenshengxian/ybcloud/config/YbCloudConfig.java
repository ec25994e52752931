/*
 * Holds string codes shared by callers: organisation types, main user roles, relation targets of
 * message content, behaviour types, and college membership and application states. It also holds
 * three non-final static fields that any code can change at run time.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.config;

public class YbCloudConfig
{
    /**
     * Not final, unlike the codes below, so it can be reassigned while the process runs.
     */
    public static String TYPT_ID = "yuanbenyun";// 团队ID

    //机构标识
    public static final String TYPE_DEPT_YBCLOUD = "35";
    /**
     * Compared as strings, not numbers, so a code of "030" would not match.
     */
    public static final String TYPE_DEPT_STOCK = "30";
    public static final String TYPE_DEPT_DELIVERY = "31";
    public static final String TYPE_DEPT_SUPPLIER = "33";

    //用户主角色
    public static final String TYPE_MAIN_ROLE_NORMAL = "RP4001";
    /**
     * Mixes "RF" and "RP" prefixes, so callers must compare the whole string, not just the digits.
     */
    public static final String TYPE_MAIN_ROLE_BUYER = "RF3102";
    public static final String TYPE_MAIN_ROLE_DELIVERY = "RF3103";
    public static final String TYPE_MAIN_ROLE_ORDERER = "RF3105";
    public static final String TYPE_MAIN_ROLE_BOSS = "RP3151";

    //消息内容关联对象
    public static final String TYPE_RELATION_NEWS = "NEWS";
    public static final String TYPE_RELATION_QUO = "QUO";
    public static final String TYPE_RELATION_PROBLEM = "PROBLEM";
    public static final String TYPE_RELATION_COMM = "COMM";
    public static final String TYPE_RELATION_ATTIC = "ATTIC";


    //行为类型
    public static final String TYPE_BEHAVIOR_READ = "READ";
    public static final String TYPE_BEHAVIOR_SHARE = "SHARE";
    public static final String TYPE_BEHAVIOR_COLLECT = "COLLECT";
    public static final String TYPE_BEHAVIOR_LIKED = "LIKED";

    //个人学院-身份
    public static final String COLLEGE_LEVEL_GENERAL = "GENERAL";   //普通会员

    //个人学院-审核结果
    public static final String COLLEGE_APPLY_STATUS_WAIT = "WAIT";  //待审核
    public static final String COLLEGE_APPLY_STATUS_UNPASS = "UNPASS";  //未通过
    public static final String COLLEGE_APPLY_STATUS_PASS = "PASS";     //已通过
    public static final String COLLEGE_APPLY_STATUS_NOAPPLY = "NOAPPLY";    //未申请过


    /**
     * Process-wide and non-final. It returns to false whenever the class is loaded again in a new
     * process.
     */
    public static boolean IS_COLLEGE_VIP = false;   //是否是学院会员
    /**
     * Non-final static counter starting at 1 and shared by all callers.
     */
    public static int JPUSH_SEQUENCE = 1;//极光推送set( tag a/alias b )
}
