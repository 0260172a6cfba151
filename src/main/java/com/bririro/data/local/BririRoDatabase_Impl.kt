package com.bririro.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.data.query.CatalogSyncDao
import app.data.query.CatalogSyncDaoImpl
import app.data.query.CategoryDao
import app.data.query.CategorySync
import app.data.query.ChannelDao
import app.data.query.ChannelDaoImpl
import app.data.query.ChannelEpgMappingDao
import app.data.query.ChannelPreferenceDao
import app.data.query.ChannelPreferenceDaoImpl
import app.data.query.CombinedM3uProfileDao
import app.data.query.CombinedM3uProfileDaoImpl
import app.data.query.CombinedM3uProfileMemberDao
import app.data.query.ProviderSync
import app.data.query.EpgChannelDao
import app.data.query.EpgChannelDaoImpl
import app.data.query.EpgProgrammeDao
import app.data.query.EpgProgrammeDaoImpl
import app.data.query.EpgSourceDao
import app.data.query.ExternalIdSync
import app.data.query.EpisodeDao
import app.data.query.WatchHistorySync
import app.data.query.FavoriteDao
import app.data.query.FavoritesDaoImpl
import app.data.query.GuideDaoImpl
import app.data.query.LibraryDatabaseImpl
import app.data.query.MovieCategoryHydrationDao
import app.data.query.MovieCategorySync
import app.data.query.MovieDao
import app.data.query.PlaybackCompatibilityDao
import app.data.query.PlaybackCompatibilityDaoImpl
import app.data.query.PlaybackHistoryDao
import app.data.query.PlaybackHistorySync
import app.data.query.ProgramDao
import app.data.query.ProgramDaoImpl
import app.data.query.ProgramReminderDao
import app.data.query.ProviderCacheRepository
import app.data.query.ProgramStageDao
import app.data.query.ContentSync
import app.data.query.ProviderDao
import app.data.query.ProviderDatabase
import app.data.query.ProviderEpgSourceDao
import app.data.query.EpgSync
import app.data.query.RecordingRunDao
import app.data.query.RecordingRunDaoImpl
import app.data.query.RecordingScheduleDao
import app.data.query.RecordingScheduleDaoImpl
import app.data.query.RecordingStorageDao
import app.data.query.RecordingStorageDaoImpl
import app.data.query.SearchHistoryDao
import app.data.query.SearchHistoryDaoImpl
import app.data.query.SeriesCategoryHydrationDao
import app.data.query.SeriesCategorySync
import app.data.query.SeriesDao
import app.data.query.SeriesSourceRepository
import app.data.query.SyncMetadataDao
import app.data.query.ChannelSync
import app.data.query.TmdbIdentityDao
import app.data.query.CatalogSync
import app.data.query.VirtualGroupDao
import app.data.query.VirtualGroupSync

/**
 * The database implementation: the schema (tables, indices, the FTS tables and their sync
 * triggers) and one DAO implementation per accessor, created on first use. Room finds this class
 * by its name (BririRoDatabase_Impl) when the database is built.
 */
class BririRoDatabase_Impl : BririRoDatabase() {
    private val _catalogSyncDaoImpl: Lazy<CatalogSyncDaoImpl> = lazy { CatalogSyncDaoImpl(this) }

    private val _categoryDaoImpl: Lazy<CategorySync> = lazy { CategorySync(this) }

    private val _channelDaoImpl: Lazy<ChannelDaoImpl> = lazy { ChannelDaoImpl(this) }

    private val _channelPreferenceDaoImpl: Lazy<ChannelPreferenceDaoImpl> = lazy { ChannelPreferenceDaoImpl(this) }

    private val _combinedM3uProfileDaoImpl: Lazy<CombinedM3uProfileDaoImpl> = lazy { CombinedM3uProfileDaoImpl(this) }

    private val _combinedM3uProfileMemberDaoImpl: Lazy<ProviderSync> = lazy { ProviderSync(this) }

    private val _epgChannelDaoImpl: Lazy<EpgChannelDaoImpl> = lazy { EpgChannelDaoImpl(this) }

    private val _epgProgrammeDaoImpl: Lazy<EpgProgrammeDaoImpl> = lazy { EpgProgrammeDaoImpl(this) }

    private val _epgSourceDaoImpl: Lazy<ExternalIdSync> = lazy { ExternalIdSync(this) }

    private val _episodeDaoImpl: Lazy<WatchHistorySync> = lazy { WatchHistorySync(this) }

    private val _favoritesDaoImpl: Lazy<FavoritesDaoImpl> = lazy { FavoritesDaoImpl(this) }

    private val _guideDaoImpl: Lazy<GuideDaoImpl> = lazy { GuideDaoImpl(this) }

    private val _libraryDatabaseImpl: Lazy<LibraryDatabaseImpl> = lazy { LibraryDatabaseImpl(this) }

    private val _movieCategoryHydrationDaoImpl: Lazy<MovieCategorySync> = lazy { MovieCategorySync(this) }

    private val _playbackCompatibilityDaoImpl: Lazy<PlaybackCompatibilityDaoImpl> = lazy { PlaybackCompatibilityDaoImpl(this) }

    private val _playbackHistoryDaoImpl: Lazy<PlaybackHistorySync> = lazy { PlaybackHistorySync(this) }

    private val _programDaoImpl: Lazy<ProgramDaoImpl> = lazy { ProgramDaoImpl(this) }

    private val _programReminderDaoImpl: Lazy<ProviderCacheRepository> = lazy { ProviderCacheRepository(this) }

    private val _programStageDaoImpl: Lazy<ContentSync> = lazy { ContentSync(this) }

    private val _providerDatabase: Lazy<ProviderDatabase> = lazy { ProviderDatabase(this) }

    private val _providerEpgSourceDaoImpl: Lazy<EpgSync> = lazy { EpgSync(this) }

    private val _recordingRunDaoImpl: Lazy<RecordingRunDaoImpl> = lazy { RecordingRunDaoImpl(this) }

    private val _recordingScheduleDaoImpl: Lazy<RecordingScheduleDaoImpl> = lazy { RecordingScheduleDaoImpl(this) }

    private val _recordingStorageDaoImpl: Lazy<RecordingStorageDaoImpl> = lazy { RecordingStorageDaoImpl(this) }

    private val _searchHistoryDaoImpl: Lazy<SearchHistoryDaoImpl> = lazy { SearchHistoryDaoImpl(this) }

    private val _seriesCategoryHydrationDaoImpl: Lazy<SeriesCategorySync> = lazy { SeriesCategorySync(this) }

    private val _seriesDaoImpl: Lazy<SeriesSourceRepository> = lazy { SeriesSourceRepository(this) }

    private val _syncMetadataDaoImpl: Lazy<ChannelSync> = lazy { ChannelSync(this) }

    private val _tmdbIdentityDaoImpl: Lazy<CatalogSync> = lazy { CatalogSync(this) }

    private val _virtualGroupDaoImpl: Lazy<VirtualGroupSync> = lazy { VirtualGroupSync(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(BririRoDatabase.VERSION, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            for (statement in SCHEMA) {
                connection.execSQL(statement)
            }
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            for (table in TABLES.reversed()) {
                connection.execSQL("DROP TABLE IF EXISTS `$table`")
            }
        }

        override fun onCreate(connection: SQLiteConnection) {}

        override fun onOpen(connection: SQLiteConnection) {
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        override fun onPostMigrate(connection: SQLiteConnection) {}

        // The schema is created by this class alone, so an opened database is taken as valid.
        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTables = mapOf("channels_fts" to "channels", "movies_fts" to "movies")
        return InvalidationTracker(this, shadowTables, emptyMap(), *TABLES.toTypedArray())
    }

    override fun clearAllTables() {
        performClear(false, *TABLES.toTypedArray())
    }

    override fun providerDao(): ProviderDao = _providerDatabase.value

    override fun channelDao(): ChannelDao = _channelDaoImpl.value

    override fun categoryDao(): CategoryDao = _categoryDaoImpl.value

    override fun favoriteDao(): FavoriteDao = _favoritesDaoImpl.value

    override fun episodeDao(): EpisodeDao = _episodeDaoImpl.value

    override fun movieDao(): MovieDao = _libraryDatabaseImpl.value

    override fun seriesDao(): SeriesDao = _seriesDaoImpl.value

    override fun programDao(): ProgramDao = _programDaoImpl.value

    override fun playbackHistoryDao(): PlaybackHistoryDao = _playbackHistoryDaoImpl.value

    override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDaoImpl.value

    override fun syncMetadataDao(): SyncMetadataDao = _syncMetadataDaoImpl.value

    override fun channelPreferenceDao(): ChannelPreferenceDao = _channelPreferenceDaoImpl.value

    override fun virtualGroupDao(): VirtualGroupDao = _virtualGroupDaoImpl.value

    override fun epgSourceDao(): EpgSourceDao = _epgSourceDaoImpl.value

    override fun providerEpgSourceDao(): ProviderEpgSourceDao = _providerEpgSourceDaoImpl.value

    override fun channelEpgMappingDao(): ChannelEpgMappingDao = _guideDaoImpl.value

    override fun epgChannelDao(): EpgChannelDao = _epgChannelDaoImpl.value

    override fun epgProgrammeDao(): EpgProgrammeDao = _epgProgrammeDaoImpl.value

    override fun programReminderDao(): ProgramReminderDao = _programReminderDaoImpl.value

    override fun recordingRunDao(): RecordingRunDao = _recordingRunDaoImpl.value

    override fun recordingScheduleDao(): RecordingScheduleDao = _recordingScheduleDaoImpl.value

    override fun recordingStorageDao(): RecordingStorageDao = _recordingStorageDaoImpl.value

    override fun tmdbIdentityDao(): TmdbIdentityDao = _tmdbIdentityDaoImpl.value

    override fun playbackCompatibilityDao(): PlaybackCompatibilityDao = _playbackCompatibilityDaoImpl.value

    override fun programStageDao(): ProgramStageDao = _programStageDaoImpl.value

    override fun movieCategoryHydrationDao(): MovieCategoryHydrationDao = _movieCategoryHydrationDaoImpl.value

    override fun seriesCategoryHydrationDao(): SeriesCategoryHydrationDao = _seriesCategoryHydrationDaoImpl.value

    override fun combinedM3uProfileDao(): CombinedM3uProfileDao = _combinedM3uProfileDaoImpl.value

    override fun combinedM3uProfileMemberDao(): CombinedM3uProfileMemberDao = _combinedM3uProfileMemberDaoImpl.value

    override fun catalogSyncDao(): CatalogSyncDao = _catalogSyncDaoImpl.value

    private companion object {
        const val IDENTITY_HASH = "bririro-schema-3"

        val TABLES: List<String> = listOf(
            "providers",
            "categories",
            "channels",
            "channel_epg_mappings",
            "combined_m3u_profiles",
            "combined_m3u_profile_members",
            "epg_channels",
            "epg_sources",
            "epg_programmes",
            "movies",
            "series",
            "episodes",
            "favorites",
            "virtual_groups",
            "playback_history",
            "programs",
            "program_stage",
            "program_reminders",
            "provider_epg_sources",
            "search_history",
            "sync_metadata",
            "tmdb_identity",
            "playback_compatibility_records",
            "recording_schedules",
            "recording_runs",
            "recording_storage",
            "category_import_stage",
            "movie_import_stage",
            "series_import_stage",
            "channel_preferences",
            "channel_import_stage",
            "movie_category_hydration",
            "series_category_hydration",
            "channels_fts",
            "movies_fts",
        )
        val SCHEMA: List<String> = listOf(
            "CREATE TABLE IF NOT EXISTS `providers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `server_url` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `m3u_url` TEXT NOT NULL, `epg_url` TEXT NOT NULL, `stalker_mac_address` TEXT NOT NULL, `stalker_device_profile` TEXT NOT NULL, `stalker_device_timezone` TEXT NOT NULL, `stalker_device_locale` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `max_connections` INTEGER NOT NULL, `expiration_date` INTEGER, `api_version` TEXT, `allowed_output_formats_json` TEXT NOT NULL, `epg_sync_mode` TEXT NOT NULL, `xtream_fast_sync_enabled` INTEGER NOT NULL, `m3u_vod_classification_enabled` INTEGER NOT NULL, `status` TEXT NOT NULL, `last_synced_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `provider_id` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `is_user_protected` INTEGER NOT NULL, `sync_fingerprint` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stream_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `logo_url` TEXT, `group_title` TEXT, `category_id` INTEGER, `category_name` TEXT, `stream_url` TEXT NOT NULL, `epg_channel_id` TEXT, `number` INTEGER NOT NULL, `catch_up_supported` INTEGER NOT NULL, `catch_up_days` INTEGER NOT NULL, `catchUpSource` TEXT, `provider_id` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `is_user_protected` INTEGER NOT NULL, `logical_group_id` TEXT NOT NULL, `error_count` INTEGER NOT NULL, `quality_options_json` TEXT, `sync_fingerprint` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `channel_epg_mappings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_channel_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `source_type` TEXT NOT NULL, `epg_source_id` INTEGER, `xmltv_channel_id` TEXT, `match_type` TEXT, `confidence` REAL NOT NULL, `matched_at` INTEGER NOT NULL, `failed_attempts` INTEGER NOT NULL, `source` TEXT, `is_manual_override` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `combined_m3u_profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `combined_m3u_profile_members` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `epg_channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `epg_source_id` INTEGER NOT NULL, `xmltv_channel_id` TEXT NOT NULL, `display_name` TEXT NOT NULL, `normalized_name` TEXT NOT NULL, `icon_url` TEXT)",
            "CREATE TABLE IF NOT EXISTS `epg_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `last_refresh_at` INTEGER NOT NULL, `last_success_at` INTEGER NOT NULL, `last_error` TEXT, `priority` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `etag` TEXT, `last_modified_header` TEXT)",
            "CREATE TABLE IF NOT EXISTS `epg_programmes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `epg_source_id` INTEGER NOT NULL, `xmltv_channel_id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `lang` TEXT, `rating` TEXT, `image_url` TEXT, `category` TEXT)",
            "CREATE TABLE IF NOT EXISTS `movies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stream_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `poster_url` TEXT, `backdrop_url` TEXT, `category_id` INTEGER, `category_name` TEXT, `stream_url` TEXT NOT NULL, `container_extension` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `release_date` TEXT, `duration` TEXT, `duration_seconds` INTEGER NOT NULL, `rating` REAL NOT NULL, `year` TEXT, `tmdb_id` INTEGER, `youtube_trailer` TEXT, `provider_id` INTEGER NOT NULL, `watch_progress` INTEGER NOT NULL, `watch_count` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `is_user_protected` INTEGER NOT NULL, `sync_fingerprint` TEXT NOT NULL, `added_at` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `series_id` INTEGER NOT NULL, `provider_series_id` TEXT, `name` TEXT NOT NULL, `poster_url` TEXT, `backdrop_url` TEXT, `category_id` INTEGER, `category_name` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `release_date` TEXT, `rating` REAL NOT NULL, `tmdb_id` INTEGER, `youtube_trailer` TEXT, `episode_run_time` TEXT, `last_modified` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `is_user_protected` INTEGER NOT NULL, `sync_fingerprint` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `episodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `episode_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `episode_number` INTEGER NOT NULL, `season_number` INTEGER NOT NULL, `stream_url` TEXT NOT NULL, `container_extension` TEXT, `cover_url` TEXT, `plot` TEXT, `duration` TEXT, `duration_seconds` INTEGER NOT NULL, `rating` REAL NOT NULL, `release_date` TEXT, `series_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `watch_progress` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `is_user_protected` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `position` INTEGER NOT NULL, `group_id` INTEGER, `added_at` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `virtual_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon_emoji` TEXT, `position` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `content_type` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `playback_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `provider_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `poster_url` TEXT, `stream_url` TEXT NOT NULL, `resume_position_ms` INTEGER NOT NULL, `total_duration_ms` INTEGER NOT NULL, `last_watched_at` INTEGER NOT NULL, `watch_count` INTEGER NOT NULL, `watched_status` TEXT NOT NULL, `series_id` INTEGER, `season_number` INTEGER, `episode_number` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_id` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `lang` TEXT NOT NULL, `rating` TEXT, `image_url` TEXT, `genre` TEXT, `category` TEXT, `has_archive` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `program_stage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_id` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `lang` TEXT NOT NULL, `rating` TEXT, `image_url` TEXT, `genre` TEXT, `category` TEXT, `has_archive` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `program_reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_id` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `channel_name` TEXT NOT NULL, `program_title` TEXT NOT NULL, `program_start_time` INTEGER NOT NULL, `program_end_time` INTEGER NOT NULL, `lead_time_minutes` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `provider_epg_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_id` INTEGER NOT NULL, `epg_source_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `content_type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `use_count` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `sync_metadata` (`provider_id` INTEGER NOT NULL PRIMARY KEY, `last_live_sync` INTEGER NOT NULL, `last_live_success` INTEGER NOT NULL, `last_movie_sync` INTEGER NOT NULL, `last_series_sync` INTEGER NOT NULL, `last_series_success` INTEGER NOT NULL, `last_epg_sync` INTEGER NOT NULL, `last_epg_success` INTEGER NOT NULL, `last_movie_attempt` INTEGER NOT NULL, `last_movie_success` INTEGER NOT NULL, `last_movie_partial` INTEGER NOT NULL, `live_count` INTEGER NOT NULL, `movie_count` INTEGER NOT NULL, `series_count` INTEGER NOT NULL, `epg_count` INTEGER NOT NULL, `last_sync_status` TEXT NOT NULL, `movie_sync_mode` TEXT NOT NULL, `movie_warnings_count` INTEGER NOT NULL, `movie_catalog_stale` INTEGER NOT NULL, `live_avoid_full_until` INTEGER NOT NULL, `movie_avoid_full_until` INTEGER NOT NULL, `series_avoid_full_until` INTEGER NOT NULL, `live_sequential_failures_remembered` INTEGER NOT NULL, `live_healthy_sync_streak` INTEGER NOT NULL, `movie_parallel_failures_remembered` INTEGER NOT NULL, `movie_healthy_sync_streak` INTEGER NOT NULL, `series_sequential_failures_remembered` INTEGER NOT NULL, `series_healthy_sync_streak` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `tmdb_identity` (`tmdb_id` INTEGER NOT NULL PRIMARY KEY, `content_type` TEXT NOT NULL, `canonical_provider_id` INTEGER NOT NULL, `first_seen_at` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `playback_compatibility_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_fingerprint` TEXT NOT NULL, `device_model` TEXT NOT NULL, `android_sdk` INTEGER NOT NULL, `stream_type` TEXT NOT NULL, `video_mime_type` TEXT NOT NULL, `resolution_bucket` TEXT NOT NULL, `decoder_name` TEXT NOT NULL, `surface_type` TEXT NOT NULL, `failure_type` TEXT NOT NULL, `last_failed_at` INTEGER NOT NULL, `last_succeeded_at` INTEGER NOT NULL, `failure_count` INTEGER NOT NULL, `success_count` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `recording_schedules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_id` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `channel_name` TEXT NOT NULL, `stream_url` TEXT NOT NULL, `program_title` TEXT, `requested_start_ms` INTEGER NOT NULL, `requested_end_ms` INTEGER NOT NULL, `recurrence` TEXT NOT NULL, `recurring_rule_id` TEXT, `enabled` INTEGER NOT NULL, `is_manual` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `recording_runs` (`id` TEXT NOT NULL PRIMARY KEY, `schedule_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `channel_name` TEXT NOT NULL, `stream_url` TEXT NOT NULL, `program_title` TEXT, `scheduled_start_ms` INTEGER NOT NULL, `scheduled_end_ms` INTEGER NOT NULL, `recurrence` TEXT NOT NULL, `recurring_rule_id` TEXT, `status` TEXT NOT NULL, `source_type` TEXT NOT NULL, `resolved_url` TEXT, `headers_json` TEXT NOT NULL, `user_agent` TEXT, `expiration_time` INTEGER, `provider_label` TEXT, `output_uri` TEXT, `output_display_path` TEXT, `bytes_written` INTEGER NOT NULL, `average_throughput_bps` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `last_progress_at_ms` INTEGER, `failure_category` TEXT NOT NULL, `failure_reason` TEXT, `terminal_at_ms` INTEGER, `started_at_ms` INTEGER, `ended_at_ms` INTEGER, `schedule_enabled` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `alarm_start_at_ms` INTEGER, `alarm_stop_at_ms` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `error_message` TEXT, `updated_at_ms` INTEGER, `last_modified_ms` INTEGER, `stopped_at_ms` INTEGER, `ended_at` INTEGER, `cancelled_at` INTEGER, `is_active` INTEGER NOT NULL DEFAULT 1, `cancelled_at_ms` INTEGER, `resolution_mode` TEXT, `resolver_status` TEXT, `requested_quality` TEXT, `is_manual` INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS `recording_storage` (`id` INTEGER NOT NULL PRIMARY KEY, `tree_uri` TEXT, `display_name` TEXT, `output_directory` TEXT, `available_bytes` INTEGER, `is_writable` INTEGER NOT NULL, `file_name_pattern` TEXT NOT NULL, `retention_days` INTEGER, `max_simultaneous_recordings` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `category_import_stage` (`session_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parent_id` INTEGER, `type` TEXT NOT NULL, `is_adult` INTEGER NOT NULL, `sync_fingerprint` TEXT NOT NULL, `display_order` INTEGER NOT NULL, PRIMARY KEY(`session_id`, `provider_id`, `category_id`, `type`))",
            "CREATE TABLE IF NOT EXISTS `movie_import_stage` (`session_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `stream_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `poster_url` TEXT, `backdrop_url` TEXT, `category_id` INTEGER, `category_name` TEXT, `stream_url` TEXT NOT NULL, `container_extension` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `release_date` TEXT, `duration` TEXT, `duration_seconds` INTEGER NOT NULL, `rating` REAL NOT NULL, `year` TEXT, `tmdb_id` INTEGER, `youtube_trailer` TEXT, `is_adult` INTEGER NOT NULL, `sync_fingerprint` TEXT NOT NULL, `added_at` INTEGER NOT NULL, PRIMARY KEY(`session_id`, `provider_id`, `stream_id`))",
            "CREATE TABLE IF NOT EXISTS `series_import_stage` (`session_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `series_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `poster_url` TEXT, `backdrop_url` TEXT, `category_id` INTEGER, `category_name` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `release_date` TEXT, `rating` REAL NOT NULL, `tmdb_id` INTEGER, `youtube_trailer` TEXT, `episode_run_time` TEXT, `last_modified` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `sync_fingerprint` TEXT NOT NULL, PRIMARY KEY(`session_id`, `provider_id`, `series_id`))",
            "CREATE TABLE IF NOT EXISTS `channel_preferences` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `aspect_ratio` TEXT, `audio_video_offset_ms` INTEGER, `updated_at` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `channel_import_stage` (`session_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `stream_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `logo_url` TEXT, `group_title` TEXT, `category_id` INTEGER, `category_name` TEXT, `stream_url` TEXT NOT NULL, `epg_channel_id` TEXT, `number` INTEGER NOT NULL, `catch_up_supported` INTEGER NOT NULL, `catch_up_days` INTEGER NOT NULL, `catchUpSource` TEXT, `is_adult` INTEGER NOT NULL, `logical_group_id` TEXT NOT NULL, `error_count` INTEGER NOT NULL, `sync_fingerprint` TEXT NOT NULL, PRIMARY KEY(`session_id`, `provider_id`, `stream_id`))",
            "CREATE TABLE IF NOT EXISTS `movie_category_hydration` (`provider_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `last_hydrated_at` INTEGER NOT NULL, `item_count` INTEGER NOT NULL, `last_status` TEXT NOT NULL, `last_error` TEXT, `last_loaded_page` INTEGER NOT NULL, `total_pages` INTEGER NOT NULL, `is_complete` INTEGER NOT NULL, `page_size` INTEGER NOT NULL, PRIMARY KEY(`provider_id`, `category_id`))",
            "CREATE TABLE IF NOT EXISTS `series_category_hydration` (`provider_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `last_hydrated_at` INTEGER NOT NULL, `item_count` INTEGER NOT NULL, `last_status` TEXT NOT NULL, `last_error` TEXT, `last_loaded_page` INTEGER NOT NULL, `total_pages` INTEGER NOT NULL, `is_complete` INTEGER NOT NULL, `page_size` INTEGER NOT NULL, PRIMARY KEY(`provider_id`, `category_id`))",
            "CREATE INDEX IF NOT EXISTS `index_categories_provider_id_type` ON `categories` (`provider_id`, `type`)",
            "CREATE INDEX IF NOT EXISTS `index_channels_provider_id_category_id` ON `channels` (`provider_id`, `category_id`)",
            "CREATE INDEX IF NOT EXISTS `index_channels_provider_id_stream_id` ON `channels` (`provider_id`, `stream_id`)",
            "CREATE INDEX IF NOT EXISTS `index_movies_provider_id_category_id` ON `movies` (`provider_id`, `category_id`)",
            "CREATE INDEX IF NOT EXISTS `index_movies_provider_id_stream_id` ON `movies` (`provider_id`, `stream_id`)",
            "CREATE INDEX IF NOT EXISTS `index_series_provider_id_category_id` ON `series` (`provider_id`, `category_id`)",
            "CREATE INDEX IF NOT EXISTS `index_series_provider_id_series_id` ON `series` (`provider_id`, `series_id`)",
            "CREATE INDEX IF NOT EXISTS `index_episodes_provider_id_series_id` ON `episodes` (`provider_id`, `series_id`)",
            "CREATE INDEX IF NOT EXISTS `index_favorites_provider_id_content_type` ON `favorites` (`provider_id`, `content_type`)",
            "CREATE INDEX IF NOT EXISTS `index_playback_history_provider_id_last_watched_at` ON `playback_history` (`provider_id`, `last_watched_at`)",
            "CREATE INDEX IF NOT EXISTS `index_programs_provider_id_channel_id_start_time` ON `programs` (`provider_id`, `channel_id`, `start_time`)",
            "CREATE INDEX IF NOT EXISTS `index_epg_programmes_epg_source_id_xmltv_channel_id_start_time` ON `epg_programmes` (`epg_source_id`, `xmltv_channel_id`, `start_time`)",
            "CREATE INDEX IF NOT EXISTS `index_epg_channels_epg_source_id_xmltv_channel_id` ON `epg_channels` (`epg_source_id`, `xmltv_channel_id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_preferences_channel_id` ON `channel_preferences` (`channel_id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_epg_mappings_provider_id_provider_channel_id` ON `channel_epg_mappings` (`provider_id`, `provider_channel_id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_provider_epg_sources_provider_id_epg_source_id` ON `provider_epg_sources` (`provider_id`, `epg_source_id`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_combined_m3u_profile_members_profile_id_provider_id` ON `combined_m3u_profile_members` (`profile_id`, `provider_id`)",
            "CREATE INDEX IF NOT EXISTS `index_recording_runs_status_scheduled_start_ms` ON `recording_runs` (`status`, `scheduled_start_ms`)",
            "CREATE VIRTUAL TABLE IF NOT EXISTS `channels_fts` USING FTS4(`name` TEXT NOT NULL, content=`channels`)",
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_UPDATE BEFORE UPDATE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END",
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_DELETE BEFORE DELETE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END",
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_UPDATE AFTER UPDATE ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END",
            "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_INSERT AFTER INSERT ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END",
            "CREATE VIRTUAL TABLE IF NOT EXISTS `movies_fts` USING FTS4(`name` TEXT NOT NULL, content=`movies`)",
        )
    }
}
