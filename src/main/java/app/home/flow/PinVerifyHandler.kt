/*
 * Receives an entered PIN and launches PinCheckLambda in the supplied scope, forwarding the stored
 * category, view model, callbacks, context and UI state. The handler does no checking of its own.
 * All arguments are fixed at construction, so every PIN entered goes to the same category, channel
 * and uiState instance.
 */
package app.home.flow

import android.content.Context
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PinVerifyHandler(
    private val scope: CoroutineScope,
    private val category: Category,
    private val viewModel: HomeViewModel,
    private val onCategoryChanged: (Category) -> Unit,
    private val onChannelSelected: (Channel) -> Unit,
    private val channel: Channel,
    private val selectedCategory: Category,
    private val onLoadError: (String) -> Unit,
    private val onRefresh: (Category) -> Unit,
    private val context: Context,
    private val onStateUpdate: (Category, Channel, Category) -> Unit,
    private val uiState: HomeUiState,
    private val onDismiss: (Category) -> Unit,
    private val onComplete: (Category) -> Unit
) : (String) -> Unit {
    override fun invoke(pin: String) {
        // The argument names do not match what is passed: category goes in as channel, the PIN as
        // category, and channel as onTakeFocus. Keep this mapping when changing either signature.
        scope.launch(
            block = PinCheckLambda(
                channel = category,
                viewModel = viewModel,
                category = pin,
                onCategoryChanged = onCategoryChanged,
                onChannelSelected = onChannelSelected,
                onTakeFocus = channel,
                selectedCategory = selectedCategory,
                onLoadError = onLoadError,
                onRefresh = onRefresh,
                context = context,
                onStateUpdate = onStateUpdate,
                uiState = uiState,
                onDismiss = onDismiss,
                onComplete = onComplete,
                scope = null
            )
        )
    }
}
