package app.ui.settings

import com.bririro.data.local.entity.CombinedM3uProfileEntity
import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/** A provider renamed, synced and moved in its combined source from the settings screen's EPG Sources section, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SettingsProvidersFromTheStartTest {
    private val screen = SettingsScreenDriver()

    @Test
    fun aProviderIsRenamedSyncedAndMovedInItsCombinedSource() {
        val panel = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()
        try {
            val panelId = runBlocking {
                screen.database.providerDao().insert(ProviderEntity(name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = panel.baseUrl, username = "demo", password = "demo", epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE))
            }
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
            screen.scrollSectionUntil("Rename Panel")

            // Renamed in its dialog.
            screen.click("Rename Panel")
            screen.waitFor { screen.dialogShown() }
            screen.type("Main panel")
            screen.click("OK")
            screen.waitFor { "Provider renamed" in it && "Rename Main panel" in it }
            assertEquals("Main panel", runBlocking { screen.database.providerDao().getById(panelId) }?.name)

            // Synced (Full) on the panel stand-in.
            screen.click("Main panel")
            screen.waitFor { "Full" in it }
            screen.click("Full")
            screen.scrollSectionToEnd() // the outcome line is under the playlist controls (ProviderControls)
            screen.waitFor { "Provider synced" in it }
            assertTrue(runBlocking { screen.database.channelDao().getChannelsByProvider(panelId).first() }.isNotEmpty())

            // List B moved above List A in the combined source.
            screen.scrollSectionToEnd()
            screen.waitFor { "Both" in it }
            screen.clickAfter("List B", "Up")
            screen.waitFor { "Combined playlist order updated" in it }
            assertEquals(listOf(listB, listA), runBlocking { screen.database.combinedM3uProfileMemberDao().getByProfile(profileId) }.sortedBy { it.priority }.map { it.providerId })
        } finally {
            panel.close()
        }
    }
}
