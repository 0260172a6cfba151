package app.navigation

import app.coroutine.flows.FlowCollector
import app.coroutine.flows.WrappedCollector

/**
 * When channelState is null nothing is collected and the result is null.
 */
internal suspend fun ChannelPickerFunctions.resumeNavCollection(callback: FlowCollector) = channelState?.let { current ->
    current.collect(WrappedCollector(callback))
}
