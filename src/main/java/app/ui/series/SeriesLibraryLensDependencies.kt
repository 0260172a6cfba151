/*
 * Holds one provider's favourites, watch history, top-rated and fresh series.
 */
package app.ui.series

import com.bririro.domain.model.Series

internal data class SeriesLibraryLensDependencies(
    val providerId: Long,
    val allFavorites: List<Series>,
    val history: List<Series>,
    val topRated: List<Series>,
    val fresh: List<Series>
)
