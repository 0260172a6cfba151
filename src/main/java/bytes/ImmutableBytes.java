/*
 * Value wrapper for a byte array that compares and hashes by content, so instances holding equal
 * bytes match as map keys.
 */
package bytes;

import com.google.crypto.tink.subtle.Hex;

import java.util.Arrays;

public final class ImmutableBytes {
    public final byte[] bytes;

    /**
     * Copies the first startIndex bytes into a new array, so later writes to the caller's array do
     * not reach this object.
     */
    public ImmutableBytes(byte[] array, int startIndex) {
        byte[] copy = new byte[startIndex];
        this.bytes = copy;
        System.arraycopy(array, 0, copy, 0, startIndex);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ImmutableBytes)) {
            return false;
        }
        return Arrays.equals(((ImmutableBytes) obj).bytes, this.bytes);
    }

    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public String toString() {
        // Renders the bytes as hex; for example, {0x0a, 0xff} gives Bytes(0aff).
        return "Bytes(" + Hex.encode(this.bytes) + ")";
    }

    /**
     * Copies the whole array. A null input throws NullPointerException with the given message.
     */
    public static ImmutableBytes of(byte[] bArr) {
        if (bArr != null) {
            return new ImmutableBytes(bArr, bArr.length);
        }
        throw new NullPointerException("data must be non-null");
    }
}
