/*
 * Builds the SQL and binds one entity's fields for a single table, which the constructor's
 * collectionsTable picks: 0 to 6 select category_import_stage, favorites, playback_history,
 * providers, recording_runs, recording_schedules and tmdb_identity, and any other value selects
 * virtual_groups. Room's EntityInsertAdapter prepares the text from createQuery once and then
 * calls bind for each entity. Both methods switch on the same collectionsTable, so every entity
 * passed in must be the class that branch casts to. In most branches owner is also cast to a type
 * that branch expects. Every statement is INSERT OR REPLACE, so a row that clashes with an
 * existing one on a unique or primary key replaces it.
 */
package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.CategoryImportStageEntity
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.data.local.entity.PlaybackHistoryEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.local.entity.RecordingRunEntity
import com.bririro.data.local.entity.RecordingScheduleEntity
import com.bririro.data.local.entity.TmdbIdentityEntity
import com.bririro.data.local.entity.VirtualGroupEntity
import storage.sqlite.ContentTypeConverter

// Insert adapter for several entity tables; collectionsTable selects the table (0..6, anything else is virtual_groups).
open class CombinedEntityInsertAdapter(val collectionsTable: Int, val owner: Any) : EntityInsertAdapter<Any>() {
    /**
     * Each branch's placeholder count must equal the number of indices its bind branch fills: 9,
     * 7, 15, 23, 35, 15 and 4 for cases 0 to 6, and 7 for virtual_groups. Adding a column here
     * means adding a bind call at the same position.
     */
    override fun createQuery(): String = when (collectionsTable) {
        0 -> "INSERT OR REPLACE INTO `category_import_stage` (`session_id`,`provider_id`,`category_id`,`name`,`parent_id`,`type`,`is_adult`,`sync_fingerprint`,`display_order`) VALUES (?,?,?,?,?,?,?,?,?)"
        // nullif(?, 0) stores a bound id of 0 as NULL. If id is an INTEGER PRIMARY KEY, SQLite
        // then assigns a new rowid. So a FavoriteEntity with id 0 becomes a new row, while id 42
        // replaces row 42 if that row exists.
        1 -> "INSERT OR REPLACE INTO `favorites` (`id`,`provider_id`,`content_id`,`content_type`,`position`,`group_id`,`added_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `playback_history` (`id`,`content_id`,`content_type`,`provider_id`,`title`,`poster_url`,`stream_url`,`resume_position_ms`,`total_duration_ms`,`last_watched_at`,`watch_count`,`watched_status`,`series_id`,`season_number`,`episode_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `providers` (`id`,`name`,`type`,`server_url`,`username`,`password`,`m3u_url`,`epg_url`,`stalker_mac_address`,`stalker_device_profile`,`stalker_device_timezone`,`stalker_device_locale`,`is_active`,`max_connections`,`expiration_date`,`api_version`,`allowed_output_formats_json`,`epg_sync_mode`,`xtream_fast_sync_enabled`,`m3u_vod_classification_enabled`,`status`,`last_synced_at`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // recording_runs has no nullif on id, because its id is bound as text and is stored
        // exactly as given.
        4 -> "INSERT OR REPLACE INTO `recording_runs` (`id`,`schedule_id`,`provider_id`,`channel_id`,`channel_name`,`stream_url`,`program_title`,`scheduled_start_ms`,`scheduled_end_ms`,`recurrence`,`recurring_rule_id`,`status`,`source_type`,`resolved_url`,`headers_json`,`user_agent`,`expiration_time`,`provider_label`,`output_uri`,`output_display_path`,`bytes_written`,`average_throughput_bps`,`retry_count`,`last_progress_at_ms`,`failure_category`,`failure_reason`,`terminal_at_ms`,`started_at_ms`,`ended_at_ms`,`schedule_enabled`,`priority`,`alarm_start_at_ms`,`alarm_stop_at_ms`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `recording_schedules` (`id`,`provider_id`,`channel_id`,`channel_name`,`stream_url`,`program_title`,`requested_start_ms`,`requested_end_ms`,`recurrence`,`recurring_rule_id`,`enabled`,`is_manual`,`priority`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // tmdb_id is also bound without nullif, so a tmdbId of 0 is stored as 0 rather than NULL.
        6 -> "INSERT OR REPLACE INTO `tmdb_identity` (`tmdb_id`,`content_type`,`canonical_provider_id`,`first_seen_at`) VALUES (?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `virtual_groups` (`id`,`provider_id`,`name`,`icon_emoji`,`position`,`created_at`,`content_type`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    }

    /**
     * Statement indices are 1-based and follow the column order of the matching createQuery
     * branch. A bind to the wrong index puts a value in another column without any error, as long
     * as the types fit.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (collectionsTable) {
            0 -> {
                // If the entity is not a CategoryImportStageEntity, this cast throws
                // ClassCastException before anything is bound.
                val entity = entity as CategoryImportStageEntity
                val _tmp = entity.sessionId
                statement.bindLong(1, _tmp)
                val _tmp_1 = entity.providerId
                statement.bindLong(2, _tmp_1)
                val _tmp_2 = entity.categoryId
                statement.bindLong(3, _tmp_2)
                val _tmp_3 = entity.name
                statement.bindText(4, _tmp_3)
                val _tmp_4 = entity.parentId
                // A null parentId is bound as SQL NULL. This is how a category with no parent is
                // stored.
                if (_tmp_4 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_4)
                }
                // In this branch owner must be a CatalogSyncDaoImpl, or the cast throws.
                val typeConverters = (owner as CatalogSyncDaoImpl).providerDaos
                val _tmp_6 = entity.type
                // contentTypeToString may return null, and that case is bound as NULL rather than
                // as text.
                val _tmp_7 = ContentTypeConverter.contentTypeToString(_tmp_6)
                if (_tmp_7 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_7)
                }
                val _tmp_8 = entity.isAdult
                // Booleans are stored as integers, 1 for true and 0 for false. The other boolean
                // columns in this adapter use the same form.
                val _tmp_9 = if (_tmp_8) 1L else 0L
                statement.bindLong(7, _tmp_9)
                val _tmp_10 = entity.syncFingerprint
                statement.bindText(8, _tmp_10)
                val _tmp_11 = entity.displayOrder
                statement.bindLong(9, _tmp_11)
            }

            1 -> {
                val entity = entity as FavoriteEntity
                val _tmp_12 = entity.id
                // The id is bound as-is. The query's nullif then turns 0 into NULL, so a new
                // favorite should carry id 0.
                statement.bindLong(1, _tmp_12)
                val _tmp_13 = entity.providerId
                statement.bindLong(2, _tmp_13)
                val _tmp_14 = entity.contentId
                statement.bindLong(3, _tmp_14)
                // In this branch owner must be a FavoritesDaoImpl, or the cast throws.
                val typeConverters = (owner as FavoritesDaoImpl).converters
                val _tmp_16 = entity.contentType
                val _tmp_17 = ContentTypeConverter.contentTypeToString(_tmp_16)
                if (_tmp_17 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_17)
                }
                val _tmp_18 = entity.position
                // position is an Int, and it is widened to Long because bindLong takes only Long.
                statement.bindLong(5, _tmp_18.toLong())
                val _tmp_19 = entity.groupId
                if (_tmp_19 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp_19)
                }
                val _tmp_20 = entity.addedAt
                statement.bindLong(7, _tmp_20)
            }

            2 -> {
                val entity = entity as PlaybackHistoryEntity
                val _tmp_21 = entity.id
                // Same id rule as favorites: an id of 0 inserts a new history row, and a nonzero
                // id replaces the matching one.
                statement.bindLong(1, _tmp_21)
                val _tmp_22 = entity.contentId
                statement.bindLong(2, _tmp_22)
                // In this branch owner must be a PlaybackHistorySync, or the cast throws.
                val typeConverters = (owner as PlaybackHistorySync).mutex
                val _tmp_24 = entity.contentType
                val _tmp_25 = ContentTypeConverter.contentTypeToString(_tmp_24)
                if (_tmp_25 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_25)
                }
                val _tmp_26 = entity.providerId
                statement.bindLong(4, _tmp_26)
                val _tmp_27 = entity.title
                statement.bindText(5, _tmp_27)
                val _tmp_28 = entity.posterUrl
                // posterUrl is optional. Title and stream URL are bound with bindText and no null
                // check.
                if (_tmp_28 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_28)
                }
                val _tmp_29 = entity.streamUrl
                statement.bindText(7, _tmp_29)
                val _tmp_30 = entity.resumePositionMs
                // Resume position and total duration are both millisecond counts, stored as longs
                // in indices 8 and 9.
                statement.bindLong(8, _tmp_30)
                val _tmp_31 = entity.totalDurationMs
                statement.bindLong(9, _tmp_31)
                val _tmp_32 = entity.lastWatchedAt
                statement.bindLong(10, _tmp_32)
                val _tmp_33 = entity.watchCount
                // watchCount is an Int, widened to Long for binding.
                statement.bindLong(11, _tmp_33.toLong())
                val _tmp_34 = entity.watchedStatus
                statement.bindText(12, _tmp_34)
                val _tmp_35 = entity.seriesId
                // seriesId, seasonNumber and episodeNumber are each null-checked. For example, an
                // entry with no seriesId and no season or episode binds NULL at 13, 14 and 15.
                if (_tmp_35 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _tmp_35)
                }
                val _tmp_36 = entity.seasonNumber
                if (_tmp_36 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmp_36.toLong())
                }
                val _tmp_37 = entity.episodeNumber
                if (_tmp_37 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, _tmp_37.toLong())
                }
            }

            3 -> {
                val entity = entity as ProviderEntity
                val _tmp_38 = entity.id
                statement.bindLong(1, _tmp_38)
                val _tmp_39 = entity.name
                statement.bindText(2, _tmp_39)
                // In this branch owner must be a ProviderDatabase, or the cast throws.
                val typeConverters = (owner as ProviderDatabase).providerDaos
                val _tmp_41 = entity.type
                // Enum columns are stored as their constant name. The safe call means a null type
                // gives a null name, which is bound as NULL.
                val _tmp_42 = _tmp_41?.name
                if (_tmp_42 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_42)
                }
                val _tmp_43 = entity.serverUrl
                // The URL, credential and device fields from 4 to 12 are bound with bindText and
                // no null check, so each must hold a string.
                statement.bindText(4, _tmp_43)
                val _tmp_44 = entity.username
                statement.bindText(5, _tmp_44)
                val _tmp_45 = entity.password
                statement.bindText(6, _tmp_45)
                val _tmp_46 = entity.m3uUrl
                statement.bindText(7, _tmp_46)
                val _tmp_47 = entity.epgUrl
                statement.bindText(8, _tmp_47)
                val _tmp_48 = entity.stalkerMacAddress
                statement.bindText(9, _tmp_48)
                val _tmp_49 = entity.stalkerDeviceProfile
                statement.bindText(10, _tmp_49)
                val _tmp_50 = entity.stalkerDeviceTimezone
                statement.bindText(11, _tmp_50)
                val _tmp_51 = entity.stalkerDeviceLocale
                statement.bindText(12, _tmp_51)
                val _tmp_52 = entity.isActive
                val _tmp_53 = if (_tmp_52) 1L else 0L
                // isActive is stored as 1 or 0.
                statement.bindLong(13, _tmp_53)
                val _tmp_54 = entity.maxConnections
                // maxConnections is an Int, widened for binding.
                statement.bindLong(14, _tmp_54.toLong())
                val _tmp_55 = entity.expirationDate
                // A null expirationDate is bound as NULL. Otherwise it is stored as a long.
                if (_tmp_55 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, _tmp_55)
                }
                val _tmp_56 = entity.apiVersion
                if (_tmp_56 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmp_56)
                }
                val _tmp_57 = entity.allowedOutputFormatsJson
                statement.bindText(17, _tmp_57)
                val _tmp_58 = entity.epgSyncMode
                // epgSyncMode is stored by enum name, or as NULL when absent.
                val _tmp_59 = _tmp_58?.name
                if (_tmp_59 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmp_59)
                }
                val _tmp_60 = entity.xtreamFastSyncEnabled
                // The two sync option flags go to indices 19 and 20 as 1 or 0, in the same order
                // as the columns in the query.
                val _tmp_61 = if (_tmp_60) 1L else 0L
                statement.bindLong(19, _tmp_61)
                val _tmp_62 = entity.m3uVodClassificationEnabled
                val _tmp_63 = if (_tmp_62) 1L else 0L
                statement.bindLong(20, _tmp_63)
                val _tmp_64 = entity.status
                // status is stored by enum name, or as NULL, just like type and epgSyncMode.
                val _tmp_65 = _tmp_64?.name
                if (_tmp_65 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmp_65)
                }
                val _tmp_66 = entity.lastSyncedAt
                // lastSyncedAt and createdAt have no null check, so both are always stored as
                // numbers.
                statement.bindLong(22, _tmp_66)
                val _tmp_67 = entity.createdAt
                statement.bindLong(23, _tmp_67)
            }

            4 -> {
                val entity = entity as RecordingRunEntity
                val _tmp_68 = entity.id
                // The run id is text bound at index 1 with no nullif, so the caller must supply
                // it.
                statement.bindText(1, _tmp_68)
                val _tmp_69 = entity.scheduleId
                statement.bindLong(2, _tmp_69)
                val _tmp_70 = entity.providerId
                statement.bindLong(3, _tmp_70)
                val _tmp_71 = entity.channelId
                statement.bindLong(4, _tmp_71)
                val _tmp_72 = entity.channelName
                statement.bindText(5, _tmp_72)
                val _tmp_73 = entity.streamUrl
                statement.bindText(6, _tmp_73)
                val _tmp_74 = entity.programTitle
                if (_tmp_74 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_74)
                }
                val _tmp_75 = entity.scheduledStartMs
                statement.bindLong(8, _tmp_75)
                val _tmp_76 = entity.scheduledEndMs
                statement.bindLong(9, _tmp_76)
                val _tmp_77 = entity.recurrence
                // In this branch owner must be a RecordingConverters. This one instance is passed
                // to the recurrence, source type and failure category conversions, while
                // statusToString is called without it.
                val recordingConverters = owner as RecordingConverters
                // The converted recurrence is bound with bindText and no null check, unlike the
                // content type columns elsewhere in this adapter.
                val _tmp_78 = RecordingConverters.recurrenceToString(recordingConverters, _tmp_77)
                statement.bindText(10, _tmp_78)
                val _tmp_79 = entity.recurringRuleId
                if (_tmp_79 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp_79)
                }
                val _tmp_80 = entity.status
                val _tmp_81 = RecordingConverters.statusToString(_tmp_80)
                statement.bindText(12, _tmp_81)
                val _tmp_82 = entity.sourceType
                val _tmp_83 = RecordingConverters.sourceTypeToString(recordingConverters, _tmp_82)
                statement.bindText(13, _tmp_83)
                val _tmp_84 = entity.resolvedUrl
                // The resolved stream details are optional, so resolvedUrl, userAgent and
                // expirationTime are each bound as NULL when absent. headersJson at 15 has no null
                // check.
                if (_tmp_84 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmp_84)
                }
                val _tmp_85 = entity.headersJson
                statement.bindText(15, _tmp_85)
                val _tmp_86 = entity.userAgent
                if (_tmp_86 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmp_86)
                }
                val _tmp_87 = entity.expirationTime
                if (_tmp_87 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, _tmp_87)
                }
                val _tmp_88 = entity.providerLabel
                if (_tmp_88 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmp_88)
                }
                val _tmp_89 = entity.outputUri
                // outputUri and outputDisplayPath are null-checked separately, so one can be
                // stored while the other is NULL.
                if (_tmp_89 == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmp_89)
                }
                val _tmp_90 = entity.outputDisplayPath
                if (_tmp_90 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmp_90)
                }
                val _tmp_91 = entity.bytesWritten
                // Bytes written and average throughput in bytes per second are stored as longs.
                statement.bindLong(21, _tmp_91)
                val _tmp_92 = entity.averageThroughputBytesPerSecond
                statement.bindLong(22, _tmp_92)
                val _tmp_93 = entity.retryCount
                // retryCount is an Int, widened to Long.
                statement.bindLong(23, _tmp_93.toLong())
                val _tmp_94 = entity.lastProgressAtMs
                if (_tmp_94 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, _tmp_94)
                }
                val _tmp_95 = entity.failureCategory
                // The failure category always goes through the converter and is bound as text. The
                // free-form failureReason that follows may be NULL.
                val _tmp_96 = RecordingConverters.failureCategoryToString(recordingConverters, _tmp_95)
                statement.bindText(25, _tmp_96)
                val _tmp_97 = entity.failureReason
                if (_tmp_97 == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmp_97)
                }
                val _tmp_98 = entity.terminalAtMs
                // The terminal, start and end timestamps are each optional. For example, a run
                // with a null startedAtMs binds NULL at 28 whatever the other two hold.
                if (_tmp_98 == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindLong(27, _tmp_98)
                }
                val _tmp_99 = entity.startedAtMs
                if (_tmp_99 == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindLong(28, _tmp_99)
                }
                val _tmp_100 = entity.endedAtMs
                if (_tmp_100 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindLong(29, _tmp_100)
                }
                val _tmp_101 = entity.scheduleEnabled
                // scheduleEnabled is stored as 1 or 0.
                val _tmp_102 = if (_tmp_101) 1L else 0L
                statement.bindLong(30, _tmp_102)
                val _tmp_103 = entity.priority
                // priority is an Int, widened for binding.
                statement.bindLong(31, _tmp_103.toLong())
                val _tmp_104 = entity.alarmStartAtMs
                // The alarm start and stop times are nullable longs, bound at 32 and 33.
                if (_tmp_104 == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindLong(32, _tmp_104)
                }
                val _tmp_105 = entity.alarmStopAtMs
                if (_tmp_105 == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindLong(33, _tmp_105)
                }
                val _tmp_106 = entity.createdAt
                // createdAt and updatedAt close the list at 34 and 35, the last two columns in the
                // recording_runs query.
                statement.bindLong(34, _tmp_106)
                val _tmp_107 = entity.updatedAt
                statement.bindLong(35, _tmp_107)
            }

            5 -> {
                val entity = entity as RecordingScheduleEntity
                val _tmp_108 = entity.id
                // The schedule id goes through nullif in the query, so 0 inserts a new schedule.
                statement.bindLong(1, _tmp_108)
                val _tmp_109 = entity.providerId
                statement.bindLong(2, _tmp_109)
                val _tmp_110 = entity.channelId
                statement.bindLong(3, _tmp_110)
                val _tmp_111 = entity.channelName
                statement.bindText(4, _tmp_111)
                val _tmp_112 = entity.streamUrl
                statement.bindText(5, _tmp_112)
                val _tmp_113 = entity.programTitle
                // programTitle is optional. Channel name and stream URL are required text.
                if (_tmp_113 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_113)
                }
                val _tmp_114 = entity.requestedStartMs
                statement.bindLong(7, _tmp_114)
                val _tmp_115 = entity.requestedEndMs
                statement.bindLong(8, _tmp_115)
                // owner is cast to RecordingConverters just as in the recording_runs branch. Both
                // tables therefore store recurrence through the same recurrenceToString call.
                val scheduleDaos = owner as RecordingConverters
                val _tmp_116 = entity.recurrence
                val _tmp_117 = RecordingConverters.recurrenceToString(scheduleDaos, _tmp_116)
                statement.bindText(9, _tmp_117)
                val _tmp_118 = entity.recurringRuleId
                if (_tmp_118 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_118)
                }
                val _tmp_119 = entity.enabled
                // The enabled and isManual flags are stored as 1 or 0 at 11 and 12.
                val _tmp_120 = if (_tmp_119) 1L else 0L
                statement.bindLong(11, _tmp_120)
                val _tmp_121 = entity.isManual
                val _tmp_122 = if (_tmp_121) 1L else 0L
                statement.bindLong(12, _tmp_122)
                val _tmp_123 = entity.priority
                // priority is an Int, widened to Long.
                statement.bindLong(13, _tmp_123.toLong())
                val _tmp_124 = entity.createdAt
                statement.bindLong(14, _tmp_124)
                val _tmp_125 = entity.updatedAt
                statement.bindLong(15, _tmp_125)
            }

            6 -> {
                val entity = entity as TmdbIdentityEntity
                val _tmp_126 = entity.tmdbId
                // tmdbId is an Int, widened to Long. It is the first column, with no nullif.
                statement.bindLong(1, _tmp_126.toLong())
                // In this branch owner must be a CatalogSync, or the cast throws.
                val typeConverters = (owner as CatalogSync).mutex
                val _tmp_128 = entity.contentType
                // The content type may convert to null, which is bound as NULL at index 2.
                val _tmp_129 = ContentTypeConverter.contentTypeToString(_tmp_128)
                if (_tmp_129 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp_129)
                }
                val _tmp_130 = entity.canonicalProviderId
                // canonicalProviderId and firstSeenAt are required longs.
                statement.bindLong(3, _tmp_130)
                val _tmp_131 = entity.firstSeenAt
                statement.bindLong(4, _tmp_131)
            }

            else -> {
                // Any collectionsTable value outside 0 to 6, such as 7 or -1, lands here, so the
                // entity must be a VirtualGroupEntity.
                val entity = entity as VirtualGroupEntity
                val _tmp_132 = entity.id
                // The group id goes through nullif, so 0 creates a new group.
                statement.bindLong(1, _tmp_132)
                val _tmp_133 = entity.providerId
                statement.bindLong(2, _tmp_133)
                val _tmp_134 = entity.name
                statement.bindText(3, _tmp_134)
                val _tmp_135 = entity.iconEmoji
                // A null iconEmoji is bound as NULL. The name is required text.
                if (_tmp_135 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_135)
                }
                val _tmp_136 = entity.position
                // position is an Int, widened to Long.
                statement.bindLong(5, _tmp_136.toLong())
                val _tmp_137 = entity.createdAt
                statement.bindLong(6, _tmp_137)
                // In this branch owner must be a VirtualGroupSync, or the cast throws.
                val typeConverters = (owner as VirtualGroupSync).mutex
                val _tmp_139 = entity.contentType
                // Content type is bound last, at 7, because content_type is the final column in
                // the virtual_groups query. A null conversion is stored as NULL.
                val _tmp_140 = ContentTypeConverter.contentTypeToString(_tmp_139)
                if (_tmp_140 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_140)
                }
            }
        }
    }
}
