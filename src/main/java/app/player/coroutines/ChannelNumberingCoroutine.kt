/*
 * Turns a channel list into the (mode, channels) pair that `updatePlayerChannels` collects.
 * `numberChannels` renumbers by mode and maps each channel through `AppDatabase.mapChannel`.
 * `wrapChannels` pairs the list unchanged.
 */
package app.player.coroutines

import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelNumberingMode

suspend fun numberChannels(
    channels: List<Channel>,
    mode: ChannelNumberingMode,
): Pair<ChannelNumberingMode, List<Channel>> {
    val numbered = when (mode) {
        // Numbers follow list order from 1. Three channels get 1, 2 and 3.
        ChannelNumberingMode.GROUP -> channels.mapIndexed { index, channel -> channel.copy(number = index + 1) }
        ChannelNumberingMode.PROVIDER -> channels
        ChannelNumberingMode.HIDDEN -> channels.map { it.copy(number = 0) }
    }
    return Pair(mode, numbered.orEmpty().map(AppDatabase::mapChannel))
}

suspend fun wrapChannels(
    channels: List<Channel>,
    mode: ChannelNumberingMode,
): Pair<ChannelNumberingMode, List<Channel>> {
    return Pair(mode, channels)
}
