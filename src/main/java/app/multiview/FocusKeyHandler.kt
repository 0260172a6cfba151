package app.multiview

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * The focus properties of a row of a side list (the given GroupItemsContent's groups, kind 1; SeasonItem's seasons,
 * kind 2): moving right from the row goes to [target], the list beside it.
 */
class FocusKeyHandler(private val target: FocusRequester, private val kind: Int) : Function1<FocusProperties, Unit> {
    override fun invoke(properties: FocusProperties) {
        when (kind) {
            1, 2 -> properties.right = target
        }
    }
}
