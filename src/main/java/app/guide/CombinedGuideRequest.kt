package app.guide

/**
 * Request for combined guide data
 */
data class CombinedGuideRequest(
    val request: GuideBaseRequest,
    val providerIds: List<Long>
)
