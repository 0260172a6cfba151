/*
 * Converts a catalog entity into its import-stage row. Every row is tagged with scope and
 * providerId and carries a key computed by the repository. seriesFlag 0 maps SeriesEntity to
 * SeriesImportStageEntity, and any other value maps MovieEntity to MovieImportStageEntity.
 */
package app.sync

import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.MovieImportStageEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.data.local.entity.SeriesImportStageEntity

class StageEntityMapper(
    val repository: CatalogRepository,
    val providerId: Long,
    val scope: Long,
    val seriesFlag: Int,
) : Function1<Any, Any> {
    /**
     * If source is not the entity type the flag expects, the cast throws ClassCastException.
     */
    override fun invoke(source: Any): Any =
        when (seriesFlag) {
            0 -> {
                val series = source as SeriesEntity
                // Arguments are positional, so their order must match the SeriesImportStageEntity
                // constructor exactly. scope comes first and providerId second.
                SeriesImportStageEntity(
                    scope,
                    providerId,
                    series.seriesId,
                    series.name,
                    series.posterUrl,
                    series.backdropUrl,
                    series.categoryId,
                    series.categoryName,
                    series.plot,
                    series.cast,
                    series.director,
                    series.genre,
                    series.releaseDate,
                    series.rating,
                    series.tmdbId,
                    series.youtubeTrailer,
                    series.episodeRunTime,
                    series.lastModified,
                    series.isAdult,
                    repository.seriesKey(series),
                )
            }
            else -> {
                // Any seriesFlag other than 0, including negative values, takes this branch.
                val movie = source as MovieEntity
                // Arguments are positional, so their order must match the MovieImportStageEntity
                // constructor. The repository key sits just before addedAt, which comes last.
                MovieImportStageEntity(
                    scope,
                    providerId,
                    movie.streamId,
                    movie.name,
                    movie.posterUrl,
                    movie.backdropUrl,
                    movie.categoryId,
                    movie.categoryName,
                    movie.streamUrl,
                    movie.containerExtension,
                    movie.plot,
                    movie.cast,
                    movie.director,
                    movie.genre,
                    movie.releaseDate,
                    movie.duration,
                    movie.durationSeconds,
                    movie.rating,
                    movie.year,
                    movie.tmdbId,
                    movie.youtubeTrailer,
                    movie.isAdult,
                    repository.movieKey(movie),
                    movie.addedAt,
                )
            }
        }
}
