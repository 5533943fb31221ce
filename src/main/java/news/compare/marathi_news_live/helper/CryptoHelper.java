/*
 * Every field value sent to the API passes through encrypt. Each call prepends a fresh random IV,
 * so the same value encrypts differently every time.
 */
package news.compare.marathi_news_live.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request field values for the API: AES/CBC/PKCS5Padding with the app's key, a random
 * 16-byte IV in front of the cipher text, all as Base64 text.
 */
public class CryptoHelper {
    private static final byte[] KEY = "nC7vQ2xL9pR4tW8z".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String value) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // The output holds the IV in bytes 0 to 15, then the cipher text. For example, a 5-byte
        // value pads to one 16-byte block, giving 32 bytes and 44 Base64 characters.
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        // NO_WRAP keeps the text on one line, with no line breaks inside the form field.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
