/*
 * Turns a combined M3U profile, or a list of stored profiles, into one flow of lists and forwards
 * it into the caller's collector. Each enabled member or profile gets its own flow. `combine`
 * merges these flows so that a new list is emitted whenever any of them changes. When there is
 * nothing to combine, a single empty list is emitted instead.
 */
package app.library.browse

import com.bririro.data.local.entity.CombinedM3uProfileEntity
import com.bririro.domain.model.CombinedM3uProfile
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class CombinedM3uSourceLoader(
    private val store: CombinedM3uSourceRepository,
) {
    suspend fun emitMemberSources(collector: FlowCollector<List<Any?>>, profile: CombinedM3uProfile?) {
        // A null profile is treated like a profile with no members.
        val members = profile?.members ?: emptyList()
        val enabledMembers = members.filter { it.enabled }
        val sources: Flow<List<Any?>> = if (enabledMembers.isNotEmpty()) {
            val memberFlows = enabledMembers.map { member ->
                combine(
                    store.providerRepository.observeProvider(member.providerId),
                    store.contentRepository.observeByType(member.providerId, ContentType.LIVE),
                ) { provider, content -> Triple(member, provider, content) }
            }
            // `combine` emits only after every member flow has produced a value, and each list
            // holds one (member, provider, live content) triple per enabled member, in member
            // order.
            combine(memberFlows) { values -> values.toList() }
        } else {
            flowOf(emptyList())
        }
        collector.emitAll(sources)
    }

    suspend fun emitProfiles(collector: FlowCollector<List<Any?>>, profiles: List<CombinedM3uProfileEntity>) {
        val sources: Flow<List<Any?>> = if (profiles.isEmpty()) {
            flowOf(emptyList())
        } else {
            val profileFlows = profiles.map { entity ->
                store.profileDao.observeMembers(entity.id).map { members -> entity to members }
            }
            // Each element pairs a profile entity with its observed members, kept in the same
            // order as the given profiles.
            combine(profileFlows) { values -> values.toList() }
        }
        collector.emitAll(sources)
    }
}
