/*
 * Turns text into a lower-case plain-letter form: every character found in one of the variant
 * tables is replaced by that table's base letter, then runs of spaces are squeezed to one. Null or
 * empty input gives an empty string.
 */
package ads;

public class VietnameseNormalizer {
    /**
     * Each table starts with its plain base letter followed by its variants; a match anywhere in a
     * table writes that base letter, so adding a variant only needs an entry here.
     */
    private static final char aVariants[] = {'a', 0xE0, 0xE1, 0x1EA3, 0xE3, 0x1EA1, 0x103, 0x1EB1, 0x1EAF, 0x1EB3, 0x1EB5, 0x1EB7, 0xE2, 0x1EA7, 0x1EA5, 0x1EA9, 0x1EAB, 0x1EAD};
    private static final char eVariants[] = {'e', 0xE8, 0xE9, 0x1EBB, 0x1EBD, 0x1EB9, 0xEA, 0x1EC1, 0x1EBF, 0x1EC3, 0x1EC5, 0x1EC7};
    private static final char iVariants[] = {'i', 0xEC, 0xED, 0x1EC9, 0x129, 0x1ECB};
    private static final char oVariants[] = {'o', 0xF2, 0xF3, 0x1ECF, 0xF5, 0x1ECD, 0xF4, 0x1ED3, 0x1ED1, 0x1ED5, 0x1ED7, 0x1ED9, 0x1A1, 0x1EDD, 0x1EDB, 0x1EDF, 0x1EE1, 0x1EE3};
    private static final char uVariants[] = {'u', 0xF9, 0xFA, 0x1EE7, 0x169, 0x1EE5, 0x1B0, 0x1EEB, 0x1EE9, 0x1EED, 0x1EEF, 0x1EF1};
    private static final char yVariants[] = {'y', 0x1EF3, 0xFD, 0x1EF7, 0x1EF9, 0x1EF5};
    private static final char dVariants[] = {'d', 0x111};

    public static String stripVietnameseTones(String str) {
        if (str == null || str.length() < 1) {
            return "";
        }
        // Lower-casing first is why the tables hold only lower-case forms; trimming removes
        // leading and trailing whitespace, so "   " ends up empty.
        char[] array = str.toLowerCase().trim().toCharArray();
        for (int i = 0, len = array.length; i < len; i++) {
            int k;
            for (k = 0; k < aVariants.length; k++) {
                if (array[i] == aVariants[k]) {
                    array[i] = 'a';
                    break;
                }
            }
            for (k = 0; k < eVariants.length; k++) {
                if (array[i] == eVariants[k]) {
                    array[i] = 'e';
                    break;
                }
            }
            for (k = 0; k < iVariants.length; k++) {
                if (array[i] == iVariants[k]) {
                    array[i] = 'i';
                    break;
                }
            }
            for (k = 0; k < oVariants.length; k++) {
                if (array[i] == oVariants[k]) {
                    array[i] = 'o';
                    break;
                }
            }
            for (k = 0; k < uVariants.length; k++) {
                if (array[i] == uVariants[k]) {
                    array[i] = 'u';
                    break;
                }
            }
            for (k = 0; k < yVariants.length; k++) {
                if (array[i] == yVariants[k]) {
                    array[i] = 'y';
                    break;
                }
            }
            for (k = 0; k < dVariants.length; k++) {
                if (array[i] == dVariants[k]) {
                    array[i] = 'd';
                    break;
                }
            }
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            final char c = array[i];
            // Only character 32, the ASCII space, is collapsed: a space is kept only when the one
            // before it is not a space, so "a   b" becomes "a b"; tabs and other whitespace pass
            // through unchanged.
            if (c != 32) {
                sb.append(c);
            } else {
                if (i > 0 && array[i - 1] != 32) {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }
}
