/*
 * Singleton SyncState2 printed as Idle, also reachable as SyncState2.Idle. Its equals accepts any
 * SyncIdle by type alone, and the fixed hashCode matches that.
 */
package com.bririro.app.fantasy.yahoo;

public final class SyncIdle implements SyncState2 {
    public static final int $stable = 0;
    public static final SyncIdle INSTANCE = new SyncIdle();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncIdle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 354927719;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
