/*
 * Shows one advert card and reacts to taps on it. On every resume the advert is fetched and stored
 * in data; when it is present, its image, read count, name and title fill the card. The click
 * handler reads the same data field. A tap opens the ERP intro screen only once a loaded advert
 * has type "ERP"; in every other case it shows a toast.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseFragment;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.companyservice.ERPIntroActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.util.ToastUtils;

public class Child2NewIndexFragment1 extends BaseFragment {

    SimpleDraweeView pic;
    TextView tvTitle;
    View view;
    TextView tvScan;
    TextView btnDetail;
    TextView tvName;
    ConstraintLayout cardLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child2_new_index_fragment1;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setEvent() {
        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constant-first equals tolerates a null type; before the first successful
                // load data is null, so taps only show the toast.
                if (data != null && "ERP".equals(data.getType())) {
                    Intent intent = new Intent(getContext(),ERPIntroActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.getInstance(getContext()).showToast("敬请期待");
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    /**
     * Shared between the network callback and the click handler, and replaced by each response.
     */
    private AdvertBean data;

    @Override
    public void onResume() {
        super.onResume();

        // Unlike the other cards, this request is sent on every resume without a login check.
        ApiServiceManager.getApiService().getAdvert()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<AdvertBean>>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResult<AdvertBean> result) {
                        // Assigned before the null check, so a response without data also clears
                        // the previous advert and turns later taps back into the toast.
                        data = result.getData();
                        if (data!=null) {
                            pic.setImageURI(data.getAdvertImg());
                            tvScan.setText(data.getReadNum());
                            tvName.setText(data.getAdvertName());
                            tvTitle.setText(data.getAdvertTitle());
                        }
                    }
                });
    }
}
