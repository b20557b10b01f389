package d.a.a.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class a_2 {

    /**
     * Copies srcFile to destFile, keeping the source's date when preserveFileDate is set. A source
     * that can't be read, or a copy shorter than the source, throws IOException.
     */
    public static void a(final File srcFile, final File destFile, final boolean preserveFileDate) throws IOException {
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            input = new FileInputStream(srcFile);
            output = new FileOutputStream(destFile);
            b_2.b(input, output);
        } finally {
            b_2.a(output);
            b_2.a(input);
        }
        if (srcFile.length() != destFile.length()) {
            throw new IOException("Failed to copy full contents from '" + srcFile + "' to '" + destFile + "'");
        }
        if (preserveFileDate) {
            destFile.setLastModified(srcFile.lastModified());
        }
    }
}
