package app.ui.settings

import com.bririro.data.local.entity.EpgSourceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/** An XMLTV source refreshed from the settings screen's EPG Sources section (the given RefreshEpgSource), from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsEpgSourceRefreshTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun anEpgSourceIsRefreshedFromItsRow() {
        val guide = XtreamPanelServer(PanelData.parse(
            """{"accounts":[{"username":"demo","password":"demo"}],
                "live":{"categories":[{"id":"1","name":"All"}],"streams":[{"id":1,"name":"News","category":"1","epg_id":"g.news"}]},
                "guide":[{"channel":"g.news","start":"2026-12-14T06:00:00Z","stop":"2026-12-14T07:00:00Z","title":"Morning News"}]}""",
        )).start()
        try {
            val sourceId = runBlocking {
                screen.database.epgSourceDao().insert(EpgSourceEntity(name = "My guide", url = "${guide.baseUrl}/xmltv.php?username=demo&password=demo"))
            }
            screen.m3uProvider("List A")
            screen.openSettings()
            screen.click("EPG Sources")
            screen.waitFor { "My guide" in it }
            screen.clickAfter("My guide", "Refresh")
            screen.scrollSectionToEnd()
            screen.waitFor { "EPG source refreshed" in it }
            assertTrue(runBlocking { screen.database.epgSourceDao().getById(sourceId) }!!.lastSuccessAt > 0L)
        } finally {
            guide.close()
        }
    }
}
