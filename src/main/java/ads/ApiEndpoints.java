/*
 * Provides AES-CBC encryption and decryption of Base64 text under a string key with an all-zero
 * IV, HMAC and SHA-1 hex digests, and helpers for content server addresses and logo cache names.
 * decrypt and encrypt shape the key with toKeyBytes, then call aesDecrypt or aesEncrypt. hmac
 * writes its result through HexUtil. getPackageKey keeps its result in a static cache shared by
 * all callers.
 */
package ads;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.brinotra.tvonline.App;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.log.EventLogger;

public class ApiEndpoints {
    private static final String TAG = "ApiEndpoints";

    private static String cachedPackageKey = null;

    /**
     * This is the inverse of encrypt under the same key. The input is Base64 without line breaks,
     * and the key is shaped to 32 bytes, so AES-256 is used.
     */
    public static String decrypt(String encrypted, String key) throws Exception {
        byte[] binBytes = Base64.decode(encrypted, Base64.NO_WRAP);
        byte[] keyBytes = toKeyBytes(key, 32);
        // All-zero IV
        byte[] ivBytes = new byte[16];
        for(int i=0; i < 16; i++) {
            ivBytes[i] = 0;
        }
        byte[] strBytes = aesDecrypt(binBytes, keyBytes, ivBytes);

        return new String(strBytes, "UTF-8");
    }

    /**
     * The password must be 16, 24 or 32 bytes and the IV 16 bytes. Ciphertext that is not a whole
     * number of blocks, or whose padding does not check out, throws.
     */
    public static byte[] aesDecrypt(final byte[] src, final byte[] password, final byte[] iv) throws
            NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException {
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(password, "AES"), new IvParameterSpec(iv));

        return cipher.doFinal(src);
    }

    public static String encrypt(String raw, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] rawBytes = raw.getBytes("UTF-8");
        byte[] keyBytes = toKeyBytes(key, 32);
        // All-zero IV
        byte[] ivBytes = new byte[16];
        for(int i=0; i < 16; i++) {
            ivBytes[i] = 0;
        }
        byte[] strBytes = aesEncrypt(rawBytes, keyBytes, ivBytes);

        return Base64.encodeToString(strBytes, Base64.NO_WRAP);
    }

    @SuppressLint("TrulyRandom")
    public static byte[] aesEncrypt(byte[] raw, byte[] key, byte[] iv) throws NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException {
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));

        return cipher.doFinal(raw);
    }

    public static String hmacSha1(String value, String key) throws InvalidKeyException, NoSuchAlgorithmException {
        return hmac(value, key, "HmacSHA1");
    }

    /**
     * The UTF-8 bytes of s are copied into a zero-filled array of keySize bytes. "abc" with size
     * 32 gives 3 key bytes followed by 29 zeros, and a longer string is cut off at 32 bytes.
     */
    public static byte[] toKeyBytes(String s, int keySize) throws UnsupportedEncodingException {
        byte k[] = new byte[keySize];
        for(int i=0; i < keySize; i++) {
            k[i] = 0;
        }
        byte[] s_bytes = s.getBytes("UTF-8");
        System.arraycopy(s_bytes, 0, k, 0, Math.min(s_bytes.length, keySize));

        return k;
    }

    public static String getPackageKey() {
        // Only a non-empty value counts as cached, so an empty result is worked out again on the
        // next call.
        if (cachedPackageKey == null || cachedPackageKey.length() < 1) {
            String t0 = "A";
            t0 += 'B';
            t0 += "C";
            t0 += "D";
            t0 += "1";
            t0 += "2";
            t0 += "3";
            EventLogger.logError(TAG, "t=" + t0);

            String tr = "";
            try {
                tr += ApiEndpoints.decrypt("", App.getInstance().getPackageName().trim());
            } catch(Exception e) {
                e.printStackTrace();
            }

            cachedPackageKey = tr;
        }

        return cachedPackageKey;
    }

    /**
     * The key is the UTF-8 bytes of the string, and the MAC comes back as lowercase hex with two
     * digits per byte.
     */
    public static String hmac( String value, String key, String algorithm) throws NoSuchAlgorithmException, InvalidKeyException {
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm);
        Mac mac = Mac.getInstance(algorithm);
        mac.init(signingKey);

        return HexUtil.toHexString(mac.doFinal(value.getBytes(StandardCharsets.UTF_8)));
    }

    public static String sha1Hex(String password) throws NoSuchAlgorithmException {
        MessageDigest md;
        md = MessageDigest.getInstance("SHA1");
        byte[] sha1hash;
        // getBytes uses the platform's default charset here, whereas hmac uses UTF-8.
        md.update(password.getBytes());
        sha1hash = md.digest();
        StringBuffer hash_string = new StringBuffer();
        for (int i = 0; i < sha1hash.length; i++) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the first one, so every
            // byte gives exactly two digits: 0x0a becomes "10a", then "0a".
            hash_string.append(Integer.toString((sha1hash[i] & 0xff) + 0x100, 16).substring(1));
        }
        return hash_string.toString().toLowerCase();
    }

    /**
     * The content server's address, from the app's settings.
     */
    public static String getBaseUrl() {
        return App.getInstance().getServerUrl();
    }

    /**
     * The content server's domain: its address without the closing "/", as the logo paths are
     * joined to it with one.
     */
    public static String getDefaultDomain() {
        String url = getBaseUrl();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Joins a base address and a path under it.
     */
    public static String buildUrl(String path, String base) {
        // This is plain concatenation with no separator added, so the path or the base must carry
        // the "/".
        return base + path;
    }

    /**
     * The file name of a logo's address, under which its image is cached.
     */
    public static String logoCacheName(String logoUrl) {
        // Returns everything after the last "/": ".../logos/news.png" gives "news.png", and a
        // string with no "/" is returned whole.
        return logoUrl.substring(logoUrl.lastIndexOf('/') + 1);
    }
}
