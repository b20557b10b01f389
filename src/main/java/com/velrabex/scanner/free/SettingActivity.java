/*
 * Places a SettingFragment in the settingsFrame container and loads a banner ad. The fragment is
 * replaced on every onCreate, so after a configuration change a new SettingFragment takes the
 * place of the restored one.
 */
package com.velrabex.scanner.free;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velrabex.scanner.clone.R;

/**
 * Hosts SettingFragment above a banner that SettingAdListener reveals once loaded.
 */
public class SettingActivity extends AppCompatActivity {

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        if (p() != null) {
            p().a("Settings");
            p().e(true);
            p().d(true);
        }
        getFragmentManager().beginTransaction().replace(R.id.settingsFrame, new SettingFragment()).commit();

        adView = findViewById(R.id.adView);
        // addTestDevice marks the device whose id is in test_device_id as a test device for this
        // ad request.
        adView.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id)).build());
        adView.setAdListener(new SettingAdListener(this));
    }

    @Override
    public boolean r() {
        finish();
        return true;
    }
}
