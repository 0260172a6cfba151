package app.data.query

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.channels.ChannelDbAction
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

class ChannelEpgMappingDao2(val __db: RoomDatabase) : CatalogSourceBase() {

    companion object {
        fun getRequiredConverters(): MutableList<KClass<*>> {
            return mutableListOf()
        }
    }

    /**
     * Re-emits whenever the channels table changes; mode 13 selects which channel query
     * ChannelDbAction runs.
     */
    override fun observeCatalog(providerId: Long): Flow<List<Any?>> {
        return CoroutinesRoom.createFlow(
            db = __db,
            inTransaction = false,
            tableNames = arrayOf("channels"),
            callable = ChannelDbAction(providerId, 13)
        )
    }

    /**
     * Loads id, stream_id and epg_channel_id for the given channel ids. One placeholder is emitted
     * per item, so the items bound as arguments must keep the same count and order.
     */
    override suspend fun refresh(items: MutableList<Any?>): Any? {
        val sqlBuilder = SqlBuilderFactory.start("")
        
        sqlBuilder.append("\n")
        sqlBuilder.append("        SELECT id, stream_id, epg_channel_id\n")
        sqlBuilder.append("        FROM channels\n")
        sqlBuilder.append("        WHERE id IN (")
        
        val totalSize = items.size
        // An empty list yields "IN ()", which matches no rows.
        RoomQueryUtil.appendPlaceholders(size = totalSize, builder = sqlBuilder)
        
        sqlBuilder.append(")")
        sqlBuilder.append("\n")
        sqlBuilder.append("        ")
        
        val sqlQuery = sqlBuilder.toString()
        val statementBuilder = BrowseQuery4(
            kind = 1,
            sql = sqlQuery,
            args = items
        )
        
        return RoomQueryUtil.execute(db = __db, query = statementBuilder, originalReading = true, input = false)
    }

}
