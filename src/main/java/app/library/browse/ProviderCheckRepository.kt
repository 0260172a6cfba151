package app.library.browse

import com.bririro.domain.model.Provider
import com.bririro.domain.model.Result

/**
 * The providers' repository under the name the given resume frame ProviderCheckContinuation2 calls: [check] asks
 * the provider's server again and brings its library up to date (the active provider when none is given).
 * [ProviderRepositoryImpl], which the graph builds, is one.
 */
interface ProviderCheckRepository {
    suspend fun check(provider: Provider?): Result<Unit>
}
