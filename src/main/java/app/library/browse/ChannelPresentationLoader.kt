/*
 * Returns one provider's channel list. One of four channel queries is chosen by category and the
 * filtered flag. The rows are then filtered by content level and saved selections, presented, and
 * numbered under the same limit.
 */
package app.library.browse

import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.first

private suspend fun ActivityAction.loadChannelPresentation(
    providerId: Long,
    categoryId: Long,
    filtered: Boolean,
    limit: Int
): List<Channel> {
    // Each first() takes a single snapshot, so settings changed later do not affect the returned
    // list.
    val settings = observePresentationSettings().first()
    val contentLevel = settingsDataStore.effectiveContentLevel.first()
    val savedSelections = selectionRepository.observeSavedSelections(providerId).first()
    val loadedChannels = when {
        categoryId != -1000000L ->
            if (filtered) channelDao.getFilteredCategoryChannels(providerId, categoryId, limit)
            else channelDao.getCategoryChannels(providerId, categoryId, limit)
        // Without a category the whole provider is queried.
        !filtered -> channelDao.getAllChannels(providerId, limit)
        else -> channelDao.getFilteredAllChannels(providerId, limit)
    }
    val presentedChannels = presentChannels(
        filterChannels(loadedChannels, contentLevel, savedSelections),
        settings,
        savedSelections
    )
    return applyEffectiveNumbering(presentedChannels, settings.numberingMode, limit)
}
