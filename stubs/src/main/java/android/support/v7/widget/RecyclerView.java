// Stand-in for the Android support library's RecyclerView: a LinearLayout that shows every item of its
// adapter (one holder per position, nothing recycled), laid out by its layout manager. The items are
// read again when it is measured and the adapter's count differs from what is shown, or after
// notifyDataSetChanged.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private boolean dirty = true;
    private int shownCount;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; RecyclerView takes it as a promise that the adapter's contents never change
     * its size.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        dataChanged();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.view = null;
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
        dataChanged();
    }

    void dataChanged() {
        dirty = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dirty || (adapter != null && adapter.getItemCount() != shownCount)) fill();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        dirty = false;
        removeAllViewsInLayout();
        shownCount = 0;
        if (adapter == null || layoutManager == null) return;
        List<View> items = new ArrayList<>();
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            items.add(holder.itemView);
        }
        shownCount = count;
        layoutManager.addItems(this, items);
    }

    void addItem(View item, int index) {
        ViewGroup.LayoutParams params = item.getLayoutParams();
        addViewInLayout(item, index, params != null ? params : generateDefaultLayoutParams());
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (view != null) view.dataChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        abstract void addItems(RecyclerView parent, List<View> items);
    }
}
