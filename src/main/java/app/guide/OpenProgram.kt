/*
 * Carries a channel and one of its programs as an EpgMarker that asks for the program to be
 * opened.
 */
package app.guide

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

data class OpenProgram(
    val channel: Channel,
    val program: Program
) : EpgMarker
