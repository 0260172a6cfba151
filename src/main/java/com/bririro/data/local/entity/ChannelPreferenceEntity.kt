package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Per-channel user preferences: aspect ratio override and A/V delay.
 */
@Entity(
    tableName = "channel_preferences",
    indices = [Index(value = ["channelId"], unique = true)]
)
/**
 * The unique channelId index allows at most one preference row per channel, so inserting a second
 * row for the same channel conflicts. updatedAt is taken from the clock when the object is built,
 * not when it is stored.
 */
data class ChannelPreferenceEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val channelId: Long,
    /** Aspect ratio override, null = not set */
    val aspectRatio: String? = null,
    /** Audio/Video delay in milliseconds, null = not set */
    val audioVideoOffsetMs: Int? = null,
    val updatedAt: Long = System.currentTimeMillis()
)
