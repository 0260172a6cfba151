/*
 * Fills a LazyListScope with a fixed sequence of items: a card built from onRetry, listState and
 * scrollEnabled, two optional action items, a static item, one row per program, and a footer bound
 * to onDismiss. channel, onSelect and onFocus only decide whether the optional items appear. The
 * rows receive programs, channelGroups, onItemClick and onLongPress.
 */
package app.pin

import app.fantasy.ui.CardContentLambda
import com.bririro.domain.model.Channel

class ChannelListBuilder(
    val channel: Channel?,
    val onSelect: Function0<Any?>?,
    val onFocus: Function0<Any?>?,
    val programs: List<Any?>,
    val onRetry: Function0<Any?>,
    val listState: androidx.compose.ui.focus.FocusRequester,
    val scrollEnabled: Boolean,
    val onBack: Function0<Any?>,
    val isSelected: Boolean,
    val onPlay: Function0<Any?>,
    val channelGroups: List<Any?>,
    val onItemClick: Function1<Any?, Any?>,
    val onLongPress: Function1<Any?, Any?>,
    val onDismiss: Function0<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val p1 = o as androidx.compose.foundation.lazy.LazyListScope
        p1.item(key = null, content = androidx.compose.runtime.internal.composableLambdaInstance(-1925846145, true, CardContentLambda(
                    onRetry,
                    listState,
                    scrollEnabled
                )))
        // Both channel and onSelect must be non-null for this item, although its content uses only
        // isSelected and onBack.
        if (channel != null && onSelect != null) {
            p1.item(key = null, content = androidx.compose.runtime.internal.composableLambdaInstance(-1649144486, true, ActionLambda(
                        isSelected,
                        0,
                        onBack
                    )))
        }
        if (onFocus != null) {
            p1.item(key = null, content = androidx.compose.runtime.internal.composableLambdaInstance(-1179364271, true, ItemActionDispatcher(
                        0,
                        onPlay
                    )))
        }
        p1.item(key = null, content = ListLambdas.staticItem)
        // Rows have no keys, so they are tracked by position, and ListItemLambda fills the
        // content-type slot. Three programs with both optional items give 1+1+1+1+3+1 = 8 items,
        // or 6 when channel and onFocus are null. An empty list still shows the card, static item
        // and footer.
        p1.items(
            programs.size,
            null,
            ListItemLambda(
                0,
                programs
            ),
            androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, CategoryRowItem(programs, channelGroups, onItemClick, onLongPress))
        )
        p1.item(key = null, content = androidx.compose.runtime.internal.composableLambdaInstance(1498970807, true, ItemActionDispatcher(
                    1,
                    onDismiss
                )))
        return Unit
    }
}
