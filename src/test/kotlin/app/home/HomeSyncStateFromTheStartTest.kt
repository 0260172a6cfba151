package app.home

import androidx.lifecycle.ViewModelProvider
import app.sync.SyncManager
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.domain.model.SyncState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home follows its provider's sync state (SyncStatusWatcher through the given SyncStateEmitter's kind 1): while
 * the provider syncs the home says so, and when the sync ends it reads the guide of its channels again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeSyncStateFromTheStartTest : HomeFromTheStart() {
    @Test
    fun aFinishedSyncBringsTheGuideOfTheShownChannels() {
        val providerId = start()
        waitFor { texts().any { it.endsWith("Demo World") } }
        val newsId = runBlocking { database.channelDao().getChannelsByProvider(providerId).first() }.first { it.name == "Demo News" }.id
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        waitFor { home.uiState.value.channelPrograms.containsKey(newsId) }
        val now = System.currentTimeMillis()
        runBlocking {
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.1001", title = "Morning Desk", startTime = now - 1_800_000L, endTime = now + 1_800_000L),
            ))
        }
        val sync = graph.channelSyncServiceProvider.get() as SyncManager
        sync.stateMap.value = mapOf(providerId to SyncState.Syncing("channels"))
        waitFor { home.uiState.value.isSyncing }
        sync.stateMap.value = mapOf(providerId to SyncState.Success())
        waitFor { !home.uiState.value.isSyncing && !home.uiState.value.channelPrograms[newsId].isNullOrEmpty() }
        assertEquals(listOf("Morning Desk"), home.uiState.value.channelPrograms.getValue(newsId).map { it.title })
    }
}
