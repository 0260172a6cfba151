package com.bririro.data.remote.xtream

import app.data.query.ProviderDao
import app.settings.PreferencesRepository
import com.bririro.data.remote.stalker.StalkerApiService
import com.bririro.data.remote.stalker.StalkerDataSource
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import java.io.IOException
import com.bririro.data.security.CredentialCrypto

/**
 * Turns a stored stream URL into the one to open: a panel's redirect (load balancer) is followed
 * through the probe, and a URL the probe can't reach stays as it is; a Stalker channel's cmd becomes the portal's link.
 */
internal class PlaybackUrlResolver(
    private val providerDao: ProviderDao,
    private val crypto: CredentialCrypto,
    private val stalkerApiService: StalkerApiService,
    private val preferencesRepository: PreferencesRepository,
    private val xtreamHttpProbe: RedirectResolver,
) {
    suspend fun resolve(url: String): String = xtreamHttpProbe.resolveRedirect(url) ?: url

    /**
     * The address a live channel plays from: a Stalker portal's channel holds only its cmd, and plays from the
     * address the portal's create_link hands out for it; other channels as [resolve].
     */
    suspend fun resolveChannel(channel: Channel): String {
        val provider = providerDao.getById(channel.providerId)?.takeIf { it.type == ProviderType.STALKER_PORTAL }
            ?: return resolve(channel.streamUrl)
        val portal = StalkerDataSource(
            provider.id, stalkerApiService, provider.serverUrl, provider.stalkerMacAddress,
            provider.stalkerDeviceProfile, provider.stalkerDeviceTimezone, provider.stalkerDeviceLocale,
        )
        val link = portal.loadStreamUrl(channel.streamUrl, channel.id)
        return (link as? Result.Success)?.data
            ?: throw IOException("The portal gave no address for ${channel.name}: ${(link as? Result.Error)?.message}")
    }
}
