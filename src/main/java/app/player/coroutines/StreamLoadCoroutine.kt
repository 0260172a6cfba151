/*
 * Resolves stream info for the session URL and stops if none comes back or the session has
 * changed. It fills a missing title from currentTitle, then starts the engine only when
 * preparation reports success.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel

internal suspend fun PlayerViewModel.loadStream(sessionUrl: String, sessionParam: Long, useCache: Boolean) {
    val streamInfo = resolveStreamInfo(sessionUrl, currentInternalId, currentProviderId, streamType) ?: return
    if (!isCurrentSession(sessionUrl, sessionParam)) return
    val prepared = streamInfo.copy(title = streamInfo.title ?: currentTitle)
    if (prepareStreamAndCheck(prepared, sessionParam, useCache)) {
        engine().play()
    }
}
