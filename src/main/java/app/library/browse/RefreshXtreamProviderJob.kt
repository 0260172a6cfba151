/*
 * Loads series for an account only when the provider is Xtream Codes, using an API resolved for
 * that provider. Any other provider type succeeds with an empty list rather than an error.
 */
package app.library.browse

import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result

class RefreshXtreamProviderJob(
    private val provider: ProviderEntity,
    private val repository: LibraryBrowseRepository,
    private val providerId: Long,
    private val accountId: Long,
) {
    suspend fun run(): Result<List<Any>> {
        return if (provider.type == ProviderType.XTREAM_CODES) {
            repository.resolveXtreamApi(providerId, provider).getSeries(accountId)
        } else {
            Result.Success(emptyList())
        }
    }
}
