/*
 * Refreshes a provider's connection limit by calling the Xtream auth endpoint on the IO dispatcher
 * and recording the reported active connections. The new maximum is stored only when it differs
 * from the current one.
 */
package app.sync

import android.util.Log
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.data.remote.xtream.fetchAuth
import com.bririro.domain.model.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaxConnectionsRefreshJob(
    private val syncManager: SyncManager,
    private val provider: Provider
) {
    suspend operator fun invoke() {
        val xtreamApi = syncManager.xtreamClient()
        val baseUrl = XtreamUrlBuilder.buildApiUrl(provider.serverUrl, provider.username, provider.password)
        val xtreamResponse = withContext(Dispatchers.IO) {
            xtreamApi.fetchAuth(baseUrl, XtreamProfile.STANDARD)
        }
        com.bririro.data.remote.xtream.XtreamActiveConnections.keep(provider.id, xtreamResponse.userInfo.activeCons)
        // A non-numeric limit ends the job after the active connections are already kept, and
        // nothing is written.
        val maxConnectionsValue = xtreamResponse.userInfo.maxConnections.toIntOrNull()
            ?: return
        // A zero or negative limit is raised to 1, so "0" is stored as 1 unless the provider
        // already has 1.
        val normalizedMaxConnections = maxConnectionsValue.coerceAtLeast(1)
        if (normalizedMaxConnections == provider.maxConnections) {
            return
        }

        syncManager.providerDao.updateMaxConnections(provider.id, normalizedMaxConnections)
        Log.i(
            "SyncManager",
            "Refreshed maxConnections old=${provider.maxConnections} new=$normalizedMaxConnections"
        )
    }
}
