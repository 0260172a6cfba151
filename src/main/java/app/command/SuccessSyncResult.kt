/*
 * Successful sync outcome holding the synced provider and any warnings.
 */
package app.command

import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderStatus

data class SuccessSyncResult(val provider: Provider, val warnings: List<String>) : SyncResult() {
    /**
     * Example: status PARTIAL with no warnings gives true, and any other status with one warning
     * also gives true.
     */
    val needsAttention: Boolean
        get() = provider.status == ProviderStatus.PARTIAL || warnings.isNotEmpty()

    override fun toString(): String = "Success(provider=$provider, warnings=$warnings)"
}
