package app.ui

import android.app.Application
import app.settings.ContentSettingsRepository
import com.bririro.app.di.DatabaseModule
import java.io.File
import org.junit.After
import org.robolectric.RuntimeEnvironment
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * A browse screen's test: the Xtream panel stand-in serving the demo provider's library (started), and the app's
 * database with the settings on it, as the graph builds them; both are closed after each test.
 */
abstract class PanelLibraryFixture {
    protected val app: Application = RuntimeEnvironment.getApplication()
    protected val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()
    protected val database = DatabaseModule.provideDatabase(app)
    protected val settings = ContentSettingsRepository(app, database.channelPreferenceDao(), database.searchHistoryDao())

    @After
    fun stop() {
        server.close()
        database.close()
    }
}
