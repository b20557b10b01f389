// Stand-in for the AndroidX grid layout manager: how many items a row of a RecyclerView holds.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {

    final int span;

    /**
     * Only keeps spanCount; the real manager also lays out the items.
     */
    public GridLayoutManager(Context context, int spanCount) {
        this.span = spanCount;
    }
}
