/*
 * Pairs a channel with an optional program and a fallback-to-channel flag.
 */
package app.guide

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

private data class GuideHeroSelection(
    val channel: Channel,
    val program: Program?,
    val isFallbackToChannel: Boolean
)
