package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A past search query.
 */
@Entity(tableName = "search_history")
data class SearchHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val query: String,
    val contentType: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    val providerId: Long = 0L,
    val useCount: Int = 1,
)
