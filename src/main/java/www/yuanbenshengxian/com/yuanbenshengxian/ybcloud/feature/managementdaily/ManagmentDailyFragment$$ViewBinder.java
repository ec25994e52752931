/*
 * Connects ManagmentDailyFragment's view fields to the views of its inflated layout, then
 * disconnects them. ButterKnife finds this class from the fragment's class name plus the
 * $$ViewBinder suffix when the fragment calls ButterKnife.bind(this, view) in onCreateView, and
 * calls unbind when the fragment calls ButterKnife.unbind(this) in onDestroyView. bind looks up
 * each resource id under source, casts the view to the field's declared type and writes it
 * straight into the fragment; unbind sets the same fields back to null. The fields are usable only
 * between those two calls. Field names and ids, spelling included, must match the fragment and the
 * layout exactly.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.managementdaily;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;

/**
 * Generic over the fragment type so the fields can be assigned directly. Every field it writes
 * must stay non-private in ManagmentDailyFragment and stay in this package, because there are no
 * setters or reflection in between.
 */
public class ManagmentDailyFragment$$ViewBinder<T extends ManagmentDailyFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups one after another, reusing a single local for each found view. The first id
     * that cannot be found or cast stops the method with an exception. Fields assigned before that
     * point stay set, and later ones stay untouched.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView requires the id to exist under source. The quoted field text is used
        // only to build the error message that names the failing field, so it should follow any
        // rename of the field.
        view = finder.findRequiredView(source, R.id.title_time, "field 'titleTime'");
        // castView takes its result type from the assignment, so the view found for this id must
        // really be a TextView, as the fragment declares titleTime. Changing the widget class in
        // the layout fails here at bind time rather than later.
        target.titleTime = finder.castView(view, R.id.title_time, "field 'titleTime'");
        view = finder.findRequiredView(source, R.id.orderTotalMoney, "field 'orderTotalMoney'");
        target.orderTotalMoney = finder.castView(view, R.id.orderTotalMoney, "field 'orderTotalMoney'");
        view = finder.findRequiredView(source, R.id.orderTotalNum, "field 'orderTotalNum'");
        target.orderTotalNum = finder.castView(view, R.id.orderTotalNum, "field 'orderTotalNum'");
        // Prize keeps its capitalised id and field name. Both must be renamed together if either
        // changes.
        view = finder.findRequiredView(source, R.id.Prize, "field 'Prize'");
        target.Prize = finder.castView(view, R.id.Prize, "field 'Prize'");
        view = finder.findRequiredView(source, R.id.customerNum, "field 'customerNum'");
        target.customerNum = finder.castView(view, R.id.customerNum, "field 'customerNum'");
        // The buy, loss and return rows are bound as LinearLayout containers. The counts and
        // amounts inside them are bound separately further down as buyNum, buyMoney, lossNum and
        // so on.
        view = finder.findRequiredView(source, R.id.buy_ll, "field 'buyLl'");
        target.buyLl = finder.castView(view, R.id.buy_ll, "field 'buyLl'");
        view = finder.findRequiredView(source, R.id.loss_ll, "field 'lossLl'");
        target.lossLl = finder.castView(view, R.id.loss_ll, "field 'lossLl'");
        view = finder.findRequiredView(source, R.id.return_ll, "field 'returnLl'");
        target.returnLl = finder.castView(view, R.id.return_ll, "field 'returnLl'");
        view = finder.findRequiredView(source, R.id.title_profit, "field 'titleProfit'");
        target.titleProfit = finder.castView(view, R.id.title_profit, "field 'titleProfit'");
        // initWebView configures this WebView and loads its page. getNetData later sends it the
        // javascript: call, so both rely on this binding having run first.
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        // contributionsTag is declared as a plain View, so the found view is stored without
        // castView, and any widget class in the layout is accepted for this id.
        view = finder.findRequiredView(source, R.id.contributions_tag, "field 'contributionsTag'");
        target.contributionsTag = view;
        view = finder.findRequiredView(source, R.id.contributions_title, "field 'contributionsTitle'");
        target.contributionsTitle = finder.castView(view, R.id.contributions_title, "field 'contributionsTitle'");
        view = finder.findRequiredView(source, R.id.station, "field 'station'");
        target.station = finder.castView(view, R.id.station, "field 'station'");
        // Buyer ranking rows. getNetData shows or hides the second and third rows according to the
        // list size; it never changes firstRankLl's visibility.
        view = finder.findRequiredView(source, R.id.secend_rank_ll, "field 'secendRankLl'");
        target.secendRankLl = finder.castView(view, R.id.secend_rank_ll, "field 'secendRankLl'");
        view = finder.findRequiredView(source, R.id.third_rank_ll, "field 'thirdRankLl'");
        target.thirdRankLl = finder.castView(view, R.id.third_rank_ll, "field 'thirdRankLl'");
        view = finder.findRequiredView(source, R.id.first_rank_ll, "field 'firstRankLl'");
        target.firstRankLl = finder.castView(view, R.id.first_rank_ll, "field 'firstRankLl'");
        // The product ranking block mirrors the buyer block above with _goods ids. getNetData
        // drives it with the same size rules from the product list.
        view = finder.findRequiredView(source, R.id.contributions_tag_goods, "field 'contributionsTagGoods'");
        target.contributionsTagGoods = view;
        view = finder.findRequiredView(source, R.id.contributions_title_goods, "field 'contributionsTitleGoods'");
        target.contributionsTitleGoods = finder.castView(view, R.id.contributions_title_goods, "field 'contributionsTitleGoods'");
        view = finder.findRequiredView(source, R.id.station_goods, "field 'stationGoods'");
        target.stationGoods = finder.castView(view, R.id.station_goods, "field 'stationGoods'");
        view = finder.findRequiredView(source, R.id.secend_rank_ll_goods, "field 'secendRankLlGoods'");
        target.secendRankLlGoods = finder.castView(view, R.id.secend_rank_ll_goods, "field 'secendRankLlGoods'");
        view = finder.findRequiredView(source, R.id.third_rank_ll_goods, "field 'thirdRankLlGoods'");
        target.thirdRankLlGoods = finder.castView(view, R.id.third_rank_ll_goods, "field 'thirdRankLlGoods'");
        view = finder.findRequiredView(source, R.id.first_rank_ll_goods, "field 'firstRankLlGoods'");
        target.firstRankLlGoods = finder.castView(view, R.id.first_rank_ll_goods, "field 'firstRankLlGoods'");
        // Each of the four risk cards (overdue accounts, no-order customers, low-margin customers,
        // low-margin goods) binds an icon, a title, a count and a detail label. getNetData
        // rewrites the title, count and label text depending on whether the server value is empty.
        view = finder.findRequiredView(source, R.id.Overdue_accounts_iv, "field 'OverdueAccountsIv'");
        target.OverdueAccountsIv = finder.castView(view, R.id.Overdue_accounts_iv, "field 'OverdueAccountsIv'");
        view = finder.findRequiredView(source, R.id.Overdue_accounts_title, "field 'OverdueAccountsTitle'");
        target.OverdueAccountsTitle = finder.castView(view, R.id.Overdue_accounts_title, "field 'OverdueAccountsTitle'");
        view = finder.findRequiredView(source, R.id.Overdue_accounts_num, "field 'OverdueAccountsNum'");
        target.OverdueAccountsNum = finder.castView(view, R.id.Overdue_accounts_num, "field 'OverdueAccountsNum'");
        view = finder.findRequiredView(source, R.id.get_detail, "field 'getDetail'");
        target.getDetail = finder.castView(view, R.id.get_detail, "field 'getDetail'");
        view = finder.findRequiredView(source, R.id.noOrder_customer_iv, "field 'noOrderCustomerIv'");
        target.noOrderCustomerIv = finder.castView(view, R.id.noOrder_customer_iv, "field 'noOrderCustomerIv'");
        view = finder.findRequiredView(source, R.id.noOrder_customer_title, "field 'noOrderCustomerTitle'");
        target.noOrderCustomerTitle = finder.castView(view, R.id.noOrder_customer_title, "field 'noOrderCustomerTitle'");
        view = finder.findRequiredView(source, R.id.noOrder_customer_num, "field 'noOrderCustomerNum'");
        target.noOrderCustomerNum = finder.castView(view, R.id.noOrder_customer_num, "field 'noOrderCustomerNum'");
        view = finder.findRequiredView(source, R.id.noOrder_customer_get_detail, "field 'noOrderCustomerGetDetail'");
        target.noOrderCustomerGetDetail = finder.castView(view, R.id.noOrder_customer_get_detail, "field 'noOrderCustomerGetDetail'");
        view = finder.findRequiredView(source, R.id.LowMargin_customer_iv, "field 'LowMarginCustomerIv'");
        target.LowMarginCustomerIv = finder.castView(view, R.id.LowMargin_customer_iv, "field 'LowMarginCustomerIv'");
        view = finder.findRequiredView(source, R.id.LowMargin_customer_title, "field 'LowMarginCustomerTitle'");
        target.LowMarginCustomerTitle = finder.castView(view, R.id.LowMargin_customer_title, "field 'LowMarginCustomerTitle'");
        view = finder.findRequiredView(source, R.id.LowMargin_customer_num, "field 'LowMarginCustomerNum'");
        target.LowMarginCustomerNum = finder.castView(view, R.id.LowMargin_customer_num, "field 'LowMarginCustomerNum'");
        view = finder.findRequiredView(source, R.id.LowMargin_customer_get_detail, "field 'LowMarginCustomerGetDetail'");
        target.LowMarginCustomerGetDetail = finder.castView(view, R.id.LowMargin_customer_get_detail, "field 'LowMarginCustomerGetDetail'");
        view = finder.findRequiredView(source, R.id.LowMargin_goods_iv, "field 'LowMarginGoodsIv'");
        target.LowMarginGoodsIv = finder.castView(view, R.id.LowMargin_goods_iv, "field 'LowMarginGoodsIv'");
        view = finder.findRequiredView(source, R.id.LowMargin_goods_title, "field 'LowMarginGoodsTitle'");
        target.LowMarginGoodsTitle = finder.castView(view, R.id.LowMargin_goods_title, "field 'LowMarginGoodsTitle'");
        view = finder.findRequiredView(source, R.id.LowMargin_goods_num, "field 'LowMarginGoodsNum'");
        target.LowMarginGoodsNum = finder.castView(view, R.id.LowMargin_goods_num, "field 'LowMarginGoodsNum'");
        view = finder.findRequiredView(source, R.id.LowMargin_goods_get_detail, "field 'LowMarginGoodsGetDetail'");
        target.LowMarginGoodsGetDetail = finder.castView(view, R.id.LowMargin_goods_get_detail, "field 'LowMarginGoodsGetDetail'");
        // refresh is the TwinklingRefreshLayout that initView gives its refresh listener and that
        // onResume and setUserVisibleHint start. The fragment null-checks it in
        // setUserVisibleHint, because that callback can arrive before this binding has run.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        // Count and amount text for the three operations rows, filled by getNetData from the
        // purchase, loss and return sub-maps.
        view = finder.findRequiredView(source, R.id.buy_num, "field 'buyNum'");
        target.buyNum = finder.castView(view, R.id.buy_num, "field 'buyNum'");
        view = finder.findRequiredView(source, R.id.buy_money, "field 'buyMoney'");
        target.buyMoney = finder.castView(view, R.id.buy_money, "field 'buyMoney'");
        view = finder.findRequiredView(source, R.id.loss_num, "field 'lossNum'");
        target.lossNum = finder.castView(view, R.id.loss_num, "field 'lossNum'");
        view = finder.findRequiredView(source, R.id.loss_money, "field 'lossMoney'");
        target.lossMoney = finder.castView(view, R.id.loss_money, "field 'lossMoney'");
        view = finder.findRequiredView(source, R.id.return_num, "field 'returnNum'");
        target.returnNum = finder.castView(view, R.id.return_num, "field 'returnNum'");
        view = finder.findRequiredView(source, R.id.return_money, "field 'returnMoney'");
        target.returnMoney = finder.castView(view, R.id.return_money, "field 'returnMoney'");
        // The ranking text fields are not listed in rank order, and secendRankName only comes much
        // later. Each lookup is independent, so the order here only decides which missing id gets
        // reported first.
        view = finder.findRequiredView(source, R.id.secend_rank_maori, "field 'secendRankMaori'");
        target.secendRankMaori = finder.castView(view, R.id.secend_rank_maori, "field 'secendRankMaori'");
        view = finder.findRequiredView(source, R.id.secend_rank_maoriRate, "field 'secendRankMaoriRate'");
        target.secendRankMaoriRate = finder.castView(view, R.id.secend_rank_maoriRate, "field 'secendRankMaoriRate'");
        view = finder.findRequiredView(source, R.id.third_rank_name, "field 'thirdRankName'");
        target.thirdRankName = finder.castView(view, R.id.third_rank_name, "field 'thirdRankName'");
        view = finder.findRequiredView(source, R.id.third_rank_maori, "field 'thirdRankMaori'");
        target.thirdRankMaori = finder.castView(view, R.id.third_rank_maori, "field 'thirdRankMaori'");
        view = finder.findRequiredView(source, R.id.third_rank_maoriRate, "field 'thirdRankMaoriRate'");
        target.thirdRankMaoriRate = finder.castView(view, R.id.third_rank_maoriRate, "field 'thirdRankMaoriRate'");
        view = finder.findRequiredView(source, R.id.first_rank_name, "field 'firstRankName'");
        target.firstRankName = finder.castView(view, R.id.first_rank_name, "field 'firstRankName'");
        view = finder.findRequiredView(source, R.id.first_rank_maori, "field 'firstRankMaori'");
        target.firstRankMaori = finder.castView(view, R.id.first_rank_maori, "field 'firstRankMaori'");
        view = finder.findRequiredView(source, R.id.first_rank_maoriRate, "field 'firstRankMaoriRate'");
        target.firstRankMaoriRate = finder.castView(view, R.id.first_rank_maoriRate, "field 'firstRankMaoriRate'");
        // Product ranking text per place: a name, a Maori value and a MaoriRate value, filled from
        // getPdtName, getMaori and getMaoriRate.
        view = finder.findRequiredView(source, R.id.secend_rank_goods_name, "field 'secendRankGoodsName'");
        target.secendRankGoodsName = finder.castView(view, R.id.secend_rank_goods_name, "field 'secendRankGoodsName'");
        view = finder.findRequiredView(source, R.id.secend_rank_goods_maori, "field 'secendRankGoodsMaori'");
        target.secendRankGoodsMaori = finder.castView(view, R.id.secend_rank_goods_maori, "field 'secendRankGoodsMaori'");
        view = finder.findRequiredView(source, R.id.secend_rank_goods_maoriRate, "field 'secendRankGoodsMaoriRate'");
        target.secendRankGoodsMaoriRate = finder.castView(view, R.id.secend_rank_goods_maoriRate, "field 'secendRankGoodsMaoriRate'");
        view = finder.findRequiredView(source, R.id.third_rank_goods_name, "field 'thirdRankGoodsName'");
        target.thirdRankGoodsName = finder.castView(view, R.id.third_rank_goods_name, "field 'thirdRankGoodsName'");
        view = finder.findRequiredView(source, R.id.third_rank_goods_maori, "field 'thirdRankGoodsMaori'");
        target.thirdRankGoodsMaori = finder.castView(view, R.id.third_rank_goods_maori, "field 'thirdRankGoodsMaori'");
        view = finder.findRequiredView(source, R.id.third_rank_goods_maoriRate, "field 'thirdRankGoodsMaoriRate'");
        target.thirdRankGoodsMaoriRate = finder.castView(view, R.id.third_rank_goods_maoriRate, "field 'thirdRankGoodsMaoriRate'");
        view = finder.findRequiredView(source, R.id.first_rank_goods_name, "field 'firstRankGoodsName'");
        target.firstRankGoodsName = finder.castView(view, R.id.first_rank_goods_name, "field 'firstRankGoodsName'");
        view = finder.findRequiredView(source, R.id.first_rank_goods_maori, "field 'firstRankGoodsMaori'");
        target.firstRankGoodsMaori = finder.castView(view, R.id.first_rank_goods_maori, "field 'firstRankGoodsMaori'");
        view = finder.findRequiredView(source, R.id.first_rank_goods_maoriRate, "field 'firstRankGoodsMaoriRate'");
        target.firstRankGoodsMaoriRate = finder.castView(view, R.id.first_rank_goods_maoriRate, "field 'firstRankGoodsMaoriRate'");
        view = finder.findRequiredView(source, R.id.secend_rank_name, "field 'secendRankName'");
        target.secendRankName = finder.castView(view, R.id.secend_rank_name, "field 'secendRankName'");
        view = finder.findRequiredView(source, R.id.Overdue_accounts_cl, "field 'OverdueAccountsCl'");
        target.OverdueAccountsCl = finder.castView(view, R.id.Overdue_accounts_cl, "field 'OverdueAccountsCl'");
        // The four CardView fields from here on are the click targets. getNetData gives each one a
        // listener that opens a detail screen.
        view = finder.findRequiredView(source, R.id.Overdue_accounts_cd, "field 'OverdueAccountsCd'");
        target.OverdueAccountsCd = finder.castView(view, R.id.Overdue_accounts_cd, "field 'OverdueAccountsCd'");
        view = finder.findRequiredView(source, R.id.noOrder_customer_cd, "field 'noOrderCustomerCd'");
        target.noOrderCustomerCd = finder.castView(view, R.id.noOrder_customer_cd, "field 'noOrderCustomerCd'");
        view = finder.findRequiredView(source, R.id.LowMargin_customer_cd, "field 'LowMarginCustomerCd'");
        target.LowMarginCustomerCd = finder.castView(view, R.id.LowMargin_customer_cd, "field 'LowMarginCustomerCd'");
        view = finder.findRequiredView(source, R.id.LowMargin_goods_cd, "field 'LowMarginGoodsCd'");
        target.LowMarginGoodsCd = finder.castView(view, R.id.LowMargin_goods_cd, "field 'LowMarginGoodsCd'");
        // Description text under each risk card. getNetData switches it between a general hint and
        // an action hint, depending on whether a value came back.
        view = finder.findRequiredView(source, R.id.Overdue_accounts_dis, "field 'OverdueAccountsDis'");
        target.OverdueAccountsDis = finder.castView(view, R.id.Overdue_accounts_dis, "field 'OverdueAccountsDis'");
        view = finder.findRequiredView(source, R.id.noOrder_customer_dis, "field 'noOrderCustomerDis'");
        target.noOrderCustomerDis = finder.castView(view, R.id.noOrder_customer_dis, "field 'noOrderCustomerDis'");
        view = finder.findRequiredView(source, R.id.LowMargin_customer_dis, "field 'LowMarginCustomerDis'");
        target.LowMarginCustomerDis = finder.castView(view, R.id.LowMargin_customer_dis, "field 'LowMarginCustomerDis'");
        view = finder.findRequiredView(source, R.id.LowMargin_goods_dis, "field 'LowMarginGoodsDis'");
        target.LowMarginGoodsDis = finder.castView(view, R.id.LowMargin_goods_dis, "field 'LowMarginGoodsDis'");
        // No-data placeholders for the buyer and product rankings, made visible when the matching
        // list is null or empty.
        view = finder.findRequiredView(source, R.id.contributions_nodata, "field 'contributionsNodata'");
        target.contributionsNodata = finder.castView(view, R.id.contributions_nodata, "field 'contributionsNodata'");
        view = finder.findRequiredView(source, R.id.contributions_goods_nodata, "field 'contributionsGoodsNodata'");
        target.contributionsGoodsNodata = finder.castView(view, R.id.contributions_goods_nodata, "field 'contributionsGoodsNodata'");
        // Icons for second and third place in both rankings. getNetData hides each one together
        // with its row when the list is too short.
        view = finder.findRequiredView(source, R.id.second_rank_iv, "field 'secondRankIv'");
        target.secondRankIv = finder.castView(view, R.id.second_rank_iv, "field 'secondRankIv'");
        view = finder.findRequiredView(source, R.id.third_rank_iv, "field 'thirdRankIv'");
        target.thirdRankIv = finder.castView(view, R.id.third_rank_iv, "field 'thirdRankIv'");
        view = finder.findRequiredView(source, R.id.second_rank_iv_goods, "field 'secondRankIvGoods'");
        target.secondRankIvGoods = finder.castView(view, R.id.second_rank_iv_goods, "field 'secondRankIvGoods'");
        view = finder.findRequiredView(source, R.id.third_rank_iv_goods, "field 'thirdRankIvGoods'");
        target.thirdRankIvGoods = finder.castView(view, R.id.third_rank_iv_goods, "field 'thirdRankIvGoods'");
    }

    /**
     * Clears every field that bind set, so the fragment holds no view references once its view is
     * destroyed. It does not remove listeners or change the views themselves, and it must be given
     * the same target that was bound.
     */
    @Override
    public void unbind(T target) {
        // From here until the next bind, all the fragment's view fields are null, so anything that
        // runs after onDestroyView must not touch them.
        target.titleTime = null;
        target.orderTotalMoney = null;
        target.orderTotalNum = null;
        target.Prize = null;
        target.customerNum = null;
        target.buyLl = null;
        target.lossLl = null;
        target.returnLl = null;
        target.titleProfit = null;
        target.webView = null;
        target.contributionsTag = null;
        target.contributionsTitle = null;
        target.station = null;
        target.secendRankLl = null;
        target.thirdRankLl = null;
        target.firstRankLl = null;
        target.contributionsTagGoods = null;
        target.contributionsTitleGoods = null;
        target.stationGoods = null;
        target.secendRankLlGoods = null;
        target.thirdRankLlGoods = null;
        target.firstRankLlGoods = null;
        target.OverdueAccountsIv = null;
        target.OverdueAccountsTitle = null;
        target.OverdueAccountsNum = null;
        target.getDetail = null;
        target.noOrderCustomerIv = null;
        target.noOrderCustomerTitle = null;
        target.noOrderCustomerNum = null;
        target.noOrderCustomerGetDetail = null;
        target.LowMarginCustomerIv = null;
        target.LowMarginCustomerTitle = null;
        target.LowMarginCustomerNum = null;
        target.LowMarginCustomerGetDetail = null;
        target.LowMarginGoodsIv = null;
        target.LowMarginGoodsTitle = null;
        target.LowMarginGoodsNum = null;
        target.LowMarginGoodsGetDetail = null;
        target.scrollView = null;
        // refresh also becomes null here. That is the state setUserVisibleHint checks for before
        // it starts a refresh.
        target.refresh = null;
        target.buyNum = null;
        target.buyMoney = null;
        target.lossNum = null;
        target.lossMoney = null;
        target.returnNum = null;
        target.returnMoney = null;
        target.secendRankMaori = null;
        target.secendRankMaoriRate = null;
        target.thirdRankName = null;
        target.thirdRankMaori = null;
        target.thirdRankMaoriRate = null;
        target.firstRankName = null;
        target.firstRankMaori = null;
        target.firstRankMaoriRate = null;
        target.secendRankGoodsName = null;
        target.secendRankGoodsMaori = null;
        target.secendRankGoodsMaoriRate = null;
        target.thirdRankGoodsName = null;
        target.thirdRankGoodsMaori = null;
        target.thirdRankGoodsMaoriRate = null;
        target.firstRankGoodsName = null;
        target.firstRankGoodsMaori = null;
        target.firstRankGoodsMaoriRate = null;
        target.secendRankName = null;
        target.OverdueAccountsCl = null;
        target.OverdueAccountsCd = null;
        target.noOrderCustomerCd = null;
        target.LowMarginCustomerCd = null;
        target.LowMarginGoodsCd = null;
        target.OverdueAccountsDis = null;
        target.noOrderCustomerDis = null;
        target.LowMarginCustomerDis = null;
        target.LowMarginGoodsDis = null;
        target.contributionsNodata = null;
        target.contributionsGoodsNodata = null;
        target.secondRankIv = null;
        target.thirdRankIv = null;
        target.secondRankIvGoods = null;
        target.thirdRankIvGoods = null;
    }
}
