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
    /**
     * Builds the list contents in a fixed order: card content, optional selection action, optional
     * focus action, a static item, one row per program, then the dismiss action. Reordering these
     * calls reorders what appears on screen.
     */
    override fun invoke(o: Any?): Any? {
        val p1 = o as androidx.compose.foundation.lazy.LazyListScope
        J.D_2.a(
            p1,
            null,
            androidx.compose.runtime.internal.ComposableLambdaImpl(
                CardContentLambda(
                    onRetry,
                    listState,
                    scrollEnabled
                ),
                true,
                -1925846145
            ),
            3
        )
        // The selection action is added only when both channel and onSelect are present. onSelect
        // itself is never invoked here; onBack goes into the lambda instead.
        if (channel != null && onSelect != null) {
            J.D_2.a(
                p1,
                null,
                androidx.compose.runtime.internal.ComposableLambdaImpl(
                    ActionLambda(
                        isSelected,
                        0,
                        onBack
                    ),
                    true,
                    -1649144486
                ),
                3
            )
        }
        // onFocus only gates this item; the item it adds runs onPlay, not onFocus.
        if (onFocus != null) {
            J.D_2.a(
                p1,
                null,
                androidx.compose.runtime.internal.ComposableLambdaImpl(
                    ItemActionDispatcher(
                        0,
                        onPlay
                    ),
                    true,
                    -1179364271
                ),
                3
            )
        }
        J.D_2.a(p1, null, ListLambdas.staticItem, 3)
        // One row per entry in programs, so an empty list adds no rows while the surrounding fixed
        // items still appear.
        p1.l(
            programs.size,
            null,
            ListItemLambda(
                0,
                programs
            ),
            androidx.compose.runtime.internal.ComposableLambdaImpl(
                CategoryRowItem(programs, channelGroups, onItemClick, onLongPress),
                true,
                802480018
            )
        )
        J.D_2.a(
            p1,
            null,
            androidx.compose.runtime.internal.ComposableLambdaImpl(
                ItemActionDispatcher(
                    1,
                    onDismiss
                ),
                true,
                1498970807
            ),
            3
        )
        return Unit
    }
}
