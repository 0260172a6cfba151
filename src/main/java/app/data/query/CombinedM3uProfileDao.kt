package app.data.query

import com.bririro.data.local.entity.CombinedM3uProfileEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the combined_m3u_profiles table. */
interface CombinedM3uProfileDao {
    suspend fun insert(entity: CombinedM3uProfileEntity): Long

    fun observeAll(): Flow<List<CombinedM3uProfileEntity>>

    /** A profile's members by priority, as they change. */
    fun observeMembers(profileId: Long): Flow<List<com.bririro.data.local.entity.CombinedM3uProfileMemberEntity>>

    suspend fun getById(id: Long): CombinedM3uProfileEntity?

    suspend fun deleteById(id: Long)
}
