package com.bririro.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Series written during a sync session.
 */
@Entity(
    tableName = "series_import_stage",
    primaryKeys = ["session_id", "providerId", "seriesId"]
)
data class SeriesImportStageEntity(
    @ColumnInfo(name = "session_id") val syncSessionId: Long,
    val providerId: Long,
    val seriesId: Long,
    val name: String,
    val posterUrl: String? = null,
    val backdropUrl: String? = null,
    val categoryId: Long? = null,
    val categoryName: String? = null,
    val plot: String? = null,
    val cast: String? = null,
    val director: String? = null,
    val genre: String? = null,
    val releaseDate: String? = null,
    val rating: Float = 0f,
    val tmdbId: Long? = null,
    val youtubeTrailer: String? = null,
    val episodeRunTime: String? = null,
    val lastModified: Long = 0L,
    val isAdult: Boolean = false,
    @ColumnInfo(name = "sync_fingerprint") val contentFingerprint: String = "",
)
