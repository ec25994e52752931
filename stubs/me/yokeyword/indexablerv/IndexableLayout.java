// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview), which no registry serves: only the members this app calls.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView whose rows (from an IndexableAdapter) are sorted by pinyin and grouped under letter titles,
 * with header groups on top and an index bar on the right that scrolls to a letter.
 */
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE, TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final List<Row> rows = new ArrayList<>();
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private IndexableAdapter<?> adapter;
    private int compareMode;
    private TextView overlay;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        indexBar.setOnTouchListener((v, e) -> onIndexTouch(e));
        addView(indexBar, new LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.END));
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return rows.get(position).type == TYPE_CONTENT ? 1 : grid.getSpanCount();
                }
            });
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.observer = this::rebuild;
        recyclerView.setAdapter(new Inner());
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> header) {
        headers.add(header);
        rebuild();
    }

    /** 0: order by the first letter only, keeping the given order inside a letter; otherwise by the whole pinyin. */
    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    /** Shows the touched index letter in a box in the middle of the layout. */
    public void setOverlayStyle_Center() {
        if (overlay != null) return;
        overlay = new TextView(getContext());
        overlay.setTextSize(36);
        overlay.setTextColor(0xffffffff);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    private void rebuild() {
        rows.clear();
        List<String> letters = new ArrayList<>();
        for (int h = 0; h < headers.size(); h++) {
            IndexableHeaderAdapter<?> header = headers.get(h);
            if (header.indexTitle != null) rows.add(new Row(TYPE_TITLE, header.index, header.indexTitle, null, -1));
            for (Object data : header.datas) {
                rows.add(new Row((h + 1) * 1000 + header.getItemViewType(), header.index, null, data, -1));
            }
            if (header.index != null && !letters.contains(header.index)) letters.add(header.index);
        }
        if (adapter != null) {
            List<Row> content = new ArrayList<>();
            for (int i = 0; i < adapter.datas.size(); i++) {
                IndexableEntity entity = adapter.datas.get(i);
                String field = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy();
                String pinyin = Pinyin.toPinyin(field, "").toUpperCase();
                entity.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                Row row = new Row(TYPE_CONTENT, first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#", null, entity, i);
                row.pinyin = pinyin;
                content.add(row);
            }
            Collections.sort(content, (a, b) -> {
                int c = sortKey(a.index).compareTo(sortKey(b.index));
                return c != 0 || compareMode == 0 ? c : a.pinyin.compareTo(b.pinyin);
            });
            String last = null;
            for (Row row : content) {
                if (!row.index.equals(last)) {
                    rows.add(new Row(TYPE_TITLE, row.index, row.index, null, -1));
                    letters.add(row.index);
                    last = row.index;
                }
                rows.add(row);
            }
        }
        indexBar.removeAllViews();
        for (String letter : letters) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(11);
            tv.setGravity(Gravity.CENTER);
            indexBar.addView(tv);
        }
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** '#' sorts after the letters. */
    private static String sortKey(String index) {
        return "#".equals(index) ? "\uffff" : index;
    }

    private boolean onIndexTouch(MotionEvent e) {
        int count = indexBar.getChildCount();
        if (count == 0) return false;
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            if (overlay != null) overlay.setVisibility(GONE);
            return true;
        }
        int i = Math.max(0, Math.min(count - 1, (int) (e.getY() / Math.max(1, indexBar.getHeight()) * count)));
        String letter = ((TextView) indexBar.getChildAt(i)).getText().toString();
        if (overlay != null) {
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
        }
        for (int p = 0; p < rows.size(); p++) {
            if (letter.equals(rows.get(p).index)) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) ((LinearLayoutManager) lm).scrollToPositionWithOffset(p, 0);
                else recyclerView.scrollToPosition(p);
                break;
            }
        }
        return true;
    }

    private static class Row {
        final int type;
        final String index, title;
        final Object data;
        final int originalPosition;
        String pinyin = "";

        Row(int type, String index, String title, Object data, int originalPosition) {
            this.type = type;
            this.index = index;
            this.title = title;
            this.data = data;
            this.originalPosition = originalPosition;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class Inner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            if (viewType == TYPE_CONTENT) return adapter.onCreateContentViewHolder(parent);
            return headers.get(viewType / 1000 - 1).onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.data);
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemContentClickListener l = adapter.contentClickListener;
                    if (l != null) l.onItemClick(v, row.originalPosition, holder.getAdapterPosition(), row.data);
                });
            } else {
                ((IndexableHeaderAdapter) headers.get(row.type / 1000 - 1)).onBindContentViewHolder(holder, row.data);
            }
        }
    }
}
