package app.ui

import androidx.compose.runtime.MutableState
import com.bririro.domain.model.Provider

/**
 * A list item's click in the compiled form its lists remember it (ProviderTabRenderer, kind 12: a provider tab):
 * the item chosen into [state] (a provider by its id, which the settings' provider selection holds).
 */
class ItemAction(private val item: Any?, private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = (item as? Provider)?.id ?: item
    }
}
