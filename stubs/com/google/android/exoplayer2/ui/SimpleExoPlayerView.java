// Stand-in for the video player library's player view (a plain stand-in: it holds the player and draws nothing).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.b.a.a.M;

public class SimpleExoPlayerView extends FrameLayout {

    private M player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player; the real view also attaches it for display.
     */
    public void setPlayer(M player) {
        this.player = player;
    }
}
