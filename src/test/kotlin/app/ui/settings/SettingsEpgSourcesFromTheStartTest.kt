package app.ui.settings

import com.bririro.data.local.entity.EpgSourceEntity
import com.bririro.data.local.entity.ProviderEpgSourceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A provider's guide sources reordered and one taken off from the settings screen's EPG Sources section, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsEpgSourcesFromTheStartTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun aProvidersGuideSourcesAreReorderedAndOneTakenOff() {
        val providerId = screen.m3uProvider("Panel")
        val (guideA, guideB) = runBlocking {
            listOf("Guide A", "Guide B").mapIndexed { priority, name ->
                screen.database.epgSourceDao().insert(EpgSourceEntity(name = name, url = "http://127.0.0.1:9/$priority.xml")).also { id ->
                    screen.database.providerEpgSourceDao().insert(ProviderEpgSourceEntity(providerId = providerId, epgSourceId = id, priority = priority))
                }
            }
        }
        fun order() = runBlocking { screen.database.providerEpgSourceDao().getByProvider(providerId) }.sortedBy { it.priority }.map { it.epgSourceId }
        screen.openSettings()
        screen.click("EPG Sources")
        screen.waitFor { "Guide A (priority: 0)" in it && "Guide B (priority: 1)" in it }

        screen.clickAfter("Guide B (priority: 1)", "Up")
        screen.waitFor { "Guide B (priority: 0)" in it && "Guide A (priority: 1)" in it }
        assertEquals(listOf(guideB, guideA), order())

        // Taken off the provider: the source stays, offered again as a chip.
        screen.clickAfter("Guide A (priority: 1)", "Remove")
        screen.waitFor { "Guide A (priority: 1)" !in it }
        assertEquals(listOf(guideB), order())
        assertEquals(2, runBlocking { screen.database.epgSourceDao().getAll() }.size)
    }
}
