/*
 * Collects the enriched channel list of one category and publishes it, then clears the loading
 * flag, but only while that category is still selected, so emissions from a category the user has
 * left are dropped.
 */
package app.multiview

import app.library.browse.ContentRepository2
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.collect

suspend fun DynamicMultiViewViewModel.observeCategoryChannels(category: Category) {
    val profileId = activeSessionId
    val categoryId = category.id
    // The session id serves as the credentials key for both the category query and the enrichment
    // call.
    val credentialsKey = profileId
    (channelRepository as ContentRepository2).enrichChannels(
        channelRepository.getChannelsByCategory(credentialsKey, categoryId),
        credentialsKey,
    ).collect { value: List<Channel> ->
        if (category.id == _selectedCategory.value?.id) {
            _categoryChannels.value = value
        }
        if (_selectedCategory.value?.id == category.id) {
            _isChannelsLoading.value = false
        }
    }
}
