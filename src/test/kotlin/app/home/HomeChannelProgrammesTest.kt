package app.home

import androidx.lifecycle.ViewModelProvider
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.data.local.entity.ProgramEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home reads the guide of the channels it shows (the given HomeProgramsLoader): each channel's programmes from an
 * hour ago on, in their order; a channel without any keeps none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeChannelProgrammesTest : HomeFromTheStart() {
    @Test
    fun theShownChannelsGetTheirProgrammes() {
        val now = System.currentTimeMillis()
        val providerId = start { providerId ->
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.1001", title = "Late Bulletin", startTime = now + 1_800_000L, endTime = now + 3_600_000L),
                ProgramEntity(providerId = providerId, channelId = "demo.1001", title = "Morning Desk", startTime = now - 1_800_000L, endTime = now + 1_800_000L),
                ProgramEntity(providerId = providerId, channelId = "demo.1001", title = "Yesterday's News", startTime = now - 86_400_000L, endTime = now - 82_800_000L),
            ))
        }
        waitFor { texts().any { it.endsWith("Demo World") } }
        val channels = runBlocking { database.channelDao().getChannelsByProvider(providerId).first() }.associate { it.name to it.id }
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        // HomeStateLoader lists every shown channel, with no programmes until the guide is read: wait for the read.
        waitFor {
            val lists = home.uiState.value.channelPrograms
            lists.containsKey(channels.getValue("Demo World")) && !lists[channels.getValue("Demo News")].isNullOrEmpty()
        }
        val programmes = home.uiState.value.channelPrograms
        assertEquals(listOf("Morning Desk", "Late Bulletin"), programmes.getValue(channels.getValue("Demo News")).map { it.title })
        assertEquals(emptyList<String>(), programmes.getValue(channels.getValue("Demo World")).map { it.title })
    }
}
