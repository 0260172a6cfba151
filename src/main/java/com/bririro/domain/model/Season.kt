package com.bririro.domain.model

/** One season of a [Series]. */
data class Season(
    val seasonNumber: Int,
    val name: String = "Season $seasonNumber",
    val coverUrl: String? = null,
    val episodes: List<Episode> = emptyList(),
    val episodeCount: Int = episodes.size,
)
