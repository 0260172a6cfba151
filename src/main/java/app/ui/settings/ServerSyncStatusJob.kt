/*
 * Downloads an update described by the given release info through the session's updater, then
 * records the outcome as a status message in the session's shared state.
 */
package app.ui.settings

import com.bririro.app.R
import app.update.GitHubReleaseInfo
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.update

class ServerSyncStatusJob(
    private val session: ContentSession,
    private val info: GitHubReleaseInfo,
) {
    /**
     * Suspends until download returns. On success the status becomes the localized installing
     * string, and on error it becomes the error's own message.
     */
    suspend fun process() {
        when (
            val result =
                session.updater.download(info)
        ) {
            is Result.Loading -> {
            }
            is Result.Success -> {
                // update applies the copy as an atomic read-modify-write, so other state fields
                // changed concurrently are kept.
                session.state.update {
                    it.copy(
                        statusMessage = session.application.getString(R.string.settings_update_installing)
                    )
                }
            }
            is Result.Error -> {
                session.state.update {
                    it.copy(
                        statusMessage = result.message
                    )
                }
            }
        }
    }
}
