/*
 * Room FTS4 table that makes channel names searchable by full-text match.
 */
package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.Fts4

/**
 * As an FTS4 content table, the text is read from ChannelEntity's table rather than stored a
 * second time.
 */
@Fts4(contentEntity = ChannelEntity::class)
@Entity(tableName = "channels_fts")
data class ChannelFtsEntity(
    val name: String
)
