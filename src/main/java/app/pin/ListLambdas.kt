package app.pin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The fixed items of app/pin's compiled list builders, built once and shared. */
internal object ListLambdas {
    /** The gap between the channel list's buttons and its rows (ChannelListBuilder). */
    val staticItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
}
