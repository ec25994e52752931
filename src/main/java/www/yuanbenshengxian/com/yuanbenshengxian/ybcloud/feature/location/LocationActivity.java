/*
 * Shows a city picker: a search box and a list of a fixed set of cities indexed by first letter,
 * topped by a hot-cities header that repeats the same cities in a grid. initView sets the search
 * hint and then builds the list, while the other BaseActivity hooks do nothing. The cities go from
 * one local list into CityIndexableAdapter for the indexed rows and, wrapped in a one-element
 * list, into CityIndexableHeaderAdapter for the header.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.location;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview.ClearEditText;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;

//选择城市
public class LocationActivity extends BaseActivity {
    IndexableLayout indexableLayout;
    ImageView back;
    ClearEditText searchEt;
    LinearLayout titleBar;
    TextView tvLocationCity;
    TextView btnRelocation;
    RelativeLayout layoutLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void doNetWork() {

    }

    @Override
    protected void initView() {
        searchEt.setHint("输入城市名或拼音");
        initIndexLayout();
    }

    @Override
    protected void setEvent() {

    }
//初始化索引列表
    private void initIndexLayout() {

        final CityIndexableAdapter Indexadapter = new CityIndexableAdapter(this);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setAdapter(Indexadapter);
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setCompareMode(0);
        final List<CityEntity> list = new ArrayList<>();

        list.add(new CityEntity("阿坝"));
        list.add(new CityEntity("鞍山"));
        list.add(new CityEntity("安康"));
        list.add(new CityEntity("成都"));
        list.add(new CityEntity("武汉"));
        list.add(new CityEntity("天津"));
        list.add(new CityEntity("北京"));
        list.add(new CityEntity("绵阳"));
        list.add(new CityEntity("德阳"));
        Indexadapter.setDatas(list);
        Indexadapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {

            }
        });
        //添加Header
        final List<List<CityEntity>> cities = new ArrayList<>();
        // Wrapping the whole list as the only element makes the header a single row holding all
        // nine cities, which the header adapter lays out as three grid rows of three.
        cities.add(list);
        // "热" becomes the header's entry in the index bar and "热门城市" becomes its heading text,
        // matching the index and indexTitle constructor parameters.
        CityIndexableHeaderAdapter hotCityIndexableHeaderAdapter = new CityIndexableHeaderAdapter(LocationActivity.this, "热", "热门城市", cities);
        indexableLayout.addHeaderAdapter(hotCityIndexableHeaderAdapter);
    }
}
