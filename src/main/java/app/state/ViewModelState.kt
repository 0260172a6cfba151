package app.state

/** A state after which a refresh loads nothing new (a finished load): ViewModelCollector's kind 4 refreshes only before it. */
interface FinalState

/** The state a view model last loaded, as its [ViewModelState] caches it. */
class StateCache {
    @Volatile
    private var state: Any? = null

    fun currentState(): Any? = state

    fun update(value: Any?) {
        state = value
    }
}

/**
 * A view model's state loaded by [load] and held in [cache]; [refresh] loads it again (with a full reset
 * the cached state is dropped first).
 */
class ViewModelState(private val load: () -> Any?) {
    val cache = StateCache()

    fun refresh(fullReset: Boolean) {
        if (fullReset) cache.update(null)
        cache.update(load())
    }
}
