package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bririro.domain.model.ContentType

/**
 * First provider item seen for a TMDB id.
 */
@Entity(tableName = "tmdb_identity")
data class TmdbIdentityEntity(
    @PrimaryKey(autoGenerate = false) val tmdbId: Long,
    val contentType: ContentType,
    val canonicalProviderId: Long,
    val firstSeenAt: Long = System.currentTimeMillis(),
)
