package app.ui.movies

import com.bririro.app.ui.screens.dashboard.ContinueWatchingItem
import com.bririro.app.ui.screens.movies.MoviesViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * The movies view model's flow collectors in compiled form: [kind] 3 keeps the active provider's id (the given
 * MoviesCategoryLoader's flow) in [MoviesViewModel.currentProviderId], [kind] 4 keeps the provider's continue-watching movies
 * (the given ProviderMoviesLoader's flow) in [MoviesViewModel.continueWatchingItems].
 */
class ViewModelCollector(private val model: MoviesViewModel, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The given MoviesCategoryLoader's collector: the active provider as it changes.
            3 -> model.currentProviderId = (value as com.bririro.domain.model.Provider).id
            4 -> model.continueWatchingItems.value = value as List<ContinueWatchingItem>
        }
    }
}

/** Flow.collect under R8's letter, as the given movie loaders call it. */
internal suspend fun <T> Flow<T>.b(collector: FlowCollector<T>) = collect(collector)

/**
 * The given [ProviderSelectHandler] under the name and in the form the given MoviesSourceCollector passes it to
 * collectLatest: each provider collected launches its continue-watching load in [scope] ([continuation] unused).
 */
internal fun LatestValueAction(scope: kotlinx.coroutines.CoroutineScope, model: MoviesViewModel, continuation: kotlin.coroutines.Continuation<*>?): suspend (Any?) -> Unit = { provider ->
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { next -> ProviderSelectHandler(scope, model, null).invoke(provider, next) }
}

/**
 * The given MoviesCategoryLoader's handlers of a failure of the active provider's flow ([kind] 4, then [kind] 5 for a
 * failure of the first): the screen stops loading and keeps the failure's message ([continuation] unused).
 */
class ViewModelTransform(
    continuation: kotlin.coroutines.Continuation<*>?,
    private val model: MoviesViewModel,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        model._uiState.update { it.copy(isLoading = false, errorMessage = error.message) }
    }
}
