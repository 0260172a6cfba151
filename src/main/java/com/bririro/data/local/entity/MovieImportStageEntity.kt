package com.bririro.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Movies written during a sync session.
 */
@Entity(
    tableName = "movie_import_stage",
    primaryKeys = ["session_id", "providerId", "streamId"],
)
data class MovieImportStageEntity(
    @ColumnInfo(name = "session_id") val syncSessionId: Long,
    val providerId: Long,
    val streamId: Long,
    val name: String,
    val posterUrl: String? = null,
    val backdropUrl: String? = null,
    val categoryId: Long? = null,
    val categoryName: String? = null,
    val streamUrl: String = "",
    val containerExtension: String? = null,
    val plot: String? = null,
    val cast: String? = null,
    val director: String? = null,
    val genre: String? = null,
    val releaseDate: String? = null,
    val duration: String? = null,
    val durationSeconds: Int = 0,
    val rating: Float = 0f,
    val year: String? = null,
    val tmdbId: Long? = null,
    val youtubeTrailer: String? = null,
    val isAdult: Boolean = false,
    @ColumnInfo(name = "sync_fingerprint") val contentFingerprint: String = "",
    val addedAt: Long = 0L,
)
