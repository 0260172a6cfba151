/*
 * Collects channelState through a PopUpCollector wrapping callback, or gives null when
 * channelState is null.
 */
package app.navigation

import kotlinx.coroutines.flow.FlowCollector
import app.coroutine.flows.PopUpCollector

internal suspend fun ChannelPickerFunctions.resumeNavCollectionPopUp(callback: FlowCollector<Any?>) = channelState?.let { current ->
    current.collect(PopUpCollector(callback))
}
