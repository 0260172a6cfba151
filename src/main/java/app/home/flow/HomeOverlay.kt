package app.home.flow

import androidx.compose.runtime.MutableState

/** What the home's overlay shows; ChannelFavoriteCheck switches it to the channel overlay (the only mode the given code names). */
enum class OverlayMode { CHANNEL }

/** Whether [channelId] is one of the tracked channels (the map is keyed by channel id). */
fun isChannelTracked(channelIds: Map<*, *>, channelId: Long): Boolean = channelIds.containsKey(channelId)

/** The count a composition's state holds. */
fun valueAsInt(state: MutableState<Int>): Int = state.value
