/*
 * Checks a PIN entered on the home screen and, when it is accepted, carries on with the action the
 * PIN was guarding, reporting progress through the callback fields. With a category set, the PIN
 * unlocks that category through the view model. Otherwise it is checked against the settings PIN,
 * after which the pending channel plays and the selected category loads. UI changes happen only
 * through the passed callbacks and view model calls.
 */
package app.home.flow

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * category selects the unlock path; channel and selectedCategory hold the pending work that runs
 * after a successful settings PIN check.
 */
class PinCheckLambda(
    private val category: Category?,
    private val viewModel: HomeViewModel,
    private val pin: String,
    private val setLoading: (Any?) -> Any?,
    private val setError: (Any?) -> Any?,
    private val channel: Channel?,
    private val selectedCategory: Category?,
    private val onCategoryCleared: (Any?) -> Any?,
    private val onChannelChanged: (Any?) -> Any?,
    private val appContext: Context,
    private val playbackLauncher: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    private val uiState: HomeUiState,
    private val mapChannel: (Any?) -> Any?,
    private val onLoaded: (Any?) -> Any?,
    completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {

    /**
     * The form PinVerifyHandler calls: the same values in the same places, under the names and the narrower
     * types it gives them (its three-value callback takes the launcher's first three values).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        channel: Category?,
        viewModel: HomeViewModel,
        category: String,
        onCategoryChanged: (Category) -> Unit,
        onChannelSelected: (Channel) -> Unit,
        onTakeFocus: Channel,
        selectedCategory: Category,
        onLoadError: (String) -> Unit,
        onRefresh: (Category) -> Unit,
        context: Context,
        onStateUpdate: (Category, Channel, Category) -> Unit,
        uiState: HomeUiState,
        onDismiss: (Category) -> Unit,
        onComplete: (Category) -> Unit,
        scope: Continuation<Any?>?,
    ) : this(
        channel, viewModel, category, onCategoryChanged as (Any?) -> Any?, onChannelSelected as (Any?) -> Any?, onTakeFocus,
        selectedCategory, onLoadError as (Any?) -> Any?, onRefresh as (Any?) -> Any?, context,
        { a, b, c, _, _ -> onStateUpdate(a as Category, b as Channel, c as Category) }, uiState,
        onDismiss as (Any?) -> Any?, onComplete as (Any?) -> Any?, scope,
    )

    override suspend fun invoke(scope: CoroutineScope) {
        val cat = category
        if (cat != null) {
            // When category is set, only the category path runs: the settings PIN is not checked,
            // and the method returns after handling the result.
            when (val result = viewModel.unlockCategory(cat, pin)) {
                is Result.Success -> {
                    setLoading(false)
                    setError(null)
                    onCategoryCleared(null)
                    onChannelChanged(null)
                }
                is Result.Error -> {
                    // An error whose message is exactly "Incorrect PIN" is shown as the app's
                    // string resource; any other message is shown as it is.
                    setError(if (result.message == "Incorrect PIN") appContext.getString(2131755584) else result.message)
                }
                Result.Loading -> Unit
            }
            return
        }
        if (viewModel.settingsRepository.verifyPin(pin)) {
            setLoading(false)
            setError(null)
            val pendingChannel = channel
            if (pendingChannel != null) {
                viewModel.prepareForPlayback()
                // The launcher receives the channel, the current channel list and the mapped
                // channel, with its last two values null.
                playbackLauncher.invoke(pendingChannel, uiState.channelList, mapChannel(pendingChannel), null, null)
                onChannelChanged(null)
            }
            val pendingCategory = selectedCategory
            if (pendingCategory != null) {
                // The category load is skipped while the home state is loading or has no provider,
                // but onLoaded is still called.
                if (!viewModel.uiState.value.isLoading) {
                    val provider = viewModel.uiState.value.provider
                    if (provider != null) {
                        val id = provider.id
                        viewModel.viewModelScope.launch(block = CategoryLoadLambda(id, null, viewModel, pendingCategory))
                    }
                }
                onLoaded(null)
            }
            // Both pending callbacks are cleared last on success, after any channel or category
            // handling.
            onCategoryCleared(null)
            onChannelChanged(null)
        } else {
            // A wrong settings PIN only sets the error; the loading state and the pending
            // callbacks are left as they were.
            setError(appContext.getString(2131755584))
        }
    }
}
