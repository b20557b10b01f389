// Stand-in for the video player library's media source: the Uri to play.
package c.b.a.a.h;

import android.net.Uri;

import c.b.a.a.e.f_2;
import c.b.a.a.k.r;

public class p {

    private final Uri uri;

    p(Uri uri) {
        this.uri = uri;
    }

    /** Its factory. */
    public static class a_2 {

        public a_2(r dataSources) {
        }

        public a_2 a(f_2 extractors) {
            return this;
        }

        public p a(Uri uri) {
            return new p(uri);
        }
    }
}
