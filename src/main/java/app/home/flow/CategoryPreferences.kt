package app.home.flow

import androidx.datastore.preferences.core.Preferences
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/** The category settings HomeRefreshLoader reads, under the names it calls and the keys the app writes them under. */

/** The default category (default_category_id, set by setDefaultCategoryId). */
@Suppress("UNCHECKED_CAST")
internal val ContentSettingsRepository.defaultCategoryId: Flow<Long?>
    get() = changes.map { it[SettingsKeys.defaultCategoryId as Preferences.Key<Long>] }

/** The provider's last visited live category (setLastLiveCategoryId). */
internal fun ContentSettingsRepository.lastCategoryId(providerId: Long): Flow<Long?> = lastLiveCategoryIdFlow(providerId)

/** The categories hidden in the settings (setCategoryHidden). */
internal fun ContentSettingsRepository.hiddenCategoryIds(providerId: Long, type: ContentType): Flow<Set<Long>> =
    hiddenCategoriesFlow(providerId, type)

/** The provider's category order (category_sort_<provider>_<type>: a CategorySortMode name; the provider's order by default). */
internal fun ContentSettingsRepository.categorySortMode(providerId: Long, type: ContentType): Flow<CategorySortMode> =
    categorySortFlow(providerId, type).map { stored -> CategorySortMode.entries.firstOrNull { it.name == stored } ?: CategorySortMode.DEFAULT }

/** The pinned categories (setCategoryPinned). */
internal fun ContentSettingsRepository.pinnedCategoryIds(providerId: Long, type: ContentType): Flow<Set<Long>> =
    pinnedCategoriesFlow(providerId, type)

/**
 * How the list shows its categories: whether empty ones are left out (hide_empty_categories) and whether the
 * Recent category is shown (show_recent_channels_category, which the settings write; off until set).
 */
internal val ContentSettingsRepository.categoryDisplayOptions: Flow<CategoryDisplayOptions>
    get() = combine(categoryVisibilitySettings, changes.map { it[SettingsKeys.showRecentChannelsCategory as Preferences.Key<Boolean>] == true }) { hideEmpty, showRecent ->
        CategoryDisplayOptions(hideEmpty, showRecent)
    }

/** The category list's display settings (HomeRefreshLoader's categoryDisplayOptions). */
internal data class CategoryDisplayOptions(val hideEmpty: Boolean, val showRecent: Boolean)
