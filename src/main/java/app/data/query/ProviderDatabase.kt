package app.data.query

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.ProviderEntity
import kotlinx.coroutines.flow.Flow
import storage.sqlite.ContentTypeConverter

/** Room implementation of [ProviderDao]. */
public class ProviderDatabase(
    __db: RoomDatabase,
) : ProviderDao {
    private val __db: RoomDatabase = __db

    public val providerDaos: ContentTypeConverter = ContentTypeConverter()

    /** The type converters under the name the given HomeQueryFunction's provider read uses. */
    val converters: ContentTypeConverter get() = providerDaos

    /** The given multi-table insert adapter; table 3 binds this DAO's entity. */
    private val __insertAdapterOfProviderEntity: EntityInsertAdapter<Any> = CombinedEntityInsertAdapter(3, this)

    private val __updateAdapterOfProviderEntity: EntityDeleteOrUpdateAdapter<ProviderEntity> =
        object : EntityDeleteOrUpdateAdapter<ProviderEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `providers` SET `id` = ?,`name` = ?,`type` = ?,`server_url` = ?,`username` = ?,`password` = ?,`m3u_url` = ?,`epg_url` = ?,`stalker_mac_address` = ?,`stalker_device_profile` = ?,`stalker_device_timezone` = ?,`stalker_device_locale` = ?,`is_active` = ?,`max_connections` = ?,`expiration_date` = ?,`api_version` = ?,`allowed_output_formats_json` = ?,`epg_sync_mode` = ?,`xtream_fast_sync_enabled` = ?,`m3u_vod_classification_enabled` = ?,`status` = ?,`last_synced_at` = ?,`created_at` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ProviderEntity) {
                bindProvider(statement, entity)
                statement.bindLong(24, entity.id)
            }
        }

    private fun bindProvider(statement: SQLiteStatement, entity: ProviderEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, providerDaos.providerTypeToString(entity.type)!!)
        statement.bindText(4, entity.serverUrl)
        statement.bindText(5, entity.username)
        statement.bindText(6, entity.password)
        statement.bindText(7, entity.m3uUrl)
        statement.bindText(8, entity.epgUrl)
        statement.bindText(9, entity.stalkerMacAddress)
        statement.bindText(10, entity.stalkerDeviceProfile)
        statement.bindText(11, entity.stalkerDeviceTimezone)
        statement.bindText(12, entity.stalkerDeviceLocale)
        statement.bindLong(13, if (entity.isActive) 1L else 0L)
        statement.bindLong(14, entity.maxConnections.toLong())
        val expirationDate = entity.expirationDate
        if (expirationDate == null) statement.bindNull(15) else statement.bindLong(15, expirationDate)
        val apiVersion = entity.apiVersion
        if (apiVersion == null) statement.bindNull(16) else statement.bindText(16, apiVersion)
        statement.bindText(17, entity.allowedOutputFormatsJson)
        statement.bindText(18, providerDaos.providerEpgSyncModeToString(entity.epgSyncMode)!!)
        statement.bindLong(19, if (entity.xtreamFastSyncEnabled) 1L else 0L)
        statement.bindLong(20, if (entity.m3uVodClassificationEnabled) 1L else 0L)
        statement.bindText(21, providerDaos.providerStatusToString(entity.status)!!)
        statement.bindLong(22, entity.lastSyncedAt)
        statement.bindLong(23, entity.createdAt)
    }

    /** Reads every row of a `SELECT * FROM providers` statement. */
    private fun readProviders(statement: SQLiteStatement): List<ProviderEntity> {
        val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
        val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
        val _columnIndexOfType = getColumnIndexOrThrow(statement, "type")
        val _columnIndexOfServerUrl = getColumnIndexOrThrow(statement, "server_url")
        val _columnIndexOfUsername = getColumnIndexOrThrow(statement, "username")
        val _columnIndexOfPassword = getColumnIndexOrThrow(statement, "password")
        val _columnIndexOfM3uUrl = getColumnIndexOrThrow(statement, "m3u_url")
        val _columnIndexOfEpgUrl = getColumnIndexOrThrow(statement, "epg_url")
        val _columnIndexOfStalkerMacAddress = getColumnIndexOrThrow(statement, "stalker_mac_address")
        val _columnIndexOfStalkerDeviceProfile = getColumnIndexOrThrow(statement, "stalker_device_profile")
        val _columnIndexOfStalkerDeviceTimezone = getColumnIndexOrThrow(statement, "stalker_device_timezone")
        val _columnIndexOfStalkerDeviceLocale = getColumnIndexOrThrow(statement, "stalker_device_locale")
        val _columnIndexOfIsActive = getColumnIndexOrThrow(statement, "is_active")
        val _columnIndexOfMaxConnections = getColumnIndexOrThrow(statement, "max_connections")
        val _columnIndexOfExpirationDate = getColumnIndexOrThrow(statement, "expiration_date")
        val _columnIndexOfApiVersion = getColumnIndexOrThrow(statement, "api_version")
        val _columnIndexOfAllowedOutputFormatsJson = getColumnIndexOrThrow(statement, "allowed_output_formats_json")
        val _columnIndexOfEpgSyncMode = getColumnIndexOrThrow(statement, "epg_sync_mode")
        val _columnIndexOfXtreamFastSyncEnabled = getColumnIndexOrThrow(statement, "xtream_fast_sync_enabled")
        val _columnIndexOfM3uVodClassificationEnabled = getColumnIndexOrThrow(statement, "m3u_vod_classification_enabled")
        val _columnIndexOfStatus = getColumnIndexOrThrow(statement, "status")
        val _columnIndexOfLastSyncedAt = getColumnIndexOrThrow(statement, "last_synced_at")
        val _columnIndexOfCreatedAt = getColumnIndexOrThrow(statement, "created_at")
        val _result = ArrayList<ProviderEntity>()
        while (statement.step()) {
            _result.add(
                ProviderEntity(
                    id = statement.getLong(_columnIndexOfId),
                    name = statement.getText(_columnIndexOfName),
                    type = providerDaos.toProviderType(statement.getText(_columnIndexOfType))
                        ?: error("Expected NON-NULL 'com.bririro.domain.model.ProviderType', but it was NULL."),
                    serverUrl = statement.getText(_columnIndexOfServerUrl),
                    username = statement.getText(_columnIndexOfUsername),
                    password = statement.getText(_columnIndexOfPassword),
                    m3uUrl = statement.getText(_columnIndexOfM3uUrl),
                    epgUrl = statement.getText(_columnIndexOfEpgUrl),
                    stalkerMacAddress = statement.getText(_columnIndexOfStalkerMacAddress),
                    stalkerDeviceProfile = statement.getText(_columnIndexOfStalkerDeviceProfile),
                    stalkerDeviceTimezone = statement.getText(_columnIndexOfStalkerDeviceTimezone),
                    stalkerDeviceLocale = statement.getText(_columnIndexOfStalkerDeviceLocale),
                    isActive = statement.getLong(_columnIndexOfIsActive).toInt() != 0,
                    maxConnections = statement.getLong(_columnIndexOfMaxConnections).toInt(),
                    expirationDate = if (statement.isNull(_columnIndexOfExpirationDate)) null else statement.getLong(_columnIndexOfExpirationDate),
                    apiVersion = if (statement.isNull(_columnIndexOfApiVersion)) null else statement.getText(_columnIndexOfApiVersion),
                    allowedOutputFormatsJson = statement.getText(_columnIndexOfAllowedOutputFormatsJson),
                    epgSyncMode = providerDaos.toProviderEpgSyncMode(statement.getText(_columnIndexOfEpgSyncMode))
                        ?: error("Expected NON-NULL 'com.bririro.domain.model.ProviderEpgSyncMode', but it was NULL."),
                    xtreamFastSyncEnabled = statement.getLong(_columnIndexOfXtreamFastSyncEnabled).toInt() != 0,
                    m3uVodClassificationEnabled = statement.getLong(_columnIndexOfM3uVodClassificationEnabled).toInt() != 0,
                    status = providerDaos.toProviderStatus(statement.getText(_columnIndexOfStatus))
                        ?: error("Expected NON-NULL 'com.bririro.domain.model.ProviderStatus', but it was NULL."),
                    lastSyncedAt = statement.getLong(_columnIndexOfLastSyncedAt),
                    createdAt = statement.getLong(_columnIndexOfCreatedAt),
                ),
            )
        }
        return _result
    }

    public override fun getProvidersFlow(): Flow<List<ProviderEntity>> {
        val _sql = "SELECT * FROM providers ORDER BY created_at ASC, id ASC"
        return createFlow(__db, false, arrayOf("providers")) { _connection ->
            _connection.prepare(_sql).use { readProviders(it) }
        }
    }

    public override fun getActiveProviderFlow(): Flow<ProviderEntity?> {
        val _sql = "SELECT * FROM providers WHERE is_active = 1 LIMIT 1"
        return createFlow(__db, false, arrayOf("providers")) { _connection ->
            _connection.prepare(_sql).use { readProviders(it).firstOrNull() }
        }
    }

    public override suspend fun getAll(): List<ProviderEntity> {
        val _sql = "SELECT * FROM providers ORDER BY created_at ASC, id ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { readProviders(it) }
        }
    }

    public override suspend fun getById(id: Long): ProviderEntity? {
        val _sql = "SELECT * FROM providers WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readProviders(_stmt).firstOrNull()
            }
        }
    }

    public override suspend fun getActive(): ProviderEntity? {
        val _sql = "SELECT * FROM providers WHERE is_active = 1 LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { readProviders(it).firstOrNull() }
        }
    }

    public override suspend fun findByAccount(serverUrl: String, username: String, stalkerMacAddress: String): ProviderEntity? {
        val _sql = "SELECT * FROM providers WHERE server_url = ? AND username = ? AND stalker_mac_address = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, serverUrl)
                _stmt.bindText(2, username)
                _stmt.bindText(3, stalkerMacAddress)
                readProviders(_stmt).firstOrNull()
            }
        }
    }

    public override suspend fun insert(provider: ProviderEntity): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfProviderEntity.insertAndReturnId(_connection, provider)
        }

    public override suspend fun update(provider: ProviderEntity) {
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfProviderEntity.handle(_connection, provider)
        }
    }

    public override suspend fun delete(id: Long) {
        execute("DELETE FROM providers WHERE id = ?") { it.bindLong(1, id) }
    }

    public override suspend fun deactivateAll() {
        execute("UPDATE providers SET is_active = 0") {}
    }

    public override suspend fun activate(id: Long) {
        execute("UPDATE providers SET is_active = 1 WHERE id = ?") { it.bindLong(1, id) }
    }

    public override suspend fun updateLastSyncedAt(id: Long, timestamp: Long) {
        execute("UPDATE providers SET last_synced_at = ? WHERE id = ?") {
            it.bindLong(1, timestamp)
            it.bindLong(2, id)
        }
    }

    public override suspend fun updateMaxConnections(id: Long, maxConnections: Int) {
        performSuspending(__db, false, true, BrowseQuery(maxConnections, id))
    }

    private suspend fun execute(sql: String, bind: (SQLiteStatement) -> Unit) {
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(sql).use { _stmt ->
                bind(_stmt)
                _stmt.step()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
