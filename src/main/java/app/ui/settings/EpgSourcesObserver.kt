/*
 * Watches the epg_sources table through a Room flow and reads its rows with RowReader(5). Each
 * emission passes through a MappingCollector to a SettingsFlowCollector bound to the view model,
 * and observe suspends for as long as the flow is collected.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import app.data.query.EpgSourceDaoImpl
import app.data.query.RowReader
import app.preferences.MappingCollector
import app.library.browse.EpgRepositoryImpl

class ContentSettingsManagerRepositoryImpl(
    private val viewModel: SettingsViewModel
) {

    suspend fun observe() {
        val queries = arrayOf("epg_sources")
        val db = (viewModel.epgRepository as EpgRepositoryImpl).cache as EpgSourceDaoImpl
        val sources = androidx.room.coroutines.createFlow(db.database, false, queries, RowReader(5))
        sources.collect(MappingCollector(SettingsFlowCollector(viewModel, 8), 27))
    }
}
