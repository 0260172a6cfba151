/*
 * Selects one of two lambda bodies by an integer kind. Three shared instances cover kinds 0, 1 and
 * 2.
 */
package app.ui.series

import com.bririro.domain.model.Series

/**
 * Kinds 0 and 1 return the id of a series; any other kind returns the catalog params
 * with the series list emptied.
 */
class SeriesIdSelector(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 give the same result, and the cast throws ClassCastException for
            // anything but a Series.
            0 -> (param as Series).id
            1 -> (param as Series).id
            else -> {
                val params = param as SeriesCatalogParams
                // Every field is copied except series and seriesCount, which are reset together so
                // the count stays 0 for the empty list.
                SeriesCatalogParams(
                    providerId = params.providerId,
                    allFavorites = params.allFavorites,
                    customCategories = params.customCategories,
                    providerCategories = params.providerCategories,
                    series = emptyList(),
                    seriesCount = 0,
                    hiddenCategoryIds = params.hiddenCategoryIds,
                    categorySortMode = params.categorySortMode,
                    query = params.query
                )
            }
        }
    }

    companion object {
        /**
         * seriesIdKey and seriesId behave the same; clearSeries uses kind 2 and so takes the else
         * branch.
         */
        @JvmField
        val seriesIdKey: SeriesIdSelector = SeriesIdSelector(0)

        @JvmField
        val seriesId: SeriesIdSelector = SeriesIdSelector(1)

        @JvmField
        val clearSeries: SeriesIdSelector = SeriesIdSelector(2)
    }
}
