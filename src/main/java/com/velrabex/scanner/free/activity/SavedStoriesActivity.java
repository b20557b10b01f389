/*
 * Screen that lists saved stories in a ViewPager backed by PagerAdapterWithFolder, with a
 * TabLayout bound to that pager. onCreate sets up the toolbar and title, creates the adapter with
 * this activity and the value of k(), sets it on the pager, and then links the tabs.
 */
package com.velrabex.scanner.free.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velrabex.scanner.clone.R;
import com.velrabex.scanner.free.adapter.PagerAdapterWithFolder;

public class SavedStoriesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_stories);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        if (p() != null) {
            p().d(true);
            p().e(true);
        }
        setTitle(R.string.saved_stories);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        PagerAdapterWithFolder pagerAdapterWithFolder = new PagerAdapterWithFolder(this, k());
        viewPager.setAdapter(pagerAdapterWithFolder);
        // Runs after setAdapter because setupWithViewPager builds its tabs from the adapter the
        // pager holds at that moment.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean r() {
        onBackPressed();
        return true;
    }
}
