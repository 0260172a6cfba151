/*
 * Collects channelState straight into callback, or gives null when it is null.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChannelPickerFunctions.resumeNavCollectionDirect(callback: FlowCollector<Any?>) = channelState?.let { current ->
    current.collect(callback)
}
