package app.ui.settings

import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/** A provider's own guide loaded again from its row in the settings' Provider EPG list (the given ProviderEpgRow), from
 * the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsProviderEpgRefreshTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun aProvidersGuideIsRefreshedFromItsRow() {
        val panel = XtreamPanelServer(PanelData.parse(
            """{"accounts":[{"username":"demo","password":"demo"}],
                "live":{"categories":[{"id":"1","name":"All"}],"streams":[{"id":1,"name":"News","category":"1","epg_id":"g.news"}]},
                "guide":[{"channel":"g.news","start":"2026-12-14T06:00:00Z","stop":"2026-12-14T07:00:00Z","title":"Morning News"}]}""",
        )).start()
        try {
            val providerId = runBlocking {
                screen.database.providerDao().insert(ProviderEntity(
                    name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = panel.baseUrl, username = "demo", password = "demo",
                    epgSyncMode = ProviderEpgSyncMode.UPFRONT, status = ProviderStatus.ACTIVE, isActive = true,
                ))
            }
            screen.openSettings()
            screen.click("EPG Sources")
            screen.waitFor { "Panel Provider EPG" in it && "Built-in guide (xmltv.php)" in it }
            screen.clickAfter("Panel Provider EPG", "Refresh")
            fun programmes() = runBlocking { screen.database.programDao().getByProvider(providerId) }.map { it.title }
            screen.waitFor { programmes().isNotEmpty() }
            assertEquals(listOf("Morning News"), programmes())
        } finally {
            panel.close()
        }
    }
}
