// Stand-in for the Android support library's GridLayoutManager: puts the RecyclerView's items in rows
// of `spans` equal-width cells, the rows one under another.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spans;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        spans = spanCount;
    }

    /**
     * The list's children become row layouts, not the item views themselves as with the real
     * manager.
     */
    @Override
    void addItems(RecyclerView parent, List<View> items) {
        parent.setOrientation(VERTICAL);
        for (int start = 0; start < items.size(); start += spans) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setWeightSum(spans);
            for (int i = start; i < items.size() && i < start + spans; i++) {
                View item = items.get(i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
                params.width = 0;
                params.weight = 1;
                row.addView(item, params);
            }
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parent.addItem(row, -1);
        }
    }
}
