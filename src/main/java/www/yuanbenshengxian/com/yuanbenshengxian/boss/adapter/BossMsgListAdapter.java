/*
 * Binds one daily-report message per row of the boss message list. Each DataBean supplies a date,
 * a fixed title and five labelled money figures: profit, sales, purchase, loss and returns. A
 * marker shows whether the message is still unread. convert is the per-row hook this adapter
 * supplies to CommonAdapter, called with the item and its position.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.boss.adapter;

import android.content.Context;

import java.util.ArrayList;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.CommonAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.adapter.ViewHolder;
import www.yuanbenshengxian.com.yuanbenshengxian.boss.bean.BossMessageBean;

/**
 * 老板消息界面消息列表适配器
 */
public class BossMsgListAdapter extends CommonAdapter<BossMessageBean.DataBean>{
    public BossMsgListAdapter(Context context, ArrayList<BossMessageBean.DataBean> mData, int ItemLayoutId) {
        super(context, mData, ItemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BossMessageBean.DataBean bean, int position) {
        holder.setText(R.id.boss_msg_time, bean.getDay());//此消息的时间
        holder.setText(R.id.boss_msg_title, "日报");//此消息的标题,先默认为"日报"

        //因为是日报，所以只需要显示5个数据项目
        holder.setText(R.id.boss_msg_item1, "利润(元)");
        holder.setText(R.id.boss_msg_num1, bean.getMaori());
        holder.setText(R.id.boss_msg_item2, "销售(元)");
        holder.setText(R.id.boss_msg_num2, bean.getSales());
        holder.setText(R.id.boss_msg_item3, "采购(元)");
        holder.setText(R.id.boss_msg_num3, bean.getPurchase());
        holder.setText(R.id.boss_msg_item4, "损耗(元)");
        holder.setText(R.id.boss_msg_num4, bean.getLoss());
        holder.setText(R.id.boss_msg_item5, "退货(元)");
        holder.setText(R.id.boss_msg_num5, bean.getReturns());
        // The marker is shown only when getReaded returns exactly the string "false". Any other
        // value, null included, hides it, because the literal-first equals never throws. Both
        // branches set visibility, so the row does not depend on what the view showed before.
        if("false".equals(bean.getReaded())){//此条消息未读
            holder.setVivisble(R.id.boss_msg_read_tag);
        }else{                                  //此条消息已读
            holder.setGone(R.id.boss_msg_read_tag);
        }
    }
}
