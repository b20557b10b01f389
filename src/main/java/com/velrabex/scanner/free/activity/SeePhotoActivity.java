/*
 * Screen for one photo file. onCreate sets up the toolbar and title, reads the File passed as the
 * serializable "file" extra of the starting intent, and passes it with the ImageView through the
 * c.a.a.c_2 call chain.
 */
package com.velrabex.scanner.free.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velrabex.scanner.clone.R;

import java.io.File;

/**
 * <p>
 *  Activity to manage photo view
 */

public class SeePhotoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_photo);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        if (p() != null) {
            p().e(true);
            p().d(true);
        }
        setTitle(R.string.lbl_photo);

        ImageView image = findViewById(R.id.image);
        // The cast expects the starting intent to put a File under the "file" key; a value of
        // another type throws ClassCastException here.
        File file = (File) getIntent().getSerializableExtra("file");
        c.a.a.c_2.a(this).a(file).a(image);
    }

    @Override
    public boolean r() {
        onBackPressed();
        return true;
    }
}
