package app.util

import com.bririro.domain.model.Channel

/** The key of a channel's programmes in the guide state's programsByChannel: the channel's id, as EpgViewModel keys them. */
fun Channel.groupKey(): Long? = id
