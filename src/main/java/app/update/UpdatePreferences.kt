package app.update

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the updater keeps across restarts: the DownloadManager id of the running update download and the version
 * name of the APK it fetches (which names the file on disk).
 */
class UpdatePreferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_update", Context.MODE_PRIVATE)
    private val downloadIdFlow = MutableStateFlow(prefs.getLong(KEY_DOWNLOAD_ID, -1L).takeIf { it >= 0 })
    private val versionNameFlow = MutableStateFlow(prefs.getString(KEY_VERSION_NAME, null))

    val downloadId: Flow<Long?> = downloadIdFlow
    val downloadVersionName: Flow<String?> = versionNameFlow

    fun saveDownloadId(id: Long?) {
        prefs.edit().apply { if (id == null) remove(KEY_DOWNLOAD_ID) else putLong(KEY_DOWNLOAD_ID, id) }.apply()
        downloadIdFlow.value = id
    }

    fun saveDownloadVersionName(versionName: String?) {
        prefs.edit().apply { if (versionName == null) remove(KEY_VERSION_NAME) else putString(KEY_VERSION_NAME, versionName) }.apply()
        versionNameFlow.value = versionName
    }

    private companion object {
        const val KEY_DOWNLOAD_ID = "download_id"
        const val KEY_VERSION_NAME = "download_version_name"
    }
}
