/*
 * Holds the state for choosing an EPG mapping override for one channel; each field defaults to
 * null, empty or false, so EpgOverrideUiState() is the empty starting state.
 */
package app.guide

import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelEpgMapping
import com.bririro.domain.model.EpgOverrideCandidate

internal data class EpgOverrideUiState(
    @JvmField
    val channel: Channel? = null,
    @JvmField
    val currentMapping: ChannelEpgMapping? = null,
    @JvmField
    val searchQuery: String = "",
    @JvmField
    val candidates: List<EpgOverrideCandidate> = emptyList(),
    @JvmField
    val isLoading: Boolean = false,
    @JvmField
    val isSaving: Boolean = false,
    @JvmField
    val error: String? = null
)
