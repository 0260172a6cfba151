package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When each part of a provider last synced and how it went.
 */
@Entity(tableName = "sync_metadata")
data class SyncMetadataEntity(
    @PrimaryKey(autoGenerate = false) val providerId: Long,
    val lastLiveSync: Long = 0L,
    val lastLiveSuccess: Long = 0L,
    val lastMovieSync: Long = 0L,
    val lastSeriesSync: Long = 0L,
    val lastSeriesSuccess: Long = 0L,
    val lastEpgSync: Long = 0L,
    val lastEpgSuccess: Long = 0L,
    val lastMovieAttempt: Long = 0L,
    val lastMovieSuccess: Long = 0L,
    val lastMoviePartial: Long = 0L,
    val liveCount: Int = 0,
    val movieCount: Int = 0,
    val seriesCount: Int = 0,
    val epgCount: Int = 0,
    val lastSyncStatus: String = "NONE",
    val movieSyncMode: String = "UNKNOWN",
    val movieWarningsCount: Int = 0,
    val movieCatalogStale: Boolean = false,
    val liveAvoidFullUntil: Long = 0L,
    val movieAvoidFullUntil: Long = 0L,
    val seriesAvoidFullUntil: Long = 0L,
    val liveSequentialFailuresRemembered: Boolean = false,
    val liveHealthySyncStreak: Int = 0,
    val movieParallelFailuresRemembered: Boolean = false,
    val movieHealthySyncStreak: Int = 0,
    val seriesSequentialFailuresRemembered: Boolean = false,
    val seriesHealthySyncStreak: Int = 0,
)
