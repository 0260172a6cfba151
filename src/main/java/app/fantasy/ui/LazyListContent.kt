/*
 * Fills a lazy list from one list of items, choosing by variant which key, content-type and
 * item-content builders to use. Every branch passes the same item count, list and content callback
 * to its builders, so only the variant decides how rows are keyed, typed and drawn.
 */
package app.fantasy.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.browse.filter.ChannelListContent
import app.browse.filter.ProviderSectionContent
import app.pin.ListItemLambda
import app.classification.MatchLambda
import app.sports.redzone.ChannelListItem
import app.sports.ui.ResultRenderer
import app.sports.ui.ValueDecoder
import parentalcontrol.LazyItemsSpec
import app.ui.player.IndexedListAccessor
import app.ui.settings.SourceListItem
import app.ui.movies.IndexedItemMapper
import app.ui.series.SeriesItemKeyMapper

/**
 * Implements the function type (LazyListScope) -> Unit, so an instance can be passed directly as a
 * lazy list's content block.
 */
class LazyListContent(val variant: Int, val items: List<Any>, val content: (Any) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Variants 0 to 3 have their own builders; any other value, negative ones included, falls
        // to the last branch.
        when (variant) {
            0 -> {
                // Keys produced by the key builder must be unique within the list, because Compose
                // lazy lists reject duplicate keys.
                scope.items(
                    count = items.size,
                    key = SearchScreenKt(PropertySelector(0), 0, items),
                    contentType = SearchScreenKt(PropertySelector(1), 1, items),
                    itemContent = ProviderSetupSyncAction(items, content),
                )
            }

            1 -> {
                scope.items(
                    count = items.size,
                    key = SearchScreenKt(MatchLambda(22), 10, items),
                    contentType = ListItemLambda(5, items),
                    itemContent = ProviderSectionContent(items, content),
                )
            }

            2 -> {
                scope.items(
                    count = items.size,
                    key = SearchScreenKt(MatchLambda(25), 12, items),
                    contentType = ListItemLambda(7, items),
                    itemContent = ChannelListContent(items, content),
                )
            }

            3 -> {
                scope.items(
                    count = items.size,
                    key = IndexedItemMapper(SeriesItemKeyMapper(18), 23, items),
                    contentType = IndexedListAccessor(19, items),
                    itemContent = SourceListItem(items, content),
                )
            }

            else -> {
                scope.items(
                    count = items.size,
                    key = LazyItemsSpec(ValueDecoder(4), 11, items),
                    contentType = ResultRenderer(6, items),
                    itemContent = ChannelListItem(items, content),
                )
            }
        }
    }
}
