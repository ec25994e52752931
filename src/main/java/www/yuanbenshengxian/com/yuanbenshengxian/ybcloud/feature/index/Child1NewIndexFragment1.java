/*
 * Shows yesterday's business figures on a home card and opens the daily report for yesterday when
 * the card is tapped. initData stores yesterday's date as text in format, and the click handler
 * later sends it to ManagementDailyAc. Each onResume refetches the daily figures, but only while
 * an LCB login is active, and fills the four text views from the response.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice.DailyBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.managementdaily.ManagementDailyAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class Child1NewIndexFragment1 extends BaseFragment {

    TextView tvOrderAmount;
    TextView tvOrderCount;
    TextView tvClientCount;
    TextView tvClientPrice;
    LinearLayout btnYesterday;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child1_new_index_fragment1;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setEvent() {
        btnYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads format at click time, so it relies on initData having set it; the value is
                // passed under the "date" extra.
                startActivity(new Intent(getActivity(), ManagementDailyAc.class).putExtra("date",format));
            }
        });
    }

    /**
     * Yesterday in yyyy-MM-dd form, taken from the device clock and default time zone.
     */
    private String format;

    @Override
    protected void initData() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so on the first day of a month
        // this yields the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date date = calendar.getTime();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        format = sDateFormat.format(date);

    }

    @Override
    protected void doNetWork() {

    }

    @Override
    public void onResume() {
        super.onResume();

        //日报表数据请求
        if (LoginManager.isLcbLogin()) {
            // Runs on every resume, so the figures refresh when the user comes back from another
            // screen.
            getDaily();
        }
    }

    private void getDaily() {
        ApiServiceManager.getLcbApiService().daily()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<DailyBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResult<DailyBean> result) {
                        DailyBean data = result.getData();
                        // A null payload leaves the figures from an earlier load on screen.
                        if (data != null) {

                            tvOrderAmount.setText(data.getOrderMoney());
                            tvOrderCount.setText(data.getOrderNum());
                            tvClientCount.setText(data.getByNum());
                            tvClientPrice.setText(data.getUnitPrice());
                        }
                    }
                });
    }
}
