package app.ui.settings

import com.bririro.app.R
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.update

internal class LoadResultCollector(private val owner: ContentSession) {
    suspend fun collect() {
        // refreshState is called once per collect, and its result decides the message shown. For
        // example, a failure puts the error's own message into appUpdateInfo, and a success shows
        // the latest-version string.
        when (val result = owner.updater.refreshState()) {
            is Result.Error -> {
                // update swaps the state atomically, and copy keeps every field other than
                // appUpdateInfo.
                owner._state.update { it.copy(appUpdateInfo = result.message) }
            }

            is Result.Success -> {
                owner._state.update {
                    it.copy(
                        appUpdateInfo = owner.application.getString(
                            R.string.settings_update_latest_version
                        )
                    )
                }
            }

            // A Loading result leaves appUpdateInfo as it was.
            Result.Loading -> Unit
        }
    }
}
