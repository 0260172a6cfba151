package app.library.browse

import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result

class XtreamSyncJob(
    private val provider: ProviderEntity,
    private val source: ProviderLibraryRepository,
    private val categoryId: Long,
    private val streamId: Long
) {
    suspend fun run(): Result<*> {
        // Non-Xtream providers get an empty success without touching the source. Otherwise the
        // API's fetchStream result is returned unchanged, whether success or failure.
        if (provider.type != ProviderType.XTREAM_CODES) {
            return Result.Success(emptyList<Any>())
        }
        val api = source.obtainApi(categoryId, provider)
        return api.fetchStream(streamId)
    }
}
