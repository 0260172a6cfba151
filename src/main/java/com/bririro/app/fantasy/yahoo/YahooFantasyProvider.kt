package com.bririro.app.fantasy.yahoo

import app.sports.redzone.FantasyProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Yahoo Fantasy Sports implementation of [FantasyProvider], backed by [YahooClient]
 * and [YahooSessionStore].
 */
@Singleton
class YahooFantasyProvider @Inject constructor(
    private val client: YahooClient,
    private val sessionStore: YahooSessionStore
) : FantasyProvider {

    /**
     * Fixed name reported through the FantasyProvider interface.
     */
    override val providerName: String = "Yahoo"
    override val isLive: Boolean = true
}
