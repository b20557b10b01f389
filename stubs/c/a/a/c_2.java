// Stand-in for the image loading library: shows an image file's bitmap, or a drawable, in an ImageView.
package c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

public class c_2 {

    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public static c_2 a(View view) {
        return new c_2(view.getContext());
    }

    public Request a(File file) {
        return new Request(context, file, 0);
    }

    public Request a(Integer drawable) {
        return new Request(context, null, drawable);
    }

    public static class Request {

        private final Context context;
        private final File file;
        private final int drawable;

        Request(Context context, File file, int drawable) {
            this.context = context;
            this.file = file;
            this.drawable = drawable;
        }

        /** Shows the image in view; a file that is no image shows nothing. */
        public void a(ImageView view) {
            if (file != null) {
                view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            } else {
                view.setImageDrawable(context.getDrawable(drawable));
            }
        }
    }
}
