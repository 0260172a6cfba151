/*
 * Loads a provider by id, decrypts its password, runs the chosen stage on the IO dispatcher, and
 * turns the outcome into a recorded status, a sync state and a Result.
 */
package app.sync

import android.util.Log
import app.epg.mapper.toProvider
import app.security.CredentialCryptoImpl
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Result
import com.bririro.domain.model.SyncState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Re-runs only the sync section identified by [syncStage] for a single provider.
 */
internal class ProviderSyncTask(
    private val manager: ChannelSyncService,
    private val providerId: Long,
    private val syncStage: ProviderStatusRepository,
    private val block: suspend (Provider) -> Unit,
) {
    suspend fun run(): Result<Unit> {
        // A missing provider returns an error before any status or state is touched.
        val entity = manager.providerTransactions.getProviderById(providerId)
            ?: return Result.error("Provider $providerId not found")
        // The password is decrypted on a copy, so the entity read from storage keeps its stored
        // value.
        val provider = entity.copy(
            password = (manager.credentialCrypto as CredentialCryptoImpl).decryptIfNeeded(entity.password),
        ).toProvider()

        return try {
            withContext(Dispatchers.IO) {
                SyncStageRunner(syncStage, manager, provider, block).run()
            }

            // A status is recorded only after the stage returns normally.
            manager.recordStatus(providerId, "SUCCESS")
            manager.updateState(providerId, SyncState.Success())
            Result.success(Unit)
        } catch (error: CancellationException) {
            manager.stateHolder.states.update { it - providerId }
            throw error
        } catch (error: Exception) {
            val message = manager.errors.withMessage("Retry failed", error)
            val errorDetail = manager.errors.describe(error)
            Log.e(
                "SyncManager",
                "Section retry failed for provider $providerId [$syncStage]: $errorDetail",
            )
            manager.recordStatus(providerId, "ERROR")
            manager.updateState(
                providerId,
                SyncState.Error(
                    message,
                    error,
                ),
            )
            Result.error(message, error)
        }
    }
}
