package app.content

import app.epg.mapper.toMovieEntity
import app.epg.mapper.toSeriesEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import java.security.MessageDigest

/** The content key of a film: the fingerprint of what a sync copies of it (a staged row's sync_fingerprint). */
fun movieKey(movie: MovieEntity): String = fingerprint(
    movie.streamId, movie.name, movie.posterUrl, movie.backdropUrl, movie.categoryId, movie.categoryName, movie.streamUrl,
    movie.containerExtension, movie.plot, movie.cast, movie.director, movie.genre, movie.releaseDate, movie.duration,
    movie.durationSeconds, movie.rating, movie.year, movie.tmdbId, movie.youtubeTrailer, movie.isAdult, movie.addedAt,
)

fun movieKey(movie: Movie): String = movieKey(movie.toMovieEntity())

/** The content key of a series, as [movieKey]. */
fun seriesKey(series: SeriesEntity): String = fingerprint(
    series.seriesId, series.name, series.posterUrl, series.backdropUrl, series.categoryId, series.categoryName, series.plot,
    series.cast, series.director, series.genre, series.releaseDate, series.rating, series.tmdbId, series.youtubeTrailer,
    series.episodeRunTime, series.lastModified, series.isAdult,
)

fun seriesKey(series: Series): String = seriesKey(series.toSeriesEntity())

/** A SHA-1 hex digest of [fields] in order (null distinct from empty). */
fun fingerprint(vararg fields: Any?): String {
    val digest = MessageDigest.getInstance("SHA-1").digest(fields.joinToString("\u001f") { it?.toString() ?: "\u0000" }.toByteArray())
    return digest.joinToString("") { "%02x".format(it) }
}
