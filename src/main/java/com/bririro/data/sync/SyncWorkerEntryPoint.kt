package com.bririro.data.sync

import app.sync.SyncManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the sync workers (created by WorkManager, outside the graph) take from the application graph. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SyncWorkerEntryPoint {
    fun syncManager(): SyncManager

    /** The daily data maintenance's database, DAOs and sync manager. */
    fun databaseStats(): app.sync.DatabaseStats = throw UnsupportedOperationException("no data maintenance in this graph")
}
