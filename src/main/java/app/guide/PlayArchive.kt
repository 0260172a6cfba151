/*
 * Carries a channel, a program, and the route to return to, as an EpgMarker that asks for the
 * program's archive to be played.
 */
package app.guide

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

data class PlayArchive(
    val channel: Channel,
    val program: Program,
    val returnRoute: String
) : EpgMarker
