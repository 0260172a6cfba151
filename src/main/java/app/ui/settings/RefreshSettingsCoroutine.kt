/*
 * Runs QueryRunner(15) against the programme loader's database through Room's performSuspending,
 * and discards any error it raises.
 */
package app.ui.settings

import androidx.room.util.performSuspending
import app.data.query.ProviderProgrammeLoader
import app.data.query.QueryRunner
import app.library.browse.StreamSearchDao
import com.bririro.app.ui.screens.settings.SettingsViewModel

internal suspend fun RefreshSettingsCoroutine(viewModel: SettingsViewModel) {
    // Any failure of the write is ignored.
    runCatching {
        // The casts sit inside runCatching, so a repository or dao of another type is ignored as
        // well.
        performSuspending(((viewModel.epgRepository as StreamSearchDao).dao as ProviderProgrammeLoader).database, false, true, QueryRunner(15))
    }
}
