package ads;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    /** UTF-8 charset for converting values to bytes */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** AES Cipher */
    private final Cipher cipher;

    /** Key specification (AES wrapper for key) */
    private final SecretKeySpec keySpec;

    /** Initialization vector spec */
    private AlgorithmParameterSpec iv;

    public AesDecryptor(String key) throws Exception {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(key.getBytes(UTF8));
        final byte[] keyBytes = new byte[32];
        System.arraycopy(digest.digest(), 0, keyBytes, 0, keyBytes.length);
        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        keySpec = new SecretKeySpec(keyBytes, "AES");
        iv = createIv();
    }

    /**
     * Create an IV padded with zeros.
     *
     * @return iv parameter to be used for encipherment
     */
    AlgorithmParameterSpec createIv() {
        final byte[] iv = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        return new IvParameterSpec(iv);
    }

    public String decrypt(String encrypted) throws Exception {
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), UTF8);
    }
}
