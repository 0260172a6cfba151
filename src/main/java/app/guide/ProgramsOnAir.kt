package app.guide

import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import com.bririro.domain.repository.EpgRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The programmes on air now on [channels] (channels of [type], with a guide id), as the stored guide holds them,
 * again each time it changes (the given EpgProgramsFlow reads live programmes so).
 */
fun EpgRepository.programsFlowFor(channels: List<Channel>, type: ContentType): Flow<List<Program>> {
    val providerId = channels.firstOrNull()?.providerId ?: return flowOf(emptyList())
    val guideIds = channels.mapNotNull { it.epgChannelId?.takeIf { id -> id.isNotBlank() } }.distinct()
    if (type != ContentType.LIVE || guideIds.isEmpty()) return flowOf(emptyList())
    return getCachedPrograms(providerId, guideIds, System.currentTimeMillis()).map { it.values.toList() }
}
