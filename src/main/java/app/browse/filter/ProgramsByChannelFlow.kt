/*
 * Acts as a flow collector that reshapes each incoming list by a list of channel ids before
 * passing it downstream. The stage fixed at construction picks the shape. Stages 0 to 4 hand the
 * list and the ids to arrangeByKeys. Any other stage maps browse rows to programs and emits a map
 * keyed by channel id.
 */
package app.browse.filter

import app.epg.mapper.toProgramFromBrowse
import com.bririro.data.local.entity.ProgramBrowseEntity
import kotlinx.coroutines.flow.FlowCollector
import app.ordering.arrangeByKeys

class ProgramsByChannelFlow<T>(
    private val downstream: FlowCollector<Any?>,
    private val channelIds: List<T>,
    private val stage: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (stage) {
            // For stages 0 to 4 the value must be a List, or the cast throws.
            0 -> return downstream.emit(arrangeByKeys(value as List<*>, channelIds))
            1 -> return downstream.emit(arrangeByKeys(value as List<*>, channelIds))
            2 -> return downstream.emit(arrangeByKeys(value as List<*>, channelIds))
            3 -> return downstream.emit(arrangeByKeys(value as List<*>, channelIds))
            4 -> return downstream.emit(arrangeByKeys(value as List<*>, channelIds))
            else -> {
                // Pairs every channel id with the first program found for that channel.
                val programs = (value as List<ProgramBrowseEntity>).map { it.toProgramFromBrowse() }
                // groupBy keeps arrival order within each channel, so firstOrNull returns the
                // earliest row received, and a channel with no rows gets null.
                val programsByChannel = programs.groupBy { it.channelId }
                // Each id is cast to String, so a non-String id throws. The map follows channelIds
                // order, and duplicate ids collapse into one key.
                return downstream.emit(
                    value = channelIds.associateWith { programsByChannel[it as String]?.firstOrNull() },
                )
            }
        }
    }
}
