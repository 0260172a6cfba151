package app.classification

import com.bririro.domain.model.LiveChannelVariantAttributes

/**
 * Classification result for a channel.
 */
data class ChannelClassification(
    val logicalGroupId: String,
    val canonicalName: String,
    val attributes: LiveChannelVariantAttributes
)
