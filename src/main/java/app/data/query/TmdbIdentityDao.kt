package app.data.query

import com.bririro.data.local.entity.TmdbIdentityEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the tmdb_identity table. */
interface TmdbIdentityDao {
    suspend fun insert(entity: TmdbIdentityEntity): Long

    suspend fun getByTmdbId(tmdbId: Long): TmdbIdentityEntity?
}
