package crypto;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the DES key that seals the program and notes assets.
 */
public final class KeyProvider {

    private static final byte[] KEY = "CppNotes".getBytes(StandardCharsets.UTF_8);

    public static Key getKey() {
        return new SecretKeySpec(KEY, "DES");
    }
}
