/*
 * Turns a raw channel list into the list the home screen shows. filterCategoryChannels narrows the
 * list by provider, renumbers it by the numbering mode, and then applies parental filtering for
 * two special categories. filterSourceChannels hands the same kinds of steps to the repository.
 */
package app.home.flow

import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelNumberingMode
import app.library.browse.ContentRepository2
import app.library.browse.ChannelPresentationSettings

internal class ChannelListFilter {
    suspend fun filterCategoryChannels(
        channels: List<Channel>,
        category: Category,
        channelNumberingMode: ChannelNumberingMode,
        resolvedProviderId: Long?,
        parentalControlLevel: Int,
    ): List<Channel> {
        // A null provider id keeps channels from every provider.
        val providerFilteredChannels = if (resolvedProviderId != null) {
            channels.filter { it.providerId == resolvedProviderId }
        } else {
            channels
        }

        val numberedChannels = when (channelNumberingMode) {
            // GROUP numbering restarts at 1 in the filtered order. Three remaining channels become
            // 1, 2 and 3, whatever their provider numbers were.
            ChannelNumberingMode.GROUP -> providerFilteredChannels.mapIndexed { index, channel ->
                channel.copy(number = index + 1)
            }
            // PROVIDER keeps the numbers the channels arrived with.
            ChannelNumberingMode.PROVIDER -> providerFilteredChannels
            // HIDDEN sets every number to 0.
            ChannelNumberingMode.HIDDEN -> providerFilteredChannels.map { channel ->
                channel.copy(number = 0)
            }
        }

        // These two special category ids drop adult and protected channels above the lowest control level
        return if (
            category.id == -1000000L ||
            category.id == -998L
        ) {
            // At control level 1 or lower, every channel is kept even in the special categories.
            if (parentalControlLevel > 1) {
                numberedChannels.filter { !it.isAdult && !it.isUserProtected }
            } else {
                numberedChannels
            }
        } else {
            numberedChannels
        }
    }

    suspend fun filterSourceChannels(
        source: ContentRepository2,
        channels: List<Channel>,
        parentalControlLevel: Int,
        visibleSourceIds: Set<Long>,
        settings: ChannelPresentationSettings,
    ): List<Channel> =
        source.applyNumbering(
            source.applySettings(
                source.filterChannels(channels, parentalControlLevel, visibleSourceIds),
                settings,
                visibleSourceIds,
            ),
            settings.numberingMode,
            0,
        )
}
