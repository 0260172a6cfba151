package app.navigation

import app.coroutine.flows.FlowCollector

/**
 * Null channelState skips collection; otherwise callback receives values without a wrapper.
 */
internal suspend fun ChannelPickerFunctions.resumeNavCollectionDirect(callback: FlowCollector) = channelState?.let { current ->
    current.collect(callback)
}
