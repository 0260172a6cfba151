package app.update

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import com.bririro.domain.model.Result
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Checks the release endpoint, downloads the offered APK through the DownloadManager and hands it to the system
 * installer. Once a download is started the installer opens by itself when the file is there (auto-install); when
 * installs from this app are not allowed yet, the permission screen opens first and the install follows once it is
 * granted. The pieces of the download state machine are in the files beside this one.
 */
@Singleton
class AppUpdater @Inject constructor(
    @ApplicationContext private val context: Context,
    private val releaseChecker: GitHubReleaseChecker,
) {
    internal val preferences = UpdatePreferences(context)
    internal val downloadManager: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    internal val state = MutableStateFlow(AppUpdateDownloadState())

    /** The update download as last read from the DownloadManager and the disk. */
    val downloadState: StateFlow<AppUpdateDownloadState> = state.asStateFlow()

    internal var autoInstallEnabled = false
    internal var isObserving = false
    private var installPrompted = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var pollJob: Job? = null
    private var autoInstallJob: Job? = null

    init {
        // Picks up a download that was still running when the app last stopped.
        scope.launch { runCatching { syncUpdaterState() } }
    }

    /** Re-reads the download state, then asks the release endpoint for the latest build. */
    suspend fun refreshState(): Result<GitHubReleaseInfo> {
        runCatching { checkState() }
        return releaseChecker.checkLatestRelease()
    }

    /** Reads the download state from the DownloadManager (or the APK on disk) and publishes it. */
    suspend fun checkState(): AppUpdateDownloadState = downloadStatus()

    /** The download under the name ServerSyncStatusJob calls. */
    suspend fun download(release: GitHubReleaseInfo): Result<Long> = downloadUpdate(release)

    /** Starts downloading the release's APK; the installer opens once it is downloaded. */
    suspend fun downloadUpdate(release: GitHubReleaseInfo): Result<Long> {
        val url = release.downloadUrl ?: return Result.error("Update download failed: no download address")
        return try {
            val apk = apkFileFor(release.versionName)
            apk.parentFile?.mkdirs()
            apk.delete()
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle("Update ${release.versionName}")
                .setMimeType(APK_MIME_TYPE)
                .setDestinationUri(Uri.fromFile(apk))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            val id = downloadManager.enqueue(request)
            preferences.saveDownloadId(id)
            preferences.saveDownloadVersionName(release.versionName)
            autoInstallEnabled = true
            isObserving = true
            installPrompted = false
            val next = AppUpdateDownloadState(DownloadStatus.Downloading, release.versionName, id)
            state.value = next
            manageDownloadJob(next)
            Result.success(id)
        } catch (e: Exception) {
            Result.error("Update download failed: ${e.message}", e)
        }
    }

    /** Opens the system installer for the downloaded APK, or first the screen that allows installs from this app. */
    suspend fun install(): Result<Unit> {
        val versionName = preferences.downloadVersionName.first() ?: return Result.error("No update has been downloaded")
        val apk = apkFileFor(versionName)
        if (!apk.exists()) return Result.error("The downloaded update is missing")
        return try {
            if (needsInstallPermission()) {
                installPrompted = true
                manageDownloadJob(state.value)
                context.startActivity(
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                return Result.error("Allow installs from this app to finish the update")
            }
            val uri = FileProvider.getUriForFile(context, "${context.packageName}$FILE_PROVIDER_SUFFIX", apk)
            context.startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, APK_MIME_TYPE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Result.error("Could not open the installer: ${e.message}", e)
        }
    }

    /** True when Android must first be told to allow installs from this app (API 26 and up). */
    fun needsInstallPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.packageManager.canRequestPackageInstalls()

    internal fun apkFileFor(versionName: String): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "updates/bririro-$versionName.apk")

    /** Polls while a download runs, or while an armed auto-install waits for the install permission. */
    internal fun manageDownloadJob(current: AppUpdateDownloadState) {
        if (!shouldPoll(current)) {
            pollJob?.cancel()
            pollJob = null
            return
        }
        if (pollJob?.isActive == true) return
        pollJob = scope.launch {
            while (isActive) {
                delay(POLL_INTERVAL_MS)
                runCatching { pollUpdaterState() }
                if (!shouldPoll(state.value)) break
            }
        }
    }

    /** A downloaded update is installed by itself while auto-install is armed. */
    internal fun onStateChanged(current: AppUpdateDownloadState) {
        if (current.status != DownloadStatus.Downloaded || !autoInstallEnabled || !isObserving) return
        if (autoInstallJob?.isActive == true) return
        if (!installPrompted) {
            autoInstallJob = scope.launch { autoInstall() }
        } else if (!needsInstallPermission()) {
            autoInstallJob = scope.launch { retryAutoInstall() }
        } else {
            manageDownloadJob(current)
        }
    }

    private fun shouldPoll(current: AppUpdateDownloadState): Boolean =
        current.status == DownloadStatus.Downloading || (autoInstallEnabled && isObserving && installPrompted)

    private companion object {
        const val APK_MIME_TYPE = "application/vnd.android.package-archive"
        const val FILE_PROVIDER_SUFFIX = ".updates"
        const val POLL_INTERVAL_MS = 1_000L
    }
}
