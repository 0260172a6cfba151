/*
 * Singleton LinkState printed as Pending. Its equals accepts any LinkPending by type alone, and
 * the fixed hashCode stays consistent with that equality.
 */
package com.bririro.app.fantasy.yahoo;

public final class LinkPending implements LinkState {
    public static final int $stable = 0;
    public static final LinkPending INSTANCE = new LinkPending();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkPending)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2097137423;
    }

    @Override
    public final String toString() {
        return "Pending";
    }
}
