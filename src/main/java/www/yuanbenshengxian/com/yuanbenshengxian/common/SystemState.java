/*
 * Holds the process-wide state that the business module shares through static fields, and the
 * relative endpoint paths that its requests join to a base URL. The five base-URL fields read the
 * "app.server" system property once, when the class is first initialized, so setting that property
 * later leaves them unchanged. Assigning one of those fields directly does affect every URL built
 * after the assignment. Each path field is a static final String literal, so the compiler inlines
 * it as a constant into every class that reads it, and editing one means rebuilding those callers.
 * Runtime fields with no initializer start at the language default (0, 0.0, false or null) until a
 * screen assigns them.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.common;

/**
 * 全局状态与接口地址。
 * <p>
 * The base URLs end with "/" and each path constant is relative, so a request URL is
 * base + path (+ the id/date/status some paths expect at their end, those paths end with "/").
 * When the system property "app.server" is set (for example "http://127.0.0.1:8080/"), every base
 * URL takes that value, so one setting points the whole business module at one server.
 * Root_Url_new is the SaaS (理菜宝) host, the same host as ApiServiceManager.API_LCB_URL; the login
 * screen's hidden "切换服务器" dialog reassigns it.
 */
public class SystemState {

    /* ========================= 服务器地址 ========================= */
    /** SaaS (理菜宝) 业务接口 */
    public static String Root_Url_new = System.getProperty("app.server", "https://saas.example/");
    /** 旧版接口 (注册、GPS、停车、采买计划) */
    public static String Root_Url = System.getProperty("app.server", "https://legacy.example/");
    /** 分拣秤接口 (Retrofit baseUrl, so it must end with "/") */
    public static String Root_Url_Sort = System.getProperty("app.server", "https://sort.example/");
    /** 掌商行接口 */
    public static String root_url = System.getProperty("app.server", "https://zsx.example/");
    /** 掌商行商品图片 */
    public static String pictureUrl = System.getProperty("app.server", "https://img.example/");

    /* ========================= 运行状态 ========================= */
    /** 每页条数 (sent as a form value and parsed with Integer.parseInt) */
    public static String pageSize = "10";
    /** 大页条数 */
    public static String bigPageSize = "50";
    /** 本地通知 id */
    public static int JPUSH_LOCAL_ID = 1;
    /** 天气图标 (drawable id) */
    public static int weatherIconRes;
    /** 定位：上次上传的纬度/经度 */
    public static double mLat;
    /**
     * A static double defaults to 0.0, so until the first upload is recorded, mLat and mLong read
     * as 0.0/0.0 rather than as a missing value. Code comparing a new fix against them sees that
     * pair as the previous position.
     */
    public static double mLong;
    /** 定位：当前纬度/经度/地址/城市 */
    public static double latitude;
    /**
     * Spelled longtitude as it stands; it is a separate field from mLong, so updating the current
     * position does not change the last-uploaded one.
     */
    public static double longtitude;
    /**
     * Address and city are null until a location result assigns them, so string concatenation on
     * them before that yields the text "null".
     */
    public static String Address;
    public static String city;
    /** 天气：温度/天气 */
    public static String nowTmp;
    /**
     * nowWeather is null until a weather result is stored, like nowTmp; weatherIconRes stays 0
     * until then, which is not a valid drawable id.
     */
    public static String nowWeather;
    /** 首页 id */
    public static String indexId;
    /** 是否开启批次 ("TRUE" 开启) */
    public static String OPEN_BATH;
    /** 是否拆单 ("NONE" 不拆) */
    public static String openSplit;
    /** 集团状态 (SUBSIDIARY / MAIN) */
    public static String groupState;
    /** 司机可查天数 ("7" 显示日期) */
    public static String driverDays;
    /** 经销商名称 */
    public static String userName;
    /** 盘点特殊权限 ("1" 只读) */
    public static String panDianReadPermission;
    /** 关闭课程页时是否解绑播放服务 */
    public static boolean isNeedCloseCoureseS;
    /** 是否已请求发车 */
    public static boolean isRequestStartCar;

    /* ========================= 首页 / 用户 ========================= */
    public static final String index = "app/index";
    /**
     * Ends with "/", unlike the other paths in this group, so a value is appended after it before
     * the request is made.
     */
    public static final String Message_bf = "app/message/before/";
    public static final String Feed_back = "app/feedback/add";
    public static final String change_passWord = "app/user/changePassword";
    public static final String user_logout = "app/user/logout";
    public static final String route = "app/dlr/driver/route";

    /* ========================= 旧版接口 (Root_Url) ========================= */
    public static final String caimaijihua = "app/caimai/jihua";
    /**
     * These six paths belong to the Root_Url base. Joining them to Root_Url_new instead would
     * build a URL on the other host whenever "app.server" is unset.
     */
    public static final String get_gps = "app/gps/get";
    public static final String set_gps = "app/gps/set";
    public static final String stop_car = "app/car/stop";
    public static final String load_user_type = "app/user/type";
    /**
     * Registration goes through the Root_Url base, not the SaaS one, so user_regist and
     * change_passWord are built on different hosts unless "app.server" sets both.
     */
    public static final String user_regist = "app/user/regist";

    /* ========================= 掌商行 (root_url) ========================= */
    public static final String search_type = "search/type";
    /**
     * These paths are joined to root_url, which differs from Root_Url only in letter case. Java
     * treats the two as separate fields with separate default hosts.
     */
    public static final String search_pdtinit = "search/pdt/init";
    /**
     * search_pdtinit and search_pdtpage differ only in the last segment ("init" and "page"), both
     * under "search/pdt/".
     */
    public static final String search_pdtpage = "search/pdt/page";

    /* ========================= 金融 (ApiServiceManager.HOST) ========================= */
    public static final String finance = "app/openx/finance/list";

    /* ========================= 分拣秤 (Root_Url_Sort) ========================= */
    public static final String carCodeList = "sortingscale/car/codeList";
    /**
     * These paths are resolved against the Retrofit baseUrl Root_Url_Sort. They have no leading
     * "/", because Retrofit resolves a path that starts with "/" against the host root and would
     * drop any path segment of the base.
     */
    public static final String checkSortAuthorization = "sortingscale/authorization/check";
    public static final String listByClient = "sortingscale/list/byClient";
    public static final String listByPdt = "sortingscale/list/byPdt";
    public static final String managerSortList = "sortingscale/manager/sortList";
    /**
     * rollbacks is plural, while updateStatus targets "sortingscale/status/update".
     */
    public static final String rollbacks = "sortingscale/rollbacks";
    public static final String scanByPdt = "sortingscale/scan/byPdt";
    public static final String setSortGrantDate = "sortingscale/grantDate/set";
    public static final String sortChooseByClientList = "sortingscale/choose/byClient";
    public static final String sortChooseByGoodList = "sortingscale/choose/byGood";
    /**
     * sortTask and sortTaskSingle share the "sortingscale/task" prefix; the single variant adds
     * "/single".
     */
    public static final String sortTask = "sortingscale/task";
    public static final String sortTaskSingle = "sortingscale/task/single";
    public static final String sortTimePeriodList = "sortingscale/timePeriod/list";
    public static final String updateStatus = "sortingscale/status/update";
    /**
     * uploadWeight is the last of the "sortingscale/" paths. setSortAuthorization, sortKuQuKuWei
     * and searchZZw below use "app/dlr/..." paths instead.
     */
    public static final String uploadWeight = "sortingscale/weight/upload";
    /** 分拣授权 (Root_Url_new) */
    public static final String setSortAuthorization = "app/dlr/sort/authorization/set";
    /** 分拣库区库位, + pdtCode */
    public static final String sortKuQuKuWei = "app/dlr/sort/areaLocation/";
    /** 周转物搜索 */
    public static final String searchZZw = "app/dlr/turnover/search";

    /* ========================= 订单 ========================= */
    /** + WAITACPT / ACPT / DELIVER / RECEIVE / DONE */
    public static final String orderList = "app/dlr/order/list/";
    /**
     * ACPT_BATCH and order_shouli ("app/dlr/order/accept") are separate paths: one accepts a
     * batch, the other a single order.
     */
    public static final String ACPT_BATCH = "app/dlr/order/acceptBatch";
    public static final String MERGE = "app/dlr/order/merge";
    /**
     * MERGE_LIST and MERGE_PAGE differ only in their final segment, and both extend MERGE
     * ("app/dlr/order/merge") with one more segment.
     */
    public static final String MERGE_LIST = "app/dlr/order/merge/list";
    public static final String MERGE_PAGE = "app/dlr/order/merge/page";
    /**
     * Unlike ORDER_EDIT and ORDER_EDITSYN above, this path takes no suffix.
     */
    public static final String NEW_SUBMIT_DATA = "app/dlr/order/submit/convert";
    /** + orderId (same path as ApiService.orderAcceptEdit with editOrSyn "edit") */
    public static final String ORDER_EDIT = "app/dlr/order/edit/n2/";
    /** + orderId (same path as ApiService.orderAcceptEdit with editOrSyn "editsyn") */
    public static final String ORDER_EDITSYN = "app/dlr/order/editsyn/n2/";
    /**
     * ORDER_PICI_MODIFY_* use "order/batch/modify/..." while batchModifyOrder* below use
     * "order/batchModify/...". The two families differ by one slash and reach different endpoints.
     */
    public static final String ORDER_FILL_DATA = "app/dlr/order/fill";
    public static final String ORDER_PICI_MODIFY_LIST = "app/dlr/order/batch/modify/list";
    public static final String ORDER_PICI_MODIFY_RESET = "app/dlr/order/batch/modify/reset";
    public static final String ORDER_PICI_MODIFY_SAVE = "app/dlr/order/batch/modify/save";
    public static final String ORDER_RECEIVE_FOR_APP = "app/dlr/order/receiveForApp";
    public static final String ORDER_UPDATE_FOR_APP = "app/dlr/order/updateForApp";
    public static final String SEARCH_PDT_BY_ID = "app/dlr/order/pdt/byId";
    /**
     * SOLR_SEARCH ("app/dlr/pdt/solr/search"), solrSearch ("app/orderinput/pdt/solrSearch") and
     * solrsearch ("app/dlr/pdt/solrsearch") are three distinct paths. Java names are
     * case-sensitive, so each spelling is its own field.
     */
    public static final String SOLR_SEARCH = "app/dlr/pdt/solr/search";
    public static final String batchModifyOrderList = "app/dlr/order/batchModify/list";
    public static final String batchModifyOrderPriceList = "app/dlr/order/batchModify/priceList";
    public static final String batchModifyOrderSave = "app/dlr/order/batchModify/save";
    public static final String commitDeliveryTime = "app/dlr/order/deliveryTime/commit";
    /**
     * isBatchUpdateOrder has no trailing "/", so it is used as-is.
     */
    public static final String isBatchUpdateOrder = "app/dlr/order/isBatchUpdate";
    public static final String orderBacktoprev = "app/dlr/order/backToPrev";
    /**
     * orderBydate has no trailing "/", so a date cannot be appended to it without a separator:
     * orderBydate + "2" would give "app/dlr/order/byDate2".
     */
    public static final String orderBydate = "app/dlr/order/byDate";
    public static final String orderRefuseOrder = "app/dlr/order/refuse";
    public static final String orderSureReceive = "app/dlr/order/sureReceive";
    public static final String order_chuku = "app/dlr/order/outStock";
    public static final String order_daifahuo = "app/dlr/order/waitDeliver";
    public static final String order_daishouli = "app/dlr/order/waitAccept";
    /**
     * order_detail takes no suffix, unlike order_detail_childList below, which ends with "/".
     */
    public static final String order_detail = "app/dlr/order/detail";
    /** + orderGuid */
    public static final String order_detail_childList = "app/dlr/order/detail/childList/";
    /**
     * Despite its "_new" suffix, this is the only share path for orders in the class.
     */
    public static final String order_share_new = "app/dlr/order/share";
    /**
     * Ends the order group; with the status suffixes listed for orderList, orderList + "ACPT"
     * gives "app/dlr/order/list/ACPT".
     */
    public static final String order_shouli = "app/dlr/order/accept";

    /* ========================= 订单录入 ========================= */
    public static final String addAddress = "app/orderinput/address/add";
    /**
     * alladdress and addAddress share the "app/orderinput/address/" prefix, ending in "all" and
     * "add".
     */
    public static final String alladdress = "app/orderinput/address/all";
    public static final String checkQuota = "app/orderinput/quota/check";
    public static final String findsBuyer = "app/orderinput/buyer/find";
    public static final String getDeliveryTimeList = "app/orderinput/deliveryTime/list";
    public static final String getGift = "app/orderinput/gift";
    public static final String getGoodsGift = "app/orderinput/gift/pdt";
    public static final String getPdtSaleDisPrice = "app/orderinput/pdt/saleDisPrice";
    /**
     * getPdtSaleDisPriceNew is getPdtSaleDisPrice with "/new" appended; the two are separate
     * endpoints, and both constants exist side by side.
     */
    public static final String getPdtSaleDisPriceNew = "app/orderinput/pdt/saleDisPrice/new";
    public static final String getQuoteList = "app/orderinput/quote/list";
    /**
     * menuList and menuListDetail differ in the last segment ("list" and "detail").
     */
    public static final String menuList = "app/orderinput/menu/list";
    public static final String menuListDetail = "app/orderinput/menu/detail";
    public static final String searchPdtsForOrder = "app/orderinput/pdt/search";
    public static final String solrSearch = "app/orderinput/pdt/solrSearch";
    /**
     * submit is the order-input submit. NEW_SUBMIT_DATA in the order group is a different path
     * ("app/dlr/order/submit/convert").
     */
    public static final String submit = "app/orderinput/submit";
    public static final String usedBuyer = "app/orderinput/buyer/used";

    /* ========================= 销售退货 ========================= */
    public static final String saleReturnAddByOrder = "app/dlr/saleReturn/addByOrder";
    /**
     * saleReturnCheck and saleReturnFanShen are paired ("check" and "uncheck").
     */
    public static final String saleReturnCheck = "app/dlr/saleReturn/check";
    public static final String saleReturnDetail = "app/dlr/saleReturn/detail";
    public static final String saleReturnFanShen = "app/dlr/saleReturn/uncheck";
    /**
     * saleReturnMainList and saleReturnManList differ by one letter in their names but point to
     * different paths: "saleReturn/list" and "saleReturn/returnMan/list".
     */
    public static final String saleReturnMainList = "app/dlr/saleReturn/list";
    public static final String saleReturnManList = "app/dlr/saleReturn/returnMan/list";
    public static final String saleReturnRemove = "app/dlr/saleReturn/remove";
    public static final String saleReturnSaveAdd = "app/dlr/saleReturn/add";
    /**
     * saleReturnSaveAdd posts to ".../add" and saleReturnUpdate to ".../update";
     * saleReturnAddByOrder uses ".../addByOrder".
     */
    public static final String saleReturnUpdate = "app/dlr/saleReturn/update";

    /* ========================= 客户管理 ========================= */
    public static final String ADD_CLIENT = "app/dlr/buyer/add";
    /**
     * ADD_CLIENT and ADD_CLIENT_V2 are separate endpoints ("buyer/add" and "buyer/v2/add").
     */
    public static final String ADD_CLIENT_V2 = "app/dlr/buyer/v2/add";
    /**
     * The v2 modify path is separate from clientEditCommit ("buyer/edit/commit").
     */
    public static final String MODIFY_CLIENT_V2 = "app/dlr/buyer/v2/modify";
    /**
     * The four CHECK_* paths here each test one buyer attribute (tel, userName, alias, buyerCode)
     * under "app/dlr/buyer/check/".
     */
    public static final String CHECK_TEL = "app/dlr/buyer/check/tel";
    public static final String CHECK_USER_NAME = "app/dlr/buyer/check/userName";
    public static final String CHECK_alis = "app/dlr/buyer/check/alias";
    public static final String CHECK_buyerCode = "app/dlr/buyer/check/buyerCode";
    public static final String GET_BUYER_TYPE = "app/dlr/buyer/type/list";
    public static final String GET_CLIENT_PROPERTY = "app/dlr/buyer/property/list";
    public static final String GET_CUSTOM_GROUP = "app/dlr/buyer/group/list";
    public static final String GET_CUSTOMER_GROUP = "app/dlr/buyer/customerGroup/list";
    public static final String GET_SALE_ROLE_USER = "app/dlr/user/saleRole/list";
    /**
     * This field is named check but holds the buyer init path. It is a different field from the
     * CHECK_* constants in the 盘点 group, because Java names are case-sensitive.
     */
    public static final String check = "app/dlr/buyer/init";
    public static final String clientDelete = "app/dlr/buyer/delete";
    public static final String clientDetail = "app/dlr/buyer/detail";
    /**
     * clientEditCommit takes no suffix, while clientEditInit ends with "/" for the guid, e.g.
     * clientEditInit + "g1" gives "app/dlr/buyer/edit/init/g1".
     */
    public static final String clientEditCommit = "app/dlr/buyer/edit/commit";
    /** + guid */
    public static final String clientEditInit = "app/dlr/buyer/edit/init/";
    public static final String clientList = "app/dlr/buyer/list";
    public static final String clientState = "app/dlr/buyer/state";
    /**
     * delivery_date sits under "buyer/", separate from commitDeliveryTime in the order group.
     */
    public static final String delivery_date = "app/dlr/buyer/deliveryDate";

    /* ========================= 销售助手 ========================= */
    public static final String customerBuyerList = "app/dlr/salesHelper/customer/buyerList";
    /**
     * All eight paths in this group share the "app/dlr/salesHelper/" prefix, and none ends with
     * "/".
     */
    public static final String customerInfo = "app/dlr/salesHelper/customer/info";
    public static final String customerNoOrder = "app/dlr/salesHelper/customer/noOrder";
    public static final String developTrend = "app/dlr/salesHelper/developTrend";
    public static final String salesAmountList = "app/dlr/salesHelper/amount/list";
    public static final String salesDeliverList = "app/dlr/salesHelper/deliver/list";
    public static final String salesOrderList = "app/dlr/salesHelper/order/list";
    /**
     * salesTrend and developTrend sit directly under "salesHelper/"; the other six add
     * "customer/", "amount/", "deliver/" or "order/".
     */
    public static final String salesTrend = "app/dlr/salesHelper/trend";

    /* ========================= 销售统计 ========================= */
    public static final String GET_DATA_FORCARTOGRAM = "app/dlr/saleStat/cartogram";
    /**
     * LIST_FOR_ORDER takes no suffix, while LIST_ORDER_DETAIL ends with "/", e.g. + "o1" gives
     * "app/dlr/saleStat/order/detail/o1".
     */
    public static final String LIST_FOR_ORDER = "app/dlr/saleStat/order/list";
    /** + orderGuid */
    public static final String LIST_ORDER_DETAIL = "app/dlr/saleStat/order/detail/";
    public static final String LOAD_TOTALMONEY = "app/dlr/saleStat/totalMoney";
    /**
     * SALESTATISTICS_LIST ("saleStat/list") is separate from LIST_FOR_ORDER
     * ("saleStat/order/list").
     */
    public static final String SALESTATISTICS_LIST = "app/dlr/saleStat/list";

    /* ========================= 账款 ========================= */
    public static final String OVERDUEDEBT_LIST = "app/dlr/overdueDebt/list";
    /**
     * OVERDUEDEBT_LIST_FORORDER ("overdueDebt/listForOrder") and OVERDUEDEBT_LIST_ORDER
     * ("overdueDebt/order/list") are different endpoints despite similar names.
     */
    public static final String OVERDUEDEBT_LIST_FORORDER = "app/dlr/overdueDebt/listForOrder";
    public static final String OVERDUEDEBT_LIST_ORDER = "app/dlr/overdueDebt/order/list";
    /** + guid + "/" + mark */
    public static final String OVERDUEDEBT_LIST_ORDER_DETAIL = "app/dlr/overdueDebt/order/detail/";
    /**
     * With the suffix rule given for the detail path, OVERDUEDEBT_LIST_ORDER_DETAIL + "g1" + "/" +
     * "m" gives "app/dlr/overdueDebt/order/detail/g1/m".
     */
    public static final String OVERDUEDEBT_MONEYSTAT = "app/dlr/overdueDebt/moneyStat";
    public static final String TRADEDEBT_LIST = "app/dlr/tradeDebt/list";
    /**
     * The trade-debt and overdue-debt groups each have a list path and a moneyStat path under
     * their own prefix.
     */
    public static final String TRADEDEBT_MONEYSTAT = "app/dlr/tradeDebt/moneyStat";
    /** + guid */
    public static final String UPDATE_REMINDDAY = "app/dlr/tradeDebt/remindDay/update/";

    /* ========================= 盘点 ========================= */
    public static final String CHECK_ADD = "app/dlr/check/add";
    /**
     * CHECK_LIST takes no suffix; CHECK_LIST_DETAIL ends with "/" for the guid.
     */
    public static final String CHECK_LIST = "app/dlr/check/list";
    /** + guid */
    public static final String CHECK_LIST_DETAIL = "app/dlr/check/detail/";
    /**
     * GET_CANG_KU is under "app/dlr/warehouse/", not "app/dlr/check/" like the rest of this group.
     */
    public static final String GET_CANG_KU = "app/dlr/warehouse/list";
    /**
     * GET_MANAGER and GET_MANAGER_PDY read two different person lists ("keeper" and "checker").
     */
    public static final String GET_MANAGER = "app/dlr/check/keeper/list";
    public static final String GET_MANAGER_PDY = "app/dlr/check/checker/list";
    public static final String LOSS_TYPE_LIST = "app/dlr/check/lossType/list";
    public static final String SEARCH_PDTSTOCK_LIST = "app/dlr/check/pdtStock/search";
    public static final String SINGE_PDTSTOCK_LIST = "app/dlr/check/pdtStock/single";
    /**
     * addBatch, batchLi and batchdetail share "app/dlr/check/batch/" and take no suffix.
     */
    public static final String addBatch = "app/dlr/check/batch/add";
    public static final String batchLi = "app/dlr/check/batch/list";
    public static final String batchdetail = "app/dlr/check/batch/detail";
    public static final String caiMaiKuQuKuWei = "app/dlr/check/areaLocation";
    /**
     * Three scan paths: scanCheckPanDian is "check/scan", and the other two add "/batch" and
     * "/normal" to it.
     */
    public static final String scanCheckPanDian = "app/dlr/check/scan";
    public static final String scanPdByPiCi = "app/dlr/check/scan/batch";
    public static final String scanPdByPuTong = "app/dlr/check/scan/normal";

    /* ========================= 送货 (司机) ========================= */
    public static final String DRIVER_CARSTATUS = "app/dlr/driver/carStatus";
    /**
     * All driver paths in this group start with "app/dlr/driver/". route in the 首页 group also uses
     * that prefix.
     */
    public static final String DRIVER_CARWORK = "app/dlr/driver/carWork";
    public static final String DRIVER_DONECOUNT = "app/dlr/driver/doneCount";
    public static final String DRIVER_ORDERDETAIL = "app/dlr/driver/order/detail";
    /**
     * DRIVER_PDTIN and DRIVER_PDTININFO differ by the extra "/info" segment; DRIVER_PDTOUT is a
     * separate path.
     */
    public static final String DRIVER_PDTIN = "app/dlr/driver/pdtIn";
    public static final String DRIVER_PDTININFO = "app/dlr/driver/pdtIn/info";
    public static final String DRIVER_PDTOUT = "app/dlr/driver/pdtOut";
    public static final String DRIVER_TASKLIST = "app/dlr/driver/task/list";
    public static final String DRIVER_TOCAR = "app/dlr/driver/toCar";
    /** + orderGuid (H5 page) */
    public static final String DRIVE_LINE = "app/dlr/driver/line/";
    /**
     * DRIVE_RECEIVE and DRIVE_receiveod differ by the "/order" segment.
     */
    public static final String DRIVE_RECEIVE = "app/dlr/driver/receive";
    public static final String DRIVE_config = "app/dlr/driver/config";
    public static final String DRIVE_receiveod = "app/dlr/driver/receive/order";
    /**
     * driver_odtail ("order/pdtList") is separate from DRIVER_ORDERDETAIL ("order/detail").
     */
    public static final String driver_odtail = "app/dlr/driver/order/pdtList";
    /**
     * ZZW_ADD and ZZW_INFO are under "driver/turnover/", while searchZZw uses
     * "app/dlr/turnover/search".
     */
    public static final String ZZW_ADD = "app/dlr/driver/turnover/add";
    public static final String ZZW_INFO = "app/dlr/driver/turnover/info";

    /* ========================= 库存 ========================= */
    /** + pdtCode */
    public static final String STAT_PDT = "app/dlr/stock/stat/pdt/";
    /** + pdtCode */
    public static final String STAT_PDT_FLOW = "app/dlr/stock/stat/pdt/flow/";
    /** + guid + "/" + flowType */
    public static final String STAT_PDT_FLOW_Detail = "app/dlr/stock/stat/pdt/flow/detail/";
    /**
     * STOCK_STAT takes no suffix; the three paths above it end with "/" and take a pdtCode or
     * guid.
     */
    public static final String STOCK_STAT = "app/dlr/stock/stat";
    /**
     * stockPdtList is "stock/pdt/list", separate from STOCK_PDT_LIST in the 备货 group
     * ("prepare/pdt/list").
     */
    public static final String stockPdtList = "app/dlr/stock/pdt/list";

    /* ========================= 备货 ========================= */
    public static final String STOCK_BUYER_LIST = "app/dlr/prepare/buyer/list";
    /** + date */
    public static final String STOCK_DATE = "app/dlr/prepare/date/";
    /**
     * STOCK_DATE_LIST equals STOCK_DATE + "list", so a date appended to STOCK_DATE builds a
     * different URL only when it is not "list".
     */
    public static final String STOCK_DATE_LIST = "app/dlr/prepare/date/list";
    public static final String STOCK_HISTORY = "app/dlr/prepare/history";
    public static final String STOCK_NUM = "app/dlr/prepare/num";
    public static final String STOCK_PDT_LIST = "app/dlr/prepare/pdt/list";
    /**
     * Despite the STOCK_ prefix, the names in this group point to "app/dlr/prepare/" paths.
     */
    public static final String STOCK_STATUS = "app/dlr/prepare/status";

    /* ========================= 供应商备货 (supp/stock, as ApiService.SuppConfig) ========================= */
    public static final String suppConfig = "supp/stock/config";
    /**
     * The paths in this group start with "supp/stock/" and have no "app/" prefix.
     */
    public static final String detailPdt = "supp/stock/detail/pdt";
    public static final String detailbuyer = "supp/stock/detail/buyer";
    public static final String noStock = "supp/stock/no";
    public static final String yesStock = "supp/stock/yes";
    /**
     * planList and surePlanStock share "supp/stock/plan/".
     */
    public static final String planList = "supp/stock/plan/list";
    /** + date */
    public static final String stockQty = "supp/stock/qty/";
    /**
     * surePlanStock, sureStock and sureStockDetail are three separate endpoints.
     */
    public static final String surePlanStock = "supp/stock/plan/sure";
    public static final String sureStock = "supp/stock/sure";
    public static final String sureStockDetail = "supp/stock/sure/detail";

    /* ========================= 询价 (supplier/offer/app, as ApiService.inquiryCommit) ========================= */
    public static final String offerList = "supplier/offer/app/list";
    /**
     * The three offer paths start with "supplier/offer/app/" and have no "app/" prefix at the
     * front.
     */
    public static final String offerDetailList = "supplier/offer/app/detail/list";
    public static final String offerDetailBaseIfo = "supplier/offer/app/detail/baseInfo";

    /* ========================= 采买 ========================= */
    public static final String caimaiTypes = "app/dlr/pdt/type/list";
    /**
     * buyDetail and caimai_detail are different paths ("purchase/buyDetail" and
     * "purchase/detail").
     */
    public static final String buyDetail = "app/dlr/purchase/buyDetail";
    public static final String caimai_detail = "app/dlr/purchase/detail";
    public static final String caimai_input_modify = "app/dlr/purchase/input/modify";
    /**
     * caimai_input_modify and caimai_modify differ by the "input/" segment.
     */
    public static final String caimai_modify = "app/dlr/purchase/modify";
    /** + date */
    public static final String caimai_renwu_by_date_v1 = "app/dlr/purchase/task/byDate/v1/";
    public static final String caimaibeizhunew = "app/dlr/purchase/remark";
    /**
     * deleteCaimai takes no suffix, while caimai_renwu_by_date_v1 above ends with "/" for a date.
     */
    public static final String deleteCaimai = "app/dlr/purchase/delete";
    public static final String forword_person_list = "app/dlr/purchase/forward/personList";
    public static final String gonghuoshang = "app/dlr/purchase/supplier/list";
    public static final String hadBuy = "app/dlr/purchase/hadBuy";
    /**
     * his_caimai_v1 ends in "/v1" with no trailing "/", so nothing is appended to it.
     */
    public static final String his_caimai_v1 = "app/dlr/purchase/history/v1";
    public static final String lastsupp = "app/dlr/purchase/lastSupplier";
    public static final String pdtSearch = "app/dlr/purchase/pdt/search";
    /**
     * toOther posts to "purchase/forward"; forword_person_list uses "purchase/forward/personList".
     */
    public static final String toOther = "app/dlr/purchase/forward";
    public static final String yuzhishangpin = "app/dlr/purchase/presetPdt";

    /* ========================= 采买确认 ========================= */
    public static final String STOCK_HADBUY = "app/dlr/purchase/confirm/hadBuy";
    /**
     * The five paths here share "app/dlr/purchase/confirm/", and none ends with "/".
     */
    public static final String STOCK_HASNOBUY = "app/dlr/purchase/confirm/hasNoBuy";
    public static final String STOCK_SURE = "app/dlr/purchase/confirm/sure";
    public static final String STOCK_SUREMAIN = "app/dlr/purchase/confirm/main";
    /**
     * STOCK_UREPDTLIST_new is "confirm/pdt/list", a different path from STOCK_PDT_LIST in the 备货
     * group.
     */
    public static final String STOCK_UREPDTLIST_new = "app/dlr/purchase/confirm/pdt/list";

    /* ========================= 供应商 (as ApiService.addSupplier/editSupplier) ========================= */
    public static final String ghs_add = "app/dlr/supplier/add";
    /**
     * ghs_add and ghs_edit take no suffix.
     */
    public static final String ghs_edit = "app/dlr/supplier/edit";
    public static final String ghs_app = "app/dlr/supplier/appType";
    /**
     * ghs_jin_yong and ghs_qi_yong are the disable and enable paths.
     */
    public static final String ghs_jin_yong = "app/dlr/supplier/disable";
    public static final String ghs_qi_yong = "app/dlr/supplier/enable";
    public static final String ghs_list = "app/dlr/supplier/list";
    public static final String ghs_pdttype = "app/dlr/supplier/pdtType";
    public static final String ghs_pifashichang = "app/dlr/supplier/market";
    public static final String ghs_type = "app/dlr/supplier/type";
    /**
     * health_visit_record sits under "app/hc/", not "app/dlr/supplier/".
     */
    public static final String health_visit_record = "app/hc/visit/record";

    /* ========================= 商品管理 (pdtList as ApiService.rfqSearch) ========================= */
    public static final String add = "app/dlr/pdt/add";
    /**
     * batchpdtstatus changes status in bulk. updateprice changes prices.
     */
    public static final String batchpdtstatus = "app/dlr/pdt/batchStatus";
    public static final String pdtList = "app/dlr/pdt/list";
    /**
     * solrsearch is the product-management search, a different path from SOLR_SEARCH and
     * solrSearch above.
     */
    public static final String solrsearch = "app/dlr/pdt/solrsearch";
    /**
     * firsttypelist and thirdlist share "app/dlr/pdt/type/"; caimaiTypes uses "pdt/type/list".
     */
    public static final String firsttypelist = "app/dlr/pdt/type/firstList";
    public static final String thirdlist = "app/dlr/pdt/type/thirdList";
    public static final String unitlist = "app/dlr/pdt/unit/list";
    public static final String updateprice = "app/dlr/pdt/price/update";

    /* ========================= 入库 ========================= */
    public static final String wareHousingAddSave = "app/dlr/wareHousing/add/save";
    /**
     * All paths in this group share "app/dlr/wareHousing/" and take no suffix.
     */
    public static final String wareHousingBuyerList = "app/dlr/wareHousing/buyer/list";
    public static final String wareHousingDetail = "app/dlr/wareHousing/detail";
    /**
     * wareHousingDetailScan ("detail/scan") and wareHousingPdtScan ("pdt/scan") are different
     * endpoints.
     */
    public static final String wareHousingDetailScan = "app/dlr/wareHousing/detail/scan";
    /**
     * wareHousingFinishAccept and wareHousingModifyAccept share "accept/" and end in "finish" and
     * "modify".
     */
    public static final String wareHousingFinishAccept = "app/dlr/wareHousing/accept/finish";
    public static final String wareHousingList = "app/dlr/wareHousing/list";
    public static final String wareHousingManagerList = "app/dlr/wareHousing/manager/list";
    public static final String wareHousingModifyAccept = "app/dlr/wareHousing/accept/modify";
    public static final String wareHousingPdtDetail = "app/dlr/wareHousing/pdt/detail";
    public static final String wareHousingPdtScan = "app/dlr/wareHousing/pdt/scan";
    public static final String wareHousingSupplierList = "app/dlr/wareHousing/supplier/list";

    /* ========================= 营销 ========================= */
    public static final String MarketCheck = "app/market/check";
    /**
     * MarketCheck, MarketLoad and MarketShare share "app/market/" and take no suffix.
     */
    public static final String MarketLoad = "app/market/load";
    public static final String MarketShare = "app/market/share";

    /* ========================= 企业体检 (app/hc, as ApiService.getXmPdfUrl) ========================= */
    public static final String health_check_menu = "app/hc/check/menu";
    /** + guid */
    public static final String health_detail_pdf = "app/hc/pdf/detail/";
    /** + time */
    public static final String health_downLoad_pdf = "app/hc/pdf/download/";
    /**
     * health_history_pdf takes no suffix, unlike the detail and download paths above it.
     */
    public static final String health_history_pdf = "app/hc/pdf/history";

    /* ========================= 老板 (app/dlr/boss) ========================= */
    public static final String indexBoss = "app/dlr/boss/index";
    /**
     * indexBoss ("boss/index") and bossMixIndex ("boss/mixIndex") are separate endpoints.
     */
    public static final String bossMixIndex = "app/dlr/boss/mixIndex";
    public static final String bossMessageList = "app/dlr/boss/message/list";
    /**
     * getRisks and setRisks share "boss/risks/" and end in "get" and "set".
     */
    public static final String getRisks = "app/dlr/boss/risks/get";
    public static final String setRisks = "app/dlr/boss/risks/set";
    public static final String statForStock = "app/dlr/boss/statForStock";
    /**
     * stockList takes no suffix; reportStockList ends with "/" for the id.
     */
    public static final String stockList = "app/dlr/boss/stockList";
    /** + id */
    public static final String reportStockList = "app/dlr/boss/reportStockList/";
    // 经营状况: the list paths are also the bean types BusinessListAdapter switches on.
    public static final String salesForChartsPDT = "app/dlr/boss/salesForCharts/PDT";
    /**
     * Each of the five metrics (sales, purchase, maori, loss, return) has four paths: charts or
     * list, crossed with PDT and a second dimension. That dimension is BUYER for sales, maori and
     * return, SUPPLIER for purchase and TYPE for loss.
     */
    public static final String salesForChartsBUYER = "app/dlr/boss/salesForCharts/BUYER";
    public static final String salesForListPDT = "app/dlr/boss/salesForList/PDT";
    public static final String salesForListBUYER = "app/dlr/boss/salesForList/BUYER";
    public static final String purchaseForChartsPDT = "app/dlr/boss/purchaseForCharts/PDT";
    public static final String purchaseForChartsSUPPLIER = "app/dlr/boss/purchaseForCharts/SUPPLIER";
    public static final String purchaseForListPDT = "app/dlr/boss/purchaseForList/PDT";
    public static final String purchaseForListSUPPLIER = "app/dlr/boss/purchaseForList/SUPPLIER";
    public static final String maoriForChartsPDT = "app/dlr/boss/maoriForCharts/PDT";
    public static final String maoriForChartsBUYER = "app/dlr/boss/maoriForCharts/BUYER";
    /**
     * A switch on strings needs compile-time constants as case labels, which these final literal
     * fields are. Two fields with the same value would be a duplicate case label and fail to
     * compile.
     */
    public static final String maoriForListPDT = "app/dlr/boss/maoriForList/PDT";
    public static final String maoriForListBUYER = "app/dlr/boss/maoriForList/BUYER";
    public static final String lossForChartsPDT = "app/dlr/boss/lossForCharts/PDT";
    public static final String lossForChartsTYPE = "app/dlr/boss/lossForCharts/TYPE";
    public static final String lossForListPDT = "app/dlr/boss/lossForList/PDT";
    /**
     * lossForListTYPE is the only list path with the TYPE dimension.
     */
    public static final String lossForListTYPE = "app/dlr/boss/lossForList/TYPE";
    public static final String returnForChartsPDT = "app/dlr/boss/returnForCharts/PDT";
    public static final String returnForChartsBUYER = "app/dlr/boss/returnForCharts/BUYER";
    public static final String returnForListPDT = "app/dlr/boss/returnForList/PDT";
    /**
     * returnForListBUYER ends the twenty metric paths; none of them ends with "/".
     */
    public static final String returnForListBUYER = "app/dlr/boss/returnForList/BUYER";
    // 风险点: the list paths are also the bean types RiskPointListAdapter switches on.
    public static final String maoriForPdtRiskList = "app/dlr/boss/maoriForPdtRiskList";
    /**
     * maoriForPdtRiskList and maoriForBuyerRiskList put PDT and Buyer inside the name, while the
     * two chart paths put them as a final segment.
     */
    public static final String maoriForBuyerRiskList = "app/dlr/boss/maoriForBuyerRiskList";
    public static final String maoriForRiskChartsPDT = "app/dlr/boss/maoriForRiskCharts/PDT";
    public static final String maoriForRiskChartsBUYER = "app/dlr/boss/maoriForRiskCharts/BUYER";
    /**
     * noOrderBuyerList takes no suffix. customerNoOrder in the sales-helper group is a different
     * path.
     */
    public static final String noOrderBuyerList = "app/dlr/boss/noOrderBuyerList";
    // 客户分析: the ones ending with "/" take the buyer id.
    public static final String buyerList = "app/dlr/boss/buyerList";
    /**
     * buyerTypeForCharts and buyerExpandForCharts take no id, like buyerList.
     */
    public static final String buyerTypeForCharts = "app/dlr/boss/buyerTypeForCharts";
    public static final String buyerExpandForCharts = "app/dlr/boss/buyerExpandForCharts";
    /**
     * With the buyer id appended, buyerBasicInfo + "42" gives "app/dlr/boss/buyerBasicInfo/42".
     */
    public static final String buyerBasicInfo = "app/dlr/boss/buyerBasicInfo/";
    public static final String buyerTradeCharts = "app/dlr/boss/buyerTradeCharts/";
    /**
     * buyerSalesForList and buyerSalesForCharts follow the list and charts pattern of the metric
     * paths but take a buyer id.
     */
    public static final String buyerSalesForList = "app/dlr/boss/buyerSalesForList/";
    public static final String buyerSalesForCharts = "app/dlr/boss/buyerSalesForCharts/";
    public static final String buyerReturnForList = "app/dlr/boss/buyerReturnForList/";
    /**
     * buyerReturnForCharts + "42" gives "app/dlr/boss/buyerReturnForCharts/42".
     */
    public static final String buyerReturnForCharts = "app/dlr/boss/buyerReturnForCharts/";
}
