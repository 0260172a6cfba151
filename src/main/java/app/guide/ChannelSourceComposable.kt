package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.domain.model.Channel

/** The guide's channel pieces, as the guide's rows and the player's channel list show them. */
object ChannelSourceComposable {
    /** A channel's marks: a favourite's star and the live badge; the selected channel's marks stand out. */
    @JvmStatic
    @Composable
    fun ChannelToggle(isFavorite: Boolean, isLive: Boolean, isSelected: Boolean) {
        val shade = if (isSelected) AppColors.Snow else AppColors.TextSecondary
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            if (isFavorite) Text("★", color = shade, style = MaterialTheme.typography.labelSmall)
            if (isLive) {
                Text(
                    "LIVE",
                    color = AppColors.Snow,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.background(if (isSelected) AppColors.amber else AppColors.Slate, RoundedCornerShape(4.dp)).padding(horizontal = 4.dp),
                )
            }
        }
    }

    /** Stores [value] in [state] (the guide's toggles' fixed flag). */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
    /** Whether [channel] is locked by parental control (the guide's channel click; see [EpgRenderNode.isChannelLocked]). */
    @JvmStatic
    fun isPlayable(channel: Channel, categoriesById: Map<*, *>, parentalControlLevel: Int): Boolean =
        EpgRenderNode.isChannelLocked(channel, categoriesById, parentalControlLevel)

    /** Whether [channel] is locked by parental control (the guide's archive click). */
    @JvmStatic
    fun isArchiveOnly(channel: Channel, categoriesById: Map<*, *>, parentalControlLevel: Int): Boolean =
        EpgRenderNode.isChannelLocked(channel, categoriesById, parentalControlLevel)

    /** Asks for the PIN before a locked channel plays ([EpgRenderNode.requestPinUnlock]). */
    @JvmStatic
    fun playChannel(pendingAction: MutableState<Any?>, pinError: MutableState<String?>, showPinDialog: MutableState<Boolean>, action: PlayChannel) =
        EpgRenderNode.requestPinUnlock(pendingAction, pinError, showPinDialog, action)

    /** Asks for the PIN before a locked channel's archive plays ([EpgRenderNode.requestPinUnlock]). */
    @JvmStatic
    fun confirmThenRun(pendingAction: MutableState<Any?>, pinError: MutableState<String?>, showPinDialog: MutableState<Boolean>, action: PlayArchive) =
        EpgRenderNode.requestPinUnlock(pendingAction, pinError, showPinDialog, action)

    // guideR2
    /**
     * Whether [category] is the all-channels entry of the category rail (its cell then shows "All" where the others show
     * their count: app/guide/CategoryItem.java); [index] is the rail's position the cell gets, not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isSelectedIndex(category: com.bririro.domain.model.Category, index: Int): Boolean =
        category.id == Long.MIN_VALUE || category.id == -1000000L

    // miscA
    /**
     * A programme's line in its box (ThreeArgComposableRouter, kind 3): the guide's [ProgramDetails] ([time], the
     * channel's name, the title), marked while [isSelected].
     */
    @JvmStatic
    @Composable
    fun channelProgramContent(time: String, channel: Channel, program: com.bririro.domain.model.Program, isSelected: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any {
        ProgramDetails(time, channel, program, isSelected)
        return Unit
    }
}
