/*
 * Singleton SyncState2 printed as Starting, also reachable as SyncState2.Starting. Its equals
 * accepts any SyncStarting by type alone, and the fixed hashCode matches that equality.
 */
package com.bririro.app.fantasy.yahoo;

public final class SyncStarting implements SyncState2 {
    public static final int $stable = 0;
    public static final SyncStarting INSTANCE = new SyncStarting();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncStarting)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1151918931;
    }

    @Override
    public final String toString() {
        return "Starting";
    }
}
