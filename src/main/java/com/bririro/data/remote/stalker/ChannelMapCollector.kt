/*
 * Converts each Stalker channel DTO through the data source and forwards only non-null channels to
 * the callback.
 */
package com.bririro.data.remote.stalker

import com.bririro.domain.model.Channel

class ChannelMapCollector(
    private val dataSource: StalkerDataSource,
    private val onChannel: suspend (Channel) -> Unit
) {
    suspend operator fun invoke(dto: StalkerChannelDto) {
        dataSource.toChannel(dto)?.let { onChannel(it) }
    }
}
