/*
 * Stream copy and close helpers, plus two platform constants: b holds the line separator as
 * PrintWriter prints it, and a holds the file separator character.
 */
package d.a.a.a;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class b_2 {

    public static final String b;
    public static final char a = File.separatorChar;

    static {
        // Printing an empty line into a small StringWriter captures whatever separator println
        // emits on this platform, such as "\n" or "\r\n".
        StringWriter buf = new StringWriter(4);
        PrintWriter out = new PrintWriter(buf);
        out.println();
        b = buf.toString();
    }

    public static int a(final InputStream input, final OutputStream output) throws IOException {
        final long count = b(input, output);
        // The count is kept as a long. A copy larger than Integer.MAX_VALUE, such as 3 GB, still
        // happens in full but returns -1.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long b(final InputStream input, final OutputStream output)
            throws IOException {
        final byte[] buffer = new byte[4096];
        long count = 0;
        int n = 0;
        // Reads 4096-byte chunks until read returns -1; neither stream is closed here.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Null is ignored and a failing close is swallowed, so this can be called in cleanup code
     * without a try of its own.
     */
    public static void a(OutputStream output) {
        try {
            if (output != null) {
                output.close();
            }
        } catch (final IOException ioe) {
        }
    }

    public static void a(InputStream input) {
        try {
            if (input != null) {
                input.close();
            }
        } catch (final IOException ioe) {
        }
    }

}
