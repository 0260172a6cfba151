package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType

/**
 * The Long argument is passed as the channel state, with the content type always LIVE.
 */
suspend fun updateChannelState(viewModel: HomeViewModel, channel: Channel, contentType: Long) {
    viewModel.contentRepository.updateChannelState(channel.id, contentType, ContentType.LIVE)
}
