/*
 * Drives a two-level checklist and keeps two selection stores in step: the selected map, keyed by
 * child fullname, and the quickAdapter strip of "fullname,guid" strings. Each row reads its check
 * state from the map whenever it is bound. A row click flips both stores and calls
 * notifyDataSetChanged, so every visible checkbox is redrawn. refreshSeleted seeds both stores
 * from an incoming map. The group list and the map are stored by reference, so edits made here
 * show up in the caller's objects.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import www.yuanbenshengxian.com.yuanbenshengxian.R;
import www.yuanbenshengxian.com.yuanbenshengxian.common.recyclerviewadapter.QuickAdapter;
import www.yuanbenshengxian.com.yuanbenshengxian.first.gongyingshang.bean.Connection;

/**
 * 经营品种的两级列表：一级是品类 (Group)，二级是可勾选的品种 (Child)。
 * 勾选的品种以 "名称,guid" 放进上方的已选条 (quickAdapter)，并以名称为键记在 selected 里。
 */
public class EListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<Group> groups;
    private QuickAdapter<String> quickAdapter;
    /**
     * Keys are child fullnames and values are Connection(group, child) positions. Children that
     * share a fullname share one entry, so they also share one check state.
     */
    private Map<String, Connection> selected;

    public EListAdapter(Context context, List<Group> groups, QuickAdapter<String> quickAdapter, Map<String, Connection> selected) {
        this.context = context;
        this.groups = groups;
        this.quickAdapter = quickAdapter;
        this.selected = selected;
    }

    /**
     * 已选名称 (来自上一页) 对上列表中的品种：记下位置，并把 "名称,guid" 放进已选条。
     */
    public void refreshSeleted(Map<String, Connection> selected) {
        // Replaces the stored map, so later row clicks edit this new map rather than the earlier
        // one.
        this.selected = selected;
        for (int i = 0; i < groups.size(); i++) {
            List<Child> children = groups.get(i).getChildren();
            for (int j = 0; j < children.size(); j++) {
                Child child = children.get(j);
                String item = child.getFullname() + "," + child.getGuid();
                // The contains check stops repeated calls from adding the same item twice.
                // Example: selected holds "A" and child A with guid g1 sits at group 0, child 0.
                // The first call maps A to Connection(0,0) and adds "A,g1"; a second call changes
                // nothing. Keys that match no child are left as they are.
                if (selected.containsKey(child.getFullname()) && !quickAdapter.getData().contains(item)) {
                    selected.put(child.getFullname(), new Connection(i, j));
                    quickAdapter.add(item);
                }
            }
        }
        // Redraws the rows so their checkboxes pick up the newly seeded entries.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChildren().size();
    }

    @Override
    public Group getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Child getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Both ids are plain positions, so a child id repeats across groups; hasStableIds returns
        // false, so the list does not rely on ids lasting across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; attachToRoot is false because the list
        // adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jingying_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(getGroup(groupPosition).getTitle());
        // 与 jingyingpinzhongActivity.onGroupClick 一致：展开为 "xiala"，收起为 "tiaozhuan"
        ((ImageView) convertView.findViewById(R.id.ivGroup)).setImageResource(isExpanded ? R.drawable.xiala : R.drawable.tiaozhuan);
        ((TextView) convertView.findViewById(R.id.tvtagGroup)).setText(isExpanded ? "xiala" : "tiaozhuan");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jingying_child, parent, false);
        }
        final Child child = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.name)).setText(child.getFullname());
        ((CheckBox) convertView.findViewById(R.id.check)).setChecked(selected.containsKey(child.getFullname()));
        // A new listener is set on every bind, so a recycled row acts on the child it now shows,
        // captured through the final locals.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String item = child.getFullname() + "," + child.getGuid();
                if (selected.containsKey(child.getFullname())) {
                    selected.remove(child.getFullname());
                    quickAdapter.remove(item);
                } else {
                    selected.put(child.getFullname(), new Connection(groupPosition, childPosition));
                    quickAdapter.add(item);
                }
                // Redraws every row, so this checkbox and the checkbox of any child with the same
                // name follow the map.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
