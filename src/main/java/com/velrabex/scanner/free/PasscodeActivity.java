package com.velrabex.scanner.free;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.velrabex.scanner.clone.R;

/**
 * Passcode entry screen. onCreate only starts the remote config fetch; views and listeners are
 * bound only when setupPasscode runs.
 */
public class PasscodeActivity extends AppCompatActivity {
    AlertDialog.Builder instructionDialog;
    boolean changingPasscode = false;
    LinearLayout btnCalc0;
    LinearLayout btnCalc1;
    LinearLayout btnCalc2;
    LinearLayout btnCalc3;
    LinearLayout btnCalc4;
    LinearLayout btnCalc5;
    LinearLayout btnCalc6;
    LinearLayout btnCalc7;
    LinearLayout btnCalc8;
    LinearLayout btnCalc9;
    LinearLayout btnClear;
    LinearLayout btnDone;
    TextView passcodeText;
    /**
     * The 4 matches the "4-digit" prompts shown to the user.
     */
    Integer passcodeLength = 4;
    String passcode = "";
    boolean passcodeSet = false;
    TextView answerText;
    String tempPasscode = null;


    private void requestPermissionGroup(int permissionId, String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, permissionId);
    }

    private void requestMediaPermissions() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                requestPermissionGroup(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
            } else {
                requestPermissionGroup(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
            }
        }
    }

    /**
     * Builds the screen from three inputs: the stored "Passcode", the "SetPasscode" flag and the
     * optional "ChangePasscode" extra.
     */
    final void setupPasscode() {
        requestMediaPermissions();
        bindViews();
        if (getIntent().hasExtra("ChangePasscode")) {
            changingPasscode = getIntent().getBooleanExtra("ChangePasscode",false);
        }
        SharedPreferences pref = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        passcode = pref.getString("Passcode", null);
        passcodeSet = pref.getBoolean("SetPasscode", false);

        // With no lock set up and no change requested, InitActivity opens and the setup below is
        // skipped.
        if (!passcodeSet && !changingPasscode && passcode == null) {
            Intent i = new Intent(getApplicationContext(), InitActivity.class);
            startActivity(i);
            finish();
            return;
        }
        // No stored passcode means create mode, so the prompt and instructions are shown.
        if (passcode == null) {
            passcodeText.setVisibility(View.VISIBLE);
            passcodeText.setText("Create a 4-digit passcode");
            instructionDialog = new AlertDialog.Builder(this);
            instructionDialog.setTitle("Instruction");
            instructionDialog.setMessage("Enter a 4-digit passcode, and press done button to continue. \n\n Once set up, you can enter the PIN code and press done button to open velrabex.");
            instructionDialog.setCancelable(true);
            instructionDialog.setPositiveButton("OK",new DismissDialogListener(this)).show();
        }

        // Runs after the check above, so change mode shows the dialog only when no passcode was
        // stored. Clearing passcode makes the next entry count as a new code.
        if (changingPasscode) {
            passcode = null;
            passcodeText.setVisibility(View.VISIBLE);
            passcodeText.setText("Create a new 4-digit passcode");
        }
        btnDone.setEnabled(passcode != null);
        answerText.addTextChangedListener(new PasscodeTextWatcher(this));
        btnCalc1.setOnClickListener(new Digit1Listener(this));
        btnCalc2.setOnClickListener(new Digit2Listener(this));
        btnCalc3.setOnClickListener(new Digit3Listener(this));
        btnCalc4.setOnClickListener(new Digit4KeyListener(this));
        btnCalc5.setOnClickListener(new Digit5KeyListener(this));
        btnCalc6.setOnClickListener(new Digit6KeyListener(this));
        btnCalc7.setOnClickListener(new Digit7KeyListener(this));
        btnCalc8.setOnClickListener(new Digit8Listener(this));
        btnCalc9.setOnClickListener(new Digit9Listener(this));
        btnCalc0.setOnClickListener(new Digit0Listener(this));
        btnClear.setOnClickListener(new ClearPasscodeListener(this));
        btnDone.setOnClickListener(new DoneListener(this));
    }

    private void bindViews() {
        answerText = findViewById(R.id.txt_answer);
        passcodeText = findViewById(R.id.txt_passcode_text);
        btnCalc1 = findViewById(R.id.btn_calc_1);
        btnCalc2 = findViewById(R.id.btn_calc_2);
        btnCalc3 = findViewById(R.id.btn_calc_3);
        btnCalc4 = findViewById(R.id.btn_calc_4);
        btnCalc5 = findViewById(R.id.btn_calc_5);
        btnCalc6 = findViewById(R.id.btn_calc_6);
        btnCalc7 = findViewById(R.id.btn_calc_7);
        btnCalc8 = findViewById(R.id.btn_calc_8);
        btnCalc9 = findViewById(R.id.btn_calc_9);
        btnCalc0 = findViewById(R.id.btn_calc_0);
        btnDone = findViewById(R.id.btn_calc_done);
        btnClear = findViewById(R.id.btn_calc_clear);
    }
    private void fetchRemoteConfig(){
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        configSettings.a(10L);
        remoteConfig.a(configSettings.build());
        remoteConfig.c().a(this,new PasscodeRemoteConfigListener(this));
    }
    /**
     * finish() keeps back from returning to the passcode screen after the update screen opens.
     */
    final void openMustUpdate(){
        Intent mustUpdateIntent = new Intent(this, MustUpdateActivity.class);
        startActivity(mustUpdateIntent);
        finish();
    }
    @Override
    public void onBackPressed() {
        // Outside change mode, back goes to the home screen instead of closing, so this screen
        // stays in the task. In change mode, back behaves normally.
        if(!changingPasscode){
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }else {
            super.onBackPressed();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode);
        fetchRemoteConfig();

    }
}
