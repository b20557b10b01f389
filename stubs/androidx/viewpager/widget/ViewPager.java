// Stand-in for the AndroidX view pager: shows one page of its adapter at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.j.a.y;

public class ViewPager extends FrameLayout {

    private y adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the pages and shows the first. */
    public void setAdapter(y adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public y getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        // Throws when no adapter is set, unlike ViewPager, which then only records the item.
        adapter.showPage(item, this);
    }
}
