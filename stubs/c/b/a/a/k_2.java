// Stand-in for the video player library's player factory (a plain stand-in: nothing is decoded).
package c.b.a.a;

import android.content.Context;

public class k_2 {

    public static M a(Context context) {
        return new M();
    }
}
