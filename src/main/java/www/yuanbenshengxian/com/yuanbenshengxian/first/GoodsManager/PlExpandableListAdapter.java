/*
 * Adapter for the two-level category list. Groups are the entries of FirstPlBean.getData() and
 * children are each entry's getSon() list; every count, item and row text is read straight from
 * the bean held by the adapter. Group and child rows inflate the same layout, and child rows hide
 * its arrow image. Each row caches a holder in its tag so that a recycled view skips the
 * findViewById calls.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.diyview.CustomFontTextView;
import www.yuanbenshengxian.com.yuanbenshengxian.first.GoodsManager.bean.FirstPlBean;

/**
 * 品类目录
 */

public class PlExpandableListAdapter extends BaseExpandableListAdapter {

    private FirstPlBean mFirstPlBean;
    private Context context;

    public PlExpandableListAdapter(FirstPlBean mFirstPlBean, Context context) {
        this.mFirstPlBean = mFirstPlBean;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return mFirstPlBean.getData().size();
    }

    @Override
    public int getChildrenCount(int i) {
        return mFirstPlBean.getData().get(i).getSon().size();
    }

    @Override
    public Object getGroup(int i) {
        return mFirstPlBean.getData().get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return mFirstPlBean.getData().get(i).getSon().get(i1);
    }

    /**
     * Ids are plain positions. A child id is only its index within its group, so children in
     * different groups share the ids 0, 1, 2 and so on.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        HolderGroup holderGroup = null;
        if (view == null) {
            // Inflating with a null parent means the layout params on the layout's root element
            // are not applied to the row.
            view = LayoutInflater.from(context).inflate(R.layout.item_pl_lv_father, null);
            holderGroup = new HolderGroup(view);
            //存储一个标记，这样通过view，可以得到holderGroup
            view.setTag(holderGroup);
        } else {
            holderGroup = (HolderGroup) view.getTag();
        }
        // Text is set on every call because a recycled view may still show another group's name.
        holderGroup.tv.setText(mFirstPlBean.getData().get(i).getPDTTYPENAME());
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        HolderChild holderChild = null;
        if (view == null) {
            // Children use the same row layout as groups, which is why HolderChild looks up the
            // same ids as HolderGroup.
            view = LayoutInflater.from(context).inflate(R.layout.item_pl_lv_father, null);
            holderChild = new HolderChild(view);
            view.setTag(holderChild);
        } else {
            holderChild = (HolderChild) view.getTag();
        }
        // The arrow is hidden on each bind, since only group rows use it to show the expanded
        // state.
        holderChild.img.setVisibility(View.GONE);
        holderChild.tv.setText(mFirstPlBean.getData().get(i).getSon().get(i1).getPDTTYPENAME());
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets taps on child rows reach PinLeiActivity's child click listener.
        return true;
    }

    /**
     * Casts the name view to CustomFontTextView, so the row layout must use that type for
     * R.id.name.
     */
    class HolderGroup {
        ImageView img;
        CustomFontTextView tv;

        public HolderGroup(View view) {
            img = (ImageView) view.findViewById(R.id.jiantou);
            tv = (CustomFontTextView) view.findViewById(R.id.name);
        }
    }

    class HolderChild {
        ImageView img;
        TextView tv;

        public HolderChild(View view) {
            img = (ImageView) view.findViewById(R.id.jiantou);
            tv = (TextView) view.findViewById(R.id.name);
        }
    }

}
