package app.guide

import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelEpgMapping

/**
 * Holds the override screen's state; every field has a default, so an empty instance is the
 * starting state before a channel loads.
 */
internal data class EpgOverrideUiState(
    val channel: Channel? = null,
    val currentMapping: ChannelEpgMapping? = null,
    val searchQuery: String = "",
    val candidates: List<EpgChannelSearchResult> = emptyList(),
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val error: String? = null
)
