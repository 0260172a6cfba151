package app.discovery

import android.content.Context
import app.data.query.ChannelDao
import app.data.query.EpisodeDao
import app.data.query.FavoriteDao
import app.data.query.MovieDao
import app.data.query.PlaybackHistoryDao
import app.data.query.ProviderDao
import app.data.query.SeriesDao
import app.settings.PreferencesRepository
import com.bririro.domain.repository.FavoriteRepository
import okhttp3.OkHttpClient

/** A source of discovery results (the singleton graph binds the composite of the local and remote ones). */
interface DiscoveryBackend

/** The client that talks to a discovery backend. */
interface DiscoveryClient

/** Discovery over what is stored on the device. */
class LocalDiscoveryBackend(val preferencesRepository: PreferencesRepository) : DiscoveryBackend

/** Discovery over the remote service. */
class RemoteDiscoveryBackend(val preferencesRepository: PreferencesRepository) : DiscoveryBackend

/** The local and the remote backends together. */
class CompositeDiscoveryBackend(
    val local: LocalDiscoveryBackend,
    val remote: RemoteDiscoveryBackend,
) : DiscoveryBackend

/** The discovery client over HTTP. */
class HttpDiscoveryClient(val okHttpClient: OkHttpClient, val backend: DiscoveryBackend) : DiscoveryClient {
    companion object
}

/** The discovery service of the singleton graph: its backend, client, HTTP client and settings. */
class DiscoveryService(
    val backend: DiscoveryBackend,
    val client: DiscoveryClient,
    val okHttpClient: OkHttpClient,
    val preferencesRepository: PreferencesRepository,
    val context: Context,
)

/** The discovery service's HTTP API. */
class DiscoveryApi(val okHttpClient: OkHttpClient) {
    companion object
}

/** The index of the library (providers, channels, movies, series, favourites and history) that discovery reads. */
class ContentIndex(
    val providerDao: ProviderDao,
    val channelDao: ChannelDao,
    val movieDao: MovieDao,
    val seriesDao: SeriesDao,
    val episodeDao: EpisodeDao,
    val favoriteDao: FavoriteDao,
    val playbackHistoryDao: PlaybackHistoryDao,
    val favoriteRepository: FavoriteRepository,
    val preferencesRepository: PreferencesRepository,
    val okHttpClient: OkHttpClient,
) {
    companion object
}
