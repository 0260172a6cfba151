/*
 * Playback state that holds the message of a failed tile load.
 */
package app.multiview

import app.multiview.state.PlaybackState

data class Error(val message: String) : PlaybackState()
