/*
 * Singleton LinkState printed as Expired. Its equals accepts any LinkExpired by type alone, and
 * the fixed hashCode stays consistent with that equality.
 */
package com.bririro.app.fantasy.yahoo;

public final class LinkExpired implements LinkState {
    public static final int $stable = 0;
    public static final LinkExpired INSTANCE = new LinkExpired();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkExpired)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1470489757;
    }

    @Override
    public final String toString() {
        return "Expired";
    }
}
