// Stand-in for the video player library's data source factory.
package c.b.a.a.k;

import android.content.Context;

public class r {

    public r(Context context, String userAgent) {
    }
}
