/*
 * Emits the movies screen's lazy-column items into a LazyListScope in a fixed order. The hero and
 * action items come first. Next are the optional continue-watching and favorites rows, then one
 * item per example entry. The fresh, recently added and top-rated rows follow, then one item per
 * pagedMovies entry. The list ends with either a preview-loading item or a load-more trigger. Each
 * optional row is skipped when its list is empty. Everything is built from constructor values and
 * uiState, and nothing is mutated here.
 */
package app.ui.movies

import app.ui.compose.HeroItemContent
import app.ui.movies.IndexedItemMapper
import app.ui.player.IndexedListAccessor
import app.fantasy.ui2.MappingFunction
import com.bririro.domain.model.Movie

/**
 * Lazy column content of the movies screen: hero, actions, the movie rows and the paged preview list.
 */
class MoviesScreenContent(
    val continueWatching: List<Any>,
    val favorites: List<Any>,
    val example: List<Any>,
    val freshItems: List<Any>,
    val recentlyAdded: List<Any>,
    val topRated: List<Any>,
    val pagedMovies: List<Any>,
    val uiState: MoviesUiState,
    val heroMovie: Movie?,
    val onMovieClick: (Any) -> Unit,
    val onPlayClick: (Any) -> Unit,
    val onResumeClick: (Any) -> Unit,
    val modifier: androidx.compose.ui.focus.FocusRequester,
    val onActionClick: () -> Unit,
    val actionItems: List<Any>,
    val onSeeAllClick: (Any) -> Unit,
    val onPlayMovie: () -> Unit,
    val onFavoriteClick: () -> Unit,
    val onRemoveClick: () -> Unit,
    val providerIndex: Map<Any, Any>,
    val scrollState: androidx.compose.runtime.MutableState<*>,
    val spacing: Float,
    val onHeaderClick: (Any) -> Unit,
    val onProviderClick: (Any) -> Unit,
    val onLoadMoreClick: (Any) -> Unit,
    val providerId: Long?,
    val previewCount: Int,
    val onPreviewEnd: () -> Unit,
    ) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        // A receiver that is not a LazyListScope throws ClassCastException before any item is
        // emitted.
        val c = p1 as androidx.compose.foundation.lazy.LazyListScope
        // The hero item is always added, even when heroMovie is null; the nullable movie is passed
        // on as is.
        val hero = HeroItemContent(heroMovie, onMovieClick, onPlayClick, onResumeClick, modifier, 2)
        c.item(key = "hero", content = androidx.compose.runtime.internal.composableLambdaInstance(521902567, true, hero))
        // The actions item is always added and receives the same list values that the rows below
        // use. So a change to those lists affects both this item and the rows.
        val actions = ActionsRowContent(uiState, onActionClick, actionItems, favorites, onSeeAllClick, continueWatching, onPlayMovie, topRated, onFavoriteClick, freshItems, onRemoveClick, providerIndex, scrollState, 0)
        c.item(key = "actions", content = androidx.compose.runtime.internal.composableLambdaInstance(873164624, true, actions))
        if (continueWatching.isNotEmpty()) {
            // The fixed string keys must stay distinct, because a lazy list rejects duplicate
            // keys.
            c.item(key = "continue_watching", content = androidx.compose.runtime.internal.composableLambdaInstance(681910956, true, ContinueWatchingRow(0, continueWatching, onResumeClick)))
        }
        if (favorites.isNotEmpty()) {
            val favoritesRow = ChoiceLambda(favorites, onSeeAllClick, uiState, onMovieClick, spacing, onPlayClick, onResumeClick, onHeaderClick, 0)
            c.item(key = "favorites_row", content = androidx.compose.runtime.internal.composableLambdaInstance(22403797, true, favoritesRow))
        }
        val rows = CategoryRowContent(example, onMovieClick, onPlayClick, onResumeClick, onHeaderClick)
        // One item is added per example entry, so an empty list adds none. The keys these items
        // produce share the key space with the fixed string keys around them.
        c.items(example.size, IndexedItemMapper(MappingFunction(28), 28, example), IndexedListAccessor(23, example), androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, rows))
        if (freshItems.isNotEmpty()) {
            // Fresh, recently added and top-rated rows use the same content class and differ only
            // in their list and the trailing argument 0, 1 or 2.
            val freshRow = DispatchLambdaMulti(freshItems, onMovieClick, onPlayClick, onResumeClick, onHeaderClick, 0)
            c.item(key = "fresh_row", content = androidx.compose.runtime.internal.composableLambdaInstance(-668500172, true, freshRow))
        }
        if (recentlyAdded.isNotEmpty()) {
            val recentRow = DispatchLambdaMulti(recentlyAdded, onMovieClick, onPlayClick, onResumeClick, onHeaderClick, 1)
            c.item(key = "recently_added_row", content = androidx.compose.runtime.internal.composableLambdaInstance(-1359404141, true, recentRow))
        }
        if (topRated.isNotEmpty()) {
            val topRatedRow = DispatchLambdaMulti(topRated, onMovieClick, onPlayClick, onResumeClick, onHeaderClick, 2)
            c.item(key = "top_rated_row", content = androidx.compose.runtime.internal.composableLambdaInstance(-2050308110, true, topRatedRow))
        }
        val paged = PagedMovieItemContent(pagedMovies, providerIndex, onProviderClick, onLoadMoreClick, onSeeAllClick, onMovieClick, providerId, modifier, onPlayClick, onResumeClick, onHeaderClick)
        // The paged movies are added as individual items rather than as one row. The provider
        // index, provider id and load-more click are passed to each item.
        c.items(pagedMovies.size, IndexedItemMapper(MappingFunction(29), 29, pagedMovies), IndexedListAccessor(24, pagedMovies), androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, paged))
        // The flag is read once and used by both checks below, so the loading item and the trigger
        // never appear together.
        val previewLoading = uiState.isLoadingPreview
        if (previewLoading) {
            // The loading item's content is a shared instance rather than a newly built lambda.
            c.item(key = "preview_loading", content = MoviesSingletons.previewLoadingItem)
        }
        // The load-more trigger is only added while no preview page is loading.
        if (uiState.hasMorePreview && !previewLoading && !uiState.isPreviewLoadBlocked && pagedMovies.isNotEmpty()) {
            // Every other condition must also hold. For example, with hasMorePreview true, not
            // blocked and three paged movies, the trigger is added; with zero paged movies it is
            // not.
            val trigger = DispatchLambdaInt(pagedMovies, previewCount, onPreviewEnd, 0)
            c.item(key = "load_more_preview_trigger", content = androidx.compose.runtime.internal.composableLambdaInstance(862851248, true, trigger))
        }
        // Returns Unit after all items are emitted; the result carries no data.
        return Unit
    }
}
