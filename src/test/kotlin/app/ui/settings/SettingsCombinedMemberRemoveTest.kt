package app.ui.settings

import com.bririro.data.local.entity.CombinedM3uProfileEntity
import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A playlist taken out of its combined source from the settings screen (the given PlaylistRemoveJob), from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsCombinedMemberRemoveTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun aPlaylistIsTakenOutOfItsCombinedSource() {
        val listA = screen.m3uProvider("List A")
        val listB = screen.m3uProvider("List B")
        val profileId = runBlocking {
            screen.database.combinedM3uProfileDao().insert(CombinedM3uProfileEntity(name = "Both")).also { id ->
                screen.database.combinedM3uProfileMemberDao().insert(CombinedM3uProfileMemberEntity(profileId = id, providerId = listA, priority = 0))
                screen.database.combinedM3uProfileMemberDao().insert(CombinedM3uProfileMemberEntity(profileId = id, providerId = listB, priority = 1))
            }
        }
        screen.openSettings()
        screen.click("EPG Sources")
        screen.scrollSectionToEnd()
        screen.waitFor { "Both" in it }
        screen.clickAfter("List B", "Remove")
        screen.waitFor { "Playlist removed from combined source" in it }
        assertEquals(listOf(listA), runBlocking { screen.database.combinedM3uProfileMemberDao().getByProfile(profileId) }.map { it.providerId })
    }
}
