package com.velrabex.scanner.free;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.velrabex.scanner.clone.R;

/**
 * Settings screen backed by the "MY_PREFS" preferences file, which PasscodeActivity also reads.
 */
public class SettingFragment extends PreferenceFragment {
    Preference aboutPref;
    Preference changePasscodePref;
    CheckBoxPreference setPasscodePref;
    Preference feedbackPref;
    Preference faqPref;
    Preference moreAppPref;
    Preference rateUsPref;
    Preference shareAppPref;
    Preference updatePref;
    Preference versionPref;
    InterstitialAd interstitialAd;
    Intent intent;

    /**
     * Example: manufacturer "acme" and model "X1" give "Acme X1". The match is case-sensitive, so
     * the name is left out only when the model already starts with it exactly, e.g. "Acme X1"
     * gives "Acme X1".
     */
    public static String deviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        }
        return capitalizeWords(manufacturer) + " " + model;
    }

    /**
     * Uppercases the first letter after each whitespace run and leaves every other character as it
     * is. A leading digit does not use up the capital: "9abc de" becomes "9Abc De". Null or empty
     * input is returned unchanged.
     */
    private static String capitalizeWords(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        String phrase = "";
        boolean capitalizeNext = true;
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase = phrase + Character.toUpperCase(c);
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase = phrase + c;
            }
        }
        return phrase;
    }

    /**
     * The request is built even when interstitialAd is null, but it is only sent when an ad object
     * exists.
     */
    private void loadInterstitialAd() {
        AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice(getString(R.string.test_device_id)).build();
        if (interstitialAd != null) {
            interstitialAd.loadAd(interstitialRequest);
        }
    }

    public void showInterstitialAd() {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        loadInterstitialAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Name and mode must match getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE)
        // elsewhere, or the checkboxes would write to a different file.
        getPreferenceManager().setSharedPreferencesName("MY_PREFS");
        getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);
        addPreferencesFromResource(R.xml.setting);
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));
        loadInterstitialAd();

        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final String versionName = info.versionName;
        changePasscodePref = findPreference("ChangePassCode");
        // Read once here, so the enabled state reflects SetPasscode as it was when the screen
        // opened.
        changePasscodePref.setEnabled(getActivity().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getBoolean("SetPasscode", false));
        setPasscodePref = (CheckBoxPreference) findPreference("SetPasscode");
        setPasscodePref.setOnPreferenceChangeListener(new PasscodeToggleListener(this));

        changePasscodePref.setOnPreferenceClickListener(new PasscodeChangeListener(this));
        moreAppPref = findPreference("MoreApp");
        moreAppPref.setOnPreferenceClickListener(new MoreAppClickListener(this));
        faqPref = findPreference("faq");
        faqPref.setOnPreferenceClickListener(new HelpMenuListener(this));
        aboutPref = findPreference("about");
        aboutPref.setOnPreferenceClickListener(new AboutMenuListener(this));
        rateUsPref = findPreference("RateUs");
        rateUsPref.setOnPreferenceClickListener(new RateUsClickListener(this));
        shareAppPref = findPreference("ShareApp");
        shareAppPref.setOnPreferenceClickListener(new ShareAppListener(this));
        feedbackPref = findPreference("FeedBack");
        // versionName is passed in so the feedback subject can include it.
        feedbackPref.setOnPreferenceClickListener(new EmailFeedbackListener(this,versionName));
        updatePref = findPreference("Update");
        updatePref.setOnPreferenceClickListener(new UpdateClickListener(this));
        versionPref = findPreference("Version");
        versionPref.setSummary(versionName);

    }

}
