/*
 * Holds a channel list together with a set of favorite channel ids.
 */
package app.guide

import com.bririro.domain.model.Channel

data class GuideChannelSelection(
    val channels: List<Channel>,
    val favoriteChannelIds: Set<Long>
)
