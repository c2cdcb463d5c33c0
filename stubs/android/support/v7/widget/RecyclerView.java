// Stand-in for the Android support library (not served): recyclerview-v7 RecyclerView, a scrolling list that binds every item of its Adapter.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Unlike the library's RecyclerView, a ViewGroup that creates and recycles holders only for
 * visible items, this is a ScrollView over a vertical LinearLayout that, once both adapter and
 * layout manager are set, makes a new holder for every item on each setAdapter, setLayoutManager
 * or notifyDataSetChanged.
 */
public class RecyclerView extends ScrollView {
    public abstract static class LayoutManager {
        /**
         * The library's LayoutManager has no getSpanCount; grid layout managers do.
         */
        abstract int getSpanCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindItems();
            }
        }
    }

    private final LinearLayout content;
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        bindItems();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        bindItems();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void smoothScrollToPosition(int position) {
        if (layoutManager == null) {
            return;
        }
        View row = content.getChildAt(position / layoutManager.getSpanCount());
        if (row != null) {
            smoothScrollTo(0, row.getTop());
        }
    }

    /** Creates and binds a holder for every item; with several spans the items go in rows. */
    @SuppressWarnings("unchecked")
    private void bindItems() {
        content.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int spans = layoutManager.getSpanCount();
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            if (spans <= 1) {
                content.addView(holder.itemView);
                continue;
            }
            if (position % spans == 0) {
                row = new LinearLayout(getContext());
                content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
