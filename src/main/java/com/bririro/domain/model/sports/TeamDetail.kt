/*
 * Describes one team in detail: records and standing as nullable text, plus stat lines and
 * headlines that default to empty lists.
 */
package com.bririro.domain.model.sports

data class TeamDetail(
    val teamId: String,
    val displayName: String,
    val abbreviation: String?,
    val logoUrl: String?,
    val standingSummary: String?,
    val overallRecord: String?,
    val homeRecord: String?,
    val roadRecord: String?,
    val streak: String?,
    val keyStats: List<TeamStatLine> = emptyList(),
    val news: List<NewsHeadline> = emptyList()
)
