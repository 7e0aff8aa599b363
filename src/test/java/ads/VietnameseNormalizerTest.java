/*
 * Checks that stripVietnameseTones lower-cases, drops tone marks and Đ, collapses and trims
 * spaces, and maps null to an empty string.
 */
package ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VietnameseNormalizerTest {
    @Test
    public void stripsTonesLowerCasesAndCollapsesSpaces() {
        assertEquals("thoi su 19 gio", VietnameseNormalizer.stripVietnameseTones("  Thời   Sự 19 Giờ "));
        assertEquals("dang", VietnameseNormalizer.stripVietnameseTones("Đăng"));
        assertEquals("", VietnameseNormalizer.stripVietnameseTones(null));
    }
}
