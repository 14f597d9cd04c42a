// Stand-in for the Android support library's LinearLayoutManager: puts the RecyclerView's items in one
// line, vertical or horizontal, optionally in reverse order.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    final int orientation;
    final boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    void addItems(RecyclerView parent, List<View> items) {
        parent.setOrientation(orientation);
        for (View item : items) {
            parent.addItem(item, reverseLayout ? 0 : -1);
        }
    }
}
