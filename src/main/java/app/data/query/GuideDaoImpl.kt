package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.ChannelEpgMappingEntity
import com.bririro.data.local.entity.EpgProgrammeEntity
import com.bririro.data.local.entity.ProgramBrowseEntity

/** Room implementation of [ChannelEpgMappingDao], [EpgProgrammeLoader] and [ProviderProgrammeLoader]. */
public class GuideDaoImpl(
    __db: RoomDatabase,
) : ChannelEpgMappingDao, EpgProgrammeLoader, ProviderProgrammeLoader {
    private val __db: RoomDatabase = __db

    public override val database: RoomDatabase get() = __db

    public override suspend fun load(providerId: Long) {
        programs().deleteByProvider(providerId)
    }

    public override suspend fun store(programmes: List<*>) {
        programs().insertAll(programmes.filterIsInstance<com.bririro.data.local.entity.ProgramEntity>())
    }

    private fun programs() = (__db as com.bririro.data.local.BririRoDatabase).programDao()

    internal val __insertAdapterOfChannelEpgMappingEntity: EntityInsertAdapter<ChannelEpgMappingEntity> =
        object : EntityInsertAdapter<ChannelEpgMappingEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `channel_epg_mappings` (`id`,`provider_channel_id`,`provider_id`,`source_type`,`epg_source_id`,`xmltv_channel_id`,`match_type`,`confidence`,`matched_at`,`failed_attempts`,`source`,`is_manual_override`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ChannelEpgMappingEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.providerChannelId)
                statement.bindLong(3, entity.providerId)
                statement.bindText(4, entity.sourceType)
                val epgSourceId = entity.epgSourceId
                if (epgSourceId == null) statement.bindNull(5) else statement.bindLong(5, epgSourceId)
                val xmltvChannelId = entity.xmltvChannelId
                if (xmltvChannelId == null) statement.bindNull(6) else statement.bindText(6, xmltvChannelId)
                val matchType = entity.matchType
                if (matchType == null) statement.bindNull(7) else statement.bindText(7, matchType)
                statement.bindDouble(8, entity.confidence.toDouble())
                statement.bindLong(9, entity.matchedAt)
                statement.bindLong(10, entity.failedAttempts.toLong())
                val source = entity.source
                if (source == null) statement.bindNull(11) else statement.bindText(11, source)
                statement.bindLong(12, if (entity.isManualOverride) 1L else 0L)
                statement.bindLong(13, entity.updatedAt)
            }
        }

    public override suspend fun getByProviderChannelIds(providerId: Long, providerChannelIds: List<Long>): List<ChannelEpgMappingEntity> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM channel_epg_mappings WHERE provider_id = ? AND provider_channel_id IN (")
        appendPlaceholders(_stringBuilder, providerChannelIds.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                var _argIndex = 2
                for (id in providerChannelIds) {
                    _stmt.bindLong(_argIndex, id)
                    _argIndex++
                }
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfProviderChannelId = getColumnIndexOrThrow(_stmt, "provider_channel_id")
                val _cursorIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
                val _cursorIndexOfSourceType = getColumnIndexOrThrow(_stmt, "source_type")
                val _cursorIndexOfEpgSourceId = getColumnIndexOrThrow(_stmt, "epg_source_id")
                val _cursorIndexOfXmltvChannelId = getColumnIndexOrThrow(_stmt, "xmltv_channel_id")
                val _cursorIndexOfMatchType = getColumnIndexOrThrow(_stmt, "match_type")
                val _cursorIndexOfConfidence = getColumnIndexOrThrow(_stmt, "confidence")
                val _cursorIndexOfMatchedAt = getColumnIndexOrThrow(_stmt, "matched_at")
                val _cursorIndexOfFailedAttempts = getColumnIndexOrThrow(_stmt, "failed_attempts")
                val _cursorIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                val _cursorIndexOfIsManualOverride = getColumnIndexOrThrow(_stmt, "is_manual_override")
                val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updated_at")
                val _result = ArrayList<ChannelEpgMappingEntity>()
                while (_stmt.step()) {
                    _result.add(
                        ChannelEpgMappingEntity(
                            _stmt.getLong(_cursorIndexOfId),
                            _stmt.getLong(_cursorIndexOfProviderChannelId),
                            _stmt.getLong(_cursorIndexOfProviderId),
                            _stmt.getText(_cursorIndexOfSourceType),
                            if (_stmt.isNull(_cursorIndexOfEpgSourceId)) null else _stmt.getLong(_cursorIndexOfEpgSourceId),
                            if (_stmt.isNull(_cursorIndexOfXmltvChannelId)) null else _stmt.getText(_cursorIndexOfXmltvChannelId),
                            if (_stmt.isNull(_cursorIndexOfMatchType)) null else _stmt.getText(_cursorIndexOfMatchType),
                            _stmt.getDouble(_cursorIndexOfConfidence).toFloat(),
                            _stmt.getLong(_cursorIndexOfMatchedAt),
                            _stmt.getLong(_cursorIndexOfFailedAttempts).toInt(),
                            if (_stmt.isNull(_cursorIndexOfSource)) null else _stmt.getText(_cursorIndexOfSource),
                            _stmt.getLong(_cursorIndexOfIsManualOverride).toInt() != 0,
                            _stmt.getLong(_cursorIndexOfUpdatedAt),
                        ),
                    )
                }
                _result
            }
        }
    }

    public override suspend fun upsert(mappings: List<ChannelEpgMappingEntity>) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfChannelEpgMappingEntity.insert(_connection, mappings)
        }
    }

    public override suspend fun deleteByProvider(providerId: Long) {
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM channel_epg_mappings WHERE provider_id = ?").use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }

    public override suspend fun loadExternalForChannels(epgSourceId: Long, xmltvChannelIds: List<String>, rangeStart: Long, rangeEnd: Long): List<EpgProgrammeEntity> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM epg_programmes WHERE epg_source_id = ? AND end_time > ? AND start_time < ? AND xmltv_channel_id IN (")
        appendPlaceholders(_stringBuilder, xmltvChannelIds.size)
        _stringBuilder.append(") ORDER BY start_time ASC")
        val _sql = _stringBuilder.toString()
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, epgSourceId)
                _stmt.bindLong(2, rangeStart)
                _stmt.bindLong(3, rangeEnd)
                var _argIndex = 4
                for (id in xmltvChannelIds) {
                    _stmt.bindText(_argIndex, id)
                    _argIndex++
                }
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfEpgSourceId = getColumnIndexOrThrow(_stmt, "epg_source_id")
                val _cursorIndexOfXmltvChannelId = getColumnIndexOrThrow(_stmt, "xmltv_channel_id")
                val _cursorIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                val _cursorIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
                val _cursorIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                val _cursorIndexOfStartTime = getColumnIndexOrThrow(_stmt, "start_time")
                val _cursorIndexOfEndTime = getColumnIndexOrThrow(_stmt, "end_time")
                val _cursorIndexOfLang = getColumnIndexOrThrow(_stmt, "lang")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "image_url")
                val _cursorIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                val _result = ArrayList<EpgProgrammeEntity>()
                while (_stmt.step()) {
                    _result.add(
                        EpgProgrammeEntity(
                            id = _stmt.getLong(_cursorIndexOfId),
                            epgSourceId = _stmt.getLong(_cursorIndexOfEpgSourceId),
                            xmltvChannelId = _stmt.getText(_cursorIndexOfXmltvChannelId),
                            title = _stmt.getText(_cursorIndexOfTitle),
                            subtitle = if (_stmt.isNull(_cursorIndexOfSubtitle)) null else _stmt.getText(_cursorIndexOfSubtitle),
                            description = _stmt.getText(_cursorIndexOfDescription),
                            startTime = _stmt.getLong(_cursorIndexOfStartTime),
                            endTime = _stmt.getLong(_cursorIndexOfEndTime),
                            lang = if (_stmt.isNull(_cursorIndexOfLang)) null else _stmt.getText(_cursorIndexOfLang),
                            rating = if (_stmt.isNull(_cursorIndexOfRating)) null else _stmt.getText(_cursorIndexOfRating),
                            imageUrl = if (_stmt.isNull(_cursorIndexOfImageUrl)) null else _stmt.getText(_cursorIndexOfImageUrl),
                            category = if (_stmt.isNull(_cursorIndexOfCategory)) null else _stmt.getText(_cursorIndexOfCategory),
                        ),
                    )
                }
                _result
            }
        }
    }

    public override suspend fun loadProviderForChannels(providerId: Long, channelIds: List<String>, rangeStart: Long, rangeEnd: Long): List<ProgramBrowseEntity> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT id, provider_id, channel_id, title, description, start_time, end_time, lang, rating, image_url, genre, category, has_archive FROM programs WHERE provider_id = ? AND end_time > ? AND start_time < ? AND channel_id IN (")
        appendPlaceholders(_stringBuilder, channelIds.size)
        _stringBuilder.append(") ORDER BY start_time ASC")
        val _sql = _stringBuilder.toString()
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, rangeStart)
                _stmt.bindLong(3, rangeEnd)
                var _argIndex = 4
                for (id in channelIds) {
                    _stmt.bindText(_argIndex, id)
                    _argIndex++
                }
                val _result = ArrayList<ProgramBrowseEntity>()
                while (_stmt.step()) {
                    _result.add(
                        ProgramBrowseEntity(
                            id = _stmt.getLong(0),
                            providerId = _stmt.getLong(1),
                            channelId = _stmt.getText(2),
                            title = _stmt.getText(3),
                            description = _stmt.getText(4),
                            startTime = _stmt.getLong(5),
                            endTime = _stmt.getLong(6),
                            lang = _stmt.getText(7),
                            rating = if (_stmt.isNull(8)) null else _stmt.getText(8),
                            imageUrl = if (_stmt.isNull(9)) null else _stmt.getText(9),
                            genre = if (_stmt.isNull(10)) null else _stmt.getText(10),
                            category = if (_stmt.isNull(11)) null else _stmt.getText(11),
                            hasArchive = _stmt.getLong(12).toInt() != 0,
                        ),
                    )
                }
                _result
            }
        }
    }
}
