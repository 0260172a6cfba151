package app.auth

import androidx.lifecycle.ViewModelProvider
import app.runUntil
import app.settings.ContentSettingsRepository
import app.ui.settings.AwaitingApprovalState
import app.ui.settings.PairDevice
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.PlaybackHistoryEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.repository.FavoriteRepository
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Media sync from the program's start: the settings' pairing (PairDevice on the graph's SettingsViewModel) through
 * the device-pairing stand-in, then BririRoApp's background library sync: this TV's favourite and watch history
 * reach the media-sync stand-in, and a favourite that another device of the account stored there comes to this TV.
 */
@RunWith(RobolectricTestRunner::class)
class MediaSyncFromTheStartTest {
    private val standIns = MediaSyncStandIns()
    private val mediaSync = standIns.mediaSync
    private val web = OkHttpClient()

    @After
    fun stop() = standIns.close()

    private fun call(request: Request.Builder): String = web.newCall(request.build()).execute().use { it.body!!.string() }

    /** The account's library as the media-sync service holds it (what the account's other devices read). */
    private fun remoteLibrary(token: String) =
        JSONObject(call(Request.Builder().url("${mediaSync.baseUrl()}/api/v1/mediasync/sync").header("Authorization", "Bearer $token"))).getJSONObject("data")

    @Test
    fun pairsThenSyncsFavouritesAndHistoryBothWays() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val graph = (activity.application as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val favorites = graph.favoriteRepositoryProvider.get() as FavoriteRepository

        // Pairing: the code is shown, the user approves it on the pairing site, the account is stored.
        val settings = ViewModelProvider(activity)[SettingsViewModel::class.java]
        thread { runBlocking { PairDevice(settings, this) } }
        assertTrue(runUntil(30_000) { settings.deviceAuthState.value is AwaitingApprovalState })
        val code = (settings.deviceAuthState.value as AwaitingApprovalState).userCode
        standIns.approve(code)
        assertTrue(runUntil(30_000) { settings.uiState.value.isDuckTrackPaired })
        val token = (graph.contentSettingsRepositoryProvider.get() as ContentSettingsRepository).duckTrackPairing.value!!.accessToken

        // Another device of the account has favourited Demo Sports 1 of the same provider account.
        val serverUrl = "http://127.0.0.1:9/panel"
        val key = providerSyncKey(serverUrl, "demo", "")
        call(Request.Builder().url("${mediaSync.baseUrl()}/api/v1/mediasync/sync").header("Authorization", "Bearer $token")
            .put("""{"favorites": [{"provider": "$key", "stream_id": 2001, "content_type": "live", "name": "Demo Sports 1"}], "recents": []}"""
                .toRequestBody("application/json".toMediaType())))

        // On this TV: the provider's channels, Demo News favourited and watched.
        val (providerId, news, sports) = runBlocking {
            val providerId = database.providerDao().insert(ProviderEntity(
                name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = serverUrl, username = "demo", password = "demo",
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
            database.channelDao().insertAll(listOf(1001L to "Demo News", 2001L to "Demo Sports 1").map { (stream, name) ->
                ChannelEntity(streamId = stream, name = name, providerId = providerId, streamUrl = "$serverUrl/live/demo/demo/$stream.ts")
            })
            val ids = database.channelDao().loadChannelIds(providerId).associate { it.remoteId to it.id }
            favorites.addFavorite(providerId, ids.getValue(1001L), ContentType.LIVE, null)
            database.playbackHistoryDao().insert(PlaybackHistoryEntity(contentId = ids.getValue(1001L), contentType = ContentType.LIVE,
                providerId = providerId, title = "Demo News"))
            Triple(providerId, ids.getValue(1001L), ids.getValue(2001L))
        }

        // The background sync (4 s after the last change) sends both and takes the other device's favourite.
        assertTrue("the media-sync service holds this TV's favourite and history", runUntil(60_000) {
            val library = remoteLibrary(token)
            val favs = library.getJSONArray("favorites").toString()
            val recents = library.getJSONArray("recents").toString()
            "\"stream_id\":\"1001\"" in favs && "\"stream_id\":\"2001\"" in favs && "Demo News" in recents
        })
        assertTrue("the other device's favourite is on this TV", runUntil(30_000) {
            runBlocking { favorites.isFavorite(providerId, sports, ContentType.LIVE) && favorites.isFavorite(providerId, news, ContentType.LIVE) }
        })
    }
}
