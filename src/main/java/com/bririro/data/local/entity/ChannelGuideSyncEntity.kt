/*
 * Plain class, not a Room table, that carries a channel name with its stream id and optional guide
 * channel id.
 */
package com.bririro.data.local.entity

/**
 * Only name must be given; streamId defaults to 0 and epgChannelId defaults to null.
 */
data class ChannelGuideSyncEntity(
    val name: String,
    val streamId: Long = 0,
    val epgChannelId: String? = null
)
