/*
 * Shows price quotes for one selected city: a horizontal top list of PriceBean items and a
 * vertical bottom list of markets, where each market row holds its own nested list of varieties.
 * initView builds both adapters empty and picks the starting city, setEvent wires the toolbar
 * clicks, and getData fills both lists with two requests keyed by cityStr. Data reloads on every
 * onResume except the resume right after a city was picked, because onActivityResult has already
 * reloaded for that pick. Taps on rows and headers open detail screens, passing ids and names as
 * Intent extras.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.BaseAdapterHelper;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.PriceBean;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.search.SearchActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

/**
 * 报价
 */
public class PriceQuoteAc extends BaseActivity {
    /**
     * Request code shared by the rightTv and rightMenu clicks; onActivityResult acts only on
     * results that carry this code with RESULT_OK.
     */
    public static final int rquest_city=200;
    /**
     * These view fields are package-private and have no initializer because
     * PriceQuoteAc$$ViewBinder assigns them, so they are null until that binding has run.
     */
    ImageView back;
    RelativeLayout searchRl;
    ImageView rightMenu;
    TextView rightTv;
    TextView title;
    TextView goToAll;
    RecyclerView recyclerTop;
    RecyclerView recyclerBottom;
    ProgressBar recyclerTopProgress;
    private QuickAdapter<PriceBean> adapterTop;
    private QuickAdapter<WholeSaleMarketBean> adapterBottom;
    /**
     * Set in initView and changed by a city pick. It is sent to both requests in getData and read
     * at click time when opening GoodsDetailAc.
     */
    private String cityStr="";
    private boolean isonActivityResulted=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_quote;
    }

    /**
     * Left empty; loading is driven from onResume and onActivityResult through getData.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rightMenu.setImageResource(R.drawable.cloud_location_w);
        // Starts with no items until getData fills it with replaceAll; each bound market row gets
        // its own inner list.
        adapterBottom=new QuickAdapter<WholeSaleMarketBean>(PriceQuoteAc.this,R.layout.item_pricequote_rv_bottom) {
            @Override
            protected void convert(BaseAdapterHelper helper, final WholeSaleMarketBean item, int position) {
                helper.setText(R.id.name,item.getBazaar());
                helper.setText(R.id.date,item.getTime());
                // A fresh layout manager and adapter are set on every bind, because recycled rows
                // are reused for other markets and each market's var list differs.
                RecyclerView recycler= (RecyclerView) helper.getView(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(PriceQuoteAc.this,LinearLayoutManager.VERTICAL,false));
                recycler.setAdapter(new QuickAdapter<WholeSaleMarketBean.VarBean>(PriceQuoteAc.this,R.layout.item_pricequote_rv_bottom_item,item.getVar()) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, final WholeSaleMarketBean.VarBean item1, int position) {
                        Resources resources = getResources();
                        // Alternates row backgrounds by inner position: even rows (0, 2, ...) use
                        // the cloud_pfsc_bg drawable and odd rows plain white.
                        if (position%2!=0)
                            helper.getView(R.id.container).setBackgroundColor(resources.getColor(R.color.white));
                        else
                            helper.getView(R.id.container).setBackground(resources.getDrawable(R.drawable.cloud_pfsc_bg));

                        helper.setText(R.id.goodName,item1.getBreed());
                        // Average price and unit are joined with no separator, so "3.5" and "kg"
                        // show as "3.5kg".
                        helper.setText(R.id.price,item1.getAve_price()+item1.getUnit());
                        // Only a non-empty rate sets the raise text and color, and the rate must
                        // be numeric text because parseDouble throws on anything else.
                        if (!TextUtils.isEmpty(item1.getRate())){
                            helper.setText(R.id.raise,item1.getRate()+"%");
                            double d=Double.parseDouble(item1.getRate());
                            // The sign picks the color: 0 is blue, above 0 red, below 0 green, so
                            // "-1.2" shows "-1.2%" in green.
                            if (d==0)
                            helper.setTextColor(R.id.raise,resources.getColor(R.color.color_price_blue));
                            else if (d>0)
                                helper.setTextColor(R.id.raise,resources.getColor(R.color.color_price_red));
                            else
                                helper.setTextColor(R.id.raise,resources.getColor(R.color.color_price_green));

                        }
                        // The listener captures both the outer market item and the inner item1, so
                        // the detail screen gets the market id and name plus the tapped variety's
                        // breed as posId.
                        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent in=new Intent(PriceQuoteAc.this,WholeMarketDetailAc.class);
                                in.putExtra("id",item.getBazaar_id());
                                in.putExtra("posId",item1.getBreed());
                                in.putExtra("name",item.getBazaar());
                                startActivity(in);
                            }
                        });
                    }
                });
                // Only the header area opens the whole-market screen; taps on inner rows go to
                // WholeMarketDetailAc instead.
                helper.setOnClickListener(R.id.header_click_area,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in=new Intent(PriceQuoteAc.this, WholesaleMarketAc.class);
                        in.putExtra("id",item.getBazaar_id());
                        in.putExtra("name",item.getBazaar());
                        startActivity(in);
                    }
                });
            }
        };
        recyclerBottom.setLayoutManager(new LinearLayoutManager(PriceQuoteAc.this,LinearLayoutManager.VERTICAL,false));
        recyclerBottom.setNestedScrollingEnabled(false);
        recyclerBottom.setAdapter(adapterBottom);

        recyclerTop.setLayoutManager(new LinearLayoutManager(PriceQuoteAc.this,LinearLayoutManager.HORIZONTAL,false));
        adapterTop=new QuickAdapter<PriceBean>(PriceQuoteAc.this,R.layout.item_pricequote_rv_top) {
            @Override
            protected void convert(BaseAdapterHelper helper, final PriceBean item, int position) {
                helper.setText(R.id.goodName,item.getBreed());
                helper.setText(R.id.price,item.getAve_price());
                helper.setText(R.id.unit,item.getUnit());
                // Defaults to 0, so a missing or empty rate falls into the blue unchanged branch
                // below.
                double rate=0;
                if (!TextUtils.isEmpty(item.getRate())){
                    rate=Double.parseDouble(item.getRate());
                }
                Resources resources = getResources();
                // Only the positive branch adds a sign by hand, because String.valueOf already
                // keeps the minus: rate "2.5" shows "+2.5", "-1" shows "-1.0" and "0" shows "0.0".
                // Every branch sets the text, both colors and the icon, so a recycled cell is
                // fully reset.
                if (rate>0){
                    helper.setText(R.id.rateTv,"+"+rate);
                    helper.setTextColor(R.id.rateTv,resources.getColor(R.color.color_price_red));
                    helper.setTextColor(R.id.percentTv,resources.getColor(R.color.color_price_red));
                    helper.setImageDrawable(R.id.upOrDown_iv,resources.getDrawable(R.drawable.icon_price_up));
                }else if (rate<0){
                    helper.setText(R.id.rateTv,String.valueOf(rate));
                    helper.setTextColor(R.id.rateTv,resources.getColor(R.color.color_price_green));
                    helper.setTextColor(R.id.percentTv,resources.getColor(R.color.color_price_green));
                    helper.setImageDrawable(R.id.upOrDown_iv,resources.getDrawable(R.drawable.icon_price_down));
                }else{
                    helper.setText(R.id.rateTv,String.valueOf(rate));
                    helper.setTextColor(R.id.rateTv,resources.getColor(R.color.color_price_blue));
                    helper.setTextColor(R.id.percentTv,resources.getColor(R.color.color_price_blue));
                    helper.setImageDrawable(R.id.upOrDown_iv,resources.getDrawable(R.drawable.cloud_price_quote_blue));
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cityStr is read when the row is tapped, not when it was bound, so the
                        // intent carries the city current at tap time.
                        Intent intent=new Intent(PriceQuoteAc.this,GoodsDetailAc.class);
                        intent.putExtra("id",item.getGuid());
                        intent.putExtra("name",item.getBreed());
                        intent.putExtra("city",cityStr);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerTop.setAdapter(adapterTop);

        // TextUtils.isEmpty covers both null and empty, so either case falls back to the fixed
        // default city.
        if (TextUtils.isEmpty(LoginManager.getCurCity()))
            cityStr="成都";
        else
            cityStr=LoginManager.getCurCity();
        rightTv.setText(cityStr);
        // rightTv shows the city and, like rightMenu, opens the city picker.
        rightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search with the tab extra set to 2.
                Intent intent=new Intent(PriceQuoteAc.this,SearchActivity.class);
                intent.putExtra("tab",2);
                startActivity(intent);
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PriceQuoteAc.this,SelectCityActivity.class);
                startActivityForResult(intent,rquest_city);
            }
        });
        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PriceQuoteAc.this,SelectCityActivity.class);
                startActivityForResult(intent,rquest_city);
            }
        });
        goToAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login, tapping goToAll opens the login screen instead of
                // AttentionGoodsActivity.
                if (LoginManager.isLogin())
                 startActivity(new Intent(PriceQuoteAc.this,AttentionGoodsActivity.class));
                else
                    startActivity(new Intent(PriceQuoteAc.this,LoginYbCloudActivity.class));
            }
        });
    }

    /**
     * Also empty, so no request starts here; with the flag initially false, the first load comes
     * from onResume.
     */
    @Override
    protected void doNetWork() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult has already loaded data for this resume; reset so later resumes refresh again
        if (!isonActivityResulted){
            getData();
        }else{
            isonActivityResulted=false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned Intent is expected to carry a "city" extra. The
        // flag is set before loading because onActivityResult runs before the next onResume.
        if (requestCode==rquest_city&&resultCode==RESULT_OK){
            cityStr=data.getStringExtra("city");
            // The label is updated before getData, so the visible city matches what both requests
            // send.
            rightTv.setText(cityStr);
            isonActivityResulted=true;
            getData();
        }
    }

    /**
     * Sends two independent requests for the same city, and either may finish first. The progress
     * bar belongs to the top list and is hidden when that request succeeds or fails.
     */
    private void getData() {
        // Shown before both requests start; only the top request's callbacks hide it.
        recyclerTopProgress.setVisibility(View.VISIBLE);
        ApiServiceManager.getApiService()
                .aliShowPrice(cityStr)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<List<PriceBean>>>(this,false) {
                    @Override
                    public void onSuccess(BaseResult<List<PriceBean>> info) {
                        // replaceAll swaps in the whole list for the current city.
                        adapterTop.replaceAll(info.getData());
                        recyclerTopProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        recyclerTopProgress.setVisibility(View.GONE);
                        // The bar is hidden before handing over to DefaultObserver's own error
                        // handling.
                        super.onError(e);
                    }
                });
        // This request overrides no onError, so a failure goes to DefaultObserver's default
        // handling and replaceAll never runs, leaving the bottom list as it was.
        ApiServiceManager.getApiService()
                .bazaar(cityStr)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<WholeSaleMarketBean>>>(this,false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<WholeSaleMarketBean>> info) {
                        adapterBottom.replaceAll(info.getData());
                    }
                });
    }
}
