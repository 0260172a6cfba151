/*
 * Collects channelState into callback through a WrappedCollector, or gives null without collecting
 * when channelState is null.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector
import app.coroutine.flows.WrappedCollector

internal suspend fun ChannelPickerFunctions.resumeNavCollection(callback: FlowCollector<Any?>) = channelState?.let { current ->
    current.collect(WrappedCollector(callback))
}
