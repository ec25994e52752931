/*
 * Binds purchase-task rows into a ListView, putting a letter header above the first row of each
 * sort-letter group. The adapter keeps its own list of SortModel items. getView fills each row for
 * one of two display modes (leftOrRight). It then uses target and each item's status to offer
 * either editable actions (enter a purchase, forward, close by long press, select) or read-only
 * viewing, and each action starts an activity through an Intent. Selection state lives on the
 * models: whenClickChoose flips it and sends 400 or 401 to the owner's Handler, and plzf joins all
 * chosen rows into one forward request. Closing a task posts to the server and sends 1 to the
 * Handler when the reply's state is true.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.diyview.sortlistview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.BaseBean;
import www.yuanbenshengxian.com.yuanbenshengxian.common.SystemState;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.dialog.SureDialog;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.CaiMaiModifyActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.CaimaiBeizhuActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.DianpuCaimai;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.ForWordListActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.HisChakanActivity;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.CaiMaiModifyBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.GoodsBean;
import www.yuanbenshengxian.com.yuanbenshengxian.first.caimai.bean.SortModel;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.Utils;
import www.yuanbenshengxian.com.yuanbenshengxian.utils.XUtilsHelper;

//采购任务Adapter
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Adapter-owned list. The constructor and updateListView copy elements into it, so later
     * changes to the caller's list are not seen until updateListView runs again.
     */
    private ArrayList<SortModel> list = new ArrayList();
    private Context mContext;

    /**
     * Mode selector read in getView: 0 offers status-dependent editing actions, and any other
     * value shows every row read-only with a "查看" button.
     */
    private int target = 0;
    /**
     * Display mode. 1 shows stock, reference price, advised quantity and order quantity. 2 shows
     * the actual quantity, price, amount, buy date and supplier. Any other value skips both
     * blocks.
     */
    private int leftOrRight = 1;
    /**
     * Holder of the row most recently bound or created in getView. whenClickChoose reads its
     * checkbox, so it refers to whichever row getView handled last.
     */
    private ViewHolder viewHolder = null;

    /**
     * Task id added as the "taskGuid" extra when opening the entry or view screens. It stays null
     * until setTaskGuid is called.
     */
    private String taskGuid;


    public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	/**
	 * Copies the given items rather than keeping the caller's list. The handler receives the
	 * deletion (1) and selection (400/401) messages, so it must be non-null before any of those
	 * paths run.
	 */
	public SortAdapter(Context mContext, ArrayList<SortModel> list, Handler handler) {
        this.mContext = mContext;
        this.list.addAll(list);
        this.handler = handler;
    }

    public void setLeftOrRight(int leftOrRight) {
		this.leftOrRight = leftOrRight;
	}

	/**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(ArrayList<SortModel> list) {
        // A null argument is ignored and the current rows stay. Otherwise the contents are
        // replaced and the ListView is told to redraw.
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across updateListView calls.
        return position;
    }

    /**
     * Reuses the row view through ViewHolder when one is recycled. Every visibility and listener
     * that one branch sets is reset in the other branch, because a recycled view still carries the
     * previous row's state.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final SortModel mContent = list.get(position);

        if (view == null) {
            viewHolder = new ViewHolder();

            // Inflated without a parent, so the ListView applies its own layout params when it
            // attaches the row.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_caimai_renwu, null);
            viewHolder.tvPinzhong = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_pinzhong);
            viewHolder.tvPinyin = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_pinyin);
            viewHolder.tvShuliang = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_caimai_num);
            viewHolder.tvJianyiShuliang = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_caimai_jianyi_num);
            viewHolder.tvMaijia = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_maijia);
            viewHolder.tvJingdu = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_jindu);
            viewHolder.buyDate = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_buyDate);
            viewHolder.tvForWord = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_forWord);
            viewHolder.tvRemarks = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_remarks);
            viewHolder.btnForWord = (ImageView) view.findViewById(R.id.item_caimai_renwu_btn_forWord);
            viewHolder.headCard = (SimpleDraweeView) view.findViewById(R.id.item_caimai_renwu_sdv_pic);
            viewHolder.luru = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_luru);
            viewHolder.btn_luru = (LinearLayout) view.findViewById(R.id.btn_luru);
            viewHolder.modify = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_modify);
            viewHolder.item_caimai_renwu_rv_luru = (RelativeLayout) view.findViewById(R.id.item_caimai_renwu_rv_luru);
            viewHolder.item_caimai_renwu_tv_caimai_stockWeight = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_caimai_stockWeight);
            viewHolder.item_caimai_renwu_tv_caimai_cankaojiage = (CustomFontTextView) view.findViewById(R.id.item_caimai_renwu_tv_caimai_cankaojiage);


            //复选框
            viewHolder.check = (CheckBox) view.findViewById(R.id.check);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A header letter is shown only on the first row of its group. For example, if rows 3 to 5
        // all sort under "B", getSectionForPosition gives 66 for each, getPositionForSection(66)
        // returns 3, and only row 3 shows "B".
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvPinyin.setVisibility(View.VISIBLE);
            viewHolder.tvPinyin.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvPinyin.setVisibility(View.GONE);
        }
        viewHolder.tvPinzhong.setText("品种：" + mContent.getName());

        // Mode 1 rows. The remark link's visibility changes only for "TRUE" or "FALSE"; any other
        // value leaves what the recycled view had.
        if (leftOrRight == 1) {
            viewHolder.item_caimai_renwu_tv_caimai_stockWeight.setText("库存：" + mContent.getStockWeightText());
            viewHolder.item_caimai_renwu_tv_caimai_cankaojiage.setText("参考价格：" + mContent.getBuyPrintPrice() + "元/" + mContent.getUnit());
            viewHolder.tvJianyiShuliang.setText("建议采购量(含采购损耗)：" + mContent.getAdviceWeightText());
            viewHolder.tvShuliang.setText("下单数量：" + mContent.getTotalWeightText());
            viewHolder.tvMaijia.setText(list.get(position).getMaijia());
            viewHolder.tvJingdu.setText(list.get(position).getJingdu());

            viewHolder.item_caimai_renwu_tv_caimai_stockWeight.setVisibility(View.VISIBLE);
            viewHolder.buyDate.setVisibility(View.GONE);
            viewHolder.check.setVisibility(View.VISIBLE);
            viewHolder.tvJingdu.setVisibility(View.VISIBLE);
            viewHolder.btnForWord.setVisibility(View.VISIBLE);
            viewHolder.modify.setVisibility(View.GONE);
            if ("TRUE".equals(list.get(position).getIsRemark())) {
                viewHolder.tvRemarks.setVisibility(View.VISIBLE);
            } else if ("FALSE".equals(list.get(position).getIsRemark())) {
                viewHolder.tvRemarks.setVisibility(View.GONE);
            }
            viewHolder.btnForWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, ForWordListActivity.class);
                    i.putExtra("guid", list.get(position).getGuid());
                    // Title format used by the forward screen: weight, unit, "】【", then name, for
                    // example "10kg】【Apple". plzf builds the same shape for multiple rows.
                    i.putExtra("title", list.get(position).getTotalWeight() + list.get(position).getUnit() + "】【" + list.get(position).getName());
                    mContext.startActivity(i);
                }
            });
        } else if (leftOrRight == 2) {
            viewHolder.tvShuliang.setText("数量：" + list.get(position).getTotalWeight() + list.get(position).getUnit());
            viewHolder.tvJianyiShuliang.setText("价格：" + mContent.getRealPrice() + "元/" + mContent.getUnit());
            viewHolder.item_caimai_renwu_tv_caimai_cankaojiage.setText("金额：" + mContent.getRealTotalPrice() + "元");
            viewHolder.buyDate.setText("采买时间：" + list.get(position).getBuyDate());
            viewHolder.tvMaijia.setText("供应商：" + mContent.getSupplierName());

            viewHolder.item_caimai_renwu_tv_caimai_stockWeight.setVisibility(View.GONE);
            viewHolder.check.setVisibility(View.GONE);
            viewHolder.tvJingdu.setVisibility(View.GONE);
            viewHolder.buyDate.setVisibility(View.VISIBLE);
            viewHolder.btnForWord.setVisibility(View.GONE);
            viewHolder.tvRemarks.setVisibility(View.GONE);
            viewHolder.modify.setVisibility(View.VISIBLE);

        }
        // A non-empty forwarding person marks the row as forwarded: it gets a tinted background, a
        // different forward-button drawable and the person's name. The else branch restores the
        // plain style for recycled rows.
        if (!TextUtils.isEmpty(list.get(position).getFromPerson())) {
            viewHolder.item_caimai_renwu_rv_luru.setBackgroundColor(mContext.getResources().getColor(R.color.forWordBg));
            viewHolder.btnForWord.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selector_item_press_forworded));
            viewHolder.tvForWord.setText(list.get(position).getFromPerson());
            viewHolder.tvForWord.setVisibility(View.VISIBLE);
        } else {
            viewHolder.item_caimai_renwu_rv_luru.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.btnForWord.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selector_item_press_common));
            viewHolder.tvForWord.setVisibility(View.GONE);
        }
        GenericDraweeHierarchy hierarchy = viewHolder.headCard.getHierarchy();
        // Cycles the picture placeholder colour by position: 0 is green, 1 is gold, 2 is red, so
        // position 4 gives 4 % 3 = 1 and shows gold.
        switch (position % 3) {
            case 0:
                hierarchy.setPlaceholderImage(R.color.cardGreen);
                break;
            case 1:
                hierarchy.setPlaceholderImage(R.color.cardGold);
                break;
            case 2:
                hierarchy.setPlaceholderImage(R.color.cardRed);
                break;
        }

        viewHolder.tvRemarks.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, CaimaiBeizhuActivity.class);
                i.putExtra("guids", mContent.getGuid());
                mContext.startActivity(i);

            }


        });

           //goods条目点击监听
        if (target == 0) {
            // Status 1 is the only state that gets entry, forward, close-by-long-press and
            // selection actions. Every other status falls into the read-only branch below.
            if (mContent.getStatus() == 1) {
                viewHolder.luru.setText("录入");

                viewHolder.luru.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(mContext, DianpuCaimai.class);
                        i.putExtra("from", 111);
                        i.putExtra("pdtGuid", mContent.getGuid());
                        i.putExtra("taskGuid", taskGuid);
                        // Copies the row's fields into a GoodBean that is passed as the
                        // "goodsBean" extra, so the entry screen gets the names, weights, prices
                        // and their display texts without another lookup.
                        GoodsBean.DataBean.GoodBean bean = new GoodsBean.DataBean.GoodBean();
                        bean.setPDTNAME(mContent.getName());
                        bean.setPDTFORMAT(mContent.getUnit());
                        bean.setGUID(mContent.getGuid());
                        bean.setWEIGHT(mContent.getTotalWeight());
                        bean.setStockWeight(mContent.getStockWeight());
                        bean.setREMARK(mContent.getRemark());
                        bean.setPRICE(mContent.getPrice());
                        bean.setAdviceWeight(mContent.getAdviceWeight());
                        bean.setBuyPrintPrice(mContent.getBuyPrintPrice());
                        bean.setStockWeightText(mContent.getStockWeightText());
                        bean.setAdviceWeightText(mContent.getAdviceWeightText());
                        bean.setTotalWeightText(mContent.getTotalWeightText());
                        i.putExtra("goodsBean", bean);
                        mContext.startActivity(i);
                    }
                });
                viewHolder.btnForWord.setVisibility(View.VISIBLE);
                viewHolder.btnForWord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(mContext, ForWordListActivity.class);
                        i.putExtra("guid", list.get(position).getGuid());
                        i.putExtra("title", list.get(position).getTotalWeight() + list.get(position).getUnit() + "】【" + list.get(position).getName());
                        mContext.startActivity(i);
                    }
                });
                // A long press asks for confirmation, and only the Yes button calls deleted with
                // this row's guid. Returning true consumes the long press so no click follows it.
                viewHolder.item_caimai_renwu_rv_luru.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        final SureDialog dialog = new SureDialog(mContext);
                        dialog.getTextViewHint().setText("确定关闭该任务 ?");
                        dialog.show();
                        dialog.getTextViewNo().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getTextViewYes().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleted(mContent.getGuid());
                                dialog.dismiss();
                            }
                        });
                        return true;
                    }
                });

                viewHolder.check.setChecked(list.get(position).isChoosed());
                viewHolder.check.setVisibility(View.VISIBLE);

                // Tapping either the row or its checkbox toggles the same model flag through
                // whenClickChoose.
                viewHolder.item_caimai_renwu_rv_luru.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        whenClickChoose(position);
                    }
                });

                viewHolder.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        whenClickChoose(position);
                    }
                });
            } else {
                // Listeners are cleared here because this view may have been recycled from a
                // status-1 row. Without this, its old close and select handlers would still act on
                // a row at that position.
                viewHolder.item_caimai_renwu_rv_luru.setOnLongClickListener(null);
                viewHolder.item_caimai_renwu_rv_luru.setOnClickListener(null);
                viewHolder.check.setOnClickListener(null);
                viewHolder.check.setChecked(list.get(position).isChoosed());
                viewHolder.luru.setText("查看");
                viewHolder.luru.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(mContext, HisChakanActivity.class);
                        i.putExtra("from", 113);
                        i.putExtra("pdtGuid", mContent.getGuid());
                        i.putExtra("taskGuid", taskGuid);
                        i.putExtra("unit", mContent.getUnit());
                        mContext.startActivity(i);
                    }
                });
                viewHolder.modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds the modify request from the row's actual price, weight and sale
                        // details. The delivery time is empty and "unPlanned" is "FALSE".
                        Intent i = new Intent(mContext, CaiMaiModifyActivity.class);
                        CaiMaiModifyBean caiMaiModifyBean = new CaiMaiModifyBean();
                        caiMaiModifyBean.setGuid(mContent.getGuid());
                        caiMaiModifyBean.setPrice(mContent.getRealPrice());
                        caiMaiModifyBean.setWeight(mContent.getTotalWeight());
                        caiMaiModifyBean.setBuyUnit(mContent.getUnit());
                        caiMaiModifyBean.setBuyType(mContent.getBuyType());
                        caiMaiModifyBean.setSaleSpec(mContent.getSaleSpec());
                        caiMaiModifyBean.setSaleCode(mContent.getSaleCode());
                        caiMaiModifyBean.setBuyRecordId(mContent.getBuyRecordId());
                        caiMaiModifyBean.setDeliverTime("");
                        i.putExtra("CaiMaiModifyBean", caiMaiModifyBean);
                        i.putExtra("unPlanned", "FALSE");
                        mContext.startActivity(i);
                    }
                });

                viewHolder.btnForWord.setVisibility(View.GONE);
            }
        } else {
            // Read-only mode for any non-zero target: no selection and no forward button, only the
            // view screen. Here the "unit" extra is not sent.
            viewHolder.check.setVisibility(View.GONE);
            viewHolder.luru.setText("查看");
            viewHolder.luru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext, HisChakanActivity.class);
                    i.putExtra("from", 113);
                    i.putExtra("pdtGuid", mContent.getGuid());
                    i.putExtra("taskGuid", taskGuid);
                    mContext.startActivity(i);

                }
            });
            viewHolder.btnForWord.setVisibility(View.GONE);
        }
        return view;
    }

    public void setTaskGuid(String taskGuid) {
        this.taskGuid = taskGuid;
    }

    /**
     * Caches one row's child views so getView does not repeat findViewById on a recycled view.
     */
    static final class ViewHolder {
        CustomFontTextView tvPinzhong;
        CustomFontTextView tvPinyin;
        CustomFontTextView tvShuliang;
        CustomFontTextView tvJianyiShuliang;
        CustomFontTextView tvMaijia;
        CustomFontTextView tvJingdu;
        CustomFontTextView buyDate;
        CustomFontTextView tvForWord;
        CustomFontTextView tvRemarks;
        SimpleDraweeView headCard;
        CustomFontTextView modify;

        ImageView btnForWord;
        LinearLayout btn_luru;
        RelativeLayout item_caimai_renwu_rv_luru;

        CustomFontTextView luru;

        CheckBox check;

        CustomFontTextView item_caimai_renwu_tv_caimai_stockWeight;
        CustomFontTextView item_caimai_renwu_tv_caimai_cankaojiage;

    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first character of the sort letters as an int code without upper-casing it;
        // "B" gives 66. An empty sort-letters string throws here.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan that returns the first index whose upper-cased first sort letter equals
        // section, or -1 if no row matches. Each call is O(n), and getView makes one such call for
        // every row it binds.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        // Takes the first non-space character and upper-cases it. "apple" gives "A", while a
        // string starting with a non-Latin character gives "#". A string that is empty after
        // trimming throws from substring.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    //数据
    BaseBean baseBean = null;

    /**
     * Owner's handler. It receives 1 after a successful deletion, and 400 when every row is chosen
     * or 401 otherwise, after each selection toggle.
     */
    public Handler handler;

    /**
     * 调取删除采买的接口
     */
    private void deleted(String guid) {
        // The request parameters are name/value pairs, one per inner array; here the only pair is
        // guid.
        String[][] params = new String[1][];
        params[0] = new String[]{"guid", guid};
        XUtilsHelper xUtilsHelper = new XUtilsHelper<>(mContext, SystemState.Root_Url_new + SystemState.deleteCaimai, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Acts only on a success message whose parsed BaseBean reports a true state; any
                // other reply sends nothing to the handler. Returning false lets the message
                // continue to default handling.
                if (msg.what == XUtilsHelper.TAG_SUCCESS) {
                    baseBean = (BaseBean) msg.obj;

                    if (baseBean.isState()) {
                        handler.sendEmptyMessage(1);
                    }
                }
                return false;
            }
        }));
        xUtilsHelper.setRequestParamsRealPost(params);
        xUtilsHelper.sendPostAutoPaserSmallDialogReal(baseBean, BaseBean.class);
    }

    /**
     * 全选set
     * @param chooseAllorNot
     */
    public void chooseAllorNot(boolean chooseAllorNot){
        // Sets the same flag on every row and redraws so each checkbox reflects it. On an empty
        // list this only triggers a redraw.
        for(int i  = 0  ;i  < list.size(); i++){
            list.get(i).setIsChoosed(chooseAllorNot);
        }
        notifyDataSetChanged();
    }

    /**
     * True when no row is unchosen. It stops at the first unchosen row, and an empty list yields
     * true.
     */
    public boolean judgeIsChooseAllorNot(){
        boolean res = true;

        for(int i  = 0  ;i  < list.size(); i++){
            if(!list.get(i).isChoosed()){
               res = false;
                break;
            }
        }

        return res;
    }

    /**
     * True when no row is chosen. It stops at the first chosen row, and an empty list also yields
     * true, so plzf shows its prompt.
     */
    public boolean judgeIsChooseAllNot(){
        boolean res = true;

        for(int i  = 0  ;i  < list.size(); i++){
            if(list.get(i).isChoosed()){
                res = false;
                break;
            }
        }

        return res;
    }

    private void whenClickChoose(int position){
        // Flips the model flag first, because the checkbox and the following redraw both read
        // isChoosed from the model.
        list.get(position).setIsChoosed(!list.get(position).isChoosed());
        viewHolder.check.setChecked(list.get(position).isChoosed());
        notifyDataSetChanged();
        // Reports the new overall state after every toggle: 400 when all rows are chosen,
        // otherwise 401.
        if(judgeIsChooseAllorNot()){
            handler.sendEmptyMessage(400);
        }else {
            handler.sendEmptyMessage(401);
        }
    }

    public void plzf(){
        if(judgeIsChooseAllNot()){
             Utils.toast(mContext, "请先选择要转发的任务 ！");
        }else {
             // Two buffers are built in step: the guids joined with commas, and one bracketed
             // title per chosen row.
             StringBuffer sb = new StringBuffer();
             StringBuffer sb_title = new StringBuffer();
            for(int i  = 0 ; i < list.size(); i++){
                SortModel sortModel = list.get(i);
                 if(sortModel.isChoosed()){
                sb.append(sortModel.getGuid());
                sb.append(",");

                sb_title.append("【");
                sb_title.append(sortModel.getTotalWeight());
                sb_title.append(sortModel.getUnit());
                sb_title.append("】【");
                sb_title.append(sortModel.getName());
                sb_title.append("】");

                sb_title.append(",");
                 }

            }
            Intent i = new Intent(mContext, ForWordListActivity.class);
            // Drops the final comma. Two chosen rows with guids a and b give "a,b".
            i.putExtra("guid", sb.subSequence(0, sb.length() - 1));
            // Removes the leading "【" and the trailing "】,". One chosen row of 10 kg Apple builds
            // "【10kg】【Apple】," and sends "10kg】【Apple", the same shape as the single-row forward
            // title.
            i.putExtra("title", sb_title.subSequence(1, sb_title.length() - 2));
            mContext.startActivity(i);
        }
    }
}
