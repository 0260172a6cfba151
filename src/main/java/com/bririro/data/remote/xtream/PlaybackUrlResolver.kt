package com.bririro.data.remote.xtream

import app.data.query.ProviderDao
import app.settings.PreferencesRepository
import com.bririro.data.remote.stalker.StalkerApiService
import com.bririro.data.security.CredentialCrypto

/**
 * Turns a stored stream URL into the one to open: a panel's redirect (load balancer) is followed
 * through the probe, and a URL the probe can't reach stays as it is.
 */
internal class PlaybackUrlResolver(
    private val providerDao: ProviderDao,
    private val crypto: CredentialCrypto,
    private val stalkerApiService: StalkerApiService,
    private val preferencesRepository: PreferencesRepository,
    private val xtreamHttpProbe: RedirectResolver,
) {
    suspend fun resolve(url: String): String = xtreamHttpProbe.resolveRedirect(url) ?: url
}
