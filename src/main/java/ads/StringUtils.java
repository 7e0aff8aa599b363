package ads;

import java.util.regex.Pattern;

public class StringUtils {
    private final static Pattern DIACRITICS_PATTERN = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    public static final String[] EMPTY_ARRAY = new String[0];
    /**
     * <p>Checks if a CharSequence is empty ("") or null.</p>
     *
     * <pre>
     * StringUtils.isEmpty(null)      = true
     * StringUtils.isEmpty("")        = true
     * StringUtils.isEmpty(" ")       = false
     * StringUtils.isEmpty("bob")     = false
     * StringUtils.isEmpty("  bob  ") = false
     * </pre>
     *
     * @param cs  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is empty or null
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * <p>
     * Gets the substring between the first occurrence of open and the next occurrence of close after it,
     * without open and close.
     * </p>
     *
     * @param str       the String containing the substring, may be null
     * @param open      the String before the substring, may be null
     * @param close    the String after the substring, may be null
     * @return the substring, {@code null} if no match.
     */
    public static String substringBetween(final String str, final String open, final String close) {
        // An empty or null argument returns null rather than an empty string.
        if (isEmpty(str) || isEmpty(open) || isEmpty(close)) {
            return null;
        }
        final int start = str.indexOf(open);
        if (start != -1) {
            final int end = str.indexOf(close, start + open.length());
            if (end != -1) {
                return str.substring(start + open.length(), end);
            }
        }
        return null;
    }
}
