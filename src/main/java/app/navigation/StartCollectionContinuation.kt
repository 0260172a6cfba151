/*
 * Collects the receiver ChannelListState directly into callback, suspending while it collects.
 */
package app.navigation

import app.coroutine.flows.ChannelListState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChannelListState.startCollection(callback: FlowCollector<Any?>)
 = collect(callback)
