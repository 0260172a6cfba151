@file:JvmName("GuideHeroSectionKt")
package app.guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** What the guide's hero shows: the [program] on air or chosen (none: the channel alone) on [channel]. */
data class GuideHeroData(val channel: Channel, val program: Program?)

/**
 * The guide's hero for [program] on [channel] in the guide [state] (SHELL's DispatchingComposableLambda, kind 7):
 * [GuideRowFactory.ImmersiveGuideHero] with the channel's place among the guide's channels, the programme's end and
 * length, catch-up when the channel offers it and the archive when the programme has ended and can be replayed.
 */
@Composable
fun GuideHeroSection(state: EpgUiState, channel: Channel, program: Program?, modifier: Modifier = Modifier) {
    val time = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val index = state.channels.indexOfFirst { it.id == channel.id }
    GuideRowFactory.ImmersiveGuideHero(
        GuideHeroData(channel, program),
        program?.let { time.format(Date(it.endTime)) }.orEmpty(),
        channel.logoUrl,
        channel.catchUpSupported,
        index + 1,
        state.channels.size,
        program?.let { it.endTime - it.startTime },
        program != null && program.endTime < System.currentTimeMillis() && (program.hasArchive || channel.catchUpSupported),
        modifier,
    )
}
