/*
 * Holds a channel together with its isGenericLeague flag as one value.
 */
package app.livepreview

import com.bririro.domain.model.Channel

data class PreviewCandidate(
    val channel: Channel,
    val isGenericLeague: Boolean
)
