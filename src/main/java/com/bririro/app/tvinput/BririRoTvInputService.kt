/*
 * Android TV input service that creates a FeedSource for each session and holds a Hilt-injected
 * channel repository and preferences.
 */
package com.bririro.app.tvinput

import android.media.tv.TvInputService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.player.FeedSource
import app.settings.PreferencesRepository
import com.bririro.domain.repository.ChannelRepository

@AndroidEntryPoint
class BririRoTvInputService : HiltTvInputServiceBase() {

    @Inject
    lateinit var channelRepository: ChannelRepository

    @Inject
    lateinit var preferences: PreferencesRepository

    override fun onCreateSession(inputId: String): TvInputService.Session {
        // The input id is not used, so every input id gets the same kind of session built from
        // this service.
        return FeedSource(this, this)
    }

    private companion object
}
