/*
 * Room data access for the channels table: observeCatalog wraps ChannelDbAction, run for one
 * provider, in a Flow that re-runs whenever the channels table changes, and refresh reads id,
 * stream_id and epg_channel_id for a list of channel ids in one suspending query.
 */
package app.data.query

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.channels.ChannelDbAction
import com.bririro.data.local.entity.ChannelGuideLookupEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

class ChannelEpgMappingDao2(val __db: RoomDatabase) : ChannelGuideLookupDao {

    /** The same database under the name the channel flows read it by. */
    val database: RoomDatabase get() = __db

    companion object {
        /**
         * No type converters are required, so the list is empty.
         */
        fun getRequiredConverters(): MutableList<KClass<*>> {
            return mutableListOf()
        }
    }

    override fun observeCatalog(providerId: Long): Flow<List<Any?>> {
        @Suppress("UNCHECKED_CAST")
        return createFlow(
            db = __db,
            inTransaction = false,
            tableNames = arrayOf("channels"),
            block = ChannelDbAction(providerId, 13)
        ) as Flow<List<Any?>>
    }

    override suspend fun refresh(items: List<Long>): List<ChannelGuideLookupEntity> {
        val sqlBuilder = StringBuilder()
        
        sqlBuilder.append("\n")
        sqlBuilder.append("        SELECT id, stream_id, epg_channel_id\n")
        sqlBuilder.append("        FROM channels\n")
        sqlBuilder.append("        WHERE id IN (")
        
        val totalSize = items.size
        // One placeholder per id, so three ids give IN (?,?,?); the ids are passed with the SQL in
        // BrowseQuery4.
        appendPlaceholders(sqlBuilder, totalSize)
        
        sqlBuilder.append(")")
        sqlBuilder.append("\n")
        sqlBuilder.append("        ")
        
        val sqlQuery = sqlBuilder.toString()
        val statementBuilder = BrowseQuery4(
            kind = 1,
            sql = sqlQuery,
            args = items
        )
        
        @Suppress("UNCHECKED_CAST")
        return performSuspending(__db, true, false, statementBuilder) as List<ChannelGuideLookupEntity>
    }

}
