// Stand-in for the WireGuard tunnel library's crypto Key (com.wireguard:tunnel, not served here): a 32-byte
// Curve25519 key and its base64 text.
package com.wireguard.crypto;

import java.util.Arrays;
import java.util.Base64;

public final class Key {
    public static final int LENGTH = 32;
    private final byte[] key;

    private Key(byte[] key) {
        this.key = key.clone();
    }

    public static Key fromBytes(byte[] bytes) {
        if (bytes.length != LENGTH) throw new IllegalArgumentException("Key must be " + LENGTH + " bytes");
        return new Key(bytes);
    }

    public static Key fromBase64(String text) {
        return fromBytes(Base64.getDecoder().decode(text.trim()));
    }

    public byte[] getBytes() {
        return key.clone();
    }

    public String toBase64() {
        return Base64.getEncoder().encodeToString(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && Arrays.equals(key, ((Key) other).key);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(key);
    }
}
