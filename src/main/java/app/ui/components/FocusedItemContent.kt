package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.pin.ItemActionDispatcher

/**
 * The first item of the guide's action row (app/app/guide/LazyRowContent), which [focusRequester] reaches: the row's
 * item [kind] (app/pin/ItemActionDispatcher's kinds, as the row's other items) running [onClick], in a box the
 * requester moves the focus into.
 */
class FocusedItemContent(
    private val focusRequester: FocusRequester,
    private val kind: Int,
    private val onClick: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            Box(Modifier.focusRequester(focusRequester)) {
                ItemActionDispatcher(kind, onClick).invoke(scope, androidx.compose.runtime.currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
