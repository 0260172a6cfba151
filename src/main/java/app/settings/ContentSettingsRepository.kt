/*
 * Keeps the app's settings in one Preferences DataStore (context.dataStore), several
 * SharedPreferences files and two DAOs, and exposes them as flows plus suspend setters. Most reads
 * map context.dataStore.data to a single key and emit null while that key is unset, so callers
 * supply defaults; writes go through dataStore.edit, which applies each block as one transaction.
 * The parental PIN is stored as a salted PBKDF2 hash in DataStore, while failed attempts and the
 * lockout time live in pin_prefs and are updated by verifyPin. The pending text import and the
 * DuckTrack pairing are read from their prefs files once, on first access, into MutableStateFlows,
 * and the setters here update those flows after each write. Search history and per-channel
 * preferences go through the DAOs, after which the matching DataStore keys named legacy are
 * removed.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.content.Intent
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.DecoderMode
import com.bririro.domain.model.SearchHistoryScope
import app.data.query.ChannelPreferenceDao
import app.data.query.SearchHistoryDao
import com.bririro.domain.repository.ChannelRepository
import java.security.Key
import java.security.SecureRandom
import java.util.Base64
import java.util.Locale
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.settings.PreferencesRepository
import app.settings.SearchHistoryRepository

/**
 * Implements PreferencesRepository, SearchHistoryRepository and SettingsStore over a single
 * Context. From the calls below, categoryDao holds per-channel preferences (aspect ratio, A/V
 * offset) and epgChannelDao holds search history.
 */
class ContentSettingsRepository(
    @JvmField val context: Context,
    private val categoryDao: ChannelPreferenceDao,
    private val epgChannelDao: SearchHistoryDao,
    /**
     * The graph's channel repository, taken lazily: ChannelRepositoryImpl takes this store, so the graph hands it
     * here as a Lazy (read on first use, after both are built). Stores built by hand outside the graph have none.
     */
    private val channelRepositoryLazy: dagger.Lazy<ChannelRepository>? = null
) : PreferencesRepository, SearchHistoryRepository, SettingsStore {
    /**
     * PIN hashing and lockout policy, shared by setPin, verifyPin and recordPinAttempt, plus the
     * key builders that writers and readers must share.
     */
    companion object {
        /**
         * One generator serves every call; setPin draws each new 16-byte salt from it.
         */
        private val secureRandom = SecureRandom()
        /**
         * 15 * 60 * 1000 = 900,000 ms, which is 15 minutes. recordPinAttempt uses it as the
         * lockout length once failures reach maxPinFailures, not as a span in which failures are
         * counted.
         */
        private const val pinFailureWindowMs = 15 * 60 * 1000L
        /**
         * Failures only reset on success or when a lockout starts, so five wrong PINs spread over
         * any length of time trigger the lockout.
         */
        private const val maxPinFailures = 5

        /** Derives a PBKDF2 hash of the PIN with the given salt, Base64-encoded. */
        private fun hashPin(pin: String, salt: ByteArray): String {
            // 120,000 iterations with a 256-bit output. The same pin and salt always give the same
            // string, which verifyPin compares with PIN_HASH; changing either number would stop
            // every stored hash from matching.
            val spec = PBEKeySpec(pin.toCharArray(), salt, 120000, 256)
            // key.encoded holds the 32 derived bytes, which Base64 turns into a 44-character
            // string.
            val key: Key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec)
            return Base64.getEncoder().encodeToString(key.encoded)
        }

        /**
         * Gives a string such as "hidden_categories_3_" followed by the ContentType name.
         * clearHiddenCategories finds these keys by the "hidden_categories_" prefix, so the prefix
         * must not change.
         */
        private fun hiddenCategoriesKey(providerId: Long, type: ContentType): String =
            "hidden_categories_" + providerId + "_" + type.name

        /** Shared by setCategoryPinned and pinnedCategoriesFlow, like hiddenCategoriesKey. */
        private fun pinnedCategoriesKey(providerId: Long, type: ContentType) =
            stringPreferencesKey("pinned_categories_" + providerId + "_" + type.name)

        /** Shared by setLastLiveCategoryId and lastLiveCategoryIdFlow. */
        private fun lastLiveCategoryIdKey(providerId: Long) = longPreferencesKey("last_live_category_id_$providerId")
    }

    /**
     * Holds only the pending text import's four keys. Being lazy, the file is opened on first use
     * rather than at construction.
     */
    private val sessionPrefs: SharedPreferences by lazy {
        context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE)
    }

    /** Every change of the stored settings (the home's HomeStateCollector follows them). */
    val changes: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences> get() = context.dataStore.data

    /**
     * Like the mapped flows below, this emits on every DataStore change, even when another key
     * changed, and gives null while its own key is unset.
     */
    override val parentalControlLevel = context.dataStore.data.map { it[SettingsKeys.PARENTAL_CONTROL_LEVEL] }

    val favoritePrefs: SharedPreferences by lazy {
        context.getSharedPreferences("favorite_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Seeded from session_prefs on first access. Afterwards only setPendingTextImport and
     * clearPendingTextImport change it, so edits made to session_prefs elsewhere are not seen.
     */
    private val pendingTextImportState: MutableStateFlow<PendingTextImport?> by lazy { MutableStateFlow(readPendingTextImport()) }
    /**
     * Read-only view of the same state, so only the two methods above can change what observers
     * get.
     */
    override val pendingTextImport: StateFlow<PendingTextImport?> by lazy { pendingTextImportState.asStateFlow() }

    /**
     * Yields null unless name, text and file name are all stored. The provider id is optional.
     */
    private fun readPendingTextImport(): PendingTextImport? {
        val name = sessionPrefs.getString("pending_text_import_name", null) ?: return null
        val text = sessionPrefs.getString("pending_text_import_text", null) ?: return null
        val fileName = sessionPrefs.getString("pending_text_import_file", null) ?: return null
        // contains() tells an absent provider apart from a stored 0, because getLong alone returns
        // the 0 default in both cases.
        val providerId = if (sessionPrefs.contains("pending_text_import_provider")) sessionPrefs.getLong("pending_text_import_provider", 0L) else null
        return PendingTextImport(name, text, fileName, providerId)
    }

    /**
     * Holds only the failure counter and the lockout end time; the PIN hash and salt are kept in
     * DataStore.
     */
    val pinPrefs: SharedPreferences by lazy {
        context.getSharedPreferences("pin_prefs", Context.MODE_PRIVATE)
    }

    /**
     * A player setting read straight from its key; null means the user never chose one.
     */
    override val defaultPlayer = context.dataStore.data.map { it[SettingsKeys.DEFAULT_PLAYER] }
    override val playerBufferSize = context.dataStore.data.map { it[SettingsKeys.PLAYER_BUFFER_SIZE] }
    override val preferredAudioLanguage = context.dataStore.data.map { it[SettingsKeys.PREFERRED_AUDIO_LANGUAGE] }
    override val preferredSubtitleLanguage = context.dataStore.data.map { it[SettingsKeys.PREFERRED_SUBTITLE_LANGUAGE] }
    override val subtitleSize = context.dataStore.data.map { it[SettingsKeys.SUBTITLE_SIZE] }
    override val subtitleColor = context.dataStore.data.map { it[SettingsKeys.SUBTITLE_COLOR] }
    override val subtitleBackground = context.dataStore.data.map { it[SettingsKeys.SUBTITLE_BACKGROUND] }
    override val autoPlayNextEpisode = context.dataStore.data.map { it[SettingsKeys.AUTO_PLAY_NEXT_EPISODE] }
    override val rememberPlaybackPosition = context.dataStore.data.map { it[SettingsKeys.REMEMBER_PLAYBACK_POSITION] }
    override val hardwareDecoding = context.dataStore.data.map { it[SettingsKeys.HARDWARE_DECODING] }
    override val showChannelNumbers = context.dataStore.data.map { it[SettingsKeys.SHOW_CHANNEL_NUMBERS] }
    override val showEpgPreview = context.dataStore.data.map { it[SettingsKeys.SHOW_EPG_PREVIEW] }
    override val showClock = context.dataStore.data.map { it[SettingsKeys.SHOW_CLOCK] }
    override val use24HourClock = context.dataStore.data.map { it[SettingsKeys.USE_24_HOUR_CLOCK] }
    /**
     * A value in minutes, passed on unchanged; null when unset.
     */
    override val epgTimeOffsetMinutes = context.dataStore.data.map { it[SettingsKeys.EPG_TIME_OFFSET_MINUTES] }
    override val epgRefreshIntervalHours = context.dataStore.data.map { it[SettingsKeys.EPG_REFRESH_INTERVAL_HOURS] }
    override val epgDaysToKeep = context.dataStore.data.map { it[SettingsKeys.EPG_DAYS_TO_KEEP] }
    override val autoRefreshPlaylists = context.dataStore.data.map { it[SettingsKeys.AUTO_REFRESH_PLAYLISTS] }

    /** Whether the playlists refresh at the app's start (off unless set); the home keeps its last live category only while it is off. */
    val startupRefreshPreference: Flow<Boolean> get() = autoRefreshPlaylists.map { it ?: false }

    /** Whether the home lists an "All Channels" category (shown unless turned off). */
    @Suppress("UNCHECKED_CAST")
    val showAllChannelsCategory: Flow<Boolean>
        get() = context.dataStore.data.map { it[SettingsKeys.showAllChannelsCategory as Preferences.Key<Boolean>] ?: true }
    override val playlistRefreshIntervalHours = context.dataStore.data.map { it[SettingsKeys.PLAYLIST_REFRESH_INTERVAL_HOURS] }
    override val lastPlaylistRefreshTime = context.dataStore.data.map { it[SettingsKeys.LAST_PLAYLIST_REFRESH_TIME] }
    override val appTheme = context.dataStore.data.map { it[SettingsKeys.APP_THEME] }
    override val appLanguage = context.dataStore.data.map { it[SettingsKeys.APP_LANGUAGE] }
    override val startupScreen = context.dataStore.data.map { it[SettingsKeys.STARTUP_SCREEN] }
    override val gridColumns = context.dataStore.data.map { it[SettingsKeys.GRID_COLUMNS] }
    override val liveViewMode = context.dataStore.data.map { it[SettingsKeys.LIVE_VIEW_MODE] }
    override val movieViewMode = context.dataStore.data.map { it[SettingsKeys.MOVIE_VIEW_MODE] }
    override val seriesViewMode = context.dataStore.data.map { it[SettingsKeys.SERIES_VIEW_MODE] }
    override val liveSortOrder = context.dataStore.data.map { it[SettingsKeys.LIVE_SORT_ORDER] }
    override val movieSortOrder = context.dataStore.data.map { it[SettingsKeys.MOVIE_SORT_ORDER] }
    override val seriesSortOrder = context.dataStore.data.map { it[SettingsKeys.SERIES_SORT_ORDER] }
    /**
     * Null when unset, so a reader must decide what false and absent each mean.
     */
    override val showAdultContent = context.dataStore.data.map { it[SettingsKeys.SHOW_ADULT_CONTENT] }
    override val hideEmptyCategories = context.dataStore.data.map { it[SettingsKeys.HIDE_EMPTY_CATEGORIES] }
    override val showRecentlyWatched = context.dataStore.data.map { it[SettingsKeys.SHOW_RECENTLY_WATCHED] }
    override val showFavoritesRow = context.dataStore.data.map { it[SettingsKeys.SHOW_FAVORITES_ROW] }
    /**
     * Stored as one newline-joined string and cleaned on every read. Unset gives "".split('\n') =
     * [""], which normalizeEntries drops, so the result is an empty list rather than null.
     */
    override val favoriteGroups = context.dataStore.data.map { prefs ->
        normalizeEntries(prefs[SettingsKeys.FAVORITE_GROUPS].orEmpty().split('\n'))
    }
    override val recentChannelLimit = context.dataStore.data.map { it[SettingsKeys.RECENT_CHANNEL_LIMIT] }
    override val continueWatchingLimit = context.dataStore.data.map { it[SettingsKeys.CONTINUE_WATCHING_LIMIT] }
    override val screenSaverEnabled = context.dataStore.data.map { it[SettingsKeys.SCREEN_SAVER_ENABLED] }
    override val screenSaverTimeoutMinutes = context.dataStore.data.map { it[SettingsKeys.SCREEN_SAVER_TIMEOUT_MINUTES] }
    override val sleepTimerMinutes = context.dataStore.data.map { it[SettingsKeys.SLEEP_TIMER_MINUTES] }
    override val autoStartOnBoot = context.dataStore.data.map { it[SettingsKeys.AUTO_START_ON_BOOT] }
    override val openLastChannelOnStart = context.dataStore.data.map { it[SettingsKeys.OPEN_LAST_CHANNEL_ON_START] }
    override val channelSwitchOverlay = context.dataStore.data.map { it[SettingsKeys.CHANNEL_SWITCH_OVERLAY] }
    override val overlayTimeoutSeconds = context.dataStore.data.map { it[SettingsKeys.OVERLAY_TIMEOUT_SECONDS] }
    override val zapWithArrowKeys = context.dataStore.data.map { it[SettingsKeys.ZAP_WITH_ARROW_KEYS] }
    override val invertChannelKeys = context.dataStore.data.map { it[SettingsKeys.INVERT_CHANNEL_KEYS] }
    override val playbackSpeed = context.dataStore.data.map { it[SettingsKeys.PLAYBACK_SPEED] }
    override val seekIntervalSeconds = context.dataStore.data.map { it[SettingsKeys.SEEK_INTERVAL_SECONDS] }
    override val skipIntroEnabled = context.dataStore.data.map { it[SettingsKeys.SKIP_INTRO_ENABLED] }
    override val volumeBoost = context.dataStore.data.map { it[SettingsKeys.VOLUME_BOOST] }
    override val audioPassthrough = context.dataStore.data.map { it[SettingsKeys.AUDIO_PASSTHROUGH] }
    override val stereoDownmix = context.dataStore.data.map { it[SettingsKeys.STEREO_DOWNMIX] }
    override val videoScalingMode = context.dataStore.data.map { it[SettingsKeys.VIDEO_SCALING_MODE] }
    override val deinterlaceEnabled = context.dataStore.data.map { it[SettingsKeys.DEINTERLACE_ENABLED] }
    override val frameRateMatching = context.dataStore.data.map { it[SettingsKeys.FRAME_RATE_MATCHING] }
    override val tunnelingEnabled = context.dataStore.data.map { it[SettingsKeys.TUNNELING_ENABLED] }
    override val userAgent = context.dataStore.data.map { it[SettingsKeys.USER_AGENT] }
    override val connectionTimeoutSeconds = context.dataStore.data.map { it[SettingsKeys.CONNECTION_TIMEOUT_SECONDS] }
    override val maxRetryCount = context.dataStore.data.map { it[SettingsKeys.MAX_RETRY_COUNT] }
    override val streamFormat = context.dataStore.data.map { it[SettingsKeys.STREAM_FORMAT] }
    override val catchUpEnabled = context.dataStore.data.map { it[SettingsKeys.CATCH_UP_ENABLED] }
    /**
     * Same newline format as favoriteGroups. addSavedSearch, removeSavedSearch and removeItem each
     * read its current value with first().
     */
    override val savedSearches = context.dataStore.data.map { prefs ->
        normalizeEntries(prefs[SettingsKeys.SAVED_SEARCHES].orEmpty().split('\n'))
    }
    override val recordingQuality = context.dataStore.data.map { it[SettingsKeys.RECORDING_QUALITY] }
    override val recordingFolder = context.dataStore.data.map { it[SettingsKeys.RECORDING_FOLDER] }
    override val recordingPaddingMinutes = context.dataStore.data.map { it[SettingsKeys.RECORDING_PADDING_MINUTES] }
    override val timeshiftEnabled = context.dataStore.data.map { it[SettingsKeys.TIMESHIFT_ENABLED] }
    /**
     * Read through normalizeEntries, so blank lines and case-insensitive repeats in the stored
     * text never reach readers.
     */
    override val hiddenGroups = context.dataStore.data.map { prefs ->
        normalizeEntries(prefs[SettingsKeys.HIDDEN_GROUPS].orEmpty().split('\n'))
    }
    /**
     * setLockedGroups writes the set joined with "\n" without cleaning it, so this read is where
     * trimming and case-insensitive de-duplication happen.
     */
    override val lockedGroups = context.dataStore.data.map { prefs ->
        normalizeEntries(prefs[SettingsKeys.LOCKED_GROUPS].orEmpty().split('\n'))
    }
    /**
     * A switch stored apart from the hash, so it can be on while getStoredPin still returns null.
     */
    override val parentalPinEnabled = context.dataStore.data.map { it[SettingsKeys.PARENTAL_PIN_ENABLED] }
    override val lockAdultCategories = context.dataStore.data.map { it[SettingsKeys.LOCK_ADULT_CATEGORIES] }
    override val lockSettings = context.dataStore.data.map { it[SettingsKeys.LOCK_SETTINGS] }
    override val lockOnStartup = context.dataStore.data.map { it[SettingsKeys.LOCK_ON_STARTUP] }
    override val hideLockedContent = context.dataStore.data.map { it[SettingsKeys.HIDE_LOCKED_CONTENT] }
    override val incognitoMode = context.dataStore.data.map { it[SettingsKeys.INCOGNITO_MODE] }
    override val searchHistoryEnabled = context.dataStore.data.map { it[SettingsKeys.SEARCH_HISTORY_ENABLED] }
    override val searchInDescriptions = context.dataStore.data.map { it[SettingsKeys.SEARCH_IN_DESCRIPTIONS] }
    override val searchScope = context.dataStore.data.map { it[SettingsKeys.SEARCH_SCOPE] }
    override val showMovieRatings = context.dataStore.data.map { it[SettingsKeys.SHOW_MOVIE_RATINGS] }
    override val showReleaseYear = context.dataStore.data.map { it[SettingsKeys.SHOW_RELEASE_YEAR] }
    override val posterSize = context.dataStore.data.map { it[SettingsKeys.POSTER_SIZE] }
    override val autoPlayTrailers = context.dataStore.data.map { it[SettingsKeys.AUTO_PLAY_TRAILERS] }
    override val backgroundPlayback = context.dataStore.data.map { it[SettingsKeys.BACKGROUND_PLAYBACK] }
    override val pictureInPicture = context.dataStore.data.map { it[SettingsKeys.PICTURE_IN_PICTURE] }
    override val keepScreenOn = context.dataStore.data.map { it[SettingsKeys.KEEP_SCREEN_ON] }
    override val animationsEnabled = context.dataStore.data.map { it[SettingsKeys.ANIMATIONS_ENABLED] }
    override val onboardingCompleted = context.dataStore.data.map { it[SettingsKeys.ONBOARDING_COMPLETED] }
    override val lastSeenVersion = context.dataStore.data.map { it[SettingsKeys.LAST_SEEN_VERSION] }
    override val whatsNewDismissed = context.dataStore.data.map { it[SettingsKeys.WHATS_NEW_DISMISSED] }
    override val tvGuideHoursVisible = context.dataStore.data.map { it[SettingsKeys.TV_GUIDE_HOURS_VISIBLE] }
    override val tvGuideRowHeight = context.dataStore.data.map { it[SettingsKeys.TV_GUIDE_ROW_HEIGHT] }
    override val epgSourceOverride = context.dataStore.data.map { it[SettingsKeys.EPG_SOURCE_OVERRIDE] }
    override val preferredEpgSource = context.dataStore.data.map { it[SettingsKeys.PREFERRED_EPG_SOURCE] }
    override val epgTimezone = context.dataStore.data.map { it[SettingsKeys.EPG_TIMEZONE] }
    override val backupEnabled = context.dataStore.data.map { it[SettingsKeys.BACKUP_ENABLED] }
    override val lastBackupTime = context.dataStore.data.map { it[SettingsKeys.LAST_BACKUP_TIME] }
    override val autoBackupIntervalDays = context.dataStore.data.map { it[SettingsKeys.AUTO_BACKUP_INTERVAL_DAYS] }
    override val restoreOnInstall = context.dataStore.data.map { it[SettingsKeys.RESTORE_ON_INSTALL] }
    override val developerMode = context.dataStore.data.map { it[SettingsKeys.DEVELOPER_MODE] }
    override val verboseLogging = context.dataStore.data.map { it[SettingsKeys.VERBOSE_LOGGING] }

    /** Trims entries, drops blank ones and keeps the first of case-insensitive duplicates. */
    fun normalizeEntries(list: List<String>): List<String> {
        // Holds the lowercased form of each entry kept so far. Locale.ROOT keeps the lowercasing
        // the same on every device locale.
        val seen = LinkedHashSet<String>()
        val result = ArrayList<String>()
        // Example: [" News", "news ", "", "Sport"] gives ["News", "Sport"], keeping the first
        // spelling and the original order.
        for (entry in list) {
            val trimmed = entry.trim()
            // After trim, a blank string is empty, so only entries with visible text go on.
            if (!trimmed.isBlank()) {
                // add returns false for a lowercased form already seen, which drops later
                // duplicates.
                if (seen.add(trimmed.lowercase(Locale.ROOT))) {
                    result.add(trimmed)
                }
            }
        }
        return result
    }

    /**
     * Success clears the counter and any lockout. A failure adds one to the counter, and the
     * failure that reaches maxPinFailures starts a lockout instead of storing the count.
     */
    private fun recordPinAttempt(success: Boolean) {
        val now = System.currentTimeMillis()
        val editor = pinPrefs.edit()
        if (success) {
            editor.remove("pin_failed_attempts")
            editor.remove("pin_lockout_until_ms")
            // apply() updates the in-memory prefs at once and writes the file in the background.
            editor.apply()
            return
        }
        // 0 when no failure is stored. With 4 stored, this is 5, which meets maxPinFailures.
        val attempts = pinPrefs.getInt("pin_failed_attempts", 0) + 1
        if (attempts >= maxPinFailures) {
            // The counter is removed when the lockout starts, so after it expires the count starts
            // again at 1.
            editor.remove("pin_failed_attempts")
            editor.putLong("pin_lockout_until_ms", now + pinFailureWindowMs)
        } else {
            editor.putInt("pin_failed_attempts", attempts)
        }
        editor.apply()
    }

    /**
     * Reads the comma-separated ids that setCategoryPinned writes under the same key. Fragments
     * that don't parse are dropped, and an unset key gives an empty set.
     */
    override fun pinnedCategoriesFlow(providerId: Long, type: ContentType): Flow<Set<Long>> {
        val key = pinnedCategoriesKey(providerId, type)
        return context.dataStore.data.map { prefs ->
            prefs[key].orEmpty().split(',').mapNotNull { it.toLongOrNull() }.toSet()
        }
    }

    override fun searchHistoryFlowFor(scope: SearchHistoryScope, providerId: Long?): Flow<List<String>> {
        // A null provider is queried as 0L. recordSearch and clearSearchHistory make the same
        // mapping, so all three address the same rows.
        return epgChannelDao.observeSearchHistory(scope.name, providerId ?: 0L)
            .map { entries -> entries.map { it.query } }
    }

    /**
     * A per-provider counter that is 0 until something has been stored under the key.
     */
    override suspend fun getImportAppliedGeneration(providerId: Long): Long {
        val key = longPreferencesKey("xtream_text_import_applied_generation_$providerId")
        return context.dataStore.data.first()[key] ?: 0L
    }

    /**
     * Emits null both when the channel has no preference row and when its row has no aspect ratio.
     */
    override fun aspectRatioFlow(channelId: Long): Flow<String?> =
        categoryDao.observeChannelPreference(channelId).map { it?.aspectRatio }

    /**
     * A blank query is ignored. A DAO failure is logged and the query is lost, but the call still
     * returns normally.
     */
    override suspend fun recordSearch(query: String, scope: SearchHistoryScope, providerId: Long?, timestamp: Long) {
        val trimmed = query.trim()
        if (trimmed.isBlank()) return
        try {
            epgChannelDao.recordSearch(trimmed, scope.name, providerId ?: 0L, timestamp)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SearchHistory", "record failed (query dropped from history)", e)
        }
        // Runs whether or not the DAO write succeeded.
        context.dataStore.edit { it.remove(SettingsKeys.LEGACY_SEARCH_HISTORY) }
    }

    /**
     * Removes every entry equal to entry, ignoring case. entry is compared as given, without
     * trimming. It returns false, with nothing written, when no entry matched.
     */
    override suspend fun removeSavedSearch(entry: String): Boolean {
        val current = savedSearches.first()
        val remaining = current.filterNot { it.equals(entry, ignoreCase = true) }
        if (remaining.size == current.size) return false
        saveSavedSearches(remaining)
        return true
    }

    /**
     * Writes the hash and salt exactly as given, in one edit, so they stay paired. Nothing is
     * checked here, and the failure counter and lockout are left as they are.
     */
    override suspend fun restorePin(credentials: ParentalPinBackupData) {
        context.dataStore.edit { prefs ->
            prefs[SettingsKeys.PIN_HASH] = credentials.hash
            prefs[SettingsKeys.PIN_SALT] = credentials.saltBase64
        }
    }

    /**
     * Writes the four keys on the IO dispatcher, then publishes the same values to
     * pendingTextImport.
     */
    override suspend fun setPendingTextImport(name: String, text: String, fileName: String, providerId: Long?) {
        withContext(Dispatchers.IO) {
            val editor = sessionPrefs.edit()
                .putString("pending_text_import_name", name)
                .putString("pending_text_import_text", text)
                .putString("pending_text_import_file", fileName)
            // Removing the key when providerId is null makes readPendingTextImport return a null
            // provider instead of an earlier provider's id.
            if (providerId != null) {
                editor.putLong("pending_text_import_provider", providerId)
            } else {
                editor.remove("pending_text_import_provider")
            }
            editor.apply()
        }
        // Set after the IO block returns. Because apply() updated the in-memory prefs first,
        // observers and a fresh readPendingTextImport agree.
        pendingTextImportState.value = PendingTextImport(name, text, fileName, providerId)
    }

    /**
     * Null removes the key rather than storing a marker value.
     */
    override suspend fun setLastPlayedId(id: Long?) {
        context.dataStore.edit { prefs ->
            if (id == null) prefs.remove(SettingsKeys.LAST_PLAYED_ID) else prefs[SettingsKeys.LAST_PLAYED_ID] = id
        }
    }

    /** [setAspectRatio] under the name the player's PositionSaver calls. */
    suspend fun saveAspectRatio(channelId: Long, aspectRatio: String) = setAspectRatio(channelId, aspectRatio)

    /**
     * The aspect ratio now lives in the DAO, and the old per-channel DataStore key is removed
     * afterwards so only one stored value remains.
     */
    override suspend fun setAspectRatio(channelId: Long, aspectRatio: String) {
        categoryDao.setAspectRatio(channelId, aspectRatio)
        val legacyKey = stringPreferencesKey("aspect_ratio_$channelId")
        context.dataStore.edit { it.remove(legacyKey) }
    }

    /**
     * Reads and writes inside a single edit transaction, so two concurrent toggles both land.
     * Example: "4,7" with category 9 hidden becomes "4,7,9".
     */
    override suspend fun setCategoryHidden(providerId: Long, contentType: ContentType, categoryId: Long, hidden: Boolean) {
        val key = stringPreferencesKey(hiddenCategoriesKey(providerId, contentType))
        context.dataStore.edit { prefs ->
            val ids = prefs[key].orEmpty().split(',').filter { it.isNotBlank() }.toMutableSet()
            if (hidden) ids.add(categoryId.toString()) else ids.remove(categoryId.toString())
            // Unhiding the last id leaves the key stored as "", which hiddenCategoriesFlow reads
            // as an empty set.
            prefs[key] = ids.joinToString(",")
        }
    }

    override suspend fun setPreferredAudioLanguage(language: String) {
        context.dataStore.edit { it[SettingsKeys.PREFERRED_AUDIO_LANGUAGE] = language }
    }

    /**
     * Trims the entry and returns false for a blank entry or one already saved in any letter case;
     * otherwise it appends the entry and returns true.
     */
    override suspend fun addSavedSearch(entry: String): Boolean {
        val trimmed = entry.trim()
        if (trimmed.isBlank()) return false
        val current = savedSearches.first()
        if (current.any { it.equals(trimmed, ignoreCase = true) }) return false
        saveSavedSearches(current + trimmed)
        return true
    }

    override suspend fun setPreferredSubtitleLanguage(language: String) {
        context.dataStore.edit { it[SettingsKeys.PREFERRED_SUBTITLE_LANGUAGE] = language }
    }

    /**
     * Removes every hidden-category key for all providers and content types, and returns how many
     * keys it removed (0 when there were none).
     */
    override suspend fun clearHiddenCategories(): Long {
        var removed = 0L
        context.dataStore.edit { prefs ->
            val keys = prefs.asMap().keys.filter { it.name.startsWith("hidden_categories_") }.toList()
            for (key in keys) {
                prefs.remove(key)
                removed++
            }
        }
        return removed
    }

    /**
     * Cleans the list again before joining, so a list passed in with repeats or blanks is stored
     * clean.
     */
    private suspend fun saveSavedSearches(list: List<String>) {
        context.dataStore.edit { prefs ->
            prefs[SettingsKeys.SAVED_SEARCHES] = normalizeEntries(list).joinToString("\n")
        }
    }

    /**
     * Empties the channel-preference and search-history tables, then every DataStore key.
     * session_prefs, pin_prefs, favorite_prefs and the two encrypted files are not touched here.
     */
    override suspend fun clearAllData() {
        categoryDao.deleteAllChannelPreferences()
        epgChannelDao.deleteAllSearchHistory()
        context.dataStore.edit { it.clear() }
    }

    override suspend fun saveSlotList(slot: Int, values: List<String>) {
        // 0 and 1 pick the first two lists, and any other number, negative ones included, picks
        // the third. slotListFlow uses the same mapping and must stay in step with this one.
        val key = when (slot) {
            0 -> SettingsKeys.FIRST_SLOT_LIST
            1 -> SettingsKeys.SECOND_SLOT_LIST
            else -> SettingsKeys.THIRD_SLOT_LIST
        }
        // Values are joined without trimming. slotListFlow drops blank lines when it reads them
        // back.
        context.dataStore.edit { it[key] = values.joinToString("\n") }
    }

    /**
     * Removes all four keys, the provider included, then publishes null.
     */
    override suspend fun clearPendingTextImport() {
        withContext(Dispatchers.IO) {
            sessionPrefs.edit()
                .remove("pending_text_import_name")
                .remove("pending_text_import_text")
                .remove("pending_text_import_file")
                .remove("pending_text_import_provider")
                .apply()
        }
        pendingTextImportState.value = null
    }

    /**
     * A fresh random salt on each call means the same PIN gives a different hash every time it is
     * set. Hash and salt are written in one edit.
     */
    override suspend fun setPin(pin: String) {
        val salt = ByteArray(16)
        secureRandom.nextBytes(salt)
        val hash = hashPin(pin, salt)
        val encodedSalt = Base64.getEncoder().encodeToString(salt)
        context.dataStore.edit { prefs ->
            prefs[SettingsKeys.PIN_HASH] = hash
            prefs[SettingsKeys.PIN_SALT] = encodedSalt
        }
    }

    override suspend fun clearSearchHistory(scope: SearchHistoryScope, providerId: Long?) {
        // Same null-to-0L provider mapping as recordSearch. The legacy DataStore history is
        // removed as well.
        epgChannelDao.clearSearchHistory(scope.name, providerId ?: 0L)
        context.dataStore.edit { it.remove(SettingsKeys.LEGACY_SEARCH_HISTORY) }
    }

    override suspend fun setGridColumns(columns: Int) {
        context.dataStore.edit { it[SettingsKeys.GRID_COLUMNS] = columns }
    }

    /**
     * Returns null unless both hash and salt are non-blank, the same check verifyPin makes before
     * hashing.
     */
    override suspend fun getStoredPin(): ParentalPinBackupData? {
        val prefs = context.dataStore.data.first()
        val hash = prefs[SettingsKeys.PIN_HASH]
        val salt = prefs[SettingsKeys.PIN_SALT]
        if (hash != null && !hash.isBlank() && salt != null && !salt.isBlank()) {
            return ParentalPinBackupData(hash, salt)
        }
        return null
    }

    /**
     * Null clears the timer key instead of storing a value.
     */
    override suspend fun setSleepTimerMinutes(minutes: Int?) {
        context.dataStore.edit { prefs ->
            if (minutes == null) prefs.remove(SettingsKeys.SLEEP_TIMER_MINUTES) else prefs[SettingsKeys.SLEEP_TIMER_MINUTES] = minutes
        }
    }

    override suspend fun setPlaybackSpeed(speed: Float) {
        context.dataStore.edit { it[SettingsKeys.PLAYBACK_SPEED] = speed }
    }

    override fun categorySortFlow(providerId: Long, type: ContentType): Flow<String?> {
        // The key format is "category_sort_", the provider id, "_" and the ContentType name; the
        // flow emits null when nothing is stored.
        val key = stringPreferencesKey("category_sort_" + providerId + "_" + type.name)
        return context.dataStore.data.map { it[key] }
    }

    /**
     * Null removes the level, and parentalControlLevel then emits null.
     */
    override suspend fun setParentalControlLevel(level: Int?) {
        context.dataStore.edit { prefs ->
            if (level == null) prefs.remove(SettingsKeys.PARENTAL_CONTROL_LEVEL) else prefs[SettingsKeys.PARENTAL_CONTROL_LEVEL] = level
        }
    }

    override suspend fun saveLastPlayedPosition(providerId: Long, streamId: String, positionMs: Long) {
        // Nothing is written for a non-positive provider, a blank stream id or a position of 0 or
        // less. In those cases an earlier saved position stays.
        if (providerId > 0L && !streamId.isBlank() && positionMs > 0L) {
            context.dataStore.edit { prefs ->
                prefs[longPreferencesKey("resume_position_" + providerId + "_" + streamId)] = positionMs
            }
        }
    }

    override suspend fun setLockedGroups(groups: Set<String>) {
        // Set order is kept in the joined string; lockedGroups normalizes the text when it reads
        // it.
        context.dataStore.edit { it[SettingsKeys.LOCKED_GROUPS] = groups.joinToString("\n") }
    }

    override suspend fun setIncognitoMode(enabled: Boolean) {
        context.dataStore.edit { it[SettingsKeys.INCOGNITO_MODE] = enabled }
    }

    /**
     * Returns false while a lockout runs. Otherwise it checks the PIN against the salted hash or,
     * when no hash is stored, against the plain legacy PIN, and counts the result through
     * recordPinAttempt.
     */
    override suspend fun verifyPin(pin: String): Boolean {
        val now = System.currentTimeMillis()
        val lockoutUntil = pinPrefs.getLong("pin_lockout_until_ms", 0L)
        // During a lockout the PIN is neither hashed nor counted. Example: a lockout ending 60 s
        // from now makes every call fail for those 60 s.
        if (lockoutUntil > now) return false
        // An expired lockout is cleared before checking again
        if (lockoutUntil != 0L) {
            // Clearing the counter too means the first failure after the lockout is counted as 1.
            pinPrefs.edit().remove("pin_lockout_until_ms").remove("pin_failed_attempts").apply()
        }
        val prefs = context.dataStore.data.first()
        val hash = prefs[SettingsKeys.PIN_HASH]
        val salt = prefs[SettingsKeys.PIN_SALT]
        if (hash != null && !hash.isBlank() && salt != null && !salt.isBlank()) {
            // A salt that isn't valid Base64 returns false before recordPinAttempt, so that call
            // is not counted as a failure.
            val saltBytes = runCatching { Base64.getDecoder().decode(salt) }.getOrNull() ?: return false
            // The stored hash string is compared with the newly derived one; both use the encoder
            // from hashPin.
            val matches = hashPin(pin, saltBytes) == hash
            recordPinAttempt(matches)
            return matches
        }
        // Fall back to a plain stored PIN and migrate it to the hashed form on success
        val legacyPin = prefs[SettingsKeys.LEGACY_PIN]
        // The legacy PIN is compared as plain text. When neither a hash nor a legacy PIN is
        // stored, matches is false.
        val matches = legacyPin != null && !legacyPin.isBlank() && pin == legacyPin
        if (matches) {
            // Stores a hash and salt, so the next call takes the hashed path. LEGACY_PIN itself is
            // not removed here.
            setPin(pin)
        }
        // Also runs when no PIN is stored at all, so each such call counts as a failure toward the
        // lockout.
        recordPinAttempt(matches)
        return matches
    }

    /**
     * Reads what setCategoryHidden writes, through the same hiddenCategoriesKey, with unparsable
     * fragments dropped.
     */
    override fun hiddenCategoriesFlow(providerId: Long, type: ContentType): Flow<Set<Long>> {
        val key = stringPreferencesKey(hiddenCategoriesKey(providerId, type))
        return context.dataStore.data.map { prefs ->
            prefs[key].orEmpty().split(',').mapNotNull { it.toLongOrNull() }.toSet()
        }
    }

    override fun lastLiveCategoryIdFlow(providerId: Long): Flow<Long?> {
        // Shares its key with setLastLiveCategoryId. It emits null for a provider with no stored
        // category.
        val key = lastLiveCategoryIdKey(providerId)
        return context.dataStore.data.map { it[key] }
    }

    override fun slotListFlow(slot: Int): Flow<List<String>> {
        // Same slot-to-key mapping as saveSlotList, so slots 2 and above, and negative ones, all
        // read the third list.
        val key = when (slot) {
            0 -> SettingsKeys.FIRST_SLOT_LIST
            1 -> SettingsKeys.SECOND_SLOT_LIST
            else -> SettingsKeys.THIRD_SLOT_LIST
        }
        return context.dataStore.data.map { prefs ->
            prefs[key].orEmpty().split('\n').filter { it.isNotBlank() }
        }
    }

    /** The keys of SettingsKeys' first block are declared untyped; this gives one its value type. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(key: Preferences.Key<*>): Preferences.Key<T> = key as Preferences.Key<T>

    /* ---- DuckTrack (media-sync) pairing: kept in its own encrypted prefs file ---- */

    val duckTrackPrefs: SharedPreferences by lazy { EncryptedPrefsFactory(this, 1).invoke() as SharedPreferences }

    /** The default and alternate server logins, in their own encrypted prefs file. */
    val credentialPrefs: SharedPreferences by lazy { EncryptedPrefsFactory(this, 0).invoke() as SharedPreferences }

    /**
     * Seeded from duckTrackPrefs on first access, which also opens the encrypted file.
     * saveCredentials and clearCache change it afterwards.
     */
    private val duckTrackPairingState: MutableStateFlow<DuckTrackPairing?> by lazy { MutableStateFlow(readDuckTrackPairing()) }

    /** The paired account, or null when this device is not paired (no access token stored). */
    val duckTrackPairing: StateFlow<DuckTrackPairing?> by lazy { duckTrackPairingState.asStateFlow() }

    /**
     * A missing or blank access token means not paired. The username and device name may be null
     * even when paired.
     */
    private fun readDuckTrackPairing(): DuckTrackPairing? {
        val token = duckTrackPrefs.getString("access_token", null)
        if (token.isNullOrBlank()) return null
        // contains() separates an absent device id from a stored 0, as readPendingTextImport does
        // for the provider.
        val deviceId = if (duckTrackPrefs.contains("device_id")) duckTrackPrefs.getLong("device_id", 0L) else null
        return DuckTrackPairing(token, duckTrackPrefs.getString("username", null), duckTrackPrefs.getString("device_name", null), deviceId)
    }

    /**
     * Stores the session on the IO dispatcher through the SaveSessionToken block, then publishes
     * the same values as the current pairing.
     */
    suspend fun saveCredentials(accessToken: String, username: String?, deviceName: String?, deviceId: Long?) {
        // onIo casts the block into the lambda type withContext expects, and withContext runs it
        // on Dispatchers.IO.
        withContext(Dispatchers.IO, onIo<Unit>(SaveSessionToken(this, accessToken, username, deviceName, deviceId, null)))
        duckTrackPairingState.value = DuckTrackPairing(accessToken, username, deviceName, deviceId)
    }

    /** The prefs writes below are the SuspendLambda classes beside this file, run as a block. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> onIo(block: Any): suspend CoroutineScope.() -> T = block as suspend CoroutineScope.() -> T

    /* ---- Server logins (alternate server switch) ---- */

    /** (username, password, server URL) of the default login, or null unless all three are stored. */
    suspend fun loadStoredCredentials(): Triple<String, String, String>? =
        withContext(Dispatchers.IO, onIo(LoadStoredCredentialsAction(this, null)))

    /**
     * Runs the SaveDefaultCredentials block on the IO dispatcher; the three values are written by
     * that block.
     */
    suspend fun saveDefaultCredentials(username: String, password: String, serverUrl: String) {
        withContext(Dispatchers.IO, onIo<Unit>(SaveDefaultCredentials(this, username, password, serverUrl, null)))
    }

    /**
     * Like saveDefaultCredentials, but it runs the SaveAlternateCredentials block with only a
     * username and password.
     */
    suspend fun saveAlternateCredentials(username: String, password: String) {
        withContext(Dispatchers.IO, onIo<Unit>(SaveAlternateCredentials(this, username, password, null)))
    }

    /** The media-sync pairing's stored tokens (access and refresh) removed in one applied edit: SyncSettings' first step. */
    suspend fun applyRefreshSettings() {
        // clear() removes every key in the file, including username, device name and device id.
        // duckTrackPairing keeps its value until clearCache runs.
        withContext(Dispatchers.IO) { duckTrackPrefs.edit().clear().apply() }
    }

    /** The pairing held in memory dropped once its stored tokens are gone: SyncSettings' second step. */
    fun clearCache() {
        // Changes only the in-memory state and writes nothing to duckTrackPrefs.
        duckTrackPairingState.value = null
    }

    /**
     * Reads the in-memory pairing, not the prefs file, so after clearCache it returns null even
     * before the cleared file is written.
     */
    suspend fun getToken(): String? = withContext(Dispatchers.IO) { duckTrackPairingState.value?.accessToken }

    /**
     * The key is declared untyped, hence the cast; the flow emits null while unset.
     */
    val ducktrackWebhookUrl: Flow<String?> = context.dataStore.data.map { it[SettingsKeys.ducktrackWebhookUrl] as String? }

    /** Unset means on, as the settings screen reads it. */
    val syncEnabled: Flow<Boolean> = context.dataStore.data.map { it[SettingsKeys.ducktrackSyncEnabled] as Boolean? ?: true }

    /**
     * typed gives the untyped key a String type so the assignment compiles.
     */
    suspend fun setSyncMode(value: String) {
        context.dataStore.edit { it[typed<String>(SettingsKeys.ducktrackFirstSyncMode)] = value }
    }

    /**
     * Stores epoch-style milliseconds exactly as the caller passes them.
     */
    suspend fun setLastSyncTime(ms: Long) {
        context.dataStore.edit { it[typed<Long>(SettingsKeys.ducktrackLastSyncedAt)] = ms }
    }

    /* ---- App update: the latest release seen by the update check ---- */

    val latestVersionName: Flow<String?> = context.dataStore.data.map { it[SettingsKeys.appUpdateLatestVersionName] as String? }
    /**
     * The key is untyped; the cast gives Int?, which is null when nothing is stored.
     */
    val latestVersionCode: Flow<Int?> = context.dataStore.data.map { it[SettingsKeys.appUpdateLatestVersionCode] as Int? }
    val availableDownloadUrl: Flow<String?> = context.dataStore.data.map { it[SettingsKeys.appUpdateDownloadUrl] as String? }
    val availableReleaseNotes: Flow<String?> = context.dataStore.data.map { it[SettingsKeys.appUpdateReleaseNotes] as String? }
    /**
     * Unlike the keys above, this key is already typed, so no cast is needed.
     */
    val dismissedVersionCode: Flow<Int?> = context.dataStore.data.map { it[SettingsKeys.APP_UPDATE_DISMISSED_VERSION_CODE] }

    /**
     * Overwrites any earlier dismissed code with the new one.
     */
    suspend fun saveDismissedVersionCode(code: Int) {
        context.dataStore.edit { it[SettingsKeys.APP_UPDATE_DISMISSED_VERSION_CODE] = code }
    }

    /** Null values remove what an earlier release stored, so the fields always describe one release. */
    suspend fun saveLatestRelease(latestVersion: String, releaseUrl: String?, versionCode: Int?, downloadUrl: String?, releaseNotes: String?, publishedAt: String?) {
        // The version name is written on every call; the other five fields are each set or removed
        // in the same transaction.
        context.dataStore.edit { prefs ->
            prefs[typed<String>(SettingsKeys.appUpdateLatestVersionName)] = latestVersion
            putOrRemove(prefs, typed(SettingsKeys.appUpdateReleaseUrl), releaseUrl)
            putOrRemove(prefs, typed(SettingsKeys.appUpdateLatestVersionCode), versionCode)
            putOrRemove(prefs, typed(SettingsKeys.appUpdateDownloadUrl), downloadUrl)
            putOrRemove(prefs, typed(SettingsKeys.appUpdateReleaseNotes), releaseNotes)
            putOrRemove(prefs, typed(SettingsKeys.appUpdatePublishedAt), publishedAt)
        }
    }

    /**
     * Stores the value, or removes the key when it is null, so a field missing from the new
     * release doesn't keep an older release's value.
     */
    private fun <T> putOrRemove(prefs: MutablePreferences, key: Preferences.Key<T>, value: T?) {
        // Assignment through MutablePreferences needs a non-null value, which the check above
        // guarantees.
        if (value == null) prefs.remove(key) else prefs[key] = value
    }

    /** The edit blocks beside this file (SuspendLambda classes over MutablePreferences), as DataStore edit lambdas. */
    @Suppress("UNCHECKED_CAST")
    private fun onEdit(block: Any): suspend (MutablePreferences) -> Unit = block as suspend (MutablePreferences) -> Unit

    /* ---- Categories ---- */

    suspend fun setDefaultCategoryId(categoryId: Long) {
        // onEdit casts the DefaultCategoryIdUpdate block into an edit lambda, and DataStore runs
        // it as one transaction.
        context.dataStore.edit(onEdit(DefaultCategoryIdUpdate(categoryId, null)))
    }

    /** Read back by pinnedCategoriesFlow (comma-separated ids under the same key). */
    suspend fun setCategoryPinned(providerId: Long, type: ContentType, categoryId: Long, pinned: Boolean) {
        // The same key pinnedCategoriesFlow reads, built by the shared pinnedCategoriesKey.
        val key = pinnedCategoriesKey(providerId, type)
        // The add-or-remove happens inside the edit transaction, so concurrent pins of different
        // categories both land.
        context.dataStore.edit(onEdit(ToggleIdInStoredSet(key, pinned, categoryId, null)))
    }

    /** Read back by lastLiveCategoryIdFlow. */
    suspend fun setLastLiveCategoryId(providerId: Long, categoryId: Long) {
        // One Long per provider; saving again replaces the earlier id.
        context.dataStore.edit { it[lastLiveCategoryIdKey(providerId)] = categoryId }
    }

    /** A channel's own A/V offset (the player's A/V sync dialog; the given RetryBackoffJob saves it). */
    suspend fun setChannelAudioVideoOffset(channelId: Long, offsetMs: Int) =
        app.data.dao.saveChannelNumberPreference(categoryDao, channelId, offsetMs)

    // ── The multiview's presets, performance mode and offsets (the given multiview observers) ──
    /** The channel ids of the multiview's preset [index] (0-2), stored as a comma-separated list. */
    fun categoryOrderFlowFor(index: Int): Flow<List<Long>> =
        context.dataStore.data.map { prefs -> prefs[stringPreferencesKey("multiview_preset_$index")].orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() } }

    /** The multiview's performance mode (a PerformanceMode name; null is AUTO). */
    val hideFlow: Flow<String?> get() = context.dataStore.data.map { it[stringPreferencesKey("multiview_performance_mode")] }

    /** The settings as they change: the multiview re-applies each slot's A/V offset. */
    val lastLiveFlow: Flow<Any?> get() = context.dataStore.data

    /**
     * The multiview's selected slot as stored (0 until one is): the given ConnectionLimitObserver keeps the screen's
     * selection on it.
     */
    val searchHistoryDao: Flow<Int> get() = context.dataStore.data.map { it[androidx.datastore.preferences.core.intPreferencesKey("multiview_selected_slot")] ?: 0 }

    /** The A/V offset stored for [channelId] (0 when none). */
    suspend fun channelAudioVideoOffset(channelId: Long): Int = categoryDao.getForChannel(channelId)?.audioVideoOffsetMs ?: 0

    /** A channel's stored preferences (aspect ratio, A/V offset) as they change; the player applies them. */
    fun getChannelStreamPreferenceFlow(channelId: Long): Flow<com.bririro.data.local.entity.ChannelPreferenceEntity?> =
        categoryDao.observeChannelPreference(channelId)

    /** [getChannelStreamPreferenceFlow] under the name the player's channel info job (LoadChannelInfoJob) reads. */
    fun observeChannelPreference(channelId: Long): Flow<com.bririro.data.local.entity.ChannelPreferenceEntity?> =
        getChannelStreamPreferenceFlow(channelId)

    /** The startup refresh choice that [startupRefreshPreference] reads (the given SourceRefreshJob saves it). */
    suspend fun saveStartupRefresh(enabled: Boolean) {
        // Writes AUTO_REFRESH_PLAYLISTS, the key autoRefreshPlaylists and startupRefreshPreference
        // read.
        context.dataStore.edit { it[SettingsKeys.AUTO_REFRESH_PLAYLISTS] = enabled }
    }

    /**
     * The variant chosen for a logical live channel (the player's variant switch), kept in the live variant
     * selections as "providerId:logicalGroupId=rawChannelId" lines.
     */
    suspend fun saveImportGeneration(providerId: Long, logicalGroupId: String, rawChannelId: Long) {
        // Rebuilds the selections from the stored text and sets this entry's key, which replaces
        // an earlier choice for the same provider and group; other entries are kept.
        context.dataStore.edit { prefs ->
            val selections = LinkedHashMap(prefs[SettingsKeys.liveVariantSelections].orEmpty().parsePositiveLongMap())
            // Example: provider 2, group "sports", channel 55 stores the key "2:sports" with the
            // value 55.
            selections["$providerId:$logicalGroupId"] = rawChannelId
            // Written back as "key=value" lines, for example "2:sports=55", in the map's order.
            prefs[SettingsKeys.liveVariantSelections] = selections.entries.joinToString("\n") { "${it.key}=${it.value}" }
        }
    }

    /* ---- Playback ---- */

    /** Stored by name; StageCollector reads it back, unknown names as AUTO. */
    suspend fun setDecoderMode(mode: DecoderMode) {
        // Stores the enum name, so renaming a DecoderMode constant changes what older stored
        // values match.
        context.dataStore.edit { it[typed<String>(SettingsKeys.playerDecoderMode)] = mode.name }
    }

    /* ---- DuckTrack sync switch ---- */

    suspend fun setSyncEnabled(enabled: Boolean) {
        // syncEnabled reads this same key and treats unset as on, so writing false is the only way
        // to turn sync off.
        context.dataStore.edit { it[typed<Boolean>(SettingsKeys.ducktrackSyncEnabled)] = enabled }
    }

    /* ---- App start (BririRoApp) ---- */

    val alternateServerEnabled: Flow<Boolean> = context.dataStore.data.map { it[SettingsKeys.useAlternateServer] as Boolean? ?: false }

    /** The host the cloud config last resolved to; null until one was recorded. */
    val cloudConfigHost: Flow<String?> = context.dataStore.data.map { it[SettingsKeys.cloudConfigResolvedHost] as String? }

    /** A null or blank host removes the stored one. */
    suspend fun setCloudConfigHost(host: String?) {
        // The SaveNullableStringSetting block, cast by onEdit, runs inside one DataStore edit
        // transaction.
        context.dataStore.edit(onEdit(SaveNullableStringSetting(host, null)))
    }

    /** Unset means on, as SettingsValueMapper reads the same key. */
    val updateCheckEnabled: Flow<Boolean> = context.dataStore.data.map { it[SettingsKeys.autoCheckAppUpdates] as Boolean? ?: true }

    /**
     * Null until setLastUpdateCheckTime has stored a time.
     */
    val lastUpdateCheckTime: Flow<Long?> = context.dataStore.data.map { it[SettingsKeys.lastAppUpdateCheckTimestamp] as Long? }

    suspend fun setLastUpdateCheckTime(ms: Long) {
        // typed gives the untyped key a Long type so the assignment compiles.
        context.dataStore.edit { it[typed<Long>(SettingsKeys.lastAppUpdateCheckTimestamp)] = ms }
    }

    /**
     * Unlike updateCheckEnabled, an unset value here reads as off.
     */
    val refreshPlaylistOnStart: Flow<Boolean> = context.dataStore.data.map { it[SettingsKeys.REFRESH_PLAYLIST_ON_START] ?: false }

    /**
     * Off unless the key holds true.
     */
    val metadataScraperEnabled: Flow<Boolean> = context.dataStore.data.map { it[SettingsKeys.METADATA_SCRAPER_ENABLED] ?: false }

    /* ---- The names the settings' pieces call these by ---- */

    /** The saved searches' add (AddSearchQueryContinuation's call). */
    suspend fun addSearchQuery(entry: String): Boolean = addSavedSearch(entry)

    /**
     * Same case-insensitive removal and Boolean result as removeSavedSearch.
     */
    suspend fun removeSearchQuery(entry: String): Boolean = removeSavedSearch(entry)

    /** Removes the saved search at [index] of the stored list (none when the index is past its end). */
    suspend fun removeItem(index: Int) {
        // getOrNull returns null for a negative index or one past the end, so nothing is removed.
        // Otherwise the entry is removed by value, ignoring case.
        savedSearches.first().getOrNull(index)?.let { removeSavedSearch(it) }
    }

    /** Stores a new parental PIN (hashed with a fresh salt, as setPin does). */
    suspend fun storeEncryptedPin(pin: String) = setPin(pin)

    /** The media-sync switch (DuckTrack's automatic sync). */
    suspend fun applyAutoSync(enabled: Boolean) = setSyncEnabled(enabled)

    /* ---- Start after boot ---- */

    /** The settings row "Start on boot" (read back through autoStartOnBoot, read by onBootCompleted). */
    suspend fun setAutoStartOnBoot(enabled: Boolean) {
        // onBootCompleted reads this key and acts only on a stored true.
        context.dataStore.edit { it[SettingsKeys.AUTO_START_ON_BOOT] = enabled }
    }

    /**
     * Called by BootCompletedReceiver after BOOT_COMPLETED / MY_PACKAGE_REPLACED. With "start on
     * boot" set, the app's launcher activity is opened.
     */
    suspend fun onBootCompleted(context: Context) {
        // this.context is the store's own context, used for DataStore; the context parameter is
        // the one used for launching below.
        val prefs = this.context.dataStore.data.first()
        if (prefs[SettingsKeys.AUTO_START_ON_BOOT] == true) {
            // Returns without doing anything when the package has no launcher activity.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            // NEW_TASK is required when an activity is started from a context that is not an
            // activity, such as a receiver's.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(launch)
        }
    }

    // home
    /** The startup screen's stored value, as the home follows it (ObserveUpdates). */
    val startupRoute: Flow<String?> get() = startupScreen

    // moviesA
    /** Takes a channel's own A/V offset away (the global one applies again): the player's "use global offset". */
    suspend fun clearChannelAudioVideoOffset(channelId: Long) =
        app.data.dao.saveChannelNumberPreference(categoryDao, channelId, null)
    // playD
    /** The graph's channel repository (the constructor's Lazy); PlaybackSeekCoroutine casts it. */
    val repository: Any? get() = channelRepositoryLazy?.get()
}
