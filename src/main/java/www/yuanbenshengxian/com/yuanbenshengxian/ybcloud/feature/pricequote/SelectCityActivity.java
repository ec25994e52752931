/*
 * Shows a searchable list of cities indexed by letter and returns the city the user picks to the
 * caller. The base activity's hooks supply the layout and each setup step. initData prepares the
 * pinyin converter with a city dictionary, initView builds the indexed list, setEvent attaches the
 * search watcher, and doNetWork loads the full city list. Each change to the search text replaces
 * the adapter's data with the server's matches. A tap on a list row or on a hot-city header entry
 * ends in onCityClickListener, which stores the city and finishes with RESULT_OK.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.first.order.bean.SimpleTextWatcher;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class SelectCityActivity extends BaseActivity implements CityIndexableHeaderAdapter.OnCityClickListener {

    IndexableLayout indexableLayout;

    ImageView back;

    ClearEditText searchEt;
    LinearLayout titleBar;
    TextView tvLocationCity;
    TextView btnRelocation;
    RelativeLayout layoutLocation;

    /**
     * Created in initIndexLayout. Both the full-list load and the search callback overwrite its
     * data, so the most recent response decides what is shown.
     */
    private CityIndexableAdapter cityAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initData() {
        // Configures the library-wide Pinyin converter with the CnCity dictionary, which supplies
        // readings for city names.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
    }

    @Override
    protected void initView() {
        searchEt.setHint("输入城市名或拼音");
        initIndexLayout();
    }

    @Override
    protected void setEvent() {
        searchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is sent on every change, including an empty string when the box
                // is cleared. Each change starts its own request, and each response replaces the
                // list contents as it arrives.
                aliFindCity(s.toString().trim());
            }
        });
    }

    @Override
    protected void doNetWork() {
        aliCities();
    }

    private void initIndexLayout() {
        cityAdapter = new CityIndexableAdapter(this);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setAdapter(cityAdapter);
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setCompareMode(0);
        // Row taps go to the same handler as hot-city header taps, so both paths save and return a
        // city in the same way.
        cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityBean.AllEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityBean.AllEntity entity) {
                onCityClickListener(entity.getCity());
            }
        });
    }

    //获取所有城市
    private void aliCities() {
        ApiServiceManager.getApiService()
                .aliCitys().compose(RxTransformers.<BaseResult<CityBean>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<CityBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseResult<CityBean> result) {
                        // The complete list fills the indexed adapter. The hot cities are wrapped
                        // as the single element of an outer list, because the header adapter's
                        // constructor takes a list of lists.
                        CityBean cityBean = result.getData();
                        cityAdapter.setDatas(cityBean.getAll());
                        ArrayList<List<CityBean.HotEntity>> hotList = new ArrayList<>();
                        hotList.add(cityBean.getHot());
                        // A new header adapter is added on each successful load. The activity is
                        // passed both as the context and as the click listener that receives
                        // hot-city taps.
                        indexableLayout.addHeaderAdapter(new CityIndexableHeaderAdapter(SelectCityActivity.this, "热", "热门城市", hotList, SelectCityActivity.this));
                    }
                });
    }

    //搜索城市
    private void aliFindCity(String cityName) {
        ApiServiceManager.getApiService()
                .aliFindCity(cityName).compose(RxTransformers.<BaseResult<List<CityBean.AllEntity>>>transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<CityBean.AllEntity>>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<List<CityBean.AllEntity>> result) {
                        cityAdapter.setDatas(result.getData());
                    }
                });
    }


    //选择城市
    @Override
    public void onCityClickListener(String city) {
        // Records the city through LoginManager.saveCurCity before setting the result. The caller
        // reads the same value from the "city" extra.
        LoginManager.saveCurCity(city);
        setResult(RESULT_OK, new Intent().putExtra("city", city));
        finish();
    }
}
