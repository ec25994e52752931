/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes to its back end: news and
 * comments, login and user settings, price quotes, courses, enterprise reports, pick monitoring,
 * delivery and supplier management. Retrofit turns each annotated method into a request. The verb
 * annotation supplies a path that is resolved against the base URL of the Retrofit instance. The
 * parameter annotations decide whether arguments travel as form fields, path segments, query
 * parameters, multipart parts or a caller-built body. Most methods return an RxJava 2 Observable
 * of the BaseResult envelope, so nothing is sent until a caller subscribes, and each subscription
 * issues its own request.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.PdtListBigBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caigouxunjia.RFQPriceBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling.ListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling.ScanResultBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.deliveryorderrecycling.SonOrderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.preparegoods.bean.SuppConfigBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sorting.bean.SortAuthorizationBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.ChooseGroupBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.CustomerSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.FzBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.FzDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.GoodSearchBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.OrderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.OrderDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.OrderHeaderBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PickStatusPieBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PljdBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PljdDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PljdDetailMoreBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.sortmonitoring.bean.PljdDetailMoreHeadBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.tasklist.bean.PicBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues.CustomerCuesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.alreadybuy.MyActivityBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.ThemeContentBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme.ThemeListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice.CompanyServiceEchartBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice.DailyBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice.RiskWarningBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseBannerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseIndexBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseItemBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.CourseMenuListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.HistoryCourseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.VideoAuthBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.AnswerDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.DiscussListBeanNew;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.LikeOrBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.discuss.QuestionDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.AdvertBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.Index1DataBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.InfoNoticeBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.LoginUserInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.NewIndex1Bannerbean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.NewIndex1ClueBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.NewIndex1ListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.PriceBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.PushInteractBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.ShareActivityDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.TaskFordateNewBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.TrendsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.UpdateBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginResultBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message.MessageListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.message.MsgSettingBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist.CollectionListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.myrecordlist.CommentBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.BrokenBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.CityBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.GoodsDetailBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.MyAttentionBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.RecommendBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.VariesSimpleBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote.WholeSaleMarketBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.privilege.LcbUserInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.quesanswer.AnswerBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.quesanswer.QuesBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search.HotSearchTabBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search.SearchResultBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.setting.UploadImgResultBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.CommentListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.RankListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.RecentlyBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.ShareInfoBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.watchnews.TipsListBean;
import www.yuanbenshengxian.com.yuanbenshengxian.zsx.bean.UpdateFoundFreshBean;

public interface ApiService {
    //入市通知
    @FormUrlEncoded
    @POST("app/notice/getInfoNotice")
    Observable<BaseResult<InfoNoticeBean>> getInfoNotice(@Field("uuid") String uuid);

    //手机号登陆
    @FormUrlEncoded
    @POST("user/registerCode")
    Observable<BaseResult<BaseResult>> getLoginCode(@Field("tel") String tel);

    //手机号登陆
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResult<LoginResultBean>> passwordLogin(@Field("username") String username, @Field("password") String password);

    //手机号登陆
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseResult<LoginResultBean>> codeLogin(@Field("tel") String tel, @Field("yzm") String yzm);

    //首页
    @POST("news/select")
    Observable<BaseResult<Index1DataBean>> getNews();

    //消息通知开关
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("push/messageSetting")
    Observable<BaseResult> messageSetting(@Body RequestBody body);

    //消息通知设置
    @POST("push/getUserSetting")
    Observable<BaseResult<ArrayList<MsgSettingBean>>> getUserSetting();

    //登出
    @POST("user/logout")
    Observable<BaseResult> logout();

    //搜索
    @FormUrlEncoded
    @POST("news/find")
    Observable<BaseResult<SearchResultBean>> searchResult(@Field("title") String title, @Field("pageNumber") int pageNumber, @Field("type") String type);

    //搜索页面相关热词信息获取
    @FormUrlEncoded
    @POST("news/hotFind")
    Observable<BaseResult<HotSearchTabBean>> hotFind(@Field("type") String type);

    //推荐资讯列表
    @FormUrlEncoded
    @POST("news/recommend")
    Observable<BaseResult<ArrayList<TipsListBean>>> recommend(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize, @Field("themeGuid") String themeGuid);

    //分享行情动态
    @FormUrlEncoded
    @POST("news/showAndShare")
    Observable<BaseResult<ShareInfoBean>> showAndShare(@Field("guid") String guid);

    //获取评论接口
    @FormUrlEncoded
    @POST("comm/findOne")
    Observable<BaseResult<ArrayList<CommentListBean>>> findOne(@Field("type") String type, @Field("parentId") String parentId, @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    //获取评论的评论接口
    @FormUrlEncoded
    @POST("comm/findTwo")
    Observable<BaseResult<ArrayList<CommentListBean>>> findTwo(@Field("type") String type, @Field("parentId") String parentId, @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    //保存评论评论
    @FormUrlEncoded
    @POST("comm/add")
    Observable<BaseResult> addCom(@Field("replyConId") String replyConId, @Field("level") String level, @Field("commentType") String commentType, @Field("parentId") String parentId, @Field("content") String content);

    //删除自己的评论
    @FormUrlEncoded
    @POST("comm/delete")
    Observable<BaseResult> deleteCom(@Field("guid") String guid);

    //删除评论
    @FormUrlEncoded
    @POST("comm/delete")
    Observable<BaseResult> delete(@Field("guid") String guid);

    //删除问答
    @FormUrlEncoded
    @POST("problem/delProblem")
    Observable<BaseResult> delProblem(@Field("guid") String guid);

    /*****************************************  用户行为API  ******************************************************************/
    //点赞与收藏
    @FormUrlEncoded
    @POST("user/likeOrCollect")
    Observable<BaseResult<LikeOrBean>> likeOrCollect(@Field("relationGuid") String relationGuid);

    //用户取消点赞/收藏/删除历史记录
    @FormUrlEncoded
    @POST("user/cancelLikeOrCollect")
    Observable<BaseResult> cancelLikeOrCollect(@Field("relationGuid") String relationGuid, @Field("relationType") String relationType, @Field("behaviorType") String behaviorType);

    //获取最近阅读列表
    @FormUrlEncoded
    @POST("news/readLately")
    Observable<BaseResult<ArrayList<RecentlyBean>>> getReadLately(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    //最近阅读
    @FormUrlEncoded
    @POST("news/readLately")
    Observable<BaseResult> getReadLately(@Field("pageNumber") String pageNumber);

    //获取点赞与收藏列表
    @FormUrlEncoded
    @POST("news/getList")
    Observable<BaseResult> getNewsList(@Field("behaviorType") String behaviorType);

    //获取点赞与收藏列表
    @FormUrlEncoded
    @POST("userinfo/getListUserNewHistory")
    Observable<BaseResult<List<CollectionListBean>>> getListHistory(@Field("behaviorType") String behaviorType, @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    //获取点赞与收藏列表
    @FormUrlEncoded
    @POST("userinfo/getListUserNewHistory")
    Observable<BaseResult<List<CommentBean>>> getListUserNewHistory(@Field("behaviorType") String behaviorType, @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    //清除阅读历史
    @FormUrlEncoded
    @POST("userinfo/deleteUserReadHistory")
    Observable<BaseResult> deleteUserReadHistory(@Field("behaviorType") String behaviorType);

    //提交回答
    @FormUrlEncoded
    @POST("user/addAnswer")
    Observable<BaseResult> addAnswer(@Field("parentId") String parentId, @Field("content") String content);

    //评论点赞
    @FormUrlEncoded
    @POST("user/addCollect")
    Observable<BaseResult> addCollect(@Field("relationGuid") String relationGuid, @Field("relationType") String relationType, @Field("behaviorType") String behaviorType);

    //删除收藏
    @FormUrlEncoded
    @POST("user/deleteCollects")
    Observable<BaseResult> deleteCollect(@Field("guids") String guids, @Field("type") String type);

    //获取获取登录用户信息
    @POST("userinfo/getLoginUserInfo")
    Observable<BaseResult<LoginUserInfoBean>> getLoginUserInfo();

    //删除回答
    @FormUrlEncoded
    @POST("user/deleteAnswer")
    Observable<BaseResult> deleteAnswer(@Field("guid") String guid);

    //忘记密码获取验证码
    @FormUrlEncoded
    @POST("userinfo/updatePwdCode")
    Observable<BaseResult> getUpdatePwdCode(@Field("tel") String tel);

    //忘记密码
    @FormUrlEncoded
    @POST("userinfo/updatePwd")
    Observable<BaseResult> updatePwd(@Field("tel") String tel, @Field("password") String password, @Field("yzm") String yzm);

    //修改昵称
    @FormUrlEncoded
    @POST("userinfo/updateUserInfo")
    Observable<BaseResult> setNickname(@Field("nickName") String nickName);

    //修改用户头像
    @Multipart
    @POST("userinfo/uploadUserHeadImg")
    Observable<BaseResult<UploadImgResultBean>> uploadUserHeadImg(@Part MultipartBody.Part file);

    //获取问题列表
    @FormUrlEncoded
    @POST("user/selectAnswers")
    Observable<BaseResult<List<QuesBean>>> selectQues(@Field("type") String type, @Field("pageNumber") int pageNumber);

    //获取解答列表
    @FormUrlEncoded
    @POST("user/selectAnswers")
    Observable<BaseResult<List<AnswerBean>>> selectAnswer(@Field("type") String type, @Field("pageNumber") int pageNumber);

    /*****************************************  问答模块  ******************************************************************/
    //提出的问题列表
    @FormUrlEncoded
    @POST("pro/findPros")
    Observable<BaseResult<ArrayList<DiscussListBeanNew>>> findPros(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    //客户问答内容详情
    @FormUrlEncoded
    @POST("pro/loadDataById")
    Observable<BaseResult<QuestionDetailBean>> loadDataById(@Field("guid") String guid);

    //提交问题
    @POST("problem/addProApp")
    Observable<BaseResult> addProblem(@Body RequestBody body);

    //回答详情
    @FormUrlEncoded
    @POST("user/get")
    Observable<BaseResult<AnswerDetailBean>> getAnwserDetail(@Field("guid") String guid);

    //问答H5内容
    @GET("html/getProblem/")
    Observable<BaseResult<String>> getProblemHtml(@Query("guid") String guid);

    /*****************************************  版本更新  ******************************************************************/
    //检查更新
    @FormUrlEncoded
    @POST("v1.0/update/check")
    Observable<UpdateFoundFreshBean> updateFoundFresh(@Field("version") String version, @Field("os") String os);

    //获取最新版本
    @FormUrlEncoded
    @POST("app/version/new")
    Observable<BaseResult<UpdateBean>> YbCloudUpdate(@Field("appCode") String appCode, @Field("appType") String appType, @Field("version") String version);

    //关注列表
    @POST("ali/select")
    Observable<BaseResult<ArrayList<MyAttentionBean>>> aliSelect();

    //添加关注
    @FormUrlEncoded
    @POST("ali/add")
    Observable<BaseResult> aliAdd(@Field("guids") String guids);

    //取消关注
    @FormUrlEncoded
    @POST("ali/delete")
    Observable<BaseResult> aliDelete(@Field("guids") String guids);

    //首页-推荐
    @POST("ali/recommend")
    Observable<BaseResult<ArrayList<RecommendBean>>> aliRecommend();

    //首页-品种
    @POST("ali/varieties")
    Observable<BaseResult<ArrayList<RecommendBean>>> aliVarieties();

    //按品种搜索
    @FormUrlEncoded
    @POST("ali/findVar")
    Observable<BaseResult<List<RecommendBean>>> aliFindVar(@Field("breed") String breed);

    //按城市搜索
    @FormUrlEncoded
    @POST("ali/findCity")
    Observable<BaseResult<List<CityBean.AllEntity>>> aliFindCity(@Field("city") String city);

    //按名称，分类搜索
    @FormUrlEncoded
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("ali/findVaries")
    Observable<BaseResult<List<VariesSimpleBean>>> findVaries(@Field("bazaarId") String bazaarId, @Field("searchWord") String searchWord, @Field("sort") String sort, @Field("type") String type);

    //品种城市价格
    @FormUrlEncoded
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("ali/showPrice")
    Observable<BaseResult<List<PriceBean>>> aliShowPrice(@Field("city") String city);

    //品种详情
    @FormUrlEncoded
    @POST("ali/selectByBreId")
    Observable<BaseResult<GoodsDetailBean>> selectByBreId(@Field("bazaarId") String bazaarId, @Field("id") String id, @Field("city") String city);

    //城市
    @POST("ali/citys")
    Observable<BaseResult<CityBean>> aliCitys();

    //菜市场
    @FormUrlEncoded
    @POST("ali/bazaar")
    Observable<BaseResult<ArrayList<WholeSaleMarketBean>>> bazaar(@Field("city") String city);

    //菜市场均价
    @FormUrlEncoded
    @POST("ali/broken")
    Observable<BaseResult<BrokenBean>> broken(@Field("bazaarId") String bazaarId, @Field("breedId") String breedId, @Field("city") String city);


    //活动详情
    @FormUrlEncoded
    @POST("center/activity/getActivity")
    Observable<BaseResult<ShareActivityDetailBean>> getActivity(@Field("guid") String guid);

    //广告详情
    @POST("center/advert/getAdvert")
    Observable<BaseResult<AdvertBean>> getAdvert();

    //我参与的活动
    @FormUrlEncoded
    @POST("center/activityEn/selectActisByUserId")
    Observable<BaseResult<List<MyActivityBean>>> selectActisByUserId(@Field("pageNumber") int pageNumber);

    //引导运营爆款逻辑--首页信息
    @POST("version/trends")
    Observable<BaseResult<List<TrendsBean>>> loadTrends();

    /**
     * Posts to version/taskFordateNew with no parameters, so Retrofit sends an empty request body.
     * The data in the reply is parsed as a list of TaskFordateNewBean. It sits with loadTrends and
     * loadBanner, which are the other parameterless calls under the version/ prefix that feed the
     * home screen.
     */
    @POST("version/taskFordateNew")
    Observable<BaseResult<List<TaskFordateNewBean>>> taskFordateNew();

    //轮播
    @POST("version/banner")
    Observable<BaseResult<List<NewIndex1Bannerbean>>> loadBanner();

    //品系：按品系类型（带分页）
    @FormUrlEncoded
    @POST("version/selectNews")
    Observable<BaseResult<List<NewIndex1ListBean>>> getInformationList(@Field("pageNumber") int pageNumber, @Field("themeId") String themeId);

    //品系：获取线索列表
    @POST("clue/getClue")
    Observable<BaseResult<NewIndex1ClueBean>> getClue();

    //客户线索列表
    @POST("clue/getClueApp")
    Observable<BaseResult<ArrayList<CustomerCuesBean>>> getClueAppList();

    //按类型获取客户线索列表
    @FormUrlEncoded
    @POST("clue/getClueListApp")
    Observable<BaseResult<ArrayList<CustomerCuesBean>>> getClueListApp(@Field("type") String type);

    //资讯H5内容
    @GET("html/getNew/")
    Observable<BaseResult<String>> getNewHtml(@Query("guid") String guid);

    //获取经营日报
    @FormUrlEncoded
    @POST("daily/getDaily")
    Observable<BaseResult<www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.managementdaily.DailyBean>> getDaily(@Field("time") String time);

    //推送信息交互详情
    @POST("push/readPushInteract")
    Observable<BaseResult<PushInteractBean>> readPushInteract();

    //推送信息交互设置已读
    @POST("push/readPushCkec")
    Observable<BaseResult<Boolean>> readPushCkec();

    //getUserMessage
    @FormUrlEncoded
    @POST("push/getUserMessage")
    Observable<BaseResult<List<MessageListBean>>> getUserMessage(@Field("pushEvent") String pushEvent, @Field("pageSize") String pageSize, @Field("pageNumber") String pageNumber);

    //getThemes
    @POST("version/themes")
    Observable<BaseResult<ArrayList<ThemeListBean>>> getThemes();

    //添加主题
    @FormUrlEncoded
    @POST("version/add")
    Observable<BaseResult> addThemes(@Field("themeGuid") String themeGuid);

    //getLisyByThemeId
    @FormUrlEncoded
    @POST("center/theme/getLisyByThemeId")
    Observable<BaseResult<ArrayList<ThemeContentBean>>> getLisyByThemeId(@Field("themeGuid") String themeGuid, @Field("pageSize") String pageSize, @Field("pageNumber") String pageNumber);

    //getHotNewsList
    @FormUrlEncoded
    @POST("news/findHost")
    Observable<BaseResult<ArrayList<RankListBean>>> getHotNewsList(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    //getMaori
    @FormUrlEncoded
    @POST("app/yby/getMaori")
    Observable<BaseResult<CompanyServiceEchartBean>> getMaori(@Field("dateType") String dateType);

    /*****************************************  企业服务  ******************************************************************/
    //企业日报
    @POST("app/yby/daily")
    Observable<BaseResult<DailyBean>> daily();

    /**
     * Posts to app/yby/riskWarning with no fields and reads a single RiskWarningBean out of the
     * envelope. It shares the app/yby prefix with daily and getMaori. The DailyBean returned by
     * daily above is the imported companyservice class. It is not the managementdaily class, which
     * getDaily has to name by its full package path because the two classes share a simple name.
     */
    @POST("app/yby/riskWarning")
    Observable<BaseResult<RiskWarningBean>> riskWarning();

    //新增线索
    @FormUrlEncoded
    @POST("clue/addclueDeli")
    Observable<BaseResult> addclueDeli(@Field("relationGuid") String relationGuid, @Field("enterprise") String enterprise, @Field("contactsName") String contactsName, @Field("mobile") String mobile, @Field("message") String message);

    /*****************************************  课程  ******************************************************************/
    //课程模块列表
    @POST("attic/findListModule")
    Observable<BaseResult<ArrayList<CourseMenuListBean>>> findListModule();

    //课程列表
    @FormUrlEncoded
    @POST("attic/findListAttic")
    Observable<BaseResult<ArrayList<CourseItemBean>>> findListAttic(@Field("moduleId") String moduleId, @Field("pageSize") String pageSize, @Field("pageNumber") String pageNumber);

    //课程轮播
    @POST("attic/showBanner")
    Observable<BaseResult<ArrayList<CourseBannerBean>>> showBanner();

    //课程详情
    @FormUrlEncoded
    @POST("attic/getAttic")
    Observable<BaseResult<CourseIndexBean>> getAttic(@Field("atticId") String atticId);

    //课程章节列表
    @FormUrlEncoded
    @POST("attic/getAtticDetails")
    Observable<BaseResult<ArrayList<CourseDetailBean>>> getAtticDetails(@Field("atticId") String atticId, @Field("pageSize") String pageSize, @Field("pageNumber") String pageNumber);

    //课程学习历史
    @FormUrlEncoded
    @POST("attic/getAtticDetailsHistory")
    Observable<BaseResult<ArrayList<HistoryCourseBean>>> getAtticDetailsHistory(@Field("pageSize") String pageSize, @Field("pageNumber") String pageNumber);

    //课程H5内容
    @GET("html/getAttic/")
    Observable<BaseResult<String>> getAtticH5(@Query("guid") String guid);

    //视频播放凭证
    @FormUrlEncoded
    @POST("attic/getVideoPlayAuth")
    Observable<BaseResult<VideoAuthBean>> getVideoPlayAuth(@Field("videoId") String videoId);

    //退出播放，上报播放进度
    @FormUrlEncoded
    @POST("attic/exit")
    Observable<BaseResult<String>> exit(@Field("atticId") String atticId, @Field("detailsId") String detailsId, @Field("playPercent") String playPercent, @Field("duration") String duration);

    //删除学习记录
    @FormUrlEncoded
    @POST("attic/deleteAtticsLog")
    Observable<BaseResult<String>> deleteAtticsLog(@Field("guid") String guid);

    //清空学习记录
    @POST("attic/deleteAtticsLogs")
    Observable<BaseResult<String>> deleteAtticsLogs();

    /*****************************************  申请  ******************************************************************/
    //获取申请用户信息
    @POST("apply/select")
    Observable<BaseResult<LcbUserInfoBean>> getLcbUserInfo();

    //提交申请
    @FormUrlEncoded
    @POST("apply/add")
    Observable<BaseResult> collegeApplyAdd(@Field("name") String name, @Field("tel") String tel, @Field("companyName") String companyName);

    //确认申请
    @FormUrlEncoded
    @POST("apply/confirm")
    Observable<BaseResult> collegeApplyConfirm(@Field("code") String code);

    //微信登录
    @FormUrlEncoded
    @POST("user/wx/login")
    Observable<BaseResult<LoginResultBean>> wxLogin(@FieldMap Map<String, String> params);

    /**
     * 磅称接口
     */

    @FormUrlEncoded
    @POST("sortingscale/login")
    Call<SortAuthorizationBean> login(@Field("userName") String name, @Field("password") String password);

    // 根据吨分组获取按品种信息
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/page/group")
    Observable<BaseResult<List<FzBean>>> group(@Field("grantDate") String grantDate);

    // 根据单个分组获取按品种信息
    @POST("app/pick/monitor/group/list")
    Observable<BaseResult<List<ChooseGroupBean>>> groupList();

    // 拣货队列根据单个分组获取按品种信息
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/page/group/pdt")
    Observable<BaseResult<List<FzDetailBean>>> groupPdt(@Field("groupId") String groupId, @Field("pickStatus") String pickStatus,
                                                        @Field("grantDate") String grantDate, @Field("pageSize") String pageSize, @Field("pageNumber") String pageNumber);


    // 根据单个分组获取分拣状态饼状图
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/group/pickStatus/pie")
    Observable<BaseResult<PickStatusPieBean>> groupPie(@Field("groupId") String groupId, @Field("grantDate") String grantDate);

    // 获取全部品种已完成/未完成大小订单饼状图
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/all/isDone/pie")
    Observable<BaseResult<PickStatusPieBean>> isDonePie(@Field("grantDate") String grantDate);

    // 搜索客户
    @FormUrlEncoded
    @POST("app/pick/monitor/search/page/order")
    Observable<BaseResult<List<CustomerSearchBean>>> searchOrder(@Field("searchWord") String searchWord, @Field("grantDate") String grantDate,
                                                                 @Field("pageSize") String pageSize, @Field("pageNumber") String pageNumber);

    // 搜索商品
    @FormUrlEncoded
    @POST("app/pick/monitor/search/page/pdt")
    Observable<BaseResult<List<GoodSearchBean>>> searchPdt(@Field("searchWord") String searchWord, @Field("grantDate") String grantDate,
                                                           @Field("pageSize") String pageSize, @Field("pageNumber") String pageNumber);



    // 查看品种下购买人和实际出货量
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/page/pdt/buyer")
    Observable<BaseResult<List<PljdDetailMoreBean>>> buyer(@Field("groupId") String groupId,
                                                           @Field("pdtGuid") String pdtGuid,
                                                           @Field("pickStatus") String pickStatus,
                                                           @Field("pageSize") String pageSize,
                                                           @Field("pageNumber") String pageNumber,
                                                           @Field("sortingType") String sortingType,
                                                           @Field("unit") String unit, @Field("grantDate") String grantDate);

    /**
     * 拣货队列
     */
    // 获取按品种分拣状态饼状图
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/all/pickStatus/pie")
    Observable<BaseResult<PickStatusPieBean>> pickStatusPie(@Field("grantDate") String grantDate);

    // 根据品种分类获取按品种信息
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/page/pdttype")
    Observable<BaseResult<List<PljdBean>>> pdttype(@Field("grantDate") String grantDate);

    // 根据品种中类获取分拣状态饼状图
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/pdttype/pickStatus/pie")
    Observable<BaseResult<PickStatusPieBean>> pdttypePie(@Field("typeCode") String typeCode, @Field("grantDate") String grantDate);

    // 根据品种中类获取品种分拣数据详情
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/page/pdt")
    Observable<BaseResult<List<PljdDetailBean>>> pdt(@Field("typeCode") String typeCode, @Field("pickStatus") String pickStatus,
                                                     @Field("grantDate") String grantDate, @Field("pageSize") String pageSize, @Field("pageNumber") String pageNumber);

    // 拣货队列根据品种分拣数据详情获取品种分拣详情介绍
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/pdt/detail")
    Observable<BaseResult<PljdDetailMoreHeadBean>> detail(@Field("groupId") String groupId, @Field("pdtGuid") String pdtGuid,
                                                          @Field("pickStatus") String pickStatus, @Field("sortingType") String sortingType,
                                                          @Field("unit") String unit, @Field("grantDate") String grantDate);

    // 根据客户下拉框获取客户分拣饼状图
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/page/order")
    Observable<BaseResult<List<OrderBean>>> order(@Field("isDone") String isDone, @Field("pageSize") String pageSize,
                                                  @Field("pageNumber") String pageNumber, @Field("grantDate") String grantDate);

    // 获取单个客户信息详情
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/order/detail")
    Observable<BaseResult<OrderHeaderBean>> orderDetail(@Field("orderGuid") String orderGuid, @Field("grantDate") String grantDate);

    // 获取单个客户分拣数据详情
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/page/order/pdt")
    Observable<BaseResult<List<OrderDetailBean>>> orderPdt(@Field("orderGuid") String orderGuid, @Field("pickStatus") String pickStatus,
                                                           @Field("grantDate") String grantDate, @Field("pageSize") String pageSize, @Field("pageNumber") String pageNumber);

    // 获取全部客户的分拣状态饼状图
    @FormUrlEncoded
    @POST("app/pick/monitor/queue/order/isDone/pie")
    Observable<BaseResult<PickStatusPieBean>> orderPie(@Field("grantDate") String grantDate);

    /**
     * 拣货管理
     */
    //拣货后生成销售订单
    @FormUrlEncoded
    @POST("app/dlr/order/{editOrSyn}/n2/{orderId}")
    Observable<BaseResult> orderAcceptEdit(@Path("editOrSyn") String editOrSyn
            , @Path("orderId") String orderId
            , @Field("editJson") String editJson
            , @Field("updateMaxSaleF") boolean updateMaxSaleF);

    //拣货后生成采购订单
    @FormUrlEncoded
    @POST("supplier/offer/app/pdt-offer")
    Observable<BaseResult> inquiryCommit(@Field("supplierPdtJson") String supplierPdtJson, @Field("isDraft") boolean isDraft);

    //备货配置
    @POST("supp/stock/config")
    Observable<BaseResult<SuppConfigBean>> SuppConfig();

    //待配送管理

    //查看行程上的子订单
    @FormUrlEncoded
    @POST("app/deliverList/childDetail")
    Observable<BaseResult<SonOrderBean>> childDetail(@Field("status") String status, @Field("orderId") String orderId);

    //扫码查看子订单
    @FormUrlEncoded
    @POST("app/deliverList/check")
    Observable<BaseResult<ScanResultBean>> checkDeliver(@Field("orderId") String orderId);

    // 跳转拣货系统
    @FormUrlEncoded
    @POST("app/user/yun/login")
    Observable<BaseResult> lcbLogin(@Field("userId") String userId);

    // 退出拣货系统
    @POST("/app/user/logout")
    Observable<BaseResult> lcbLogout();


    /**
     * 待配送管理
     * status 状态（10-待送达 20-送达中 30-已送达）
     * startDate 开始时间
     * endDate 结束时间
     * date 默认当天日期
     * searchWord 搜索关键字（企业、订单号、联系人）
     * pageSize
     * pageNumber
     * 订单列表
     */
    @FormUrlEncoded
    @POST("app/deliverList/list")
    Observable<BaseResult<List<ListBean>>> deliverList(@Field("status") String status, @Field("startDate") String startDate,
                                                       @Field("endDate") String endDate, @Field("date") String date,
                                                       @Field("searchWord") String searchWord, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    // 接单
    @FormUrlEncoded
    @POST("app/deliverList/accept")
    Observable<BaseResult> accept(@Field("isParent") String isParent, @Field("parentGuid") String parentGuid, @Field("childGuid") String childGuid);

    //订单列表批量接单
    @FormUrlEncoded
    @POST("app/deliverList/acceptBatch")
    Observable<BaseResult> acceptBatch(@Field("orderIds") String orderIds, @Field("parentGuid") String parentGuid);

    //拍照信息添加
    @POST("app/dlr/driver/addPic")
    Observable<BaseResult<List<PicBean>>> addPic(@Body RequestBody body);

    //删除拍照信息
    @FormUrlEncoded
    @POST("app/dlr/driver/deletePic")
    Observable<BaseResult<List<PicBean>>> deletePic(@Field("guid") String guid, @Field("orderGuid") String orderGuid
            , @Field("dispatchStatus") String dispatchStatus, @Field("pictureUrl") String pictureUrl);

    //拍照信息批量删除
    @FormUrlEncoded
    @POST("app/dlr/driver/deletePicBatch")
    Observable<BaseResult<List<PicBean>>> deletePicBatch(@Field("orderGuids") String orderGuids, @Field("pictureId") String pictureId
            , @Field("dispatchStatus") String dispatchStatus, @Field("pictureUrl") String pictureUrl);

    //拍照信息批量添加
    @POST("app/dlr/driver/addPicBatch")
    Observable<BaseResult<List<PicBean>>> addPicBatch(@Body RequestBody body);

    //校验收货地址
    @FormUrlEncoded
    @POST("app/orderinput/address/check")
    Observable<BaseResult<Boolean>> checkOrderInput(@Field("areaId") String areaId);

    /**
     * inqChartValJson 询价表名称
     * quoteChartValJson JSONArray数组信息
     * quoteArea 报价区域
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/dlr/askprice/save")
    Observable<BaseResult> rfqSavePrice(@Body RequestBody body);

    //获取已保存上传信息
    @FormUrlEncoded
    @POST("app/dlr/askprice/priceList")
    Observable<BaseResult<List<RFQPriceBean>>> rfqPriceList(@Field("pdtCode") String pdtCode, @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);

    //拣货管理滚动查询询价商品信息
    @FormUrlEncoded
    @POST("app/dlr/pdt/list")
    Observable<BaseResult<PdtListBigBean.DataBean>> rfqSearch(@Field("pdtStatus") String pdtStatus
            , @Field("pdtNameOrCode") String pdtNameOrCode, @Field("typeCode") String typeCode
            , @Field("pageSize") int pageSize, @Field("pageNumber") int pageNumber);
    //拣货管理--结束


    // 添加供应商
    @POST("app/dlr/supplier/add")
    Observable<BaseResult> addSupplier(@Body RequestBody body);

    /**
     * 编辑供应商
     */
    @POST("app/dlr/supplier/edit")
    Observable<BaseResult> editSupplier(@Body RequestBody body);

    //上传PDF
    @POST("app/dlr/pdf/upload")
    Observable<BaseResult> uploadPdf(@Body RequestBody body);

    //上传附件
    @POST("app/dlr/uploadAnnex")
    Observable<BaseResult<List<String>>> uploadWareAddPdtPic(@Body RequestBody body);

    //新增报告
    @POST("app/hc/add-report-manager")
    Observable<BaseResult> getXmPdfUrl(@Body RequestBody body);
}
