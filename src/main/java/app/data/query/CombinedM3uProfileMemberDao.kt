package app.data.query

import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the combined_m3u_profile_members table. */
interface CombinedM3uProfileMemberDao {
    suspend fun insert(entity: CombinedM3uProfileMemberEntity): Long

    suspend fun getByProfile(profileId: Long): List<CombinedM3uProfileMemberEntity>

    suspend fun get(profileId: Long, providerId: Long): CombinedM3uProfileMemberEntity?

    suspend fun delete(profileId: Long, providerId: Long)
}
