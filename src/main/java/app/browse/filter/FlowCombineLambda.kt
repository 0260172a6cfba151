/*
 * Serves as the transform of a flow combine. Each time any source flow emits, it receives the
 * latest value of every source in one array and emits one merged value to the collector. The
 * constructor's caseIndex fixes which merge runs, once per instance. The instance must therefore
 * be paired with sources whose count, order and value types match that case. Merges range from
 * plain list concatenation and map building to filtered, ranked and capped row lists and
 * category-selection bundles.
 */
package app.browse.filter

import app.favorites.GroupInfo
import app.ui.movies.MovieCategorySelectionDependencies
import app.ui.series.SeriesCategorySelectionDependencies
import app.library.browse.SortComparator
import app.navigation.ProviderPreloadAction
import app.home.flow.HomeRowComparator
import app.home.flow.HomeRowSelectors
import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.CombinedM3uProfile
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.PlaybackHistory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transform for a flow `combine`: [caseIndex] selects how the latest values of the
 * combined flows are merged into the single value emitted to the collector.
 */
class FlowCombineLambda(
    private val caseIndex: Int,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        args: Array<Any?>,
    ) {
        // Branches are matched by number, not by position; cases 2, 4 and 7 are the same flat
        // concatenation, and any index without its own branch builds a map from pairs.
        when (caseIndex) {
            0 ->
                collector.emit(
                    (args as Array<Int>).sum(),
                )
            // Sorting runs before distinctBy, so among items sharing a key the one the comparator
            // ranks first is kept; mapping and the cap of 12 come last, e.g. 30 inputs with 20
            // distinct keys yield the top-ranked 12.
            1 ->
                collector.emit(
                    args.flatMap { it as List<Any> }
                        .asSequence()
                        .filter(ItemRowSelectors.include)
                        .sortedWith(ItemRowComparator(2))
                        .distinctBy(ItemRowSelectors.key)
                        .map(ItemRowSelectors.toItem)
                        .take(12)
                        .toList(),
                )
            4 ->
                collector.emit(
                    args.flatMap { it as List<Any> },
                )
            7 ->
                collector.emit(
                    args.flatMap { it as List<Any> },
                )
            // Same pipeline as case 1 with the home-row selectors and comparator, capped at 24
            // items.
            5 ->
                collector.emit(
                    args.flatMap { it as List<Any> }
                        .asSequence()
                        .filter(HomeRowSelectors.include)
                        .sortedWith(HomeRowComparator(7))
                        .distinctBy(HomeRowSelectors.key)
                        .map(HomeRowSelectors.toItem)
                        .take(24)
                        .toList(),
                )
            2 ->
                collector.emit(
                    args.flatMap { it as List<Any> },
                )
            // Each source tags its channel list with an Int; sources are ordered by that tag
            // before concatenation, and sortedBy is stable, so equal tags keep the source order.
            11 ->
                collector.emit(
                    args.map { it as Pair<Int, List<Channel>> }.sortedBy { it.first }
                        .flatMap { it.second },
                )
            // Expects exactly five sources in this order; only the provider categories are sorted,
            // using the hidden ids and sort mode, while the other categories pass through as
            // given.
            6 -> {
                val favorites = args[0] as List<Favorite>
                val categories = args[1] as List<Category>
                val providerCategories = args[2] as List<Category>
                val hiddenIds = args[3] as Set<Long>
                val sortMode = args[4] as CategorySortMode
                collector.emit(
                    MovieCategorySelectionDependencies(
                        favorites = favorites,
                        categories = categories,
                        providerCategories = SortComparator.sort(providerCategories, hiddenIds, sortMode),
                        hiddenCategoryIds = hiddenIds,
                    ),
                )
            }
            // Same as case 6 with playback history inserted at index 3, which moves hidden ids and
            // sort mode to indices 4 and 5.
            8 -> {
                val favorites = args[0] as List<Favorite>
                val categories = args[1] as List<Category>
                val providerCategories = args[2] as List<Category>
                val history = args[3] as List<PlaybackHistory>
                val hiddenIds = args[4] as Set<Long>
                val sortMode = args[5] as CategorySortMode
                collector.emit(
                    SeriesCategorySelectionDependencies(
                        favorites = favorites,
                        history = history,
                        categories = categories,
                        providerCategories = SortComparator.sort(providerCategories, hiddenIds, sortMode),
                        hiddenCategoryIds = hiddenIds,
                    ),
                )
            }
            3 ->
                collector.emit(
                    (args as Array<GroupInfo>).filter { it.favorites.isNotEmpty() },
                )
            9 ->
                collector.emit(
                    (args as Array<Pair<Any?, Any?>>).toMap(),
                )
            12 ->
                collector.emit(
                    args.map { it as CombinedM3uProfile },
                )
            // Earlier sources take priority: the first action other than NONE wins, and with all
            // NONE or no sources it emits NONE.
            10 ->
                collector.emit(
                    args.firstOrNull { it != ProviderPreloadAction.NONE } ?: ProviderPreloadAction.NONE,
                )
            // associate keeps the last pair for a repeated key, e.g. (a,1) then (a,2) gives {a=2}.
            13 ->
                collector.emit(
                    (args as Array<Pair<Any?, Any?>>).associate { it },
                )
            else ->
                collector.emit(
                    (args as Array<Pair<Any?, Any?>>).associate { it },
                )
        }
    }
}
