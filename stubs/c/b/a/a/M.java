// Stand-in for the video player library's player (a plain stand-in: it keeps the source and state it is given, and decodes nothing).
package c.b.a.a;

import c.b.a.a.h.p;

public class M {

    private boolean playWhenReady;
    private p source;
    private boolean released;

    /** Plays once ready. */
    public void b(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Prepares the source. */
    public void a(p source) {
        this.source = source;
    }

    /** Releases the player. */
    public void a() {
        released = true;
    }
}
