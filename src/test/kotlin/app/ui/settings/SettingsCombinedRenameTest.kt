package app.ui.settings

import com.bririro.data.local.entity.CombinedM3uProfileEntity
import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A combined source renamed from the settings screen (its dialog runs the given CombinedProfileAction), from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsCombinedRenameTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun aCombinedSourceIsRenamed() {
        val listA = screen.m3uProvider("List A")
        val profileId = runBlocking {
            screen.database.combinedM3uProfileDao().insert(CombinedM3uProfileEntity(name = "Both")).also { id ->
                screen.database.combinedM3uProfileMemberDao().insert(CombinedM3uProfileMemberEntity(profileId = id, providerId = listA, priority = 0))
            }
        }
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionToEnd()
        screen.waitFor { "Rename Both" in it }
        screen.click("Rename Both")
        screen.waitFor { screen.dialogShown() }
        screen.type("Evening")
        screen.click("OK")
        screen.waitFor { "Rename Evening" in it }
        assertEquals("Evening", runBlocking { screen.database.combinedM3uProfileDao().getById(profileId) }?.name)
    }
}
