/*
 * Screen for one video file, passed as the serializable "file" extra of the starting intent.
 * onCreate sets up the toolbar and title, attaches the object from k_2.a to the
 * SimpleExoPlayerView, builds a media source for the file's Uri through p.a_2, and hands it to
 * that object. onDestroy then calls a() on the same instance kept in the player field.
 */
package com.velrabex.scanner.free.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import c.b.a.a.M;
import c.b.a.a.e.f_2;
import c.b.a.a.h.p;
import c.b.a.a.k.r;
import c.b.a.a.k_2;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.velrabex.scanner.clone.R;

import java.io.File;

public class SeeVideoActivity extends AppCompatActivity {
    private M player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_video);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        if (p() != null) {
            p().e(true);
            p().d(true);
        }
        setTitle(R.string.lbl_video);
        File file = (File) getIntent().getSerializableExtra("file");
        SimpleExoPlayerView playerView = findViewById(R.id.playerView);
        player = k_2.a(this);
        playerView.setPlayer(player);
        player.b(true);
        p.a_2 mediaSourceFactory = new p.a_2(new r(this, "App"));
        mediaSourceFactory.a(new f_2());
        // Uri.fromFile gives a file Uri for the local path read from the intent extra.
        p mediaSource = mediaSourceFactory.a(Uri.fromFile(file));
        player.a(mediaSource);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on player having been assigned in onCreate; it is called after super.onDestroy.
        player.a();
    }

    @Override
    public boolean r() {
        onBackPressed();
        return true;
    }
}
