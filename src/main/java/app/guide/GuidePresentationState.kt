/*
 * Groups an optional base snapshot with search text, a scheduled-only filter, channel mode and
 * density.
 */
package app.guide

private data class GuidePresentationState(
    val baseSnapshot: GuideBaseSnapshot?,
    val searchQuery: String,
    val scheduledOnly: Boolean,
    val channelMode: EpgChannelMode,
    val density: EpgDensity
)
