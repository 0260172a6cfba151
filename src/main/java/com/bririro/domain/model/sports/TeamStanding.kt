package com.bririro.domain.model.sports

/** One team's row in a standings group; [orderHint] is its place within [groupName]. */
data class TeamStanding(
    val teamId: String? = null,
    val displayName: String? = null,
    val abbreviation: String? = null,
    val groupName: String? = null,
    val orderHint: Int? = null,
    val placeLabel: String? = null,
    val record: String? = null,
    val points: Int? = null,
    val gamesBehind: String? = null,
    val isGroupLeader: Boolean = false,
)
