package app.sports.ui

import app.livepreview.LivePreviewPlayer
import com.bririro.domain.model.Channel
import com.bririro.domain.model.StreamInfo

/** Shows [channel] on the shared preview (the session's start: a channel already playing stays as it is). */
internal fun LivePreviewPlayer.show(channel: Channel, streamInfo: StreamInfo) = start(channel, streamInfo)

/** The session's suspended flag (SportsLivePreviewViewModel clears it as isActive before each tune). */
internal val LivePreviewPlayer.isSuspended: Boolean
    get() = isActive
