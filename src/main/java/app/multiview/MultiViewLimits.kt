package app.multiview

import multiview.DeviceTier

/**
 * Resolved limits on the number of concurrent streams in multi view.
 *
 * [effectiveStreamLimit] is the resulting limit; [deviceTierLimit] is the limit of the device
 * tier on its own.
 */
internal data class MultiViewLimits(
    val deviceTier: DeviceTier,
    val deviceTierLimit: Int,
    val subscriptionMaxConnections: Int?,
    val providerAllowedStreams: Int?,
    val shieldOverride: Boolean,
    val effectiveStreamLimit: Int,
    val bindingConstraint: BindingConstraint,
)
