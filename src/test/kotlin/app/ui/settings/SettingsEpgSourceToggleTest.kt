package app.ui.settings

import com.bririro.data.local.entity.EpgSourceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An XMLTV source turned off from its row in the settings' EPG Sources section (the given EpgSourceRowContent and
 * EpgSourceAction), from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsEpgSourceToggleTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun anEpgSourceIsTurnedOffFromItsRow() {
        val sourceId = runBlocking {
            screen.database.epgSourceDao().insert(EpgSourceEntity(name = "My guide", url = "http://127.0.0.1:9/guide.xml"))
        }
        screen.m3uProvider("List A")
        screen.openSettings()
        screen.click("EPG Sources")
        // The row: its name, its URL, then its on/off button's label.
        fun label(texts: List<String>) = texts.getOrNull(texts.indexOf("My guide") + 2)
        screen.waitFor { label(it) == "ON" }
        screen.clickAfter("My guide", "ON")
        screen.waitFor { label(it) == "OFF" }
        assertFalse(runBlocking { screen.database.epgSourceDao().getById(sourceId) }!!.enabled)
    }
}
