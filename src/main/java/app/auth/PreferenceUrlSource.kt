/*
 * Reads the stored webhook URL once, trims it and wraps it as an EMBY-format target with no
 * headers.
 */
package app.auth

import app.settings.ContentSettingsRepository
import kotlinx.coroutines.flow.first

class PreferenceUrlSource(private val preferencesRepository: ContentSettingsRepository) {
    suspend fun fetchBaseUrl(): DuckTrackTarget? {
        val raw = preferencesRepository.ducktrackWebhookUrl.first()?.trim()
        val baseUrl = raw?.takeIf { it.startsWith("http://", ignoreCase = true) || it.startsWith("https://", ignoreCase = true) }
        return baseUrl?.let {
            DuckTrackTarget(endpoint = it, headers = emptyMap(), format = ClientType.EMBY)
        }
    }
}
