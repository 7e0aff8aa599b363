/*
 * Decrypts AES-CBC data with a key and IV supplied by the caller and returns the plaintext. When
 * the public logEnabled flag is set, each result is also written to the Android debug log as its
 * length plus an uppercase hex dump built by toHex.
 */
package ads;

import android.util.Log;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypt {
    /**
     * logBytes checks this on every decrypt call, so setting it takes effect from the next call.
     */
    public static boolean logEnabled = false;
    private static final byte[] ZERO_IV = new byte[16];

    private static String toHex(byte[] bytes) {
        final char[] HEX = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        // Each byte yields two characters, so the output is twice the input length; byte 0x3C (60)
        // gives 60 >>> 4 = 3 and 60 & 15 = 12, which print as "3C".
        char[] hexChars = new char[bytes.length << 1];
        for (int index = 0, bytesLength = bytes.length; index < bytesLength; index++) {
            // The 0xff mask turns a negative byte such as -1 into 255, which keeps both HEX
            // indexes within 0 to 15.
            int bt = bytes[index] & 0xff;
            hexChars[index << 1] = HEX[bt >>> 4]; // /16
            hexChars[(index << 1) + 1] = HEX[bt & 0x0f]; // %16
        }
        return new String(hexChars);
    }

    /**
     * The iv must be 16 bytes, the AES block size, or init throws. If the provider lacks this
     * transformation, getInstance throws NoSuchAlgorithmException, which is a
     * GeneralSecurityException.
     */
    public static byte[] decrypt(SecretKeySpec secretKeySpec, byte[] iv, byte[] cipherText) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
        byte[] decryptedBytes = cipher.doFinal(cipherText);
        logBytes("decryptedBytes", decryptedBytes);
        return decryptedBytes;
    }

    private static void logBytes(String tag, byte[] input) {
        if (logEnabled) {
            Log.d("AESCrypt", tag + "[" + input.length + "] [" + toHex(input) + "]");
        }
    }
}
