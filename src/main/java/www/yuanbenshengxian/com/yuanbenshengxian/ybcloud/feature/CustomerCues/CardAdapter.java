/*
 * Binds a list of CustomerCuesBean objects to card views in a RecyclerView, one card per list
 * entry. Each bind first hands the item view, position and item count to a CardAdapterHelper, then
 * fills the holder's views from the bean, hiding two labels when their text is "无". Overdue cards
 * get a disabled grey button. Other cards get a blue button that opens the host activity's popup
 * with the card's guid, or starts LoginYbCloudActivity when the user is not logged in. The
 * adapter's context supplies resources and navigation, and it must be a CustomerCuesMainAc for the
 * popup call.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.CustomerCues;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginManager;
import www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.login.LoginYbCloudActivity;

/**
 * Package-private, so only code in this package can create the adapter.
 */
class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {


    /**
     * The constructor replaces this with the caller's list object itself, so changes the caller
     * makes to that list are what getItemCount and onBindViewHolder read; a null list makes
     * getItemCount throw.
     */
    private List<CustomerCuesBean> mList = new ArrayList<>();

    /**
     * A single helper for the whole adapter, given every created item view and every bind
     * position.
     */
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();

    /**
     * Used for drawables, for starting the login activity and, through a cast, for calling
     * showPop.
     */
    private Context context;

    public CardAdapter(List<CustomerCuesBean> list, Context context) {
        mList = list;
        this.context = context;
    }


    @Override
    public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // passing the parent still lets the layout's root layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_rv_item, parent, false);
        mCardAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardAdapter.ViewHolder holder, final int position) {

        // Runs before the bean is read, with the current position and total count, on every bind
        // including rebinds of recycled holders.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        final CustomerCuesBean customerCuesBean = mList.get(position);
        holder.pic.setImageURI(Uri.parse(customerCuesBean.getImgUrl()));
        holder.name.setText(customerCuesBean.getCustomerName());
        // The literal is the receiver so a null testing value does not throw; null takes the
        // visible branch and sets null text. Both branches set visibility because a recycled
        // holder may still carry GONE from an earlier card.
        if ("无".equals(customerCuesBean.getTesting())) {
            holder.jctx.setVisibility(View.GONE);
        } else {
            holder.jctx.setVisibility(View.VISIBLE);
            holder.jctx.setText(customerCuesBean.getTesting());
        }
        // Same rule as above, applied to tracing and the sytx view.
        if ("无".equals(customerCuesBean.getTracing())) {
            holder.sytx.setVisibility(View.GONE);
        } else {
            holder.sytx.setVisibility(View.VISIBLE);
            holder.sytx.setText(customerCuesBean.getTracing());
        }
        holder.endTime.setText("截至报名时间：" + customerCuesBean.getRegistrationTime());
        holder.joinNum.setText(customerCuesBean.getEnterpriseNum());
        holder.cgpz.setText(customerCuesBean.getProcurement());
        // The two strings are joined with no separator, e.g. purchaseVolume "20" and volume "kg"
        // show "20kg"; a null on either side prints as "null".
        holder.cgje.setText(customerCuesBean.getPurchaseVolume() + customerCuesBean.getVolume());
        holder.jcrs.setText(customerCuesBean.getEatNum() + "人");
        holder.jsfs.setText(customerCuesBean.getSettlement());
        holder.lxfs.setText(customerCuesBean.getContactsName());
        holder.shdz.setText(customerCuesBean.getAddress());
        holder.qwpssj.setText(customerCuesBean.getDeliveryTime());
        holder.zzyq.setText(customerCuesBean.getRequirement());
        holder.zbsj.setText(customerCuesBean.getNotificationTime());
        // Both branches set clickable, enabled, text and background so a recycled holder does not
        // keep the previous card's button state.
        if (customerCuesBean.isOverdue()) {
            // A listener from an earlier bind of this holder is not removed here, so disabling the
            // view is what keeps a tap on an overdue card from running it.
            holder.buttonSure.setClickable(false);
            holder.buttonSure.setEnabled(false);
            holder.buttonSure.setText("投标已结束");
            holder.buttonSure.setBackground(context.getResources().getDrawable(R.drawable.bg_cloud_gray_full_r4));
        } else {
            holder.buttonSure.setClickable(true);
            holder.buttonSure.setEnabled(true);
            holder.buttonSure.setText("参与投标");
            holder.buttonSure.setBackground(context.getResources().getDrawable(R.drawable.bg_cloud_blue_full_r4));
            // A new listener per bind captures this bean, so a tap refers to the card currently
            // shown in the holder.
            holder.buttonSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When logged in, context is cast to CustomerCuesMainAc and showPop receives
                    // the guid; any other context type throws ClassCastException here. Otherwise
                    // the login screen opens and no popup is shown.
                    if (LoginManager.isLogin()) {
                        ((CustomerCuesMainAc) context).showPop(customerCuesBean.getGuid());
                    } else {
                        context.startActivity(new Intent(context, LoginYbCloudActivity.class));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the held list's size at the moment it is asked, so it follows the caller's list.
        return mList.size();
    }

    /**
     * Looks up every child view once per holder, so each bind only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView pic;
        CustomFontTextView name;
        CustomFontTextView jctx;
        CustomFontTextView sytx;
        CustomFontTextView endTime;
        CustomFontTextView joinNum;
        TextView cgpz;
        TextView cgje;
        TextView jcrs;
        TextView jsfs;
        TextView lxfs;
        TextView shdz;
        TextView zzyq;
        TextView zbsj;
        TextView qwpssj;
        CustomFontTextView buttonSure;


        public ViewHolder(View view) {
            super(view);
            pic = (SimpleDraweeView) view.findViewById(R.id.pic);
            name = (CustomFontTextView) view.findViewById(R.id.name);
            sytx = (CustomFontTextView) view.findViewById(R.id.sytx);
            jctx = (CustomFontTextView) view.findViewById(R.id.jctx);
            endTime = (CustomFontTextView) view.findViewById(R.id.end_time);
            joinNum = (CustomFontTextView) view.findViewById(R.id.join_num);
            buttonSure = (CustomFontTextView) view.findViewById(R.id.button_sure);
            // No cast needed because findViewById infers its return type from the field being
            // assigned.
            cgpz = view.findViewById(R.id.cgpz);
            cgje = view.findViewById(R.id.cgje);
            jcrs = view.findViewById(R.id.jcrs);
            jsfs = view.findViewById(R.id.jsfs);
            lxfs = view.findViewById(R.id.lxfs);
            shdz = view.findViewById(R.id.shdz);
            zzyq = view.findViewById(R.id.zzyq);
            zbsj = view.findViewById(R.id.zbsj);
            qwpssj = view.findViewById(R.id.qwpssj);
        }
    }


}
