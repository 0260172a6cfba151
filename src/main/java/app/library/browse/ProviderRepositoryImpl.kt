package app.library.browse

import app.command.M3uProviderSetupCommand
import app.command.StalkerProviderSetupCommand
import app.data.query.ChannelDao
import app.data.query.ProgramDao
import app.data.query.ProviderDao
import app.epg.mapper.toProvider
import app.recording.findProviderEntity
import app.recording.toEncryptedEntity
import app.settings.PreferencesRepository
import app.sync.SyncManager
import com.bririro.data.local.TransactionRunner
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.remote.stalker.StalkerApiService
import com.bririro.data.remote.stalker.StalkerDataSource
import com.bririro.data.remote.xtream.XtreamApiService
import com.bririro.data.security.CredentialCrypto
import com.bririro.domain.model.ConnectionUsage
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.model.SyncMetadata
import com.bririro.domain.repository.ProviderRepository
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The saved providers (passwords encrypted at rest, in clear in the domain model), the active one,
 * and the sign-in that adds or edits an Xtream Codes provider.
 */
class ProviderRepositoryImpl(
    private val providerDao: ProviderDao,
    private val channelDao: ChannelDao,
    private val programDao: ProgramDao,
    private val stalkerApiService: StalkerApiService,
    private val xtreamApiService: XtreamApiService,
    private val crypto: CredentialCrypto,
    private val preferencesRepository: PreferencesRepository,
    private val syncManager: SyncManager,
    private val syncMetadataRepository: SyncMetadataRepository,
    private val transactionRunner: TransactionRunner,
) : ProviderRepository, ProviderCheckRepository {
    private val syncScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The guide store of the providers' own programmes, on the programmes' database. */
    override val programSource: app.data.query.ProviderProgrammeLoader? by lazy {
        (programDao as? app.data.query.ProgramDaoImpl)?.let { app.data.query.GuideDaoImpl(it.database) }
    }

    /** The provider's synced content, as the settings' ClearPlaylistsJob clears it. */
    internal val contentCache = app.ui.settings.ProviderContentCache(syncManager::clearProviderContent)

    private fun ProviderEntity.toDomain(): Provider = toProvider().let { it.copy(password = crypto.decryptIfNeeded(it.password)) }

    override fun getProviders(): Flow<List<Provider>> = providerDao.getProvidersFlow().map { list -> list.map { it.toDomain() } }

    override fun getActiveProvider(): Flow<Provider?> = providerDao.getActiveProviderFlow().map { it?.toDomain() }

    fun providerFlow(): ProviderFlow = ProviderFlow(getActiveProvider())

    fun observe(): Flow<Provider?> = getActiveProvider()

    override fun observeProvider(providerId: Long): Flow<Provider?> =
        getProviders().map { list -> list.firstOrNull { it.id == providerId } }

    override suspend fun getProvider(providerId: Long): Provider? = providerDao.getById(providerId)?.toDomain()

    override suspend fun getActiveProviderId(): Long? = providerDao.getActive()?.id

    override suspend fun setActiveProvider(providerId: Long) {
        transactionRunner {
            providerDao.deactivateAll()
            providerDao.activate(providerId)
        }
    }

    override suspend fun updateProvider(provider: Provider): Result<Unit> = try {
        providerDao.update(provider.toEncryptedEntity(crypto))
        Result.success(Unit)
    } catch (e: Exception) {
        Result.error(e.message ?: "Failed to save the provider", e)
    }

    /**
     * Signs in to the Xtream Codes server with the credentials (a blank password keeps the stored
     * one when editing), then saves the provider with the account's limits and makes it the active
     * one; its catalogue then syncs in the background. A refused sign-in changes nothing.
     */
    override suspend fun validateAndUpdateProvider(
        serverUrl: String,
        username: String,
        password: String,
        providerName: String,
        xtreamFastSyncEnabled: Boolean,
        epgSyncMode: ProviderEpgSyncMode,
        stalkerMacAddress: String?,
        existingProviderId: Long?,
    ): Result<Provider> = try {
        val server = serverUrl.trim().trimEnd('/')
        val existing = existingProviderId?.let { providerDao.getById(it) }
            ?: providerDao.getAll().findProviderEntity(server, username.trim(), stalkerMacAddress)
        val secret = password.ifEmpty { existing?.let { crypto.decryptIfNeeded(it.password) }.orEmpty() }
        val api = xtreamApiService.create(server, username.trim(), secret, existing?.id ?: 0L)
        when (val auth = api.authenticate()) {
            is Result.Success -> {
                val info = auth.data.userInfo
                if (info.auth != 1) {
                    Result.error(info.message?.takeIf { it.isNotBlank() } ?: "The server refused the username or password.")
                } else {
                    val expiry = info.expDate?.toLongOrNull()?.times(1000)
                    val provider = (existing?.toDomain() ?: Provider(type = ProviderType.XTREAM_CODES)).copy(
                        name = providerName.trim().ifBlank { existing?.name ?: server.substringAfter("://") },
                        serverUrl = server,
                        username = username.trim(),
                        password = secret,
                        stalkerMacAddress = stalkerMacAddress.orEmpty(),
                        maxConnections = info.maxConnections?.toIntOrNull() ?: 1,
                        expirationDate = expiry,
                        allowedOutputFormats = info.allowedOutputFormats,
                        xtreamFastSyncEnabled = xtreamFastSyncEnabled,
                        epgSyncMode = epgSyncMode,
                        status = if (expiry != null && expiry < System.currentTimeMillis()) ProviderStatus.EXPIRED else ProviderStatus.ACTIVE,
                    )
                    val id = transactionRunner {
                        val id = if (existing != null) {
                            providerDao.update(provider.toEncryptedEntity(crypto)); existing.id
                        } else {
                            providerDao.insert(provider.copy(id = 0L).toEncryptedEntity(crypto))
                        }
                        providerDao.deactivateAll()
                        providerDao.activate(id)
                        id
                    }
                    syncScope.launch { syncManager.syncProvider(id, force = true) }
                    Result.success(provider.copy(id = id, isActive = true))
                }
            }
            is Result.Error -> Result.error(auth.message, auth.exception)
            Result.Loading -> Result.error("The server did not answer.")
        }
    } catch (e: Exception) {
        Result.error(e.message ?: "Sign-in failed", e)
    }

    /**
     * Saves a new provider of any type (an M3U playlist or a Stalker portal from the setup screen;
     * the one being edited, a playlist of the same address, or a portal of the same server, user and
     * MAC is updated instead), makes it active and syncs it in the background.
     */
    suspend fun addProvider(provider: Provider): Result<Provider> = try {
        val saved = providerDao.getAll()
        // A playlist is the same one by its address (it has no server or user).
        val existing = saved.firstOrNull { provider.id != 0L && it.id == provider.id }
            ?: if (provider.type == ProviderType.M3U) saved.firstOrNull { it.type == ProviderType.M3U && it.m3uUrl == provider.m3uUrl }
            else saved.findProviderEntity(provider.serverUrl, provider.username, provider.stalkerMacAddress)
        val id = transactionRunner {
            val id = if (existing != null) {
                providerDao.update(provider.copy(id = existing.id).toEncryptedEntity(crypto)); existing.id
            } else {
                providerDao.insert(provider.copy(id = 0L).toEncryptedEntity(crypto))
            }
            providerDao.deactivateAll()
            providerDao.activate(id)
            id
        }
        syncScope.launch { syncManager.syncProvider(id, force = true) }
        Result.success(provider.copy(id = id, isActive = true))
    } catch (e: Exception) {
        Result.error(e.message ?: "Failed to save the provider", e)
    }

    /** The setup screen's M3U playlist (an address or an imported file://): one that does not answer is refused with the reason, else it is saved as the active provider. */
    suspend fun addM3uProvider(command: M3uProviderSetupCommand): Result<Provider> {
        val existing = command.existingProviderId?.let { providerDao.getById(it) }?.toDomain()
        syncManager.playlistProblem(command.url.trim())?.let { problem ->
            return Result.error(if (problem == "HTTP 401" || problem == "HTTP 403") "The playlist refused access ($problem): check the address's username and password." else "The playlist could not be loaded: $problem")
        }
        return addProvider(
            (existing ?: Provider(type = ProviderType.M3U)).copy(
                name = command.name.trim().ifBlank { "M3U" }, m3uUrl = command.url.trim(), epgSyncMode = command.epgSyncMode,
                m3uVodClassificationEnabled = command.m3uVodClassificationEnabled, status = ProviderStatus.ACTIVE,
            ),
        )
    }

    /**
     * The setup screen's Stalker portal: the portal must know the MAC (handshake and box profile)
     * before it is saved as the active provider; a refused sign-in saves nothing.
     */
    suspend fun addStalkerProvider(command: StalkerProviderSetupCommand): Result<Provider> {
        val existing = command.existingProviderId?.let { providerDao.getById(it) }?.toDomain()
        val portal = command.portalUrl.trim().trimEnd('/')
        val mac = command.macAddress.trim().uppercase(Locale.ROOT)
        val provider = (existing ?: Provider(type = ProviderType.STALKER_PORTAL)).copy(
            name = command.name.trim().ifBlank { portal.substringAfter("://") }, serverUrl = portal, stalkerMacAddress = mac,
            stalkerDeviceProfile = command.deviceProfile, stalkerDeviceTimezone = command.timezone, stalkerDeviceLocale = command.locale,
            epgSyncMode = command.epgSyncMode, status = ProviderStatus.ACTIVE,
        )
        val signIn = StalkerDataSource(provider.id, stalkerApiService, portal, mac, command.deviceProfile, command.timezone, command.locale).authenticate()
        if (signIn is Result.Error) return Result.error("The portal refused the MAC address: ${signIn.message}", signIn.exception)
        return addProvider(provider)
    }

    /** Syncs the provider's library and guide again now (the given resume frame ProviderRefreshContinuation2's name). */
    suspend fun refreshProvider(providerId: Long): Result<Unit> = syncManager.syncProvider(providerId, force = true)

    /** Syncs the provider now: every section again when [force], else only what is due (the settings' provider rows). */
    suspend fun syncNow(providerId: Long, force: Boolean): Result<Unit> = syncManager.syncProvider(providerId, force = force)

    /** The Xtream sign-in and save under the name the given resume frame ProviderSyncContinuation5 calls. */
    suspend fun checkProvider(
        serverUrl: String, username: String, password: String, providerName: String, xtreamFastSyncEnabled: Boolean,
        epgSyncMode: ProviderEpgSyncMode, stalkerMacAddress: String?, existingProviderId: Long?,
    ): Result<Provider> = validateAndUpdateProvider(serverUrl, username, password, providerName, xtreamFastSyncEnabled, epgSyncMode, stalkerMacAddress, existingProviderId)

    /**
     * A Stalker portal signed in and saved (the given resume frame ProviderSyncContinuation4's name): the setup
     * command's values, and [onResult], when given, told the outcome.
     */
    suspend fun syncProvider(
        portalUrl: String, macAddress: String, name: String, deviceProfile: String, timezone: String, locale: String,
        epgSyncMode: ProviderEpgSyncMode, existingProviderId: Long?, onResult: ((Result<Provider>) -> Unit)?,
    ): Result<Provider> =
        addStalkerProvider(StalkerProviderSetupCommand(portalUrl, macAddress, name, deviceProfile, timezone, locale, epgSyncMode, existingProviderId))
            .also { onResult?.invoke(it) }

    /** The provider's catalogue synced now (the given resume frame ChannelCatalogContinuation's name). */
    suspend fun loadCatalog(providerId: Long): Result<Unit> = refreshProvider(providerId)

    /**
     * A sync tried up to [maxAttempts] times, waiting [initialDelayMs] after the first failure and twice as long
     * after each next one, at most [maxDelayMs] (ProviderSyncContinuationB).
     */
    suspend fun syncProviderWithRetries(providerId: Long, maxAttempts: Long, initialDelayMs: Long, maxDelayMs: Long): Result<Unit> {
        var wait = initialDelayMs
        var attempt = 1L
        while (true) {
            val result = refreshProvider(providerId)
            if (result !is Result.Error || attempt >= maxAttempts) return result
            kotlinx.coroutines.delay(wait)
            wait = (wait * 2).coerceAtMost(maxDelayMs)
            attempt++
        }
    }

    override suspend fun check(provider: Provider?): Result<Unit> = refresh(provider ?: getActiveProvider().first())

    override suspend fun refresh(provider: Provider?): Result<Unit> =
        if (provider == null) Result.error("No provider to refresh") else refreshProvider(provider.id)

    override suspend fun recordSync(providerId: Long, syncedAt: Long) = providerDao.updateLastSyncedAt(providerId, syncedAt)

    override suspend fun getSyncMetadata(providerId: Long): SyncMetadata? = syncMetadataRepository.getSyncMetadata(providerId)

    /** The provider's database (the guide DAO's). */
    private val database: com.bririro.data.local.BririRoDatabase?
        get() = (programDao as? app.data.query.ProgramDaoImpl)?.database as? com.bririro.data.local.BririRoDatabase

    /** A panel series' episodes from its get_series_info answer, as episode rows of the series' row [seriesId]. */
    override suspend fun loadSeriesDetails(providerId: Long, seriesId: Long, remoteId: Long, limit: Int, api: Any?): Result<List<Any>> {
        val client = api as? com.bririro.data.remote.xtream.XtreamApiClient ?: return Result.error("Not a panel")
        val info = when (val read = client.fetchStream(remoteId)) {
            is Result.Success -> read.data
            is Result.Error -> return Result.error(read.message)
            Result.Loading -> return Result.error("Not loaded")
        }
        val isAdult = database?.seriesDao()?.getById(seriesId)?.isAdult ?: false
        val rows = xtreamEpisodeRows(info, client.serverUrl, client.username, client.password, seriesId, providerId, isAdult)
        return Result.success(if (limit > 0) rows.take(limit) else rows)
    }

    override suspend fun saveSeriesDetails(providerId: Long, details: List<Any>) {
        val episodes = details.filterIsInstance<com.bririro.data.local.entity.EpisodeEntity>().filter { it.providerId == providerId }
        if (episodes.isNotEmpty()) database?.episodeDao()?.insertAll(episodes)
    }

    /** The provider's connection limit; playback takes one. */
    override suspend fun connectionUsage(providerId: Long): ConnectionUsage =
        ConnectionUsage(currentConnections = 1, maxConnections = maxOf(providerDao.getById(providerId)?.maxConnections ?: 1, 1))

    /**
     * The catch-up addresses of a programme on an Xtream channel with archive: the path form and the
     * timeshift.php form, both with the start in the server's UTC "yyyy-MM-dd:HH-mm" and the length in minutes.
     */
    override suspend fun getCatchUpUrl(providerId: Long, channelId: Long, startSeconds: Long, endSeconds: Long): List<String> {
        val provider = getProvider(providerId) ?: return emptyList()
        val channel = channelDao.getById(channelId) ?: return emptyList()
        if (provider.type != ProviderType.XTREAM_CODES || !channel.catchUpSupported) return emptyList()
        val start = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(startSeconds * 1000))
        val minutes = ((endSeconds - startSeconds + 59) / 60).coerceAtLeast(1)
        val base = provider.serverUrl.trimEnd('/')
        return listOf(
            "$base/timeshift/${urlPart(provider.username)}/${urlPart(provider.password)}/$minutes/$start/${channel.streamId}.ts",
            "$base/streaming/timeshift.php?username=${urlPart(provider.username)}&password=${urlPart(provider.password)}&stream=${channel.streamId}&start=$start&duration=$minutes",
        )
    }

    /** A credential percent-encoded for a catch-up address's path segment or query value. */
    private fun urlPart(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    /** The active provider as the given FlowMapper takes it (HomeLaunchCollector). */
    override fun observeActiveProvider(): ProviderFlow = ProviderFlow(getActiveProvider())
}
