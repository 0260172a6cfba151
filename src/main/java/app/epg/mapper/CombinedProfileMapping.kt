package app.epg.mapper

import com.bririro.data.local.entity.CombinedM3uProfileEntity
import com.bririro.data.local.entity.CombinedM3uProfileMemberWithProvider
import com.bririro.domain.model.CombinedM3uProfile
import com.bririro.domain.model.CombinedM3uProfileMember

/** The combined-profile mappers in the call form the profile flow (SyncStateCollector) uses. */
fun toCombinedProfileMember(member: CombinedM3uProfileMemberWithProvider): CombinedM3uProfileMember =
    member.toCombinedM3uProfileMember()

fun toCombinedProfile(entity: CombinedM3uProfileEntity, members: List<CombinedM3uProfileMember>): CombinedM3uProfile =
    entity.toCombinedM3uProfile(members)
