package app.multiview

/** What set the multiview tile limit: the device's tier and memory, or the subscription's connections. */
enum class MaxTilesSource { DEVICE, SUBSCRIPTION }
