package app.preferences

import com.bririro.data.local.entity.EpgSourceEntity
import com.bririro.domain.model.EpgSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected value on to [downstream] mapped by [kind] (the settings' EPG-source observer passes 27: the
 * guide source rows as the domain's sources).
 */
class MappingCollector(private val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as List<*>).map { row ->
            with(row as EpgSourceEntity) { EpgSource(id, name, url, enabled, lastRefreshAt, lastSuccessAt, lastError, priority, createdAt, updatedAt) }
        })
    }
}
