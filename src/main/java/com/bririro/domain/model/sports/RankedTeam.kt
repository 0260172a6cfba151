package com.bririro.domain.model.sports

/**
 * One team entry in a ranking poll.
 */
data class RankedTeam(
    val rank: Int,
    val teamId: String,
    val name: String,
    val abbreviation: String?,
    val logoUrl: String?,
    val record: String?,
    val points: Int,
    val firstPlaceVotes: Int,
    val movement: Int?,
    val isNew: Boolean
)
