package app.library.browse

import app.epg.mapper.toMovie
import app.epg.mapper.toSeries
import app.settings.PreferencesRepository
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.domain.model.Movie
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
