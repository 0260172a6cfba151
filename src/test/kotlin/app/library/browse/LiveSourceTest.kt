package app.library.browse

import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.app.managers.ChannelStateStore
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import app.epg.mapper.toProviderEntity
import com.bririro.domain.model.Provider
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.data.remote.xtream.RedirectResolver
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A combined M3U profile as the live source: its members' categories merged by name, channels by member priority. */
@RunWith(RobolectricTestRunner::class)
class LiveSourceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database: BririRoDatabase = DatabaseModule.provideDatabase(context)
    private val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    private val providers = DatabaseModule.provideProviderDao(database)
    private val okHttp = OkHttpClient()
    private val channels = ChannelRepositoryImpl(
        DatabaseModule.provideChannelDao(database), DatabaseModule.provideCategoryDao(database), DatabaseModule.provideFavoriteDao(database), settings,
        ChannelStateStore(settings),
        PlaybackUrlResolver(providers, CredentialCryptoImpl(context), NetworkModule.provideStalkerApiService(okHttp, NetworkModule.provideXtreamJson()), settings, RedirectResolver(okHttp)),
    )
    private val sources = LiveSourceRepositoryImpl(
        DatabaseModule.provideCombinedM3uProfileDao(database), DatabaseModule.provideCombinedM3uProfileMemberDao(database), providers, channels, settings,
    )

    @After
    fun close() = database.close()

    @Test
    fun aCombinedProfileMergesItsPlaylistsByPriority() = runBlocking {
        val home = providers.insert(Provider(name = "Home", type = ProviderType.M3U).toProviderEntity())
        val backup = providers.insert(Provider(name = "Backup", type = ProviderType.M3U).toProviderEntity())
        DatabaseModule.provideChannelDao(database).insertAll(listOf(
            ChannelEntity(streamId = 1, name = "News", categoryId = 1, categoryName = "News", streamUrl = "http://home/news", providerId = home),
            ChannelEntity(streamId = 2, name = "News", categoryId = 7, categoryName = "news ", streamUrl = "http://backup/news", providerId = backup),
            ChannelEntity(streamId = 3, name = "World", categoryId = 7, categoryName = "news ", streamUrl = "http://backup/world", providerId = backup),
        ))
        val profileId = (sources.createProfile("Both", listOf(backup, home)) as Result.Success).data
        assertTrue(sources.activate(ActiveLiveSource.CombinedM3uSource(profileId)) is Result.Success)
        assertEquals(listOf(backup, home), sources.getActiveLiveSource().first()!!.providerIds)

        sources.updateM3uProfileMemberPriorities(profileId, listOf(home, backup))
        val news = sources.observeCombinedCategories(profileId).first().single()
        assertEquals(2, news.bindings.size)
        assertEquals(listOf("http://home/news", "http://backup/world"), sources.getCategoryChannels(profileId, news, null).first().map { it.streamUrl })

        sources.setPlaylistEnabled(profileId, home, false)
        assertEquals(listOf(backup), sources.getActiveLiveSource().first()!!.providerIds)
        assertTrue(sources.activate(ActiveLiveSource.CombinedM3uSource(999)) is Result.Error)
    }
}
