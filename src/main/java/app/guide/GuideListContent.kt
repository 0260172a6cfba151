/*
 * Fills a lazy list with one guide row per channel. Every row is drawn by EpgChannelRowContent
 * with the row's channel plus the same shared data. That shared data is the full channel list,
 * programs per channel, the window bounds, sizes, palette, selection, favourite and expansion
 * sets, and the click, long-press, record and refresh callbacks. Nothing is computed here, so a
 * row sees exactly the values this object was built with. A new instance is needed for rows to see
 * changed data.
 */
package app.guide

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.Dp
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState

/**
 * Every field is passed unchanged, in this order, to EpgChannelRowContent for each row.
 */
class GuideListContent(
    private val channels: List<Channel>,
    private val onRefresh: () -> Unit,
    private val selectedId: Long?,
    private val onChannelClick: (Channel) -> Unit,
    private val onFavoriteToggle: (String) -> Unit,
    private val onProgramClick: (Any?, Any?, Any?) -> Unit,
    private val onProgramLongPress: (Channel, Program) -> Unit,
    private val onRecordToggle: (Any?, Any?, Any?) -> Unit,
    private val focusRequester: FocusRequester,
    private val onTimeBarClick: (Long) -> Unit,
    private val programsByChannel: Map<String, List<Program>>,
    private val expandedIds: Set<String>,
    private val windowStart: Long,
    private val windowEnd: Long,
    private val listState: State<*>,
    private val channelColumnWidth: Dp,
    private val rowHeight: Dp,
    private val headerHeight: Dp,
    private val programSpacing: Dp,
    private val palette: EpgSystemPalette,
    private val spacing: Dp,
    private val contentPadding: androidx.compose.foundation.ScrollState,
    private val selectedIds: Set<String>,
    private val favoriteIds: Set<String>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are keyed by channel id, so Compose keeps a row's state when channels move. Ids
        // must not repeat within the list, because lazy list keys must be unique.
        scope.items(channels, key = { channel -> channel.id }) { channel ->
            EpgChannelRowContent(
                channel,
                channels,
                onRefresh,
                selectedId,
                onChannelClick,
                onFavoriteToggle,
                onProgramClick,
                onProgramLongPress,
                onRecordToggle,
                focusRequester,
                onTimeBarClick,
                programsByChannel,
                expandedIds,
                windowStart,
                windowEnd,
                listState,
                channelColumnWidth,
                rowHeight,
                headerHeight,
                programSpacing,
                palette,
                spacing,
                contentPadding,
                selectedIds,
                favoriteIds
            )
        }
    }
}
