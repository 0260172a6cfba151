package app.library.browse

import app.epg.mapper.toMovie
import app.epg.mapper.toSeries
import app.settings.PreferencesRepository
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.domain.model.Movie
import com.bririro.domain.model.ParentalControlLevel
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The settings a library page is shown with (the given library loaders' `preferences.libraryPreferences`). */
data class LibraryPreferences(val showAdultContent: Boolean) {
    /** The page's series as the library shows them: adult ones only when they are to be shown. */
    @JvmName("applyToSeries")
    fun applyTo(series: List<SeriesEntity>): List<Series> = series.filter { showAdultContent || !it.isAdult }.map { it.toSeries() }

    /** The page's films as the library shows them: adult ones only when they are to be shown. */
    @JvmName("applyToMovies")
    fun applyTo(movies: List<MovieEntity>): List<Movie> = movies.filter { showAdultContent || !it.isAdult }.map { it.toMovie() }
}

/** The library settings, as they change. */
val PreferencesRepository.libraryPreferences: Flow<LibraryPreferences>
    get() = showAdultContent.map { LibraryPreferences(it == true) }

/** The parental control level in force, as it changes (the given library pages' `effectiveContentLevel`). */
val PreferencesRepository.effectiveContentLevel: Flow<ParentalControlLevel>
    get() = parentalControlLevel.map { level -> ParentalControlLevel.entries.getOrNull(level ?: 0) ?: ParentalControlLevel.OFF }

/** Whether an item is shown at [level]: with the level at HIDDEN, adult and user-protected items are not. */
internal fun shownAt(level: ParentalControlLevel, isAdult: Boolean, isUserProtected: Boolean): Boolean =
    level != ParentalControlLevel.HIDDEN || !(isAdult || isUserProtected)

/** The parental level the library's browse pages are filtered at, under the names their given jobs read it. */
class LibraryFilterSettings(private val preferences: PreferencesRepository) {
    private val level: Flow<Int> get() = preferences.parentalControlLevel.map { it ?: 0 }

    val playerStateFlow: Flow<Int> get() = level
    val playerState: Flow<Int> get() = level
    val movieFilterFlow: Flow<Int> get() = level
    val updates: Flow<Int> get() = level

    /** Whether the parental filter is on (any level above off), as it changes. */
    val episodeFilterEnabled: Flow<Boolean> get() = level.map { it > 0 }
}

/** The library settings under the name the given series pages read them (`settings.filterFlow`). */
class LibraryPageSettings(private val preferences: PreferencesRepository) {
    val filterFlow: Flow<LibraryPreferences> get() = preferences.libraryPreferences
}

/** A page's series as the library settings show them (the given series pages' filter step). */
fun applyLibraryFilter(series: List<SeriesEntity>, filter: LibraryPreferences): List<Series> = filter.applyTo(series)

/** The filtered series as one page of the library. */
fun List<Series>.toLibraryPage(): List<Series> = toList()
