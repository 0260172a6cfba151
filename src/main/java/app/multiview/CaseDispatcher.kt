package app.multiview

import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import com.bririro.domain.model.Channel

/**
 * A channel callback in compiled form, [kind] naming the one it stands for: 18 tunes the sports preview to the channel
 * (SportsLivePreviewViewModel.tunePreview, which the Red Zone's channel load hands its channel to; RedZoneLoadEffect).
 */
class CaseDispatcher(val kind: Int, private val previewModel: SportsLivePreviewViewModel) : (Channel) -> Unit {
    override fun invoke(channel: Channel) = previewModel.tunePreview(channel)
}
