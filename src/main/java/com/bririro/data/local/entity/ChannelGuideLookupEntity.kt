/*
 * Plain class, not a Room table, that links a row id to a channel's stream id and guide channel
 * id.
 */
package com.bririro.data.local.entity

data class ChannelGuideLookupEntity(
    val id: Long = 0,
    val streamId: Long = 0,
    val epgChannelId: String? = null
)
