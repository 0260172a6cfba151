/*
 * Immutable wrapper around an encoding name: equality, hash and text form all come from that name
 * alone, and a null name is rejected with NullPointerException when the object is built.
 */
package app.event;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.name = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Encoding) {
            return this.name.equals(((Encoding) obj).name);
        }
        return false;
    }

    public final int hashCode() {
        // XORing with a constant keeps equal names mapping to equal hashes.
        return this.name.hashCode() ^ 1000003;
    }

    public final String toString() {
        return new StringBuilder("Encoding{name=\"").append(this.name).append("\"}").toString();
    }
}
