package app.repository

import com.bririro.domain.model.Program
import com.bririro.domain.model.Result
import com.bririro.domain.repository.EpgRepository

/** A channel as the provider's guide knows it: its EPG channel id and its stream id. */
data class EpgChannelKey(val epgChannelId: String?, val streamId: Long)

/** The provider's guide read for many channels at once (the player's guide overlay fills its gaps from it). */
class EpgBatchProvider(private val epg: EpgRepository) {
    /**
     * The programmes of each of [channels] from an hour back to eight hours ahead, read [batchSize] channels at a
     * time; a failed batch gives its channels an error. Channels with no EPG channel id get no entry.
     */
    suspend fun getBatchEpgForChannels(providerId: Long, channels: List<EpgChannelKey>, batchSize: Int): Map<EpgChannelKey, Result<List<Program>>> {
        val now = System.currentTimeMillis()
        val result = LinkedHashMap<EpgChannelKey, Result<List<Program>>>()
        channels.filter { !it.epgChannelId.isNullOrBlank() }.distinct().chunked(batchSize.coerceAtLeast(1)).forEach { batch ->
            val ids = batch.map { it.epgChannelId!!.trim() }.distinct()
            val programs: Result<Map<String, List<Program>>> = try {
                Result.Success(epg.getProgramsForEpgChannelIds(providerId, ids, now - HOUR_MS, now + 8 * HOUR_MS))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Error(e.message ?: "guide read failed", e)
            }
            batch.forEach { key ->
                result[key] = when (programs) {
                    is Result.Success -> Result.Success(programs.data[key.epgChannelId!!.trim()].orEmpty())
                    else -> programs as Result.Error
                }
            }
        }
        return result
    }

    private companion object {
        const val HOUR_MS = 60 * 60 * 1_000L
    }
}
