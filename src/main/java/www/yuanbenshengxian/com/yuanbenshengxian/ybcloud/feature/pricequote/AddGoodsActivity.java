/*
 * Lets the user pick goods from an alphabetically indexed four-column grid and hands the picked
 * breed ids back through EventBus. doNetWork loads the full list and pre-selects entries the
 * server marks as followed. Typing in the search box replaces the grid with search results that
 * keep the current picks. The shared addSet holds the selected breed ids across both lists, and
 * the confirm button posts them as one comma-joined string and closes the screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class AddGoodsActivity extends BaseActivity {

    ImageView back;
    ClearEditText searchEt;
    LinearLayout titleBar;
    RecyclerView recyclerView;
    TextView tvChooseCount;
    TextView btn;
    IndexableLayout indexableLayout;
    private GoodsIndexableAdapter goodsAdapter;
    /**
     * Selected breed ids; being a set, an id seen in both the loaded and the searched list is
     * never counted twice, and the count label always shows its size.
     */
    private HashSet<String> addSet = new HashSet<>();
    /**
     * Counter of searches started; each aliFindVar call captures its own value so it can tell
     * whether it is still the latest search.
     */
    private int searchSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_goods2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initIndexLayout();
    }

    @Override
    protected void setEvent() {

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addSet.size() == 0) {
                    Toast.makeText(AddGoodsActivity.this, "请选择要关注的商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (Iterator<String> it = addSet.iterator(); it.hasNext(); ) {
                    String breed_id = it.next();
                    sb.append(breed_id);
                    sb.append(",");
                }

                // The set is non-empty here, so there is at least one trailing comma to drop; ids
                // a and b give a,b, in the set's iteration order.
                sb.deleteCharAt(sb.length() - 1);
                // AttentionGoodsActivity's aliAdd subscribes to String events, so while that
                // activity is registered this post sends the ids to the server from there.
                EventBus.getDefault().post(sb.toString());
                finish();

            }
        });
        searchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, including when the box is cleared, so an empty string
                // is also sent as a search.
                aliFindVar(s.toString().trim());
            }

        });
    }

    @Override
    protected void doNetWork() {
        aliVarieties();
    }

    private void initIndexLayout() {
        goodsAdapter = new GoodsIndexableAdapter(this);
        indexableLayout.setLayoutManager(new GridLayoutManager(this, 4));
        indexableLayout.setAdapter(goodsAdapter);
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setCompareMode(0);
        goodsAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<RecommendBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, RecommendBean entity) {
                // Flips the tapped entry's follow flag and mirrors it in addSet, then redraws the
                // whole grid and updates the count.
                entity.setFollow(!entity.isFollow());
                if (entity.isFollow()) {
                    addSet.add(entity.getBreed_id());
                }else {
                    addSet.remove(entity.getBreed_id());
                }
                goodsAdapter.notifyDataSetChanged();

                tvChooseCount.setText(String.valueOf(addSet.size()));
            }
        });
    }

    private void aliVarieties() {
        ApiServiceManager.getApiService().aliVarieties()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<RecommendBean>>>(this, true) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<RecommendBean>> response) {
                        goodsAdapter.setDatas(response.getData());

                        // Seeds addSet from the server's follow flags, so goods already followed
                        // start selected and count toward the label.
                        for (RecommendBean bean : response.getData()) {
                            if (bean.isFollow()) {
                                addSet.add(bean.getBreed_id());
                            }
                        }

                        tvChooseCount.setText(String.valueOf(addSet.size()));

                    }
                });
    }


    private void aliFindVar(String breed) {
        final int seq = ++searchSeq;
        ApiServiceManager.getApiService().aliFindVar(breed)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<RecommendBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<List<RecommendBean>> response) {
                        // Drops stale replies: typing a then ab starts searches 1 and 2, and if
                        // reply 1 arrives after search 2 began, searchSeq is 2 and reply 1 is
                        // ignored.
                        if (seq != searchSeq) {
                            return;
                        }
                        List<RecommendBean> result = response.getData();
                        for (int i = 0; i < result.size(); i++) {
                            RecommendBean bean = result.get(i);
                            // Marks each result whose breed id is in addSet as followed, so picks
                            // made earlier still show as selected; this only sets flags, so an
                            // entry the server sent as followed stays followed.
                            for (Iterator<String> it = addSet.iterator(); it.hasNext(); ) {
                                String breed_id = it.next();
                                if (breed_id.equals(bean.getBreed_id())) {
                                    bean.setFollow(true);
                                }
                            }
                        }
                        goodsAdapter.setDatas(result);
                    }
                });
    }
}
