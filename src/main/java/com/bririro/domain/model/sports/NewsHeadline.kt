package com.bririro.domain.model.sports

/**
 * One headline item from a team news feed.
 */
data class NewsHeadline(
    val headline: String,
    val description: String?,
    val published: String?,
    val imageUrl: String?,
    val webUrl: String?
)
