package app.sync

import com.bririro.domain.model.Category
import com.bririro.domain.model.Movie

/**
 * The VOD side of a provider's lightweight sync (ProviderSync's owner): the provider's VOD categories,
 * then the films of each, through the catalogue source's client and request executor.
 */
class ActionWrapperC(val source: CatalogSource) {
    val requestExecutor: SyncRequestExecutor get() = source.requestExecutor

    /** The provider's VOD categories. */
    suspend fun typeAliases(provider: com.bririro.domain.model.Provider): Result<List<Category>> = runCatching { source.api.getVodCategories().orThrow() }

    /** The films of each of [categories], as one list, each once. */
    suspend fun needsOne(providerId: Long, contentType: ContentType2, categories: List<Category>): Result<List<Movie>> =
        requestExecutor.fetchItems(providerId, contentType) {
            runCatching {
                categories.flatMap { source.api.getVodStreams(providerId, it.categoryId.toString()).orThrow() }
                    .distinctBy { it.streamId }
            }
        }
}

internal fun <T> com.bririro.domain.model.Result<T>.orThrow(): T = when (this) {
    is com.bririro.domain.model.Result.Success -> data
    is com.bririro.domain.model.Result.Error -> throw exception ?: IllegalStateException(message)
    com.bririro.domain.model.Result.Loading -> throw IllegalStateException("Still loading")
}

/** A failed step's outcome, as the sync's steps return it. */
fun wrapResult(error: Throwable): Result<Nothing> = Result.failure(error)

/** The lightweight load of a provider's content (ProviderLightSyncAction's step): its VOD categories. */
class SyncCallback(private val coordinator: ContentSyncCoordinator, private val provider: com.bririro.domain.model.Provider) {
    suspend fun run(): Result<List<Category>> = ActionWrapperC(coordinator).typeAliases(provider)
}
