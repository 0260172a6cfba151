package app.ui.movies

import app.settings.ContentSettingsRepository
import app.settings.dataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// The last browsed content type and category, as the given observeMovies / observeMovieCategories read them back.

/** The content type the movies screen saves as the last one browsed. */
const val CONTENT_TYPE_MOVIES = "movies"

/** The last content type browsed and its category (0: none saved). */
data class StartupPrefs(val lastContentType: String?, val lastCategoryId: Long)

/** The startup preferences under plain keys of the settings' store. */
class StartupPrefsContainer(private val settings: ContentSettingsRepository) {
    private val prefs: Flow<StartupPrefs> = settings.context.dataStore.data
        .map { StartupPrefs(it[LAST_CONTENT_TYPE], it[LAST_CATEGORY_ID] ?: 0L) }
        .distinctUntilChanged()

    /** Read by observeMovies (the category and the browse choices are restored). */
    val startupPrefsPrimary: Flow<StartupPrefs> get() = prefs

    /** Read by observeMovieCategories (the category, when none is selected). */
    val startupPrefsSecondary: Flow<StartupPrefs> get() = prefs

    /** Saves [categoryId] (0: none, the whole library) of [contentType] as the last browsed. */
    suspend fun saveLastCategory(contentType: String, categoryId: Long) {
        settings.context.dataStore.edit {
            it[LAST_CONTENT_TYPE] = contentType
            it[LAST_CATEGORY_ID] = categoryId
        }
    }

    companion object {
        val LAST_CONTENT_TYPE = stringPreferencesKey("last_content_type")
        val LAST_CATEGORY_ID = longPreferencesKey("last_category_id")
    }
}

/** The movies screen's browse choices (search, filter, sort, how many loaded) kept while the program runs, across visits to the screen. */
class MovieBrowseMemoryStore {
    val state = MutableStateFlow(MovieBrowseState(0, "", com.bririro.domain.model.LibraryFilterType.ALL, com.bririro.domain.model.LibrarySortBy.LIBRARY))

    companion object {
        /** One for the process (a view model lives as long as its screen). */
        @JvmStatic val shared = MovieBrowseMemoryStore()
    }
}
