package app.guide

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

/**
 * The guide list's row name (GuideListContent) for its density: the given guide row takes an [EpgDensity] in the place
 * GuideListContent's `palette` has (EpgChannelRow's 21st value).
 */
typealias EpgSystemPalette = EpgDensity

/**
 * One channel's guide row as GuideListContent's lazy list calls it: the given EpgChannelRow (its 25 values in the same
 * order, [channels] being both the rows listed and those loaded) at [channel]'s place in [channels].
 */
@Composable
fun LazyItemScope.EpgChannelRowContent(
    channel: Channel,
    channels: List<Channel>,
    onLoadMore: () -> Unit,
    selectedId: Long?,
    onChannelClick: (Channel) -> Unit,
    onChannelAction: Function1<*, Unit>,
    onProgramClick: (Any?, Any?, Any?) -> Unit,
    onProgramLongPress: (Channel, Program) -> Unit,
    onRecordToggle: (Any?, Any?, Any?) -> Unit,
    focusRequester: FocusRequester,
    onFocusChanged: (Long) -> Unit,
    programsByChannel: Map<String, List<Program>>,
    watchedIds: Set<String>,
    windowStart: Long,
    windowEnd: Long,
    layoutSpec: State<*>,
    rowHeight: Dp,
    bottomPadding: Dp,
    itemWidth: Dp,
    itemHeight: Dp,
    density: EpgSystemPalette,
    channelFontSize: Dp,
    scrollState: ScrollState,
    expandedProgramKeys: Set<String>,
    pinnedProgramKeys: Set<String>,
) {
    EpgChannelRow(
        channels, channels, onLoadMore, selectedId, onChannelClick, onChannelAction, onProgramClick, onProgramLongPress,
        onRecordToggle, focusRequester, onFocusChanged, programsByChannel, watchedIds, windowStart, windowEnd, layoutSpec,
        rowHeight.value, bottomPadding.value, itemWidth.value, itemHeight.value, density, channelFontSize.value, scrollState,
        expandedProgramKeys, pinnedProgramKeys,
    ).invoke(this, channels.indexOf(channel), currentComposer, 0)
}
