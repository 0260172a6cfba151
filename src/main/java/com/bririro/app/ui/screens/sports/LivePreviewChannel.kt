package com.bririro.app.ui.screens.sports

import app.livepreview.LivePreviewPlayer
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.StateFlow

/** The channel the live preview is on, or null. */
val LivePreviewPlayer.currentChannel: StateFlow<Channel?>
    get() = channelState
