package app.epg

import com.bririro.domain.model.Channel

/** The key a channel's programmes are stored under: its guide (EPG) id, trimmed; none when it has no id. */
fun channelEpgKey(channel: Channel): String? = channel.epgChannelId?.trim()?.takeIf { it.isNotEmpty() }
