package app.settings;

import app.helpers.CategoryFilterHelper;
import app.util.KeyEntry;

/**
 * Holds every preference key as a shared constant, so readers and writers of one setting always
 * name the same stored entry; the class is never instantiated.
 */
public abstract class SettingsKeys {
    /* ==============================================================================================
     * 🟢 CONTENT & PROVIDER DETAILS
     * ============================================================================================== */
    public static final KeyEntry lastActiveProviderId = CategoryFilterHelper.longKey("last_active_provider_id");

    /**
     * Source type and id are kept as two keys and are read together to pick the active live
     * source; writing only one of them leaves them out of step.
     */
    public static final KeyEntry activeLiveSourceType = CategoryFilterHelper.stringKey("active_live_source_type");
    public static final KeyEntry activeLiveSourceId = CategoryFilterHelper.longKey("active_live_source_id");
    public static final KeyEntry defaultViewMode = CategoryFilterHelper.stringKey("default_view_mode");


    /* ==============================================================================================
     * 🔒 PARENTAL CONTROLS
     * ============================================================================================== */
    public static final KeyEntry parentalControlLevel = new KeyEntry("parental_control_level");
    /**
     * A flag that records a one-time move of parental settings; once set, that move is not
     * repeated on later starts.
     */
    public static final KeyEntry parentalV2Migrated = new KeyEntry("parental_v2_migrated");
    /**
     * The plain pin key sits beside the hash and salt keys; the hash is only usable with the salt
     * stored next to it, so both must be written together.
     */
    public static final KeyEntry parentalPin = CategoryFilterHelper.stringKey("parental_pin");
    public static final KeyEntry parentalPinHash = CategoryFilterHelper.stringKey("parental_pin_hash");
    public static final KeyEntry parentalPinSalt = CategoryFilterHelper.stringKey("parental_pin_salt");

    /* ==============================================================================================
     * 🎨 UI & CONTENT SETTINGS
     * ============================================================================================== */
    public static final KeyEntry defaultCategoryId = CategoryFilterHelper.longKey("default_category_id");
    public static final KeyEntry appLanguage = CategoryFilterHelper.stringKey("app_language");
    public static final KeyEntry appTimeFormat = CategoryFilterHelper.stringKey("app_time_format");

    /**
     * Most of the following keys store modes as strings, so a renamed mode value no longer matches
     * what earlier runs stored.
     */
    public static final KeyEntry liveTvChannelMode = CategoryFilterHelper.stringKey("live_tv_channel_mode");
    public static final KeyEntry showLiveSourceSwitcher = new KeyEntry("show_live_source_switcher");
    public static final KeyEntry showAllChannelsCategory = new KeyEntry("show_all_channels_category");
    public static final KeyEntry showRecentChannelsCategory = new KeyEntry("show_recent_channels_category");
    public static final KeyEntry liveTvCategoryFilters = CategoryFilterHelper.stringKey("live_tv_category_filters");
    public static final KeyEntry liveTvQuickFilterVisibility = CategoryFilterHelper.stringKey("live_tv_quick_filter_visibility");
    public static final KeyEntry liveChannelNumberingMode = CategoryFilterHelper.stringKey("live_channel_numbering_mode");
    public static final KeyEntry liveChannelGroupingMode = CategoryFilterHelper.stringKey("live_channel_grouping_mode");
    public static final KeyEntry groupedChannelLabelMode = CategoryFilterHelper.stringKey("grouped_channel_label_mode");
    public static final KeyEntry liveVariantPreferenceMode = CategoryFilterHelper.stringKey("live_variant_preference_mode");
    /**
     * Selections and observations are each held in one string key, so the whole value is replaced
     * on every write.
     */
    public static final KeyEntry liveVariantSelections = CategoryFilterHelper.stringKey("live_variant_selections");
    public static final KeyEntry liveVariantObservations = CategoryFilterHelper.stringKey("live_variant_observations");
    public static final KeyEntry vodViewMode = CategoryFilterHelper.stringKey("vod_view_mode");
    public static final KeyEntry vodInfiniteScroll = new KeyEntry("vod_infinite_scroll");

    public static final KeyEntry guideDensity = CategoryFilterHelper.stringKey("guide_density");
    public static final KeyEntry guideChannelMode = CategoryFilterHelper.stringKey("guide_channel_mode");
    public static final KeyEntry guideDefaultCategoryId = CategoryFilterHelper.longKey("guide_default_category_id");
    public static final KeyEntry guideFavoritesOnly = new KeyEntry("guide_favorites_only");
    /**
     * Stored as a long through the long helper; reading it with a different type than it was
     * written with gives a mismatch.
     */
    public static final KeyEntry guideAnchorTime = CategoryFilterHelper.longKey("guide_anchor_time");
    public static final KeyEntry promotedLiveGroupIds = CategoryFilterHelper.stringKey("promoted_live_group_ids");

    /**
     * The three multiview presets are separate keys; adding a fourth needs its own key here.
     */
    public static final KeyEntry multiviewPreset1 = CategoryFilterHelper.stringKey("multiview_preset_1");
    public static final KeyEntry multiviewPreset2 = CategoryFilterHelper.stringKey("multiview_preset_2");
    public static final KeyEntry multiviewPreset3 = CategoryFilterHelper.stringKey("multiview_preset_3");
    public static final KeyEntry multiviewPerformanceMode = CategoryFilterHelper.stringKey("multiview_performance_mode");

    /* ==============================================================================================
     * ⚙️ SYSTEM & NETWORK
     * ============================================================================================== */
    public static final KeyEntry isIncognitoMode =  new KeyEntry("is_incognito_mode");
    public static final KeyEntry customUserAgent = CategoryFilterHelper.stringKey("custom_user_agent");
    public static final KeyEntry epgUpdateIntervalHours = new KeyEntry("epg_update_interval_hours");
    public static final KeyEntry epgUpdateOnBoot = new KeyEntry("epg_update_on_boot");
    public static final KeyEntry epgUpdateOnPlaylistChange = new KeyEntry("epg_update_on_playlist_change");
    public static final KeyEntry playlistUpdateIntervalHours = new KeyEntry("playlist_update_interval_hours");
    public static final KeyEntry playlistUpdateOnBoot = new KeyEntry("playlist_update_on_boot");
    public static final KeyEntry confirmExitOnBack = new KeyEntry("confirm_exit_on_back");
    public static final KeyEntry channelNameStripPrefixes = CategoryFilterHelper.stringKey("channel_name_strip_prefixes");
    public static final KeyEntry channelNameStripSuffixes = CategoryFilterHelper.stringKey("channel_name_strip_suffixes");
    public static final KeyEntry showTwoLineChannelNames = new KeyEntry("show_two_line_channel_names");
    public static final KeyEntry showChannelNumbers = new KeyEntry("show_channel_numbers");

    public static final KeyEntry includeLiveTvSync = new KeyEntry("include_live_tv_sync");
    public static final KeyEntry includeVodSync = new KeyEntry("include_vod_sync");
    public static final KeyEntry sportsBetaEnabled = new KeyEntry("sports_beta_enabled");
    public static final KeyEntry fantasyEnabled = new KeyEntry("fantasy_enabled");
    /**
     * Some keys use a dotted name instead of the snake case form; the stored name is exactly this
     * string, so renaming it orphans saved values.
     */
    public static final KeyEntry hideLiveScores = new KeyEntry("ducktv.hideLiveScores");
    public static final KeyEntry analyticsEnabled = new KeyEntry("analytics_enabled");

    public static final KeyEntry ducktrackWebhookUrl = CategoryFilterHelper.stringKey("ducktrack_webhook_url");
    /**
     * The sync keys share one dotted prefix so they group together in storage; keep the prefix
     * when adding another.
     */
    public static final KeyEntry ducktrackFirstSyncMode = CategoryFilterHelper.stringKey("ducktv.ducktrack.firstSyncMode");
    public static final KeyEntry ducktrackSyncEnabled = new KeyEntry("ducktv.ducktrack.syncEnabled");
    public static final KeyEntry ducktrackLastSyncedAt = CategoryFilterHelper.longKey("ducktv.ducktrack.lastSyncedAt");
    public static final KeyEntry includeExtendedChannels = new KeyEntry("include_extended_channels");
    public static final KeyEntry includeAdultContent = new KeyEntry("include_adult_content");
    public static final KeyEntry useAlternateServer = new KeyEntry("use_alternate_server");
    public static final KeyEntry cloudConfigResolvedHost = CategoryFilterHelper.stringKey("cloud_config_resolved_host");
    /**
     * Stored as a long number of milliseconds, so it can hold a negative offset.
     */
    public static final KeyEntry clockDriftOffsetMs = CategoryFilterHelper.longKey("clock_drift_offset_ms");

    /* ==============================================================================================
     * 📺 PLAYBACK SETTINGS
     * ============================================================================================== */
    public static final KeyEntry playerMuted = new KeyEntry("player_muted");
    public static final KeyEntry playerMediaSessionEnabled = new KeyEntry("player_media_session_enabled");
    public static final KeyEntry playerDecoderMode = CategoryFilterHelper.stringKey("player_decoder_mode");
    public static final KeyEntry playerLiveStreamFormatMode = CategoryFilterHelper.stringKey("player_live_stream_format_mode");

    public static final KeyEntry playerSurfaceMode = CategoryFilterHelper.stringKey("player_surface_mode");
    /**
     * Speed is kept as text, not as a number; writers turn the clamped float into a string before
     * storing it.
     */
    public static final KeyEntry playerPlaybackSpeed = CategoryFilterHelper.stringKey("player_playback_speed");
    public static final KeyEntry playerAvOffsetMs = new KeyEntry("player_av_offset_ms");
    public static final KeyEntry preferredAudioLanguage = CategoryFilterHelper.stringKey("preferred_audio_language");
    public static final KeyEntry playerSubtitleTextScale = CategoryFilterHelper.stringKey("player_subtitle_text_scale");
    public static final KeyEntry playerSubtitleTextColor = new KeyEntry("player_subtitle_text_color");
    public static final KeyEntry playerSubtitleBackgroundColor = new KeyEntry("player_subtitle_background_color");
    public static final KeyEntry playerControlsTimeoutSeconds = new KeyEntry("player_controls_timeout_seconds");
    public static final KeyEntry playerLiveOverlayTimeoutSeconds = new KeyEntry("player_live_overlay_timeout_seconds");
    public static final KeyEntry playerNoticeTimeoutSeconds = new KeyEntry("player_notice_timeout_seconds");
    public static final KeyEntry playerDiagnosticsTimeoutSeconds = new KeyEntry("player_diagnostics_timeout_seconds");
    public static final KeyEntry playerWifiMaxVideoHeight = new KeyEntry("player_wifi_max_video_height");
    public static final KeyEntry playerEthernetMaxVideoHeight = new KeyEntry("player_ethernet_max_video_height");
    public static final KeyEntry playerTimeshiftEnabled = new KeyEntry("player_timeshift_enabled");
    public static final KeyEntry playerTimeshiftDepthMinutes = new KeyEntry("player_timeshift_depth_minutes");
    /**
     * Writers snap this to a fixed set of steps before storing, so only those steps are ever
     * written from the update path.
     */
    public static final KeyEntry playerStartupBufferSeconds = new KeyEntry("player_startup_buffer_seconds");
    public static final KeyEntry defaultStopPlaybackTimerMinutes = new KeyEntry("default_stop_playback_timer_minutes");
    public static final KeyEntry defaultIdleStandbyTimerMinutes = new KeyEntry("default_idle_standby_timer_minutes");
    /**
     * The speed result is text, while its time is a long; the five last-speed-test keys describe
     * one test and go stale together.
     */
    public static final KeyEntry lastSpeedTestMegabits = CategoryFilterHelper.stringKey("last_speed_test_megabits");
    public static final KeyEntry lastSpeedTestTimestamp = CategoryFilterHelper.longKey("last_speed_test_timestamp");
    public static final KeyEntry lastSpeedTestTransport = CategoryFilterHelper.stringKey("last_speed_test_transport");
    public static final KeyEntry lastSpeedTestRecommendedHeight = new KeyEntry("last_speed_test_recommended_height");
    public static final KeyEntry lastSpeedTestEstimated = new KeyEntry("last_speed_test_estimated");
    public static final KeyEntry guideScheduledOnly = new KeyEntry("guide_scheduled_only");
    public static final KeyEntry recentSearchQueries = CategoryFilterHelper.stringKey("recent_search_queries");
    public static final KeyEntry xtreamTextClassification = new KeyEntry("xtream_text_classification");
    public static final KeyEntry xtreamBase64TextCompatibility = new KeyEntry("xtream_base64_text_compatibility");
    /**
     * A long counter kept under its own key, separate from the two related flags above it.
     */
    public static final KeyEntry xtreamTextImportGeneration = CategoryFilterHelper.longKey("xtream_text_import_generation");
    public static final KeyEntry zapAutoRevert = new KeyEntry("zap_auto_revert");

    /* ==============================================================================================
     * 🤖 AUTOMATION & POWER
     * ============================================================================================== */
    public static final KeyEntry preventStandbyDuringPlayback = new KeyEntry("prevent_standby_during_playback");
    public static final KeyEntry autoPlayNextEpisode = new KeyEntry("auto_play_next_episode");
    public static final KeyEntry autoCheckAppUpdates = new KeyEntry("auto_check_app_updates");
    public static final KeyEntry autoDownloadAppUpdates = new KeyEntry("auto_download_app_updates");
    public static final KeyEntry recordingWifiOnly = new KeyEntry("recording_wifi_only");
    public static final KeyEntry recordingPaddingBeforeMinutes = new KeyEntry("recording_padding_before_minutes");
    public static final KeyEntry recordingPaddingAfterMinutes = new KeyEntry("recording_padding_after_minutes");
    /**
     * The app update keys describe one release at a time; the download id pairs with the
     * downloaded version name.
     */
    public static final KeyEntry lastAppUpdateCheckTimestamp = CategoryFilterHelper.longKey("last_app_update_check_timestamp");
    public static final KeyEntry appUpdateDownloadId = CategoryFilterHelper.longKey("app_update_download_id");
    public static final KeyEntry appUpdateDownloadedVersionName = CategoryFilterHelper.stringKey("app_update_downloaded_version_name");
    public static final KeyEntry appUpdateLatestVersionName = CategoryFilterHelper.stringKey("app_update_latest_version_name");
    public static final KeyEntry appUpdateLatestVersionCode = new KeyEntry("app_update_latest_version_code");
    public static final KeyEntry appUpdateReleaseUrl = CategoryFilterHelper.stringKey("app_update_release_url");
    public static final KeyEntry appUpdateDownloadUrl = CategoryFilterHelper.stringKey("app_update_download_url");
    public static final KeyEntry appUpdateReleaseNotes = CategoryFilterHelper.stringKey("app_update_release_notes");
    public static final KeyEntry appUpdatePublishedAt = CategoryFilterHelper.stringKey("app_update_published_at");
    /**
     * The maintenance keys record the counts and sizes from the latest run only; each run
     * overwrites them.
     */
    public static final KeyEntry lastMaintenanceAt = CategoryFilterHelper.longKey("last_maintenance_at");
    public static final KeyEntry lastMaintenanceDeletedPrograms = new KeyEntry("last_maintenance_deleted_programs");
    public static final KeyEntry lastMaintenanceDeletedExternalProgrammes = new KeyEntry("last_maintenance_deleted_external_programmes");
    public static final KeyEntry lastMaintenanceDeletedOrphanEpisodes = new KeyEntry("last_maintenance_deleted_orphan_episodes");
    public static final KeyEntry lastMaintenanceDeletedStaleFavorites = new KeyEntry("last_maintenance_deleted_stale_favorites");
    public static final KeyEntry lastMaintenanceVacuumRan = new KeyEntry("last_maintenance_vacuum_ran");
    /**
     * Byte sizes and row counts are longs so large databases do not overflow an int.
     */
    public static final KeyEntry lastMaintenanceMainDbBytes = CategoryFilterHelper.longKey("last_maintenance_main_db_bytes");
    public static final KeyEntry lastMaintenanceWalBytes = CategoryFilterHelper.longKey("last_maintenance_wal_bytes");
    public static final KeyEntry lastMaintenanceReclaimableBytes = CategoryFilterHelper.longKey("last_maintenance_reclaimable_bytes");
    public static final KeyEntry lastMaintenanceChannelRows = CategoryFilterHelper.longKey("last_maintenance_channel_rows");
    public static final KeyEntry lastMaintenanceMovieRows = CategoryFilterHelper.longKey("last_maintenance_movie_rows");
    public static final KeyEntry lastMaintenanceSeriesRows = CategoryFilterHelper.longKey("last_maintenance_series_rows");
    public static final KeyEntry lastMaintenanceEpisodeRows = CategoryFilterHelper.longKey("last_maintenance_episode_rows");
    public static final KeyEntry lastMaintenanceProgramRows = CategoryFilterHelper.longKey("last_maintenance_program_rows");
    public static final KeyEntry lastMaintenanceEpgProgrammeRows = CategoryFilterHelper.longKey("last_maintenance_epg_programme_rows");
    public static final KeyEntry lastMaintenancePlaybackHistoryRows = CategoryFilterHelper.longKey("last_maintenance_playback_history_rows");
    public static final KeyEntry lastMaintenanceFavoriteRows = CategoryFilterHelper.longKey("last_maintenance_favorite_rows");

}
