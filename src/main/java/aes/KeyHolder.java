package aes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * Derives the AES key of the notes HTML: the first 16 bytes of the SHA-1 of the given text.
 */
public final class KeyHolder {

    public static SecretKeySpec key;

    public static void setKey(String myKey) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(myKey.getBytes(StandardCharsets.UTF_8));
        key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }
}
