package app.sync

import com.bririro.domain.model.Provider

/**
 * Continuation step: loads the series categories through the executor with a 60 second timeout.
 */
class SeriesCategoryFetchContinuation(
    val holder: SeriesRepositoryHolder,
    val provider: Provider
) {
    suspend operator fun invoke(): Any? {
        val executor = holder.executor
        // The timeout is 60 × 1000 = 60000 ms; the label names the call for the executor's
        // handling of that timeout.
        return executor.executeWithTimeout(
            timeoutMs = 60L * 1000L,
            apiName = "series categories",
            block = ChannelCursor(holder, provider)
        )
    }
}
