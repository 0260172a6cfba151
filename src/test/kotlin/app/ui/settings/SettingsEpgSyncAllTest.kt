package app.ui.settings

import com.bririro.data.local.entity.EpgSourceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/** Every enabled XMLTV source synced from the settings' EPG Sources section (the given SettingsEpgSyncCoroutine), from
 * the start: a source turned off is left alone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsEpgSyncAllTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun everyEnabledEpgSourceIsSynced() {
        val guide = XtreamPanelServer(PanelData.parse(
            """{"accounts":[{"username":"demo","password":"demo"}],
                "live":{"categories":[{"id":"1","name":"All"}],"streams":[{"id":1,"name":"News","category":"1","epg_id":"g.news"}]},
                "guide":[{"channel":"g.news","start":"2026-12-14T06:00:00Z","stop":"2026-12-14T07:00:00Z","title":"Morning News"}]}""",
        )).start()
        try {
            val url = "${guide.baseUrl}/xmltv.php?username=demo&password=demo"
            val dao = screen.database.epgSourceDao()
            val (on, off) = runBlocking {
                dao.insert(EpgSourceEntity(name = "Guide on", url = url)) to dao.insert(EpgSourceEntity(name = "Guide off", url = url, enabled = false))
            }
            screen.m3uProvider("List A")
            screen.openSettings()
            screen.click("EPG Sources")
            screen.waitFor { "Sync all EPG sources" in it }
            screen.click("Sync all EPG sources")
            screen.waitFor { runBlocking { dao.getById(on) }!!.lastSuccessAt > 0L }
            assertEquals(0L, runBlocking { dao.getById(off) }!!.lastSuccessAt)
        } finally {
            guide.close()
        }
    }
}
