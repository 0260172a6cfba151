package app.ui.settings

import android.app.Application
import app.auth.DeviceAuthApi
import app.auth.DuckTrackSearcher
import app.auth.DuckTrackSync
import app.auth.FavoritesSyncService
import app.auth.PreferenceUrlSource
import app.auth.ResolvingAuthSource
import app.auth.WatchAuthProvider
import com.bririro.domain.repository.EpgSourceRepository
import app.library.browse.LiveSourceRepositoryImpl
import app.library.browse.PlaybackHistoryRepositoryImpl
import app.library.browse.ProviderRepositoryImpl
import app.library.browse.SeriesRepository
import app.library.browse.SyncMetadataRepository
import app.m3u.M3uParser
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import app.player.SyncController
import com.bririro.data.remote.xtream.RedirectResolver
import app.recording.DirectStreamRecorder
import app.recording.HlsRecorder
import app.recording.RecordingManager
import app.recording.RecordingSourceResolver
import app.recording.RecordingStorageManager
import app.search.RepositorySource
import app.search.SearchInputRepository
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import app.sync.SyncManager
import app.update.AppUpdater
import app.update.GitHubReleaseChecker
import com.bririro.app.di.NetworkModule
import com.bririro.app.managers.BackupManager
import com.bririro.app.managers.ChannelStateStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.domain.NotificationStore
import com.bririro.domain.repository.CategoryRepository
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.usecase.SyncCoordinator
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.OkHttpClient

/**
 * SettingsViewModel with its arguments as ViewModelFactoryProvider (case 23) and ProviderFactory build them, over one
 * database. The content repositories that the settings jobs under test don't reach (no provider is active) answer
 * their flows with nothing.
 */
object SettingsTestGraph {
    private inline fun <reified T> unreached(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (Flow::class.java.isAssignableFrom(method.returnType)) emptyFlow<Any>() else throw UnsupportedOperationException(method.name)
        } as T

    fun settingsViewModel(context: Application, database: BririRoDatabase, settings: ContentSettingsRepository): SettingsViewModel {
        val http = OkHttpClient()
        val json = NetworkModule.provideXtreamJson()
        val crypto = CredentialCryptoImpl(context)
        val stalker = NetworkModule.provideStalkerApiService(http, json)
        val epgSources = object : EpgSourceRepository {}
        val metadata = SyncMetadataRepository(database.syncMetadataDao())
        val transactions = DatabaseTransactionRunner(database)
        val syncManager = SyncManager(
            context, database.providerDao(), database.channelDao(), database.movieDao(), database.seriesDao(), database.programDao(),
            database.categoryDao(), database.catalogSyncDao(), database.tmdbIdentityDao(), stalker, json, M3uParser(),
            unreached<EpgRepository>(), epgSources, http, crypto, metadata, transactions, settings,
        )
        val providers = ProviderRepositoryImpl(
            database.providerDao(), database.channelDao(), database.programDao(), stalker, NetworkModule.provideXtreamApiService(http, json),
            crypto, settings, syncManager, metadata, transactions,
        )
        val channels = unreached<ChannelRepository>()
        val categories = unreached<CategoryRepository>()
        val urls = PlaybackUrlResolver(database.providerDao(), crypto, stalker, settings, RedirectResolver(http))
        val recordings = RecordingManager(
            context, Gson(), database.providerDao(), database.recordingScheduleDao(), database.recordingRunDao(), database.recordingStorageDao(),
            RecordingSourceResolver(http, database.providerDao(), urls), HlsRecorder(http), DirectStreamRecorder(http), RecordingStorageManager(context), settings,
        )
        val backup = BackupManager(
            context, settings, crypto, database.providerDao(), database.favoriteDao(), database.virtualGroupDao(), database.playbackHistoryDao(),
            database.movieDao(), database.episodeDao(), categories, settings, Gson(),
        )
        val auth = ResolvingAuthSource(WatchAuthProvider(settings), PreferenceUrlSource(settings))
        val checker = GitHubReleaseChecker(http)
        return SettingsViewModel(
            context, providers,
            LiveSourceRepositoryImpl(database.combinedM3uProfileDao(), database.combinedM3uProfileMemberDao(), database.providerDao(), channels, settings),
            categories, channels, settings, InternetSpeedTester(context, http),
            backup, recordings, ChannelStateStore(settings), syncManager, metadata, unreached<MovieRepository>(), unreached<SeriesRepository>(),
            PlaybackHistoryRepositoryImpl(database.playbackHistoryDao(), settings, database.movieDao(), database.episodeDao(), transactions),
            SyncController(context, providers, channels, unreached<EpgRepository>()), SyncCoordinator(providers, NotificationStore()),
            epgSources, unreached<EpgRepository>(), checker, AppUpdater(context, checker), SearchInputRepository(RepositorySource()),
            DuckTrackSync(auth, DuckTrackSearcher(http, auth), http, settings, context), DeviceAuthApi(http),
            FavoritesSyncService(
                database.providerDao(), database.channelDao(), database.movieDao(), database.seriesDao(), database.episodeDao(),
                database.favoriteDao(), database.playbackHistoryDao(), unreached<FavoriteRepository>(), settings, http,
            ),
        )
    }
}
