/*
 * Acts as the home screen. On creation it makes the status bar translucent where supported,
 * initializes the ads SDK, loads a banner, starts a remote-config fetch behind a loading dialog
 * and prepares an interstitial ad. Every tile routes through onClick, which first tries to show
 * the interstitial and then opens the matching screen or store page. The statuses and cleaner
 * tiles need write-storage permission. When it is missing, a request goes out with code 125 or
 * 126, and onRequestPermissionsResult opens the screen once the permission is granted.
 */
package com.velrabex.scanner.free;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.velrabex.scanner.clone.R;
import com.velrabex.scanner.free.activity.CleanerActivity;
import com.velrabex.scanner.free.activity.StatusesActivity;
import com.velrabex.scanner.free.activity.other.ThereIsNewApp;
import com.velrabex.scanner.free.loading.LoadingDialogFragment;

public class InitActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created once in onCreate and reused. Each show is followed by a fresh load, so an ad can be
     * ready for the next click.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // translucent status bar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.init_activity);
        // The ads SDK is initialized before any ad request below is sent.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        // Opens the loading dialog and starts the config request; the result is handled by
        // InitConfigListener, not in this method.
        fetchRemoteConfig();
        this.interstitialAd = new InterstitialAd(this);
        // The ad unit id has to be set before the first loadAd, which is why the load call comes
        // after this line.
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        loadInterstitialAd();
        // Each tile is null-checked, so a layout without one of these ids still starts; this
        // activity handles every click.
        if (findViewById(R.id.message) != null) {
            findViewById(R.id.message).setOnClickListener(this);
        }
        if (findViewById(R.id.rating) != null) {
            findViewById(R.id.rating).setOnClickListener(this);
        }
        if (findViewById(R.id.apps) != null) {
            findViewById(R.id.apps).setOnClickListener(this);
        }
        if (findViewById(R.id.help) != null) {
            findViewById(R.id.help).setOnClickListener(this);
        }
        if (findViewById(R.id.setting) != null) {
            findViewById(R.id.setting).setOnClickListener(this);
        }
        if (findViewById(R.id.about) != null) {
            findViewById(R.id.about).setOnClickListener(this);
        }
        if (findViewById(R.id.statuses) != null) {
            findViewById(R.id.statuses).setOnClickListener(this);
        }
        if (findViewById(R.id.cleaner) != null) {
            findViewById(R.id.cleaner).setOnClickListener(this);
        }
        c.a.a.c_2.a(this).a(R.drawable.index_background).a(findViewById(R.id.imageBg));
    }

    /**
     * Passes the link to ThereIsNewApp as the "newAppLink" extra and finishes this activity, so
     * back does not return to the home screen.
     */
    final void openNewApp(String link) {
        Intent i = new Intent(this, ThereIsNewApp.class);
        i.putExtra("newAppLink", link);
        startActivity(i);
        finish();
    }

    /**
     * Finishing right after the start removes this screen from the back stack.
     */
    final void openMustUpdate() {
        startActivity(new Intent(this, MustUpdateActivity.class));
        finish();
    }

    private void fetchRemoteConfig() {
        // Shown before the fetch and handed to InitConfigListener together with this activity;
        // nothing in this class dismisses it.
        final LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        loadingDialogFragment.a(k(), "DialogLoad");
        final FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.a(10L);
        instance.a(settingsBuilder.build());
        instance.c().a(this, new InitConfigListener(this, loadingDialogFragment));
    }

    /**
     * The request code selects the screen opened after a grant: 125 for statuses and 126 for
     * cleaner, matched in onRequestPermissionsResult.
     */
    private void requestStoragePermission(int requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
    }

    /**
     * Shows the interstitial only if one has finished loading, then starts another load either
     * way. A click before the first load completes shows nothing.
     */
    public void showInterstitialAd() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id)).build();
        if (this.interstitialAd != null) {
            this.interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Runs for every click, including ids that fall to the default branch and return without
        // navigating.
        showInterstitialAd();
        switch (view.getId()) {
            case R.id.about:
                intent = new Intent(this, AboutActivity.class);
                break;
            case R.id.apps:
                // Opens a store search for the publisher named by the developer_name string.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:" + getString(R.string.developer_name)));
                break;
            case R.id.cleaner:
                // Without the permission, the request is sent and the method returns; the cleaner
                // then opens from the grant callback with code 126.
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(126);
                    return;
                } else {
                    intent = new Intent(this, CleanerActivity.class);
                    break;
                }
            case R.id.help:
                intent = new Intent(this, HelpActivity.class);
                break;
            case R.id.message:
                intent = new Intent();
                intent.setClass(this, MainActivity.class);
                break;
            case R.id.rating:
                // The market: URI needs a store app. If none handles it, the exception is caught
                // and the web store URL is started after the switch instead.
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                    return;
                } catch (ActivityNotFoundException e) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    break;
                }
            case R.id.setting:
                intent = new Intent(this, SettingActivity.class);
                break;
            case R.id.statuses:
                // Same flow as the cleaner tile, but with code 125.
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission(125);
                    return;
                }
                intent = new Intent(this, StatusesActivity.class);
                break;
            default:
                return;
        }
        // Reached only by branches that break; each return above has already started its own
        // activity or chosen to do nothing.
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, since each request asks for one permission; a denial just
        // returns without opening anything.
        switch (requestCode) {
            case 125:
                // An empty grantResults means the request was cancelled.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, StatusesActivity.class));
                    return;
                }
                return;
            case 126:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, CleanerActivity.class));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes and then runs the default back handling; both end this activity.
        finish();
        super.onBackPressed();
    }
}
