package com.bririro.domain.model

/** A guide channel the user can pick to override a channel's EPG match. */
data class EpgOverrideCandidate(
    val epgSourceId: Long,
    val epgSourceName: String,
    val xmltvChannelId: String,
    val displayName: String,
)
