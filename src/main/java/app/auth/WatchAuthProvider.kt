/*
 * Builds a NATIVE request target for the watch endpoint from a stored token, returning null when
 * no token is stored.
 */
package app.auth

import app.settings.ContentSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchAuthProvider(
    private val preferencesRepository: ContentSettingsRepository
) : Api {

    override suspend fun resolveRequest(): DuckTrackTarget? {
        // Reads the token on the IO dispatcher so storage access stays off the caller's
        // dispatcher.
        val token = withContext(Dispatchers.IO) {
            preferencesRepository.getToken()
        } ?: return null
        return DuckTrackTarget(
            endpoint = WATCH_URL,
            headers = mapOf(
                "Authorization" to "Bearer $token"
            ),
            format = ClientType.NATIVE,
        )
    }

    companion object {
        /**
         * A getter, so the base URL is read again on each call.
         */
        private val WATCH_URL: String get() = "${MediaSyncConfig.baseUrl()}/api/v1/watch"
    }
}
