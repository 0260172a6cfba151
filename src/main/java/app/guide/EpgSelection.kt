package app.guide

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

/** The guide's GuideUiState is its EpgUiState (the channels and each channel's programmes by its id). */
typealias GuideUiState = EpgUiState

/**
 * A guide selection: the channel, its programme (the one kept or airing, else its first) and whether
 * no programme was found for it (EpgSelectionAction's mode 0).
 */
data class EpgSelection(
    val channel: Channel,
    val program: Program?,
    val noProgram: Boolean,
)
