/*
 * Shows a screen that points the user to another app. onCreate reads the link from the
 * "newAppLink" intent extra, and onGoNewApp, which takes a View, opens that link.
 */
package com.velrabex.scanner.free.activity.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.a.a.c_2;

import com.velrabex.scanner.clone.R;

public class ThereIsNewApp extends AppCompatActivity {

    private String appLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_there_is_new_app);
        appLink = getIntent().getStringExtra("newAppLink");
        c_2.a(this)
                .a(R.drawable.update_background)
                .a(findViewById(R.id.imageBg));
    }

    public void onGoNewApp(View v){
        try {
            // Any exception, such as a null link failing in Uri.parse or no app handling the view
            // intent, becomes a short toast instead of a crash.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
        } catch (Exception e) {
            Toast.makeText(this, R.string.sww_single, Toast.LENGTH_SHORT).show();
        }
    }
}
