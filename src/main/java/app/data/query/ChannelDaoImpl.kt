package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.channels.ChannelDbAction
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.CategoryCount
import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.data.local.entity.ChannelEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [ChannelDao]. */
public class ChannelDaoImpl(
    __db: RoomDatabase,
) : ChannelDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfChannelEntity: EntityInsertAdapter<ChannelEntity> =
        object : EntityInsertAdapter<ChannelEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `channels` (`id`,`stream_id`,`name`,`logo_url`,`group_title`,`category_id`,`category_name`,`stream_url`,`epg_channel_id`,`number`,`catch_up_supported`,`catch_up_days`,`catchUpSource`,`provider_id`,`is_adult`,`is_user_protected`,`logical_group_id`,`error_count`,`quality_options_json`,`sync_fingerprint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ChannelEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.streamId)
                statement.bindText(3, entity.name)
                bindNullableText(statement, 4, entity.logoUrl)
                bindNullableText(statement, 5, entity.groupTitle)
                val categoryId = entity.categoryId
                if (categoryId == null) statement.bindNull(6) else statement.bindLong(6, categoryId)
                bindNullableText(statement, 7, entity.categoryName)
                statement.bindText(8, entity.streamUrl)
                bindNullableText(statement, 9, entity.epgChannelId)
                statement.bindLong(10, entity.number.toLong())
                statement.bindLong(11, if (entity.catchUpSupported) 1L else 0L)
                statement.bindLong(12, entity.catchUpDays.toLong())
                bindNullableText(statement, 13, entity.catchUpSource)
                statement.bindLong(14, entity.providerId)
                statement.bindLong(15, if (entity.isAdult) 1L else 0L)
                statement.bindLong(16, if (entity.isUserProtected) 1L else 0L)
                statement.bindText(17, entity.logicalGroupId)
                statement.bindLong(18, entity.errorCount.toLong())
                bindNullableText(statement, 19, entity.qualityOptionsJson)
                statement.bindText(20, entity.syncFingerprint)
            }
        }

    private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    /** Reads every row of a `SELECT * FROM channels` statement. */
    private fun readChannels(statement: SQLiteStatement): List<ChannelEntity> {
        val _cursorIndexOfId = getColumnIndexOrThrow(statement, "id")
        val _cursorIndexOfStreamId = getColumnIndexOrThrow(statement, "stream_id")
        val _cursorIndexOfName = getColumnIndexOrThrow(statement, "name")
        val _cursorIndexOfLogoUrl = getColumnIndexOrThrow(statement, "logo_url")
        val _cursorIndexOfGroupTitle = getColumnIndexOrThrow(statement, "group_title")
        val _cursorIndexOfCategoryId = getColumnIndexOrThrow(statement, "category_id")
        val _cursorIndexOfCategoryName = getColumnIndexOrThrow(statement, "category_name")
        val _cursorIndexOfStreamUrl = getColumnIndexOrThrow(statement, "stream_url")
        val _cursorIndexOfEpgChannelId = getColumnIndexOrThrow(statement, "epg_channel_id")
        val _cursorIndexOfNumber = getColumnIndexOrThrow(statement, "number")
        val _cursorIndexOfCatchUpSupported = getColumnIndexOrThrow(statement, "catch_up_supported")
        val _cursorIndexOfCatchUpDays = getColumnIndexOrThrow(statement, "catch_up_days")
        val _cursorIndexOfCatchUpSource = getColumnIndexOrThrow(statement, "catchUpSource")
        val _cursorIndexOfProviderId = getColumnIndexOrThrow(statement, "provider_id")
        val _cursorIndexOfIsAdult = getColumnIndexOrThrow(statement, "is_adult")
        val _cursorIndexOfIsUserProtected = getColumnIndexOrThrow(statement, "is_user_protected")
        val _cursorIndexOfLogicalGroupId = getColumnIndexOrThrow(statement, "logical_group_id")
        val _cursorIndexOfErrorCount = getColumnIndexOrThrow(statement, "error_count")
        val _cursorIndexOfQualityOptionsJson = getColumnIndexOrThrow(statement, "quality_options_json")
        val _cursorIndexOfSyncFingerprint = getColumnIndexOrThrow(statement, "sync_fingerprint")
        val _result = ArrayList<ChannelEntity>()
        while (statement.step()) {
            _result.add(
                ChannelEntity(
                    id = statement.getLong(_cursorIndexOfId),
                    streamId = statement.getLong(_cursorIndexOfStreamId),
                    name = statement.getText(_cursorIndexOfName),
                    logoUrl = if (statement.isNull(_cursorIndexOfLogoUrl)) null else statement.getText(_cursorIndexOfLogoUrl),
                    groupTitle = if (statement.isNull(_cursorIndexOfGroupTitle)) null else statement.getText(_cursorIndexOfGroupTitle),
                    categoryId = if (statement.isNull(_cursorIndexOfCategoryId)) null else statement.getLong(_cursorIndexOfCategoryId),
                    categoryName = if (statement.isNull(_cursorIndexOfCategoryName)) null else statement.getText(_cursorIndexOfCategoryName),
                    streamUrl = statement.getText(_cursorIndexOfStreamUrl),
                    epgChannelId = if (statement.isNull(_cursorIndexOfEpgChannelId)) null else statement.getText(_cursorIndexOfEpgChannelId),
                    number = statement.getLong(_cursorIndexOfNumber).toInt(),
                    catchUpSupported = statement.getLong(_cursorIndexOfCatchUpSupported).toInt() != 0,
                    catchUpDays = statement.getLong(_cursorIndexOfCatchUpDays).toInt(),
                    catchUpSource = if (statement.isNull(_cursorIndexOfCatchUpSource)) null else statement.getText(_cursorIndexOfCatchUpSource),
                    providerId = statement.getLong(_cursorIndexOfProviderId),
                    isAdult = statement.getLong(_cursorIndexOfIsAdult).toInt() != 0,
                    isUserProtected = statement.getLong(_cursorIndexOfIsUserProtected).toInt() != 0,
                    logicalGroupId = statement.getText(_cursorIndexOfLogicalGroupId),
                    errorCount = statement.getLong(_cursorIndexOfErrorCount).toInt(),
                    qualityOptionsJson = if (statement.isNull(_cursorIndexOfQualityOptionsJson)) null else statement.getText(_cursorIndexOfQualityOptionsJson),
                    syncFingerprint = statement.getText(_cursorIndexOfSyncFingerprint),
                ),
            )
        }
        return _result
    }

    @Suppress("UNCHECKED_CAST")
    public override fun getChannelsByProvider(providerId: Long): Flow<List<ChannelEntity>> =
        createFlow(__db, false, arrayOf("channels"), ChannelDbAction(providerId, 12)) as Flow<List<ChannelEntity>>

    public override fun getChannelsByCategory(providerId: Long, categoryId: Long): Flow<List<ChannelEntity>> {
        val _sql = "SELECT * FROM channels WHERE provider_id = ? AND category_id = ? ORDER BY number ASC, id ASC"
        return createFlow(__db, false, arrayOf("channels")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, categoryId)
                readChannels(_stmt)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override suspend fun getAllChannels(providerId: Long, offset: Int): List<ChannelBrowseEntity> =
        performSuspending(__db, true, false, BrowseQuery(offset, 0, providerId)) as List<ChannelBrowseEntity>

    @Suppress("UNCHECKED_CAST")
    public override suspend fun getFilteredAllChannels(providerId: Long, offset: Int): List<ChannelBrowseEntity> =
        performSuspending(__db, true, false, BrowseQuery(offset, 1, providerId)) as List<ChannelBrowseEntity>

    @Suppress("UNCHECKED_CAST")
    public override suspend fun getCategoryChannels(providerId: Long, categoryId: Long, limit: Int): List<ChannelBrowseEntity> =
        (performSuspending(__db, true, false, ProviderSqlQuery(14, providerId, categoryId)) as List<ChannelBrowseEntity>).take(limit)

    @Suppress("UNCHECKED_CAST")
    public override suspend fun getFilteredCategoryChannels(providerId: Long, categoryId: Long, limit: Int): List<ChannelBrowseEntity> =
        (performSuspending(__db, true, false, ProviderSqlQuery(13, providerId, categoryId)) as List<ChannelBrowseEntity>).take(limit)

    public override suspend fun getById(id: Long): ChannelEntity? =
        performSuspending(__db, true, false, ChannelDbAction(id, 9)) as ChannelEntity?

    public override suspend fun readProviders(): List<Long> =
        performSuspending(__db, true, false) { _connection ->
            _connection.prepare("SELECT DISTINCT provider_id FROM channels ORDER BY provider_id").use { _stmt ->
                val ids = ArrayList<Long>()
                while (_stmt.step()) ids += _stmt.getLong(0)
                ids
            }
        }

    public override suspend fun getCount(providerId: Long): Int =
        performSuspending(__db, true, false, ChannelDbAction(providerId, 13)) as Int

    @Suppress("UNCHECKED_CAST")
    public override suspend fun getCategoryCounts(providerId: Long): List<CategoryCount> =
        performSuspending(__db, true, false, ChannelDbAction(providerId, 11)) as List<CategoryCount>

    public override suspend fun insertAll(channels: List<ChannelEntity>) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfChannelEntity.insert(_connection, channels)
        }
    }

    public override suspend fun deleteByProvider(providerId: Long) {
        execute("DELETE FROM channels WHERE provider_id = ?") { it.bindLong(1, providerId) }
    }

    public override suspend fun incrementErrorCount(id: Long) {
        performSuspending(__db, false, true, ChannelDbAction(id, 18))
    }

    public override suspend fun resetErrorCount(id: Long) {
        performSuspending(__db, false, true, ChannelDbAction(id, 16))
    }

    private suspend fun execute(sql: String, bind: (SQLiteStatement) -> Unit) {
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(sql).use { _stmt ->
                bind(_stmt)
                _stmt.step()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadChannelIds(providerId: Long): List<ChannelIdPair> =
        performSuspending(__db, true, false, ChannelDbAction(providerId, 14)) as List<ChannelIdPair>

    override suspend fun flushBatch(entities: List<com.bririro.data.local.entity.EpgChannelEntity>) =
        (__db as com.bririro.data.local.BririRoDatabase).epgChannelDao().insertAll(entities)
}
