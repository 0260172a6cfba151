package com.bririro.data.remote.xtream

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The connections each Xtream provider's account has open, as its last sign-in answered (`active_cons`), by
 * provider id: kept by the sync's sign-in step (MaxConnectionsRefreshJob), observed by the multiview.
 */
object XtreamActiveConnections {
    val byProvider = MutableStateFlow<Map<Long, Int>>(emptyMap())

    /** Keeps [activeCons] as [providerId]'s open connections; a missing or non-numeric answer keeps nothing. */
    fun keep(providerId: Long, activeCons: String?) {
        val count = activeCons?.trim()?.toIntOrNull() ?: return
        byProvider.update { it + (providerId to count) }
    }
}
