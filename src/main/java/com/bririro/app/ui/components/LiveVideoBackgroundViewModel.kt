/*
 * Exposes a live-preview player's engine, channel and error flows to the background video UI,
 * along with a holder for one Job and the repository that streams are resolved from.
 */
package com.bririro.app.ui.components

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.livepreview.LivePreviewPlayer
import com.bririro.domain.repository.ChannelRepository

@HiltViewModel
class LiveVideoBackgroundViewModel @Inject constructor(val livePreviewSession: LivePreviewPlayer, val channelRepository: ChannelRepository) : ViewModel() {
  val playbackState = this.livePreviewSession.engineState
  val bannerState = this.livePreviewSession.channelState
  /**
   * The visibility state is the player's error flow under another name.
   */
  val visibilityState = this.livePreviewSession.errorState
  internal var job: Job? = null

  /** Where the background resolves a channel's stream: the channel repository. */
  internal val streamSource: ChannelRepository get() = channelRepository
}
