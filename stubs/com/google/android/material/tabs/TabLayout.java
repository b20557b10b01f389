// Stand-in for the Material tab layout: a row of tabs, one a page of a pager, a tap showing its page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.j.a.y;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tabs are built once here and, unlike Material's, don't follow swipes or adapter changes.
     */
    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        y adapter = pager.getAdapter();
        for (int i = 0; i < adapter.a(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.a(i));
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
