/*
 * Catalogue of DataStore preference keys; entries are matched by their exact name string, so these
 * names decide where each setting is stored. The upper groups hold keys built through
 * CategoryFilterHelper or as raw Key objects, and the edit steps in this package write through
 * them, for example ConfirmExitOnBackUpdate into confirmExitOnBack. The last group holds typed
 * keys for ContentSettingsRepository, some new and some the very same objects as upper fields.
 * Every field is a static final set once when the class loads, in the order written.
 */
package app.settings;

import app.util.CategoryFilterHelper;
import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Declared abstract with only static members, so it serves as a namespace and cannot be created
 * with new. Changing any name string leaves values stored under the old name unread, because
 * nothing in this class maps an old name to a new one.
 */
public abstract class SettingsKeys {
    /* ==============================================================================================
     * 🟢 CONTENT & PROVIDER DETAILS
     * ============================================================================================== */
    public static final Key lastActiveProviderId = CategoryFilterHelper.longKey("last_active_provider_id");

    /**
     * Built with CategoryFilterHelper.stringKey, while its partner activeLiveSourceId below uses
     * longKey. They are two separate entries, and nothing in this class keeps them in step.
     */
    public static final Key activeLiveSourceType = CategoryFilterHelper.stringKey("active_live_source_type");
    public static final Key activeLiveSourceId = CategoryFilterHelper.longKey("active_live_source_id");
    public static final Key defaultViewMode = CategoryFilterHelper.stringKey("default_view_mode");


    /* ==============================================================================================
     * 🔒 PARENTAL CONTROLS
     * ============================================================================================== */
    public static final Key parentalControlLevel = new Key("parental_control_level");
    /**
     * A raw Key carries only its name and no value type, so the stored type is whatever a writer
     * passes to set. This holds for every field created with new Key in this class.
     */
    public static final Key parentalV2Migrated = new Key("parental_v2_migrated");
    /**
     * LEGACY_PIN in the typed group is this same object, so reads through either field see one
     * entry.
     */
    public static final Key<String> parentalPin = CategoryFilterHelper.stringKey("parental_pin");
    /**
     * PIN_HASH in the typed group is this same object.
     */
    public static final Key<String> parentalPinHash = CategoryFilterHelper.stringKey("parental_pin_hash");
    /**
     * PIN_SALT refers to this same key, so the hash and salt read through the typed group live
     * under these parental names.
     */
    public static final Key<String> parentalPinSalt = CategoryFilterHelper.stringKey("parental_pin_salt");

    /* ==============================================================================================
     * 🎨 UI & CONTENT SETTINGS
     * ============================================================================================== */
    public static final Key defaultCategoryId = CategoryFilterHelper.longKey("default_category_id");
    /**
     * APP_LANGUAGE is this same object. appTimeFormat below has no typed alias, and
     * USE_24_HOUR_CLOCK is a separate entry under its own name.
     */
    public static final Key appLanguage = CategoryFilterHelper.stringKey("app_language");
    public static final Key appTimeFormat = CategoryFilterHelper.stringKey("app_time_format");

    public static final Key liveTvChannelMode = CategoryFilterHelper.stringKey("live_tv_channel_mode");
    public static final Key showLiveSourceSwitcher = new Key("show_live_source_switcher");
    public static final Key showAllChannelsCategory = new Key("show_all_channels_category");
    public static final Key showRecentChannelsCategory = new Key("show_recent_channels_category");
    /**
     * Declared Key<String>, unlike most upper fields, which are raw. A raw field assigned to a
     * typed one, as the aliases below do, gets no check that the stored value matches the declared
     * type.
     */
    public static final Key<String> liveTvCategoryFilters = CategoryFilterHelper.stringKey("live_tv_category_filters");
    public static final Key liveTvQuickFilterVisibility = CategoryFilterHelper.stringKey("live_tv_quick_filter_visibility");
    public static final Key liveChannelNumberingMode = CategoryFilterHelper.stringKey("live_channel_numbering_mode");
    public static final Key liveChannelGroupingMode = CategoryFilterHelper.stringKey("live_channel_grouping_mode");
    public static final Key groupedChannelLabelMode = CategoryFilterHelper.stringKey("grouped_channel_label_mode");
    public static final Key liveVariantPreferenceMode = CategoryFilterHelper.stringKey("live_variant_preference_mode");
    public static final Key<String> liveVariantSelections = CategoryFilterHelper.stringKey("live_variant_selections");
    public static final Key<String> liveVariantObservations = CategoryFilterHelper.stringKey("live_variant_observations");
    /**
     * Not shared with MOVIE_VIEW_MODE or SERIES_VIEW_MODE in the typed group; each of those names
     * its own entry.
     */
    public static final Key vodViewMode = CategoryFilterHelper.stringKey("vod_view_mode");
    public static final Key vodInfiniteScroll = new Key("vod_infinite_scroll");

    public static final Key guideDensity = CategoryFilterHelper.stringKey("guide_density");
    public static final Key guideChannelMode = CategoryFilterHelper.stringKey("guide_channel_mode");
    /**
     * Stored apart from defaultCategoryId, so DefaultCategoryIdUpdate writing that key leaves this
     * one unchanged.
     */
    public static final Key guideDefaultCategoryId = CategoryFilterHelper.longKey("guide_default_category_id");
    public static final Key guideFavoritesOnly = new Key("guide_favorites_only");
    public static final Key guideAnchorTime = CategoryFilterHelper.longKey("guide_anchor_time");
    public static final Key promotedLiveGroupIds = CategoryFilterHelper.stringKey("promoted_live_group_ids");

    /**
     * The three preset keys are reused as FIRST_SLOT_LIST, SECOND_SLOT_LIST and THIRD_SLOT_LIST in
     * the typed group. Changing a name here moves the entry for both sets of readers.
     */
    public static final Key multiviewPreset1 = CategoryFilterHelper.stringKey("multiview_preset_1");
    public static final Key multiviewPreset2 = CategoryFilterHelper.stringKey("multiview_preset_2");
    public static final Key multiviewPreset3 = CategoryFilterHelper.stringKey("multiview_preset_3");
    public static final Key multiviewPerformanceMode = CategoryFilterHelper.stringKey("multiview_performance_mode");

    /* ==============================================================================================
     * ⚙️ SYSTEM & NETWORK
     * ============================================================================================== */
    public static final Key isIncognitoMode =  new Key("is_incognito_mode");
    /**
     * Written by CustomUserAgentUpdate after trimming, and read back through USER_AGENT, which is
     * this same object.
     */
    public static final Key customUserAgent = CategoryFilterHelper.stringKey("custom_user_agent");
    /**
     * Its name differs from EPG_REFRESH_INTERVAL_HOURS, so the two hold independent values and
     * setting one does not change the other.
     */
    public static final Key epgUpdateIntervalHours = new Key("epg_update_interval_hours");
    public static final Key epgUpdateOnBoot = new Key("epg_update_on_boot");
    public static final Key epgUpdateOnPlaylistChange = new Key("epg_update_on_playlist_change");
    /**
     * Independent of PLAYLIST_REFRESH_INTERVAL_HOURS in the typed group, which is stored under
     * playlist_refresh_interval_hours.
     */
    public static final Key playlistUpdateIntervalHours = new Key("playlist_update_interval_hours");
    public static final Key playlistUpdateOnBoot = new Key("playlist_update_on_boot");
    /**
     * ConfirmExitOnBackUpdate sets this with a boolean; because the key is raw, that write is what
     * fixes the stored type.
     */
    public static final Key confirmExitOnBack = new Key("confirm_exit_on_back");
    public static final Key channelNameStripPrefixes = CategoryFilterHelper.stringKey("channel_name_strip_prefixes");
    public static final Key channelNameStripSuffixes = CategoryFilterHelper.stringKey("channel_name_strip_suffixes");
    public static final Key showTwoLineChannelNames = new Key("show_two_line_channel_names");
    /**
     * SHOW_CHANNEL_NUMBERS is this same object, while showTwoLineChannelNames just above has no
     * typed alias.
     */
    public static final Key showChannelNumbers = new Key("show_channel_numbers");

    public static final Key includeLiveTvSync = new Key("include_live_tv_sync");
    public static final Key includeVodSync = new Key("include_vod_sync");
    public static final Key sportsBetaEnabled = new Key("sports_beta_enabled");
    public static final Key fantasyEnabled = new Key("fantasy_enabled");
    /**
     * Its stored name uses a dotted form, unlike the snake_case names around it. Lookups match the
     * string exactly, so it must stay as written for existing values to be found.
     */
    public static final Key hideLiveScores = new Key("ducktv.hideLiveScores");
    public static final Key analyticsEnabled = new Key("analytics_enabled");

    /**
     * This key uses snake_case while the other ducktrack keys below use dotted names, so the four
     * names share no common prefix.
     */
    public static final Key ducktrackWebhookUrl = CategoryFilterHelper.stringKey("ducktrack_webhook_url");
    public static final Key ducktrackFirstSyncMode = CategoryFilterHelper.stringKey("ducktv.ducktrack.firstSyncMode");
    public static final Key ducktrackSyncEnabled = new Key("ducktv.ducktrack.syncEnabled");
    public static final Key ducktrackLastSyncedAt = CategoryFilterHelper.longKey("ducktv.ducktrack.lastSyncedAt");
    public static final Key includeExtendedChannels = new Key("include_extended_channels");
    /**
     * Not the same entry as SHOW_ADULT_CONTENT, which is stored under show_adult_content.
     */
    public static final Key includeAdultContent = new Key("include_adult_content");
    public static final Key useAlternateServer = new Key("use_alternate_server");
    public static final Key cloudConfigResolvedHost = CategoryFilterHelper.stringKey("cloud_config_resolved_host");
    public static final Key clockDriftOffsetMs = CategoryFilterHelper.longKey("clock_drift_offset_ms");

    /* ==============================================================================================
     * 📺 PLAYBACK SETTINGS
     * ============================================================================================== */
    public static final Key playerMuted = new Key("player_muted");
    public static final Key playerMediaSessionEnabled = new Key("player_media_session_enabled");
    public static final Key playerDecoderMode = CategoryFilterHelper.stringKey("player_decoder_mode");
    public static final Key playerLiveStreamFormatMode = CategoryFilterHelper.stringKey("player_live_stream_format_mode");

    public static final Key playerSurfaceMode = CategoryFilterHelper.stringKey("player_surface_mode");
    /**
     * PlaybackSpeedUpdate writes the clamped speed here as decimal text, for example 1.5f as
     * "1.5". PLAYBACK_SPEED is a separate float entry named playback_speed.
     */
    public static final Key playerPlaybackSpeed = CategoryFilterHelper.stringKey("player_playback_speed");
    public static final Key playerAvOffsetMs = new Key("player_av_offset_ms");
    /**
     * PREFERRED_AUDIO_LANGUAGE is this same object. PREFERRED_SUBTITLE_LANGUAGE has no counterpart
     * in this group and is stored on its own.
     */
    public static final Key preferredAudioLanguage = CategoryFilterHelper.stringKey("preferred_audio_language");
    /**
     * Distinct from SUBTITLE_SIZE, a float key named subtitle_size; the two never share a value.
     */
    public static final Key playerSubtitleTextScale = CategoryFilterHelper.stringKey("player_subtitle_text_scale");
    /**
     * SUBTITLE_COLOR is this raw key declared with type Integer.
     */
    public static final Key playerSubtitleTextColor = new Key("player_subtitle_text_color");
    /**
     * SubtitleBackgroundColorUpdate writes an int here unchanged, and SUBTITLE_BACKGROUND is this
     * same object, so both fields read that integer.
     */
    public static final Key playerSubtitleBackgroundColor = new Key("player_subtitle_background_color");
    public static final Key playerControlsTimeoutSeconds = new Key("player_controls_timeout_seconds");
    public static final Key playerLiveOverlayTimeoutSeconds = new Key("player_live_overlay_timeout_seconds");
    public static final Key playerNoticeTimeoutSeconds = new Key("player_notice_timeout_seconds");
    public static final Key playerDiagnosticsTimeoutSeconds = new Key("player_diagnostics_timeout_seconds");
    public static final Key playerWifiMaxVideoHeight = new Key("player_wifi_max_video_height");
    public static final Key playerEthernetMaxVideoHeight = new Key("player_ethernet_max_video_height");
    /**
     * TIMESHIFT_ENABLED is this same object; playerTimeshiftDepthMinutes has no alias.
     */
    public static final Key playerTimeshiftEnabled = new Key("player_timeshift_enabled");
    public static final Key playerTimeshiftDepthMinutes = new Key("player_timeshift_depth_minutes");
    /**
     * StartupBufferUpdate writes only 0, 1, 3, 5 or 10 to this key, after snapping its input.
     */
    public static final Key playerStartupBufferSeconds = new Key("player_startup_buffer_seconds");
    /**
     * SLEEP_TIMER_MINUTES is this same key, declared as Integer.
     */
    public static final Key defaultStopPlaybackTimerMinutes = new Key("default_stop_playback_timer_minutes");
    /**
     * DefaultIdleStandbyTimerUpdate writes the result of SettingsStore.roundMinutes here, not the
     * raw minutes it receives.
     */
    public static final Key defaultIdleStandbyTimerMinutes = new Key("default_idle_standby_timer_minutes");
    public static final Key lastSpeedTestMegabits = CategoryFilterHelper.stringKey("last_speed_test_megabits");
    public static final Key lastSpeedTestTimestamp = CategoryFilterHelper.longKey("last_speed_test_timestamp");
    public static final Key lastSpeedTestTransport = CategoryFilterHelper.stringKey("last_speed_test_transport");
    public static final Key lastSpeedTestRecommendedHeight = new Key("last_speed_test_recommended_height");
    public static final Key lastSpeedTestEstimated = new Key("last_speed_test_estimated");
    public static final Key guideScheduledOnly = new Key("guide_scheduled_only");
    /**
     * LEGACY_SEARCH_HISTORY is this same object. SAVED_SEARCHES is a different entry.
     */
    public static final Key recentSearchQueries = CategoryFilterHelper.stringKey("recent_search_queries");
    public static final Key xtreamTextClassification = new Key("xtream_text_classification");
    public static final Key xtreamBase64TextCompatibility = new Key("xtream_base64_text_compatibility");
    /**
     * Declared as Key<Long>, unlike the raw long keys around it, so reads through this field are
     * typed as Long without a cast.
     */
    public static final Key<Long> xtreamTextImportGeneration = CategoryFilterHelper.longKey("xtream_text_import_generation");
    public static final Key zapAutoRevert = new Key("zap_auto_revert");

    /* ==============================================================================================
     * 🤖 AUTOMATION & POWER
     * ============================================================================================== */
    public static final Key preventStandbyDuringPlayback = new Key("prevent_standby_during_playback");
    /**
     * AUTO_PLAY_NEXT_EPISODE is this same key, declared as Boolean.
     */
    public static final Key autoPlayNextEpisode = new Key("auto_play_next_episode");
    public static final Key autoCheckAppUpdates = new Key("auto_check_app_updates");
    public static final Key autoDownloadAppUpdates = new Key("auto_download_app_updates");
    public static final Key recordingWifiOnly = new Key("recording_wifi_only");
    /**
     * The before and after paddings are two entries. RECORDING_PADDING_MINUTES in the typed group
     * is a third, independent one.
     */
    public static final Key recordingPaddingBeforeMinutes = new Key("recording_padding_before_minutes");
    public static final Key recordingPaddingAfterMinutes = new Key("recording_padding_after_minutes");
    public static final Key lastAppUpdateCheckTimestamp = CategoryFilterHelper.longKey("last_app_update_check_timestamp");
    public static final Key appUpdateDownloadId = CategoryFilterHelper.longKey("app_update_download_id");
    public static final Key appUpdateDownloadedVersionName = CategoryFilterHelper.stringKey("app_update_downloaded_version_name");
    public static final Key appUpdateLatestVersionName = CategoryFilterHelper.stringKey("app_update_latest_version_name");
    public static final Key appUpdateLatestVersionCode = new Key("app_update_latest_version_code");
    public static final Key appUpdateReleaseUrl = CategoryFilterHelper.stringKey("app_update_release_url");
    public static final Key appUpdateDownloadUrl = CategoryFilterHelper.stringKey("app_update_download_url");
    public static final Key appUpdateReleaseNotes = CategoryFilterHelper.stringKey("app_update_release_notes");
    public static final Key appUpdatePublishedAt = CategoryFilterHelper.stringKey("app_update_published_at");
    public static final Key lastMaintenanceAt = CategoryFilterHelper.longKey("last_maintenance_at");
    /**
     * The maintenance results mix raw keys, for the deleted counts and the vacuum flag, with
     * longKey-built keys, for the *Bytes and *Rows fields. A reader must use the field that
     * matches each entry.
     */
    public static final Key lastMaintenanceDeletedPrograms = new Key("last_maintenance_deleted_programs");
    public static final Key lastMaintenanceDeletedExternalProgrammes = new Key("last_maintenance_deleted_external_programmes");
    public static final Key lastMaintenanceDeletedOrphanEpisodes = new Key("last_maintenance_deleted_orphan_episodes");
    public static final Key lastMaintenanceDeletedStaleFavorites = new Key("last_maintenance_deleted_stale_favorites");
    public static final Key lastMaintenanceVacuumRan = new Key("last_maintenance_vacuum_ran");
    public static final Key lastMaintenanceMainDbBytes = CategoryFilterHelper.longKey("last_maintenance_main_db_bytes");
    public static final Key lastMaintenanceWalBytes = CategoryFilterHelper.longKey("last_maintenance_wal_bytes");
    public static final Key lastMaintenanceReclaimableBytes = CategoryFilterHelper.longKey("last_maintenance_reclaimable_bytes");
    public static final Key lastMaintenanceChannelRows = CategoryFilterHelper.longKey("last_maintenance_channel_rows");
    public static final Key lastMaintenanceMovieRows = CategoryFilterHelper.longKey("last_maintenance_movie_rows");
    public static final Key lastMaintenanceSeriesRows = CategoryFilterHelper.longKey("last_maintenance_series_rows");
    public static final Key lastMaintenanceEpisodeRows = CategoryFilterHelper.longKey("last_maintenance_episode_rows");
    public static final Key lastMaintenanceProgramRows = CategoryFilterHelper.longKey("last_maintenance_program_rows");
    public static final Key lastMaintenanceEpgProgrammeRows = CategoryFilterHelper.longKey("last_maintenance_epg_programme_rows");
    public static final Key lastMaintenancePlaybackHistoryRows = CategoryFilterHelper.longKey("last_maintenance_playback_history_rows");
    public static final Key lastMaintenanceFavoriteRows = CategoryFilterHelper.longKey("last_maintenance_favorite_rows");

    /* ==============================================================================================
     * Typed keys read and written by ContentSettingsRepository. Where a setting already has a key
     * above with the same value type, the same stored name is used, so both read one entry.
     * ============================================================================================== */
    public static final Key hiddenGroups = CategoryFilterHelper.stringKey("hidden_groups");
    /**
     * From here on most keys come straight from PreferencesKeys, which fixes the value type in the
     * declaration. A field that reuses an upper key must stay below it, since static initializers
     * run in textual order and a simple-name forward reference does not compile.
     */
    public static final Key<Boolean> ANIMATIONS_ENABLED = PreferencesKeys.booleanKey("animations_enabled");
    /**
     * Same object as appLanguage.
     */
    public static final Key<String> APP_LANGUAGE = appLanguage;
    public static final Key<String> APP_THEME = PreferencesKeys.stringKey("app_theme");
    public static final Key<Boolean> AUDIO_PASSTHROUGH = PreferencesKeys.booleanKey("audio_passthrough");
    public static final Key<Integer> AUTO_BACKUP_INTERVAL_DAYS = PreferencesKeys.intKey("auto_backup_interval_days");
    public static final Key<Boolean> AUTO_PLAY_NEXT_EPISODE = autoPlayNextEpisode;
    public static final Key<Boolean> AUTO_PLAY_TRAILERS = PreferencesKeys.booleanKey("auto_play_trailers");
    public static final Key<Boolean> AUTO_REFRESH_PLAYLISTS = PreferencesKeys.booleanKey("auto_refresh_playlists");
    public static final Key<Integer> SETTINGS_LAST_INDEX = PreferencesKeys.intKey("settings_last_index");
    public static final Key<Boolean> AUTO_START_ON_BOOT = PreferencesKeys.booleanKey("auto_start_on_boot");
    public static final Key<Boolean> BACKGROUND_PLAYBACK = PreferencesKeys.booleanKey("background_playback");
    public static final Key<Boolean> BACKUP_ENABLED = PreferencesKeys.booleanKey("backup_enabled");
    public static final Key<Boolean> CATCH_UP_ENABLED = PreferencesKeys.booleanKey("catch_up_enabled");
    public static final Key<Boolean> CHANNEL_SWITCH_OVERLAY = PreferencesKeys.booleanKey("channel_switch_overlay");
    public static final Key<Integer> CONNECTION_TIMEOUT_SECONDS = PreferencesKeys.intKey("connection_timeout_seconds");
    public static final Key<Integer> CONTINUE_WATCHING_LIMIT = PreferencesKeys.intKey("continue_watching_limit");
    public static final Key<String> DEFAULT_PLAYER = PreferencesKeys.stringKey("default_player");
    public static final Key<Boolean> DEINTERLACE_ENABLED = PreferencesKeys.booleanKey("deinterlace_enabled");
    public static final Key<Boolean> DEVELOPER_MODE = PreferencesKeys.booleanKey("developer_mode");
    public static final Key<Integer> EPG_DAYS_TO_KEEP = PreferencesKeys.intKey("epg_days_to_keep");
    public static final Key<Integer> EPG_REFRESH_INTERVAL_HOURS = PreferencesKeys.intKey("epg_refresh_interval_hours");
    public static final Key<String> EPG_SOURCE_OVERRIDE = PreferencesKeys.stringKey("epg_source_override");
    public static final Key<String> EPG_TIMEZONE = PreferencesKeys.stringKey("epg_timezone");
    public static final Key<Integer> EPG_TIME_OFFSET_MINUTES = PreferencesKeys.intKey("epg_time_offset_minutes");
    public static final Key<String> FAVORITE_GROUPS = PreferencesKeys.stringKey("favorite_groups");
    /**
     * Reads and writes the multiview_preset_1 entry; SECOND_SLOT_LIST and THIRD_SLOT_LIST map to
     * presets 2 and 3 the same way.
     */
    public static final Key<String> FIRST_SLOT_LIST = multiviewPreset1;
    public static final Key<Boolean> FRAME_RATE_MATCHING = PreferencesKeys.booleanKey("frame_rate_matching");
    public static final Key<Integer> GRID_COLUMNS = PreferencesKeys.intKey("grid_columns");
    public static final Key<Boolean> HARDWARE_DECODING = PreferencesKeys.booleanKey("hardware_decoding");
    /**
     * Stored as hidden_group_names, so it is a separate entry from hiddenGroups above, whose name
     * is hidden_groups. Values in one are not visible through the other.
     */
    public static final Key<String> HIDDEN_GROUPS = PreferencesKeys.stringKey("hidden_group_names");
    public static final Key<Boolean> HIDE_EMPTY_CATEGORIES = PreferencesKeys.booleanKey("hide_empty_categories");
    public static final Key<Boolean> HIDE_LOCKED_CONTENT = PreferencesKeys.booleanKey("hide_locked_content");
    /**
     * Same object as isIncognitoMode, declared here as Boolean.
     */
    public static final Key<Boolean> INCOGNITO_MODE = isIncognitoMode;
    public static final Key<Boolean> INVERT_CHANNEL_KEYS = PreferencesKeys.booleanKey("invert_channel_keys");
    public static final Key<Boolean> KEEP_SCREEN_ON = PreferencesKeys.booleanKey("keep_screen_on");
    public static final Key<Long> LAST_BACKUP_TIME = PreferencesKeys.longKey("last_backup_time");
    public static final Key<Long> LAST_PLAYED_ID = PreferencesKeys.longKey("last_played_id");
    public static final Key<Long> LAST_PLAYLIST_REFRESH_TIME = PreferencesKeys.longKey("last_playlist_refresh_time");
    public static final Key<String> LAST_SEEN_VERSION = PreferencesKeys.stringKey("last_seen_version");
    /**
     * Refers to parentalPin, so reading it returns the value stored under parental_pin.
     */
    public static final Key<String> LEGACY_PIN = parentalPin;
    /**
     * Refers to recentSearchQueries and therefore to the recent_search_queries entry.
     */
    public static final Key<String> LEGACY_SEARCH_HISTORY = recentSearchQueries;
    /**
     * LIVE_SORT_ORDER and LIVE_VIEW_MODE are new names. defaultViewMode and liveTvChannelMode
     * above are separate entries.
     */
    public static final Key<String> LIVE_SORT_ORDER = PreferencesKeys.stringKey("live_sort_order");
    public static final Key<String> LIVE_VIEW_MODE = PreferencesKeys.stringKey("live_view_mode");
    public static final Key<String> LOCKED_GROUPS = PreferencesKeys.stringKey("locked_groups");
    public static final Key<Boolean> LOCK_ADULT_CATEGORIES = PreferencesKeys.booleanKey("lock_adult_categories");
    public static final Key<Boolean> LOCK_ON_STARTUP = PreferencesKeys.booleanKey("lock_on_startup");
    public static final Key<Boolean> LOCK_SETTINGS = PreferencesKeys.booleanKey("lock_settings");
    public static final Key<Integer> MAX_RETRY_COUNT = PreferencesKeys.intKey("max_retry_count");
    public static final Key<String> MOVIE_SORT_ORDER = PreferencesKeys.stringKey("movie_sort_order");
    public static final Key<String> MOVIE_VIEW_MODE = PreferencesKeys.stringKey("movie_view_mode");
    public static final Key<Boolean> ONBOARDING_COMPLETED = PreferencesKeys.booleanKey("onboarding_completed");
    public static final Key<Boolean> OPEN_LAST_CHANNEL_ON_START = PreferencesKeys.booleanKey("open_last_channel_on_start");
    public static final Key<Integer> OVERLAY_TIMEOUT_SECONDS = PreferencesKeys.intKey("overlay_timeout_seconds");
    /**
     * Gives the raw parentalControlLevel key the Integer type; the stored value is whatever was
     * last set through either field.
     */
    public static final Key<Integer> PARENTAL_CONTROL_LEVEL = parentalControlLevel;
    public static final Key<Boolean> PARENTAL_PIN_ENABLED = PreferencesKeys.booleanKey("parental_pin_enabled");
    public static final Key<Boolean> PICTURE_IN_PICTURE = PreferencesKeys.booleanKey("picture_in_picture");
    public static final Key<String> PIN_HASH = parentalPinHash;
    public static final Key<String> PIN_SALT = parentalPinSalt;
    /**
     * Float entry named playback_speed. PlaybackSpeedUpdate writes text to player_playback_speed
     * instead, so this key does not see those writes.
     */
    public static final Key<Float> PLAYBACK_SPEED = PreferencesKeys.floatKey("playback_speed");
    public static final Key<Integer> PLAYER_BUFFER_SIZE = PreferencesKeys.intKey("player_buffer_size");
    public static final Key<Integer> PLAYLIST_REFRESH_INTERVAL_HOURS = PreferencesKeys.intKey("playlist_refresh_interval_hours");
    public static final Key<String> POSTER_SIZE = PreferencesKeys.stringKey("poster_size");
    public static final Key<String> PREFERRED_AUDIO_LANGUAGE = preferredAudioLanguage;
    public static final Key<String> PREFERRED_EPG_SOURCE = PreferencesKeys.stringKey("preferred_epg_source");
    public static final Key<String> PREFERRED_SUBTITLE_LANGUAGE = PreferencesKeys.stringKey("preferred_subtitle_language");
    public static final Key<Integer> RECENT_CHANNEL_LIMIT = PreferencesKeys.intKey("recent_channel_limit");
    public static final Key<String> RECORDING_FOLDER = PreferencesKeys.stringKey("recording_folder");
    /**
     * A single value named recording_padding_minutes, kept apart from the before and after padding
     * keys in the upper group.
     */
    public static final Key<Integer> RECORDING_PADDING_MINUTES = PreferencesKeys.intKey("recording_padding_minutes");
    public static final Key<String> RECORDING_QUALITY = PreferencesKeys.stringKey("recording_quality");
    public static final Key<Boolean> REMEMBER_PLAYBACK_POSITION = PreferencesKeys.booleanKey("remember_playback_position");
    public static final Key<Boolean> RESTORE_ON_INSTALL = PreferencesKeys.booleanKey("restore_on_install");
    public static final Key<String> SAVED_SEARCHES = PreferencesKeys.stringKey("saved_searches");
    public static final Key<Boolean> SCREEN_SAVER_ENABLED = PreferencesKeys.booleanKey("screen_saver_enabled");
    public static final Key<Integer> SCREEN_SAVER_TIMEOUT_MINUTES = PreferencesKeys.intKey("screen_saver_timeout_minutes");
    public static final Key<Boolean> SEARCH_HISTORY_ENABLED = PreferencesKeys.booleanKey("search_history_enabled");
    public static final Key<Boolean> SEARCH_IN_DESCRIPTIONS = PreferencesKeys.booleanKey("search_in_descriptions");
    public static final Key<String> SEARCH_SCOPE = PreferencesKeys.stringKey("search_scope");
    public static final Key<String> SECOND_SLOT_LIST = multiviewPreset2;
    public static final Key<Integer> SEEK_INTERVAL_SECONDS = PreferencesKeys.intKey("seek_interval_seconds");
    public static final Key<String> SERIES_SORT_ORDER = PreferencesKeys.stringKey("series_sort_order");
    public static final Key<String> SERIES_VIEW_MODE = PreferencesKeys.stringKey("series_view_mode");
    public static final Key<Boolean> SHOW_ADULT_CONTENT = PreferencesKeys.booleanKey("show_adult_content");
    public static final Key<Boolean> SHOW_CHANNEL_NUMBERS = showChannelNumbers;
    public static final Key<Boolean> SHOW_CLOCK = PreferencesKeys.booleanKey("show_clock");
    public static final Key<Boolean> SHOW_EPG_PREVIEW = PreferencesKeys.booleanKey("show_epg_preview");
    public static final Key<Boolean> SHOW_FAVORITES_ROW = PreferencesKeys.booleanKey("show_favorites_row");
    public static final Key<Boolean> SHOW_MOVIE_RATINGS = PreferencesKeys.booleanKey("show_movie_ratings");
    public static final Key<Boolean> SHOW_RECENTLY_WATCHED = PreferencesKeys.booleanKey("show_recently_watched");
    public static final Key<Boolean> SHOW_RELEASE_YEAR = PreferencesKeys.booleanKey("show_release_year");
    public static final Key<Boolean> SKIP_INTRO_ENABLED = PreferencesKeys.booleanKey("skip_intro_enabled");
    /**
     * Same object as defaultStopPlaybackTimerMinutes.
     */
    public static final Key<Integer> SLEEP_TIMER_MINUTES = defaultStopPlaybackTimerMinutes;
    public static final Key<String> STARTUP_SCREEN = PreferencesKeys.stringKey("startup_screen");
    public static final Key<Boolean> STEREO_DOWNMIX = PreferencesKeys.booleanKey("stereo_downmix");
    public static final Key<String> STREAM_FORMAT = PreferencesKeys.stringKey("stream_format");
    /**
     * Same object as playerSubtitleBackgroundColor, the key SubtitleBackgroundColorUpdate writes.
     */
    public static final Key<Integer> SUBTITLE_BACKGROUND = playerSubtitleBackgroundColor;
    public static final Key<Integer> SUBTITLE_COLOR = playerSubtitleTextColor;
    /**
     * Float entry. The playerSubtitleTextScale key above is stored separately.
     */
    public static final Key<Float> SUBTITLE_SIZE = PreferencesKeys.floatKey("subtitle_size");
    public static final Key<String> THIRD_SLOT_LIST = multiviewPreset3;
    public static final Key<Boolean> TIMESHIFT_ENABLED = playerTimeshiftEnabled;
    public static final Key<Boolean> TUNNELING_ENABLED = PreferencesKeys.booleanKey("tunneling_enabled");
    public static final Key<Integer> TV_GUIDE_HOURS_VISIBLE = PreferencesKeys.intKey("tv_guide_hours_visible");
    public static final Key<Integer> TV_GUIDE_ROW_HEIGHT = PreferencesKeys.intKey("tv_guide_row_height");
    /**
     * Same object as customUserAgent, so it returns the trimmed text that CustomUserAgentUpdate
     * stored.
     */
    public static final Key<String> USER_AGENT = customUserAgent;
    public static final Key<Boolean> USE_24_HOUR_CLOCK = PreferencesKeys.booleanKey("use_24_hour_clock");
    public static final Key<Boolean> VERBOSE_LOGGING = PreferencesKeys.booleanKey("verbose_logging");
    public static final Key<String> VIDEO_SCALING_MODE = PreferencesKeys.stringKey("video_scaling_mode");
    public static final Key<Float> VOLUME_BOOST = PreferencesKeys.floatKey("volume_boost");
    public static final Key<Boolean> WHATS_NEW_DISMISSED = PreferencesKeys.booleanKey("whats_new_dismissed");
    public static final Key<Boolean> ZAP_WITH_ARROW_KEYS = PreferencesKeys.booleanKey("zap_with_arrow_keys");
    /**
     * An int key stored separately from appUpdateLatestVersionCode above.
     */
    public static final Key<Integer> APP_UPDATE_DISMISSED_VERSION_CODE = PreferencesKeys.intKey("app_update_dismissed_version_code");
    public static final Key<Boolean> REFRESH_PLAYLIST_ON_START = PreferencesKeys.booleanKey("refresh_playlist_on_start");
    public static final Key<Boolean> METADATA_SCRAPER_ENABLED = PreferencesKeys.booleanKey("metadata_scraper_enabled");
}
