package app.home.flow

import androidx.datastore.preferences.core.Preferences
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first

/**
 * The home's step for each change of the stored settings (HomeFlowCollectLambda): when one of the settings the
 * category list is built from changed (All Channels shown, empty categories hidden, Recent shown, the default
 * category), the categories are loaded again; other changes (the last category visited, ...) leave the list.
 */
class SettingsChangeCollector(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val viewModel: HomeViewModel,
) : suspend (Preferences) -> Unit {
    /** The list settings seen last; null before the first change. */
    private var seen: List<Any?>? = null

    override suspend fun invoke(preferences: Preferences) {
        val settings = viewModel.settingsRepository
        val current = listOf(settings.showAllChannelsCategory.first(), settings.categoryDisplayOptions.first(), settings.defaultCategoryId.first())
        val previous = seen
        seen = current
        if (previous != null && previous != current) viewModel.refreshCategories()
    }
}
