/*
 * Counts a provider's connections in use from its recording runs, its scheduled runs with
 * scheduling enabled and one reserved playback slot, then pairs that count with the provider's
 * cap; each call reads fresh data through the owner's repository and DAO.
 */
package app.recording

import com.bririro.domain.model.ConnectionUsage
import com.bririro.domain.model.RecordingStatus
import kotlin.math.max

class ConnectionUsageCalculator(
    private val owner: RecordingManager,
    private val providerId: Long
) {
    suspend fun calculate(): ConnectionUsage {
        val provider = owner.providerRepository.getProviderById(providerId)
        // A missing provider or a cap below 1 both give a cap of 1.
        val maxConnections = max(provider?.maxConnections ?: 1, 1)
        val occupiedRuns = owner.recordingRunDao.getRuns().count {
            it.providerId == providerId
        }
        val plannedScheduledConnections = owner.recordingRunDao
            .getRunsByStatus(RecordingStatus.SCHEDULED)
            .count { it.providerId == providerId && it.scheduleEnabled }
        val reservedPlaybackConnection = 1
        val currentConnections = occupiedRuns + plannedScheduledConnections + reservedPlaybackConnection
        return ConnectionUsage(currentConnections = currentConnections, maxConnections = maxConnections)
    }
}
