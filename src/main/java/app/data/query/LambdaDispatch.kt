package app.data.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.FavoriteEntity

/**
 * Query body of [FavoritesDaoImpl.observeFavoritesByProviders]: runs [sql] with one bound id per
 * provider and reads the favourites it returns. [kind] is the query id the DAO gives it (4).
 */
class LambdaDispatch(
    private val sql: String,
    private val providerIds: List<Long>,
    private val dao: FavoritesDaoImpl,
    private val kind: Int,
) : (SQLiteConnection) -> List<FavoriteEntity> {
    override fun invoke(connection: SQLiteConnection): List<FavoriteEntity> {
        val statement = connection.prepare(sql)
        try {
            var argIndex = 1
            for (id in providerIds) {
                statement.bindLong(argIndex, id)
                argIndex++
            }
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val providerIdIndex = getColumnIndexOrThrow(statement, "provider_id")
            val contentIdIndex = getColumnIndexOrThrow(statement, "content_id")
            val contentTypeIndex = getColumnIndexOrThrow(statement, "content_type")
            val positionIndex = getColumnIndexOrThrow(statement, "position")
            val groupIdIndex = getColumnIndexOrThrow(statement, "group_id")
            val addedAtIndex = getColumnIndexOrThrow(statement, "added_at")
            val list = ArrayList<FavoriteEntity>()
            while (statement.step()) {
                val typeName = if (statement.isNull(contentTypeIndex)) null else statement.getText(contentTypeIndex)
                list.add(
                    FavoriteEntity(
                        id = statement.getLong(idIndex),
                        providerId = statement.getLong(providerIdIndex),
                        contentId = statement.getLong(contentIdIndex),
                        contentType = dao.converters.toContentType(typeName)
                            ?: error("Expected NON-NULL 'com.bririro.domain.model.ContentType', but it was NULL."),
                        position = statement.getLong(positionIndex).toInt(),
                        groupId = if (statement.isNull(groupIdIndex)) null else statement.getLong(groupIdIndex),
                        addedAt = statement.getLong(addedAtIndex),
                    ),
                )
            }
            return list
        } finally {
            statement.close()
        }
    }
}
