package app.ui.movies

import com.bririro.app.ui.screens.dashboard.ContinueWatchingItem
import com.bririro.app.ui.screens.movies.MoviesViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The movies view model's flow collectors in compiled form: [kind] 4 keeps the provider's continue-watching movies
 * (the given ProviderMoviesLoader's flow) in [MoviesViewModel.continueWatchingItems].
 */
class ViewModelCollector(private val model: MoviesViewModel, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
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
