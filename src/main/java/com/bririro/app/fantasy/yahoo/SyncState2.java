/*
 * Sync state type whose constants expose the Idle and Starting singletons.
 */
package com.bririro.app.fantasy.yahoo;

public interface SyncState2 {
    SyncIdle Idle = SyncIdle.INSTANCE;
    SyncStarting Starting = SyncStarting.INSTANCE;
}
