/*
 * Copies, reads and writes whole files through streams that try-with-resources closes even when a
 * read or write throws.
 */
package ads;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    public static void copyFile(File src, File dst) throws IOException {
        // FileOutputStream truncates dst first, so a failure midway leaves a partial copy; the
        // loop ends when read returns -1.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[2048];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
    }

    public static String readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return LinkUtils.readStreamToString(in);
        }
    }

    public static void writeFile(String text, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // Replaces any earlier content with the text's UTF-8 bytes.
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
