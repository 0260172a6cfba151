/*
 * Guide action that asks to play a channel, together with the route to return to.
 */
package app.guide

import com.bririro.domain.model.Channel

data class PlayChannel(val channel: Channel, val returnRoute: String) : GuideAction
