package app.sync

import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.SeriesEntity
import java.security.MessageDigest

/**
 * The catalogue store of a staged import: the content key ("sync fingerprint") that a staged movie or
 * series row carries, so that an import can tell a changed item from an unchanged one.
 */
class CatalogRepository {
    /** The fingerprint of what a sync copies of [series]. */
    fun seriesKey(series: SeriesEntity): String = fingerprint(
        series.seriesId, series.name, series.posterUrl, series.backdropUrl, series.categoryId, series.categoryName, series.plot,
        series.cast, series.director, series.genre, series.releaseDate, series.rating, series.tmdbId, series.youtubeTrailer,
        series.episodeRunTime, series.lastModified, series.isAdult,
    )

    /** The fingerprint of what a sync copies of [movie]. */
    fun movieKey(movie: MovieEntity): String = fingerprint(
        movie.streamId, movie.name, movie.posterUrl, movie.backdropUrl, movie.categoryId, movie.categoryName, movie.streamUrl,
        movie.containerExtension, movie.plot, movie.cast, movie.director, movie.genre, movie.releaseDate, movie.duration,
        movie.durationSeconds, movie.rating, movie.year, movie.tmdbId, movie.youtubeTrailer, movie.isAdult, movie.addedAt,
    )

    private fun fingerprint(vararg fields: Any?): String {
        val digest = MessageDigest.getInstance("SHA-1").digest(fields.joinToString("\u001f") { it?.toString() ?: "\u0000" }.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
