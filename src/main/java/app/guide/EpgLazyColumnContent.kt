/*
 * Fills a lazy list with one entry per element of items; the key, content-type and row-content
 * lambdas all index into that same list.
 */
package app.guide

import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.ui.focus.FocusRequester

import androidx.compose.foundation.lazy.LazyListScope
import app.fantasy.ui.ItemKeyLambda
import app.pin.ListItemLambda
import app.sync.LambdaDispatcher

class EpgLazyColumnContent(
    private val items: List<Any?>,
    private val startTimeMillis: Long,
    private val pageSize: Int,
    private val layoutSpec: FocusRequester,
    private val itemContent: Function1<Any?, Any?>,
    private val headerContent: Function1<Any?, Any?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // Positional arguments follow LazyListScope.items: count, key, contentType, then the
        // composable row body built by LiveTvBuilder with the start time and page size.
        p1.items(items.size, ItemKeyLambda(LambdaDispatcher(20), 21, items), ListItemLambda(15, items), composableLambdaInstance(2039820996, true, LiveTvBuilder(items, startTimeMillis, pageSize, items, layoutSpec, itemContent, headerContent)))
    }
}
