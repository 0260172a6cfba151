package com.bririro.domain.model

/** How a provider's channels were matched to guide data. */
data class EpgResolutionSummary(
    val totalChannels: Int = 0,
    val exactIdMatches: Int = 0,
    val normalizedNameMatches: Int = 0,
    val providerNativeMatches: Int = 0,
    val manualMatches: Int = 0,
    val unresolvedChannels: Int = 0,
    val lowConfidenceChannels: Int = 0,
    val rematchCandidateChannels: Int = 0,
)
