package app.sync

import app.sync.ContentType2 as ContentType
import com.bririro.domain.model.Provider

class ProviderSync(
    private val owner: ActionWrapperC,
    private val provider: Provider,
) {
    /** MovieCategorySync's form: the lightweight sync of [syncService]'s provider. */
    constructor(syncService: CatalogSource, provider: Provider) : this(ActionWrapperC(syncService), provider)

    /**
     * Runs the provider's lightweight sync inside a task scoped to that provider.
     */
    suspend operator fun invoke(): Any {
        val providerId = provider.id
        return owner.requestExecutor.executeForProvider(providerId) {
            owner.requestExecutor.executeWithProfile(providerId, ContentType.LIGHTWEIGHT) {
                // The VOD step runs only once the lightweight category fetch succeeds; a failure
                // is wrapped and returned instead, inside the same provider-scoped execution.
                owner.typeAliases(provider)
                    .fold(
                        onSuccess = { categories ->
                            owner.needsOne(providerId, ContentType.VOD, categories)
                        },
                        onFailure = { wrapResult(it) }
                    )
            }
        }
    }
}
