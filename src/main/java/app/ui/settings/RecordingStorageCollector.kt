package app.ui.settings

import app.data.query.SeriesCompanion
import app.sync.SyncStateCollector
import com.bririro.app.ui.screens.settings.SettingsViewModel
import app.data.query.QueryFlows

/**
 * Keeps the settings state in sync with recording storage rows for as long as collect is
 * suspended.
 */
class RecordingStorageCollector(val viewModel: SettingsViewModel) {
    suspend fun collect() {
        val recordingManager = viewModel.recordingManager
        val queryRunner = recordingManager.queryRunner
        // Watches the recording_storage table; rows are mapped by the recording manager before reaching the settings state.
        val storageFlow = QueryFlows.observe(queryRunner.database, arrayOf("recording_storage"), SeriesCompanion(20))
        // collect never returns while the flow stays open, so this call should run in its own
        // coroutine.
        storageFlow.collect(SyncStateCollector(SettingsStateCollector(viewModel, 4), 15, recordingManager))
    }
}
