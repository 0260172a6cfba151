package app.player

import android.net.Uri
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import kotlinx.coroutines.flow.MutableStateFlow

/** What the live overlay shows: the channel, its number and the guide's now/next. */
data class ChannelOverlayState(
    val channel: Channel? = null,
    val channelNumber: Int = 0,
    val currentProgram: Program? = null,
    val nextProgram: Program? = null,
    val visible: Boolean = false,
) {
    // Members that LogoUriSuspend calls
    /** The channel logo's address for the overlay, as the last [processUri] took it (null until then). */
    val logoUri = MutableStateFlow<Uri?>(null)

    /** Takes [uri] as the overlay's channel logo (LogoUriSuspend's whole step). */
    fun processUri(uri: Uri) {
        logoUri.value = uri
    }
}
