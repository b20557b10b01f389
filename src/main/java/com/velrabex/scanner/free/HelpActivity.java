/*
 * Shows a FAQ screen: a toolbar titled "FAQs" with up navigation, an expandable list built by
 * ExpandableMenuAdapter from header strings and their answer lists, and a banner ad. Back and the
 * home item both finish the activity.
 */
package com.velrabex.scanner.free;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velrabex.scanner.clone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpActivity extends AppCompatActivity {

    ExpandableListView expandableList;
    HashMap<String, List<String>> childItems;
    List<String> groupHeaders;
    ExpandableMenuAdapter adapter;

    /**
     * Builds the headers and stores each answer list under its header text. On API 23 (M) and
     * later there are three groups, the third about permissions. Below that there are only two;
     * for example, on API 22 groupHeaders has size 2 and no third key is stored.
     */
    private void initData() {
        boolean shouldShowPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        groupHeaders = new ArrayList<>();
        childItems = new HashMap<>();
        groupHeaders.add("How to use?");
        groupHeaders.add("Why sometimes it take too much time?");

        if (shouldShowPermission) {
            groupHeaders.add("Why Storage, Camera and Microphone permission is required?");
        }

        List<String> faq1 = new ArrayList<>();
        List<String> faq2 = new ArrayList<>();
        List<String> faq3 = new ArrayList<>();

        faq1.add("1> Open WhatApp on your phone \n 2> Click Menu > WhatsApp Web \n 3> Scan QR Code from your phone");

        faq2.add("Because it is totaly depending on your internet speed.");

        if (shouldShowPermission) {
            faq3.add("We need storage permission to save status on your device, Camera permission to use camera and Microphone is use for sent voice.");
        }

        // get(0) and get(1) follow the insertion order above. get(2) is valid only inside the same
        // M check that added the third header.
        childItems.put(groupHeaders.get(0), faq1);
        childItems.put(groupHeaders.get(1), faq2);
        if (shouldShowPermission) {
            childItems.put(groupHeaders.get(2), faq3);
        }

    }

    @Override
    public void onBackPressed() {
        // Ends the screen with finish() and does not call the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        if (p() != null) {
            p().a("FAQs");
            p().e(true);
            p().d(true);
        }

        expandableList = findViewById(R.id.lvExp);
        // Must run before the adapter is built, because groupHeaders and childItems stay null
        // until initData assigns them.
        initData();
        adapter = new ExpandableMenuAdapter(this, groupHeaders, childItems);
        expandableList.setAdapter(adapter);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.test_device_id))
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new HelpAdListener(this, mAdView));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar's home/up item is handled; any other item goes to the default handling.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
