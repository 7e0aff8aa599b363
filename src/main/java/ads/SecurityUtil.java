/*
 * Decrypts Base64 link data with a fixed AES key and IV held as hex text. It also builds the
 * time-based key and timestamp that ApiClient sends with schedule requests. That key is the MD5 of
 * fixed text fragments interleaved with the current UTC date, the time, and a suffix taken from a
 * second MD5 of the date and time.
 */
package ads;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.spec.SecretKeySpec;

@SuppressLint("WrongConstant")
public class SecurityUtil {
    private static String key = "cfee0f93518062c20c0690bde0f4d7e02de3984e113123cbaa7a6337d8884f9a";
    private static String iv = "53552e6e633e879b7271f280f9b44168";
    /**
     * These static values are computed once, when the class loads, and keep that moment's time;
     * buildApiKey and buildTimestamp give fresh values on each call.
     */
    private static String apiKey = buildApiKey();
    public static String timestamp = buildTimestamp();

    public static String decryptData(String data) throws GeneralSecurityException {
        // key and iv are hex text, converted into raw bytes before use.
        SecretKeySpec k = new SecretKeySpec(hexToBytes(SecurityUtil.key), "AES");
        byte[] decode = Base64.decode(data, Base64.NO_WRAP);
        byte[] decrypt = AesCrypt.decrypt(k, hexToBytes(SecurityUtil.iv), decode);
        // new String decodes with the platform's default charset.
        return new String(decrypt);
    }

    public static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(text.getBytes());

            byte byteData[] = md.digest();

            StringBuilder sb = new StringBuilder();
            for (byte b : byteData) {
                String hex = Integer.toHexString(0xFF & b);
                // Integer.toHexString drops leading zeros, so a byte below 0x10 is padded: 0x05
                // gives "5", then "05".
                if (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns an empty string when MD5 is unavailable.
        return "";
    }

    public static String buildApiKey() {
        // Each part reads the clock separately, including the date and time inside buildKeySuffix.
        return md5("Kh0ngC0G1" + currentDate() + "Du0cR0i" + currentTime() + "Kh0Ah" + buildKeySuffix());
    }

    public static String buildTimestamp() {
        // Eight UTC date digits followed by six UTC time digits, in the form yyyyMMddHHmmss.
        return currentDate() + currentTime();
    }

    private static String currentDate() {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        Calendar calendar = Calendar.getInstance(timeZone);
        DateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        f.setTimeZone(timeZone);
        return f.format(calendar.getTime());
    }

    private static String currentTime() {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        Calendar calendar = Calendar.getInstance(timeZone);
        DateFormat f = new SimpleDateFormat("HHmmss", Locale.US);
        f.setTimeZone(timeZone);
        return f.format(calendar.getTime());
    }

    private static String buildKeySuffix() {
        String asd = md5(currentDate() + currentTime());
        // Takes the first three and last three characters of the 32-character MD5 hex:
        // "0123...cdef" gives "012def".
        return asd.substring(0, 3) + asd.substring(asd.length() - 3, asd.length());
    }

    private static byte[] hexToBytes(String data) {
        int length = data.length();
        byte[] output = new byte[length / 2];

        for (int i = 0; i < length; i += 2) {
            // Each pair of hex digits forms one byte, high digit first: "5a" gives 0x5a. The
            // string must have even length, or the last pair reads past its end.
            output[i / 2] = (byte) ((Character.digit(data.charAt(i), 16) << 4) | (Character.digit(data.charAt(i + 1), 16)));
        }
        return output;
    }
}
