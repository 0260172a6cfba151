package app.epg

import com.bririro.domain.model.Channel

/**
 * The key the guide keys a channel's programmes by (GuideProgramsLoader's): its EPG channel id, or a positive stream
 * id when it has none; null when it has neither.
 */
fun Channel.buildEpgRefreshKey(): String? =
    epgChannelId?.trim()?.takeIf { it.isNotEmpty() } ?: streamId.takeIf { it > 0L }?.toString()
