/*
 * Initializes the application process. onCreate starts the favourites background sync, sets up
 * crash reporting and analytics, renames the old database files and registers memory callbacks. It
 * then launches independent startup coroutines on appScope and schedules periodic WorkManager
 * jobs. The startup tasks read their settings from the injected preferences repository, and each
 * reads a flow's current value once with first(). Because appScope combines a SupervisorJob with
 * an exception handler, a task that fails only logs a warning and does not cancel the others. Two
 * of the tasks run through the companion's frame-driving functions, and the rest are plain suspend
 * calls.
 */
package com.bririro.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.analytics.AnalyticsClient
import app.analytics.AppOpenedEvent
import app.analytics.DeviceInfoProvider
import app.analytics.EventUploader
import app.analytics.UsageEvent
import app.cloudconfig.CloudConfigServerResolver
import app.analytics.CrashReporter
import app.data.query.ProviderDao
import app.device.DeviceUtils
import app.diagnostics.DiagnosticsRepository
import app.display.AnimationSettings
import com.bririro.domain.repository.ProviderRepository
import app.library.browse.SyncMetadataRepository
import app.memory.MemoryCallbacks
import app.security.SignatureVerifier
import app.settings.ContentSettingsRepository
import app.stream.media.CastActionFactory
import app.sync.SyncManager
import app.sync.ProviderSyncScheduler.enqueueLiveDeferredSync
import app.auth.FavoritesSyncService
import app.update.GitHubReleaseChecker
import app.update.UpdateNotifier
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.request.crossfade
import app.sync.ProviderSyncScheduler
import com.bririro.data.sync.SyncWorker
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Application class for BririRo.
 *
 * Hosts the Hilt graph, provides the Coil [ImageLoader] and starts the background
 * startup work (update checks, cloud-config re-resolve, playlist refresh, periodic workers).
 */
@HiltAndroidApp
class BririRoApp : HiltBririRoBase(), SingletonImageLoader.Factory, androidx.work.Configuration.Provider {

    /**
     * Holds state shared by the whole process: the host set used to recognise config-managed
     * servers, the one-run update guard, and the two entry points that onCreate drives through
     * continuation frames.
     */
    companion object {
        /** Server hosts that are always treated as config-managed. */
        private val trustedHosts = setOf("config-primary.example", "config-secondary.example")

        /**
         * Flips to true on the first showStartupUpdateNotification call and is never reset. A
         * later call in the same process returns at once, even if the first run stopped early.
         */
        private val updateCheckStarted = AtomicBoolean(false)

        /**
         * The startup update notification as its frame ([InitContinuation]) resumes it: label 0 runs the check with
         * the frame as its continuation, label 1 (a resume, the top bit set) takes its result.
         */
        @JvmStatic
        fun notifyStartupUpdate(app: BririRoApp, completion: Continuation<Any?>): Any? {
            // A frame of this type whose top label bit is set is being resumed, so it is reused
            // with the bit cleared. For example, a label of Int.MIN_VALUE + 1 becomes 1.
            val frame = if (completion is InitContinuation && completion.label and Int.MIN_VALUE != 0) {
                completion.apply { label -= Int.MIN_VALUE }
            } else {
                // In any other case a new frame wraps the caller's continuation, so the caller is
                // resumed once the frame completes.
                InitContinuation(app, completion)
            }
            if (frame.label == 0) {
                // The label is set before the check starts. A later resume of this frame then
                // takes the else branch and reads the result instead of running the check again.
                frame.label = 1
                // Keeps the app reference in the frame across a suspension.
                frame.tmp2 = app
                val step: suspend () -> Unit = { app.showStartupUpdateNotification(app) }
                // Runs the check on the current thread with the frame as its completion. The call
                // either returns a value when it finishes without suspending, or returns
                // COROUTINE_SUSPENDED, which is passed straight up so the frame can be resumed
                // later.
                val r = step.startCoroutineUninterceptedOrReturn(frame)
                if (r === COROUTINE_SUSPENDED) return r
            } else {
                (frame.result as? Result.Failure)?.let { throw it.exception }
            }
            // Reached after a check that finished without suspending, and after a resume whose
            // stored result was not a failure. A failure is rethrown in the else branch above
            // instead.
            return Unit
        }

        /** The cloud-config re-resolve as its frame ([ProviderSetupContinuation2]) resumes it; labels as above. */
        @JvmStatic
        fun reResolveCloudConfig(app: BririRoApp, completion: Continuation<Any?>): Any? {
            // Uses the same reuse rule as notifyStartupUpdate: a frame of this type with the top
            // label bit set is resumed in place, and any other continuation is wrapped in a new
            // frame.
            val frame = if (completion is ProviderSetupContinuation2 && completion.label and Int.MIN_VALUE != 0) {
                completion.apply { label -= Int.MIN_VALUE }
            } else {
                ProviderSetupContinuation2(app, completion)
            }
            if (frame.label == 0) {
                frame.label = 1
                // Keeps the app reference in the frame while the re-resolve is suspended.
                frame.tmp7_rc = app
                val step: suspend () -> Unit = { app.reResolveCloudConfig(app) }
                // Passes COROUTINE_SUSPENDED up unchanged. A later resume enters with label 1 and
                // only checks the stored result for a failure.
                val r = step.startCoroutineUninterceptedOrReturn(frame)
                if (r === COROUTINE_SUSPENDED) return r
            } else {
                (frame.result as? Result.Failure)?.let { throw it.exception }
            }
            return Unit
        }
    }

    /** Present when the graph injected it; the memory callbacks' provider (kind 2) hands it on. */
    @JvmField
    var startupHelper: StartupHelper? = null

    /**
     * Supplies every setting the startup tasks depend on, including the update flags, the
     * alternate-server switch, the stored cloud-config host, the playlist refresh switch and the
     * scraper switch.
     */
    @Inject
    lateinit var preferencesRepository: ContentSettingsRepository

    @Inject
    lateinit var gitHubReleaseChecker: GitHubReleaseChecker

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsRepository

    /**
     * Both the cloud-config task and the playlist task take the current active provider from this
     * DAO's flow.
     */
    @Inject
    lateinit var providerDao: ProviderDao

    /**
     * Its syncJobs map is checked for a locked entry before the forced live refresh, and it also
     * runs that refresh.
     */
    @Inject
    lateinit var syncManager: SyncManager

    /**
     * Its lastLiveSuccess time, when positive, takes priority over the provider's own
     * lastSyncedAt.
     */
    @Inject
    lateinit var syncMetadataRepository: SyncMetadataRepository

    /**
     * onCreate starts this service's background sync on appScope, inside runCatching.
     */
    @Inject
    lateinit var duckTrackLibrarySync: FavoritesSyncService

    /**
     * Checks the stored credentials against the new server and updates the provider under its
     * existing id when the config host moves.
     */
    @Inject
    lateinit var providerRepository: ProviderRepository

    /** CloudConfigServerResolver resolves the current server URL from the cloud config. */
    @Inject
    lateinit var cloudConfigServerResolver: CloudConfigServerResolver

    /**
     * Built from BririRoAppProvider with argument 0, cast to a factory function. It is created on
     * first access, which is the register call in onCreate, and onTerminate unregisters that same
     * instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val memoryCallbacks: MemoryCallbacks by lazy(BririRoAppProvider(this, 0) as () -> MemoryCallbacks)

    /** Application-scoped coroutine scope for background initialization work */
    private val appScope = CoroutineScope(
        SupervisorJob() +
            Dispatchers.IO +
            CoroutineExceptionHandler { _, t -> Log.w("BririRoApp", "Background task failed: ${t.message}") }
    )

    /**
     * Startup update notification.
     *
     * An [updateCheckStarted] compareAndSet guard ensures the check runs only once per process.
     */
    internal suspend fun showStartupUpdateNotification(app: BririRoApp) {
        // The flag is set before any check. A run that returns early because of the signature or
        // missing version data still counts as the only run.
        if (!updateCheckStarted.compareAndSet(false, true)) return
        try {
            // Builds whose signature does not pass the check never show the notification.
            if (!SignatureVerifier.isSignatureValid(app)) return
            // If either stored value is missing, the task ends without notifying. Both values come
            // from whatever was saved before this read.
            val latestVersionCode = app.preferencesRepository.latestVersionCode.first() ?: return
            val latestVersionName = app.preferencesRepository.latestVersionName.first() ?: return

            // Notifies only when the stored code is greater than 10040. For example, a stored
            // 10041 shows the notification and 10040 does not.
            if (latestVersionCode > 10040) {
                UpdateNotifier(app).showUpdateNotification(latestVersionName)
            }
        } catch (e: Throwable) {
            // Any failure, including one from the flows or the notifier, is only logged, so
            // nothing reaches the scope's exception handler.
            Log.w("BririRoApp", "Startup update notification failed (non-fatal): ${e.message}")
        }
    }

    /**
     * Moves the active provider to a new host only when the cloud config now resolves to a
     * different host and the old host was config-managed. Every other case logs a reason and
     * returns. The checks run in a fixed order: user override, provider presence and type, config
     * reachability, host parsing, host equality, and finally whether the old host is
     * config-managed.
     */
    internal suspend fun reResolveCloudConfig(app: BririRoApp) {
        try {
            // If the user selected an alternate server in settings, preserve their choice.
            val isAlternateServer = app.preferencesRepository.alternateServerEnabled.first()
            if (isAlternateServer) {
                Log.i("BririRoApp", "Cloud-config re-resolve: skipped (alternate/impeditor server is enabled)")
                return
            }

            // Uses only the flow's current value, so a provider that changes while the task runs
            // is not picked up.
            val active = app.providerDao.getActiveProviderFlow().first()
            if (active == null) {
                Log.i("BririRoApp", "Cloud-config re-resolve: no active provider")
                return
            }
            // Only XTREAM_CODES providers take part. Any other provider type returns before the
            // config is fetched.
            if (active.type != com.bririro.domain.model.ProviderType.XTREAM_CODES) {
                Log.i("BririRoApp", "Cloud-config re-resolve: active provider is ${active.type}, not Xtream — skipping")
                return
            }

            // The resolver call runs on Dispatchers.IO. A null result means the config could not
            // be reached, and the current server is kept.
            val resolved = withContext(Dispatchers.IO) {
                app.cloudConfigServerResolver.resolveCloudConfig()
            }
            if (resolved == null) {
                Log.i("BririRoApp", "Cloud-config re-resolve: config unreachable — keeping current server")
                return
            }

            // Both URLs are reduced to hosts, so only the host decides whether a move happens.
            val newHost = CloudConfigServerResolver.extractHost(resolved)
            val oldHost = CloudConfigServerResolver.extractHost(active.serverUrl)
            // If either host cannot be derived, nothing is changed or stored.
            if (newHost.isNullOrBlank() || oldHost.isNullOrBlank()) {
                Log.w("BririRoApp", "Cloud-config re-resolve: could not derive host (resolved=$newHost saved=$oldHost) — skipping")
                return
            }

            // A host is config-managed when it is the stored cloud-config host or a known config host.
            val diag = app.preferencesRepository.cloudConfigHost.first()
            // The saved host counts as config-managed when it equals the stored cloud-config host
            // in any letter case, or when its lowercase form is in trustedHosts. A host matching
            // neither is treated as a custom server further down.
            val oldHostIsCloud = diag.equals(oldHost, ignoreCase = true) ||
                oldHost.lowercase(Locale.ROOT) in trustedHosts

            // Already on the resolved host: only record it as config-managed if needed.
            if (newHost.equals(oldHost, ignoreCase = true)) {
                // When the provider already sits on a config-managed host that differs from the
                // stored host, the host is recorded so later runs recognise it through the stored
                // value.
                if (oldHostIsCloud && !newHost.equals(diag, ignoreCase = true)) {
                    app.preferencesRepository.setCloudConfigHost(newHost)
                }
                Log.i("BririRoApp", "Cloud-config re-resolve: server unchanged ($oldHost) — nothing to do")
                return
            }

            // This check comes after the equality check, so a custom server is left alone even
            // when the config points elsewhere.
            if (!oldHostIsCloud) {
                Log.i("BririRoApp", "Cloud-config re-resolve: active provider host '$oldHost' is not config-managed (stored=$diag) — leaving custom server untouched")
                return
            }

            Log.i("BririRoApp", "Cloud-config re-resolve: central serverUrl changed '$oldHost' -> '$newHost' for provider ${active.id} — validating saved creds against new server")

            // Keeps the same provider id, so data keyed to it stays intact. Migration only happens
            // when the new server accepts the saved credentials.
            when (
                val result = app.providerRepository.validateAndUpdateProvider(
                    serverUrl = resolved,
                    username = active.username,
                    password = "",
                    providerName = active.name,
                    xtreamFastSyncEnabled = active.xtreamFastSyncEnabled,
                    epgSyncMode = active.epgSyncMode,
                    stalkerMacAddress = null,
                    existingProviderId = active.id
                )
            ) {
                is com.bririro.domain.model.Result.Success -> {
                    // The host is stored only after a successful migration. A rejected attempt
                    // keeps the old stored host, so the next start compares against the old host
                    // again.
                    app.preferencesRepository.setCloudConfigHost(newHost)
                    Log.i("BririRoApp", "Cloud-config re-resolve: migrated provider ${active.id} to '$newHost' (creds valid, catalog re-syncing; favourites/recents preserved)")
                }
                is com.bririro.domain.model.Result.Error -> {
                    // The provider keeps its old server and nothing is written.
                    Log.w("BririRoApp", "Cloud-config re-resolve: NOT migrating — new server '$newHost' did not accept the saved credentials (${result.message}); keeping '$oldHost'")
                }
                is com.bririro.domain.model.Result.Loading -> return
            }
        } catch (e: Throwable) {
            // The stack trace is logged too, and the task ends without rethrowing.
            Log.w("BririRoApp", "Cloud-config re-resolve failed (non-fatal): ${e.message}", e)
        }
    }

    /**
     * Fetches the latest release and saves it to preferences, which showStartupUpdateNotification
     * reads. Both tasks start concurrently in onCreate, so the notification task reads what was
     * saved before this check finishes, possibly by an earlier launch.
     */
    internal suspend fun checkForAppUpdate(app: BririRoApp) {
        val isEnabled = app.preferencesRepository.updateCheckEnabled.first()
        if (!isEnabled) return
        if (!SignatureVerifier.isSignatureValid(app)) return

        val lastCheck = app.preferencesRepository.lastUpdateCheckTime.first()
        val now = System.currentTimeMillis()
        // The window is five minutes, or 300,000 ms. For example, lastCheck 1,000,000 and now
        // 1,299,999 differ by 299,999 ms, so no request is made, while now 1,300,000 proceeds. A
        // null lastCheck always proceeds.
        if (lastCheck != null && now - lastCheck < 5 * 60_000L) return

        // The time is saved before the request, so a failed request still starts a new five-minute
        // window.
        app.preferencesRepository.setLastUpdateCheckTime(now)
        val result = withContext(Dispatchers.IO) {
            app.gitHubReleaseChecker.checkLatestRelease()
        }
        // An Error or any other result leaves the previously saved release untouched.
        if (result is com.bririro.domain.model.Result.Success) {
            val release = result.data
            app.preferencesRepository.saveLatestRelease(
                latestVersion = release.versionName,
                releaseUrl = release.releaseUrl,
                versionCode = release.versionCode,
                downloadUrl = release.downloadUrl,
                releaseNotes = release.releaseNotes,
                publishedAt = release.publishedAt
            )
        }
    }

    /**
     * Re-syncs the active provider's live channels on app start when the setting is on.
     *
     * Low-RAM devices, Fire TV and devices under memory pressure hand the work to
     * [ProviderSyncWorker]; others wait 6s first. The refresh is skipped when the provider
     * never synced, synced less than 600s ago, or a sync is already running.
     */
    internal suspend fun refreshPlaylistOnStart(app: BririRoApp) {
        try {
            // When the setting is off, nothing else is read, including memory state and the
            // provider.
            if (!app.preferencesRepository.refreshPlaylistOnStart.first()) {
                Log.i("BririRoApp", "App-start playlist refresh: OFF (Settings > Update playlist on start)")
                return
            }
            // Memory info is only queried when none of the cheaper checks already applies.
            val underPressure = DeviceUtils.isLowRamDevice(app) ||
                Build.MANUFACTURER.equals("Amazon", ignoreCase = true) ||
                app.packageManager.hasSystemFeature("amazon.hardware.fire_tv") ||
                run {
                    // A missing ActivityManager, or a memory query that throws, counts as not
                    // under pressure, so the refresh continues on the inline path.
                    val activityManager = app.getSystemService(ActivityManager::class.java)
                    if (activityManager == null) {
                        false
                    } else {
                        val memoryInfo = ActivityManager.MemoryInfo()
                        try {
                            activityManager.getMemoryInfo(memoryInfo)
                            memoryInfo.lowMemory
                        } catch (_: Throwable) {
                            false
                        }
                    }
                }
            if (underPressure) {
                Log.i("BririRoApp", "App-start playlist refresh: low-RAM tier, Fire TV or low memory — deferring to background in 3min")
                // On the deferred path, the work goes to the scheduler and the task returns
                // without reading the provider or any sync times.
                ProviderSyncScheduler.enqueueLiveDeferredSync(ProviderSyncScheduler, app)
                return
            }
            // The provider and sync times are read only after this wait.
            delay(6_000L)
            val provider = app.providerDao.getActiveProviderFlow().first()
            if (provider == null) {
                Log.i("BririRoApp", "App-start playlist refresh: no active provider")
                return
            }
            // A missing record, or a lastLiveSuccess of 0 or less, falls back to
            // provider.lastSyncedAt. If that is also 0, the next check stops the refresh.
            val lastSync = app.syncMetadataRepository.getSyncMetadata(provider.id)?.lastLiveSuccess?.takeIf { it > 0L }
                ?: provider.lastSyncedAt
            if (lastSync <= 0L) {
                Log.i("BririRoApp", "App-start playlist refresh: provider never synced — leaving it to the initial import")
                return
            }
            val ageMs = System.currentTimeMillis() - lastSync
            // For example, a last sync 300,000 ms ago logs 300s and is skipped, while 600,000 ms
            // or more goes on to the next check.
            if (ageMs < 600_000L) {
                Log.i("BririRoApp", "App-start playlist refresh: skipped, last sync ${ageMs / 1000}s ago (debounce 600s)")
                return
            }
            // If any job reports isLocked, the refresh is skipped rather than started alongside
            // it.
            if (app.syncManager.syncJobs.values.any { it.isLocked }) {
                Log.i("BririRoApp", "App-start playlist refresh: skipped, a sync is already running")
                return
            }
            Log.i("BririRoApp", "App-start playlist refresh for provider ${provider.id} (forced live-only sync)")
            // Runs a forced, live-only sync for the active provider's id inside this coroutine, so
            // any failure lands in the catch below.
            app.syncManager.syncProvider(provider.id, force = true, liveOnly = true)
        } catch (e: Throwable) {
            Log.w("BririRoApp", "App-start playlist refresh failed (non-fatal): ${e.message}")
        }
    }

    /** WorkManager starts on first use with the default configuration (no startup provider has to run first). */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    /**
     * Both caches are sized from one low-RAM check made when the loader is built. Fetching uses at
     * most 6 parallel IO threads and decoding at most 4 Default threads. The crossfade is 0 when
     * system animations are disabled and 200 otherwise.
     */
    override fun newImageLoader(context: PlatformContext): ImageLoader {
        val lowRam = DeviceUtils.isLowRamDevice(this)
        return ImageLoader.Builder(context)
            .memoryCache { memoryCacheFor(context, lowRam) }
            .diskCache { diskCacheFor(this, lowRam) }
            .fetcherCoroutineContext(Dispatchers.IO.limitedParallelism(6))
            .decoderCoroutineContext(Dispatchers.Default.limitedParallelism(4))
            .crossfade(if (AnimationSettings.areAnimationsDisabled(context)) 0 else 200)
            .build()
    }

    /**
     * The synchronous steps run first: sync start, analytics setup, database rename, signature log
     * and callback registration. The launched tasks and WorkManager schedules follow, and the
     * whole span ends with a startup-time event.
     */
    override fun onCreate() {
        super.onCreate()
        val t0 = SystemClock.uptimeMillis()

        // Any failure while starting the sync is swallowed, so the rest of onCreate still runs.
        runCatching {
            duckTrackLibrarySync.startBackgroundSync(appScope)
        }

        // In-process crash reporter + client-side usage analytics; never let this init crash the app.
        if (AnalyticsClient.started.compareAndSet(false, true)) {
            runCatching {
                val c = applicationContext
                // The context is set before the crash reporter, uploader and device info are
                // created.
                AnalyticsClient.appContext = c
                val crashDir = File(File(c.filesDir, "analytics"), "crashes")
                // Crash records are kept under filesDir/analytics/crashes, and event batches under
                // the sibling batches directory.
                CrashReporter.install(crashDir)
                AnalyticsClient.uploader =
                    EventUploader(File(File(c.filesDir, "analytics"), "batches"))
                AnalyticsClient.deviceInfo =
                    DeviceInfoProvider.create(c)
                // Analytics is on when the preference has never been written.
                AnalyticsClient.enabled =
                    c.getSharedPreferences("ducktv_analytics", Context.MODE_PRIVATE).getBoolean("analytics_enabled", true)
            }.onFailure { t -> t.message }
        }

        // One-time DB filename migration (bririro.db -> ducktv.db).
        try {
            // The directory comes from the new name's path. If it has no parent, the migration is
            // skipped silently.
            val dbDir = getDatabasePath("ducktv.db").parentFile
            if (dbDir != null) {
                val renames = listOf(
                    "bririro.db" to "ducktv.db",
                    "bririro.db-wal" to "ducktv.db-wal",
                    "bririro.db-shm" to "ducktv.db-shm"
                )
                val oldFile = File(dbDir, "bririro.db")
                val newFile = File(dbDir, "ducktv.db")
                val oldExists = oldFile.exists()
                val newExists = newFile.exists()
                val oldSize = if (oldExists) oldFile.length() else 0L
                val newSize = if (newExists) newFile.length() else 0L
                // The sizes are only logged and do not affect the decision.
                Log.i("DuckDbRename", "oldExists=$oldExists newExists=$newExists oldSize=$oldSize newSize=$newSize")
                // Only renames when the new name is still free, so an existing ducktv.db is never
                // overwritten; a second launch logs "nothing to migrate" because bririro.db is
                // gone.
                if (oldExists && !newExists) {
                    // These flags record each rename's outcome for the log line after the loop.
                    var oldRenamed = false
                    var walRenamed = false
                    var shmRenamed = false
                    for ((oldName, newName) in renames) {
                        val oldFile = File(dbDir, oldName)
                        val newFile = File(dbDir, newName)
                        // Each file moves only when its target name is free. A missing WAL or SHM
                        // file is skipped, and its flag stays false.
                        if (oldFile.exists() && !newFile.exists()) {
                            val ok = oldFile.renameTo(newFile)
                            when (oldName) {
                                "bririro.db" -> oldRenamed = ok
                                "bririro.db-wal" -> walRenamed = ok
                                "bririro.db-shm" -> shmRenamed = ok
                            }
                        }
                    }
                    Log.i("DuckDbRename", "renamed=$oldRenamed walRenamed=$walRenamed shmRenamed=$shmRenamed")
                } else {
                    Log.i("DuckDbRename", "skipping rename — nothing to migrate")
                }
            }
        } catch (e: Throwable) {
            Log.e("DuckDbRename", "rename failed: ${e.message}", e)
        }
        // Only logs whether the signature check passes here. The update tasks run the same check
        // themselves.
        Log.i("DuckTVSig", "isOfficial=${SignatureVerifier.isSignatureValid(this)}")

        // Memory pressure handling.
        memoryCallbacks.register()

        // Report crashes recorded in previous sessions and start uploading events.
        if (AnalyticsClient.enabled) {
            // Runs only when analytics is enabled. It creates one new session id per process start
            // and queues each crash recorded by earlier sessions as an app_crash event.
            runCatching {
                val sid = UUID.randomUUID().toString()
                AnalyticsClient.sessionId = sid
                CrashReporter.previousCrashes().forEach { stack ->
                    AnalyticsClient.track(
                        UsageEvent(
                            "app_crash",
                            mapOf("info" to stack),
                            2
                        )
                    )
                }
                // A flush is launched on every start.
                AnalyticsClient.scope.launch { AnalyticsClient.flush() }
                // Only the caller that switches flushing from false to true launches the batch
                // upload, so this start never launches a second upload while the flag is set.
                if (AnalyticsClient.flushing.compareAndSet(false, true)) {
                    AnalyticsClient.scope.launch { AnalyticsClient.uploader?.uploadBatches() }
                }
            }.onFailure { t -> t.message }
        }
        // Tracked outside the enabled check, so this call is made whether or not analytics is on.
        AnalyticsClient.track(AppOpenedEvent.INSTANCE)

        // Suspends the launched coroutine until the companion's frame completes. If the frame
        // finishes without suspending, the coroutine continues at once.
        appScope.launch { suspendCoroutineUninterceptedOrReturn<Unit> { notifyStartupUpdate(this@BririRoApp, it as Continuation<Any?>) } }

        appScope.launch { suspendCoroutineUninterceptedOrReturn<Unit> { reResolveCloudConfig(this@BririRoApp, it as Continuation<Any?>) } }

        // Runs as a plain suspend call. Unlike the two tasks launched above, it is not wrapped in
        // a catch, so its failures reach the scope handler.
        appScope.launch { checkForAppUpdate(this@BririRoApp) }

        // All startup tasks launched on appScope run concurrently, with no ordering between them.
        appScope.launch { refreshPlaylistOnStart(this@BririRoApp) }

        // Daily data maintenance, only while connected, idle and with enough battery.
        val universalRequest = PeriodicWorkRequestBuilder<SyncWorker>(24, TimeUnit.HOURS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .setRequiresCharging(false)
                    .setRequiresDeviceIdle(true)
                    .build()
            )
            .build()
        // With KEEP, an already scheduled job of this name keeps its schedule, and this request is
        // dropped.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "DataMaintenanceWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            universalRequest
        )

        // Diagnostics initialization runs on the IO scope without being awaited.
        appScope.launch { diagnosticsRepository.initialize() }

        // Recording reconcile every 6 hours; UPDATE keeps an existing schedule attached.
        androidx.work.WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "RecordingReconcileWorker",
            androidx.work.ExistingPeriodicWorkPolicy.UPDATE,
            androidx.work.PeriodicWorkRequestBuilder<com.bririro.data.manager.recording.RecordingReconcileWorker>(
                6, java.util.concurrent.TimeUnit.HOURS,
            ).build(),
        )

        // Runs synchronously on the calling thread, between the two sets of launched tasks.
        CastActionFactory.initialize(this)

        appScope.launch {
            // The scraper scan is queued only when its setting is on, and is checked once per
            // start.
            if (preferencesRepository.metadataScraperEnabled.first()) {
                MetadataScraperScheduler.enqueueLowPriorityScan(this@BririRoApp)
            }
        }

        appScope.launch {
            UpdateNotificationChecker(this@BririRoApp)
                .checkAndNotify()
        }

        // This is the only task launched on the main dispatcher. The refresh worker is queued only
        // when shouldRefresh agrees.
        appScope.launch(Dispatchers.Main) {
            if (AppStartupCoroutine.shouldRefresh(this@BririRoApp)) {
                AppStartupWorker.enqueue(this@BririRoApp)
            }
        }

        // Measures only the synchronous part of onCreate after super.onCreate(). The launched
        // coroutines are not awaited and are not counted.
        val startupMillis = (SystemClock.uptimeMillis() - t0).toInt()
        AnalyticsClient.track(
            UsageEvent(
                "performance", startupMillis,
                mapOf("metric" to "app_start")
            )
        )
    }

    /**
     * Unregisters the callbacks created lazily in onCreate before the base class runs its own
     * onTerminate.
     */
    override fun onTerminate() {
        // Unregister to avoid leaking the Application Context.
        memoryCallbacks.unregister()
        super.onTerminate()
    }
}
