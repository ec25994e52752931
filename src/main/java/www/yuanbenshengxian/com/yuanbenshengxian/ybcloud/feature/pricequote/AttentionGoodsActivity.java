/*
 * Shows the goods the user follows, or, when there are none, a grid of recommended goods to pick
 * from. doNetWork calls aliSelect; an empty or null result falls through to aliRecommend, and
 * setMyAttentionVisible shows exactly one of the two layouts. New follows arrive either from the
 * recommended grid through addSet and the attention button, or as a comma-joined String event
 * posted by AddGoodsActivity; both paths end in aliAdd, which reloads the list. Removals are kept
 * in deleteList during edit mode and sent only when editing ends.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.pricequote;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.base.BaseResult;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.ApiServiceManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.DefaultObserver;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.network.RxTransformers;

public class AttentionGoodsActivity extends BaseActivity {

    ImageButton back;
    RelativeLayout btnAdd;
    RecyclerView rvRecommend;
    TextView btnAttention;
    LinearLayout layoutRecommend;
    TextView btnEdit;
    RecyclerView rvMyAttention;
    RelativeLayout layoutMyAttention;
    /**
     * True while delete buttons show; convert reads it, so a change needs notifyDataSetChanged
     * before it appears.
     */
    boolean isEdit = false;
    private BaseQuickAdapter<MyAttentionBean, BaseViewHolder> myAttentionAdapter;
    private BaseQuickAdapter<RecommendBean, BaseViewHolder> recommendAdapter;
    /**
     * Guids of followed goods removed from the grid in edit mode but not yet sent to the server.
     */
    private ArrayList<String> deleteList = new ArrayList<>();
    /**
     * Backing list of the followed grid; the adapter is built on it and aliSelect hands the new
     * list to setNewData, so onMove reorders rows by editing this list.
     */
    private List<MyAttentionBean> list = new ArrayList<>();
    /**
     * Breed ids picked in the recommended grid, cleared once aliAdd succeeds.
     */
    private HashSet<String> addSet = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_goods;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registration has to happen before AddGoodsActivity, started from this screen, posts its
        // ids; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initRvRecommend();
        initRvMyAttention();
    }

    @Override
    protected void setEvent() {

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AttentionGoodsActivity.this, AddGoodsActivity.class));
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving edit mode sends the removals gathered in deleteList before the flag
                // flips; the full redraw then shows or hides every delete button.
                if (isEdit) {
                    aliDelete();
                }
                isEdit = !isEdit;
                btnEdit.setText(isEdit ? "完成" : "编辑");
                myAttentionAdapter.notifyDataSetChanged();

            }
        });
        btnAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (addSet.size() == 0) {
                    Toast.makeText(AttentionGoodsActivity.this, "请选择要关注的商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (Iterator<String> it = addSet.iterator(); it.hasNext(); ) {
                    String breed_id = it.next();
                    sb.append(breed_id);
                    sb.append(",");
                }

                // Only recommended-grid picks are sent here; dropping the last comma works because
                // addSet is non-empty.
                sb.deleteCharAt(sb.length() - 1);
                aliAdd(sb.toString());
            }
        });
    }

    @Override
    protected void doNetWork() {
        aliSelect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRvMyAttention() {

        rvMyAttention.setLayoutManager(new GridLayoutManager(this, 4));

        myAttentionAdapter = new BaseQuickAdapter<MyAttentionBean, BaseViewHolder>(R.layout.item_rv_my_attention, list) {
            @Override
            protected void convert(BaseViewHolder helper, MyAttentionBean item) {
                helper.setText(R.id.tv_goods, item.getBreed());
                // setGone shows the delete button only while isEdit is true, and registering it as
                // a child click routes taps to onItemChildClick.
                helper.setGone(R.id.btn_delete, isEdit);
                helper.addOnClickListener(R.id.btn_delete);
            }
        };


        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //允许上下左右拖动。
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Swipe flags are 0, so items can only be dragged, never swiped, and onSwiped does
                // nothing.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moves the item by remove then insert: for A,B,C dragged from 0 to 2, removing
                // gives B,C and inserting at 2 gives B,C,A.
                MyAttentionBean item = list.get(fromPosition);
                list.remove(fromPosition);
                list.add(toPosition,item);
                myAttentionAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return false;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging starts on a long press of any item.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        itemTouchHelper.attachToRecyclerView(rvMyAttention);


        rvMyAttention.setAdapter(myAttentionAdapter);
        myAttentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The guid is read before remove, because afterwards position points at the next
                // item.
                deleteList.add(myAttentionAdapter.getData().get(position).getGuid());
                myAttentionAdapter.remove(position);
            }
        });

    }

    private void initRvRecommend() {
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 4));

        recommendAdapter = new BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_rv_rcommend, new ArrayList<RecommendBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendBean item) {
                helper.setText(R.id.tv_goods, item.getBreed());
                // The background reflects the follow flag, so notifyItemChanged after a tap
                // redraws the item as selected or unselected.
                helper.setBackgroundRes(R.id.tv_goods, item.isFollow() ? R.drawable.bg_cloud_stroke_blue_r6 : R.drawable.bg_cloud_gray_r6);
            }
        };
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendBean bean = recommendAdapter.getData().get(position);
                // Toggles the flag and keeps addSet in step: a second tap on the same item removes
                // its id again.
                bean.setFollow(!bean.isFollow());
                if (bean.isFollow()) {
                    addSet.add(bean.getBreed_id());
                } else {
                    addSet.remove(bean.getBreed_id());
                }
                recommendAdapter.notifyItemChanged(position);
            }
        });


    }

    private void setMyAttentionVisible(boolean visible) {

        // Exactly one of the followed and recommended layouts is visible at a time.
        layoutMyAttention.setVisibility(visible ? View.VISIBLE : View.GONE);
        layoutRecommend.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void aliSelect() {
        ApiServiceManager.getApiService().aliSelect()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<MyAttentionBean>>>(this, true) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<MyAttentionBean>> response) {

                        // The field is replaced before the check; a null or empty result switches
                        // the screen to recommendations instead of passing the list to the
                        // adapter.
                        list = response.getData();

                        if (list == null || list.size() <= 0) {
                            aliRecommend();
                        } else {

                            myAttentionAdapter.setNewData(list);
                            setMyAttentionVisible(true);
                        }
                    }
                });
    }

    private void aliRecommend() {
        ApiServiceManager.getApiService().aliRecommend()
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult<ArrayList<RecommendBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseResult<ArrayList<RecommendBean>> response) {
                        recommendAdapter.setNewData(response.getData());
                        setMyAttentionVisible(false);
                    }
                });
    }

    /**
     * EventBus calls this for every String posted while the activity is registered, such as the
     * comma-joined ids from AddGoodsActivity; the attention button also calls it directly. On
     * success the picks are cleared and aliSelect reloads, which shows the followed layout once
     * the list is non-empty.
     */
    @Subscribe
    public void aliAdd(final String breed_id) {
        ApiServiceManager.getApiService().aliAdd(breed_id)
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this, true) {
                    @Override
                    public void onSuccess(BaseResult response) {
                        addSet.clear();
                        aliSelect();
                    }
                });
    }

    private void aliDelete() {
        // Nothing to send when no item was removed during editing.
        if (deleteList.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deleteList.size(); i++) {
            sb.append(deleteList.get(i));
            sb.append(",");
        }

        // Joins guids with commas: g1 and g2 give g1,g2 once the trailing comma is dropped.
        sb.deleteCharAt(sb.length() - 1);
        ApiServiceManager.getApiService().aliDelete(sb.toString())
                .compose(RxTransformers.transform(this))
                .subscribe(new DefaultObserver<BaseResult>(this, true) {
                    @Override
                    public void onSuccess(BaseResult response) {
                        deleteList.clear();
                        // If the removals emptied the grid, recommendations replace it, as
                        // aliSelect does for an empty list.
                        if (myAttentionAdapter.getData().size() == 0) {
                            aliRecommend();
                        }
                    }
                });
    }

}
