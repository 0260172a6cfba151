package app.multiview

import multiview.DeviceTier

/**
 * The dynamic multiview's settings when it opens: the device tier and its default tile count, the
 * subscription's connection limit (Xtream providers), and the tile limit in force with what set it.
 */
data class MultiViewState(
    val deviceTier: DeviceTier,
    val deviceDefaultMaxTiles: Int,
    val maxConnectionsHint: Int?,
    val isTvDevice: Boolean,
    val maxTiles: Int,
    val splitMode: MaxTilesSource,
)
