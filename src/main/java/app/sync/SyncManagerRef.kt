/*
 * Wraps a SyncManager so it can be passed wherever a SyncComponent is expected.
 */
package app.sync

import app.core.SyncComponent

class SyncManagerRef(val syncManager: SyncManager) : SyncComponent
