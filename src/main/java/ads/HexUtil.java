/*
 * Writes bytes as lowercase hexadecimal text, two digits per byte, high half first.
 */
package ads;

public class HexUtil {
    public static final String toHexString (byte[] data)
    {
        return toHexString (data, 0, data.length);
    }

    public static final String toHexString (byte[] data, int off, int length)
    {
        StringBuffer sb = new StringBuffer (length * 2);
        appendHex (data, off, length, sb);

        return sb.toString();
    }

    public static final void appendHex (byte[] data, int off, int length, StringBuffer sb)
    {
        sb.ensureCapacity (sb.length() + length * 2);

        // The loop also stops at the end of data, so a length that runs past the array is cut
        // short.
        for (int i = off; i < (off + length) && i < data.length; ++i) {
            // The shift promotes the byte to a sign-extended int, and the mask keeps only four
            // bits: 0xAB gives "a", then "b".
            sb.append (Character.forDigit((data[i] >>> 4) & 0xf, 16));
            sb.append (Character.forDigit(data[i] & 0xf, 16));
        }
    }
}
