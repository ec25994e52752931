/*
 * Lets the user pick up to five themes from a server list and then save the choice. initView sets
 * up the jump button from the launch extra, installs a flow-layout RecyclerView, and fetches
 * themes. The fetch fills list, which the adapter then shares by reference, so taps in the adapter
 * flip focus flags on the same beans that addThemes later reads. nowChoosed and nowPerson are
 * running totals kept by the fetch and by each tap. On confirm, the focused guids go to the server
 * when logged in, or to SharedPreferences otherwise, before opening the main screen.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.choosethme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.StatusBarUtils;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.DensityUtil;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.index.YbCloudMainAc;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class ChooseThmeAc extends BaseActivity {

    /**
     * Intent extra key read in initWhere; its value picks between the two FROM_ constants.
     */
    public static final String WHERE_FROM = "form";
    public static final int FROM_OPEN_APP = 1;
    public static final int FROM_MINE_SETTING = 2;

    TextView jump;
    TextView title;
    RecyclerView recyclerView;
    TextView personNum;
    TextView sure;

    private FlowAdapter flowAdapter;
    private List<ThemeListBean> list = new ArrayList<>();
    /**
     * Count of focused themes; seeded from the server's focus flags and changed by one on each
     * accepted tap.
     */
    private int nowChoosed = 0;
    /**
     * Sum of getUserNum over focused themes, shown in personNum.
     */
    private int nowPerson = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_thme;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtils.setDarkStatusIcon(true, this);
        initWhere();
        initRecyclerView();
        getThemes();
    }

    @Override
    protected void setEvent() {
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addThemes();
            }
        });
    }

    private void initWhere(){
        // A missing extra defaults to FROM_MINE_SETTING; any value other than the two constants
        // leaves jump without a listener.
        int from = getIntent().getIntExtra(WHERE_FROM,FROM_MINE_SETTING);
        if (from ==FROM_OPEN_APP){
            jump.setText("跳过");
            jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening with FROM_OPEN_APP leads straight to the main screen.
                    startActivity(new Intent(ChooseThmeAc.this, YbCloudMainAc.class));
                    finish();
                }
            });
        }else if (from ==FROM_MINE_SETTING){
            jump.setText("返回");
            jump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    private void initRecyclerView(){
        FlowLayoutManagerCenter layoutManager = new FlowLayoutManagerCenter();
        // The spacing is 10dp converted to pixels for this device's density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 10)));
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with the empty list; getThemes swaps in the fetched data later
        // through addAll.
        flowAdapter = new FlowAdapter(list);
        recyclerView.setAdapter(flowAdapter);
    }

    private void getThemes(){
        ApiServiceManager.getApiService().getThemes()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<ThemeListBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<ThemeListBean>> baseResult) {
                        // A null result or null data leaves the empty list and the totals
                        // untouched.
                        if (baseResult != null && baseResult.getData() != null){
                            // Replaces the field's reference, so the adapter, once given this
                            // list, points at the same objects.
                            list = baseResult.getData();
                            for (ThemeListBean bean : list) {
                                if (bean.isFocus()){
                                    // Themes the server already marks as focused count toward the
                                    // limit and the person total.
                                    nowChoosed++;
                                    nowPerson += bean.getUserNum();
                                    // Set inside the loop, so personNum is only written when at
                                    // least one theme is focused.
                                    personNum.setText(nowPerson + "");
                                }
                            }
                            // With no focused theme the button keeps whatever state the layout
                            // gave it.
                            if (nowChoosed>0){
                                sure.setBackground(getResources().getDrawable(R.drawable.bg_blue_r25));
                                sure.setClickable(true);
                            }
                            // Must come after the counting so the first render already reflects
                            // the totals.
                            flowAdapter.addAll(list);
                        }
                    }
                });
    }

    /**
     * Joins the guids of focused themes with commas, then either posts them or stores them locally
     * before moving to the main screen.
     */
    private void addThemes(){
        // No loaded themes means nothing to save and no navigation.
        if (list==null || list.size() ==0){return;}
        StringBuffer sb = new StringBuffer();
        for (ThemeListBean themeListBean : list) {
            if (themeListBean.isFocus()){
                sb.append(themeListBean.getGuid());
                // Leaves a trailing comma, e.g. guids a and b give "a,b,", which the substring
                // below trims to "a,b".
                sb.append(",");
            }
        }

        // 如果登录了向服务器提交,没登陆的话直接跳转,同时将数据存入sp
        if (LoginManager.isLogin() && sb.length() != 0){
            // Only reached with a non-empty buffer, so cutting the last character is always the
            // trailing comma.
            ApiServiceManager.getApiService().addThemes(sb.substring(0, sb.length() - 1))
                    .compose(RxTransformers.transform(this))
                    .subscribe(new DefaultObserver<BaseResult>(this, false) {
                        @Override
                        public void onSuccess(BaseResult baseResult) {
                            // The main screen opens only when the server reports success;
                            // otherwise the user stays here.
                            if (baseResult != null && baseResult.isState()){
                                Intent intent = new Intent(ChooseThmeAc.this, YbCloudMainAc.class);
                                intent.putExtra("needChangePage", true);
                                intent.putExtra("where", 0);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
        }else {
            // Reached when logged out or when nothing is focused; an empty selection leaves the
            // stored themeIds value unchanged.
            SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
            if (sb.length() != 0){
                sp.edit().putString("themeIds",sb.substring(0, sb.length() - 1)).commit();
            }
            Intent intent = new Intent(this, YbCloudMainAc.class);
            // Same extras as the logged-in branch, so the main screen receives needChangePage with
            // where 0 on both paths.
            intent.putExtra("needChangePage", true);
            intent.putExtra("where", 0);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void doNetWork() {

    }

    /**
     * Renders each theme as a tappable label and updates the activity's totals and confirm button
     * on tap.
     */
    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ThemeListBean> list;
        /**
         * Five backgrounds for focused items, cycled by position.
         */
        public int[] bgs = {R.drawable.bg_choosetheme_1,
                R.drawable.bg_choosetheme_2,
                R.drawable.bg_choosetheme_3,
                R.drawable.bg_choosetheme_4,
                R.drawable.bg_choosetheme_5,};

        public FlowAdapter(List<ThemeListBean> list) {
            this.list = list;
        }

        /**
         * Swaps the backing reference rather than copying, then redraws every item.
         */
        public void addAll(List<ThemeListBean> list1){
            list = list1;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the root's layout params from flow_item are not
            // applied.
            return new MyHolder(View.inflate(ChooseThmeAc.this, R.layout.flow_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            TextView v = ((MyHolder) viewHolder).text;
            v.setText(list.get(i).getThemeName());

            if (list.get(i).isFocus()){
                v.setTextColor(getResources().getColor(R.color.white));
                // Position 7 gives 7 % 5 = 2, so it takes bg_choosetheme_3.
                v.setBackgroundDrawable(getResources().getDrawable(bgs[i%5]));
            }else {
                v.setTextColor(getResources().getColor(R.color.color_text_gary_cloud));
                v.setBackground(getResources().getDrawable(R.drawable.bg_choosetheme_normal));
            }

            // The listener captures position i from this bind; notifyDataSetChanged below rebinds
            // every item, renewing each listener.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sure.setClickable(true);
                    // Counts above five stop any toggle; this can only occur if the server marked
                    // more than five themes as focused.
                    if (nowChoosed>5) {return;}
                    // Unfocusing is always allowed and subtracts this theme's users from the
                    // total.
                    if (list.get(i).isFocus()){
                        list.get(i).setFocus(false);
                        nowChoosed--;
                        nowPerson = nowPerson - list.get(i).getUserNum();
                    }else if (nowChoosed<5){
                        list.get(i).setFocus(true);
                        nowChoosed++;
                        nowPerson = nowPerson + list.get(i).getUserNum();
                    }
                    personNum.setText(nowPerson + "");
                    // With zero chosen the button is disabled and shown in the light style; with
                    // one or more it gets the full style and stays clickable from the line above.
                    if (nowChoosed <1){
                        sure.setClickable(false);
                        sure.setBackground(getResources().getDrawable(R.drawable.bg_blue_light_r25));
                    }else {
                        sure.setBackground(getResources().getDrawable(R.drawable.bg_blue_r25));
                    }


                    // Redraws all items so the tapped one picks up its new focus colours.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            /**
             * Points to the flow_text view inside flow_item, the only view the adapter writes to.
             */
            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = (TextView) itemView.findViewById(R.id.flow_text);
            }
        }
    }
}
