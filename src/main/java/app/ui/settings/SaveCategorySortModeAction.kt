/*
 * Saves a category sort mode for one pair of playlist and content type as a single DataStore edit.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.ContentType
import app.settings.SaveCategorySortMode
import app.settings.dataStore
import app.util.CategoryFilterHelper

internal class SaveCategorySortModeAction(private val viewModel: SettingsViewModel, val playlistId: Long, val contentType: ContentType, private val sortMode: CategorySortMode) {
    suspend operator fun invoke() {
        // The key combines both values: for playlistId 7 it is "category_sort_7_" followed by
        // contentType.name.
        val key = CategoryFilterHelper.stringKey("category_sort_${playlistId}_${contentType.name}")
        // The cast gives edit the suspend (MutablePreferences) -> Unit type it expects, and the
        // third argument is always null.
        viewModel.settingsStore.context.dataStore.edit(SaveCategorySortMode(key, sortMode, null) as suspend (MutablePreferences) -> Unit)
    }
}
