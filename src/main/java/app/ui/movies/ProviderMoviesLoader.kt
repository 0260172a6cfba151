package app.ui.movies

import com.bririro.domain.model.ContentType
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Provider

/**
 * Collects up to 20 movie items of [provider] into the view model.
 */
class ProviderMoviesLoader(
    val model: MoviesViewModel,
    val provider: Provider,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {

    /** The form the given ProviderSelectHandler launches it in (its continuation unused). */
    constructor(model: MoviesViewModel, provider: Provider, continuation: kotlin.coroutines.Continuation<*>?) : this(model, provider)

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any? {
        // Only the movies content type is requested, with 20 passed as the item limit for this
        // provider.
        val flow = model.contentRepository.observeItems(provider.id, 20, ContentType.MOVIES, false)
        // Collection suspends this coroutine for the flow's lifetime.
        flow.b(ViewModelCollector(model, 4))
        return Unit
    }
}
