/*
 * Fills a lazy row with the player's control items in one fixed order, each built from the flags,
 * counts, focus requesters and callbacks passed in. Eleven items are always added and nine more
 * depend on a boolean flag or a count, so the row holds between 11 and 20 items. Every item shares
 * onFocusGained and isFocusedState, and onHoverEnter and lastCropped each reach more than one
 * item.
 */
package app.ui.player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Builds the items of the control row; several items only appear
 * depending on the flags and counts passed in.
 */
internal class ChannelRowContent(
    private val track1: Boolean,
    private val thumbnailsCount: Int,
    private val firstCropped: Boolean,
    private val isSelected: Boolean,
    private val track2: Boolean,
    private val activeEdge: Int,
    private val entryCount: Int,
    private val lastCropped: Boolean,
    private val videoId: Boolean,
    private val focusRequester: FocusRequester,
    private val onFocusGained: () -> Unit,
    private val onHoverEnter: () -> Unit,
    private val onHoverExit: () -> Unit,
    private val isFocusedState: MutableState<Boolean>,
    private val preFocused: Boolean,
    private val onVideoSettlesAction: () -> Unit,
    private val primaryFocusRequester: FocusRequester,
    private val secondaryFocusRequester: FocusRequester,
    private val extraFocusRequester: FocusRequester,
    private val isLive: Boolean,
    private val isPlaying: () -> Unit,
    private val countAction: () -> Unit,
    private val width: Boolean,
    private val showControls: () -> Unit,
    private val dvrStart: () -> Unit,
    private val isCollapsed: Boolean,
    private val onLeftEdge: () -> Unit,
    private val onTogglePlayback: () -> Unit,
    private val onSeekBack15: () -> Unit,
    private val onRestartRequest: () -> Unit,
    private val onBack: () -> Unit,
    private val onEdgeEq0: () -> Unit,
    private val onEdgeEq5: () -> Unit,
    private val onToggleCollapse: () -> Unit,
    private val trailingFocusRequester: FocusRequester,
    private val trailingPairFocusRequester: FocusRequester,
    private val onEdgeEq3: () -> Unit,
    private val onSelectChannel: () -> Unit,
    private val lastAction: () -> Unit,
    private val label: String,
    private val labelAction: () -> Unit
) : (LazyListScope) -> Unit {
    // Items are added with no key, so each item's identity follows its position, and turning a
    // conditional on or off shifts every later item. Example: with track1 false and
    // thumbnailsCount 0, the toggle built from isLive is the fourth item and the toggle built from
    // width is the fifth.
    override fun invoke(lazyRow: LazyListScope) {
        // onHoverEnter also reaches the SharedControlItem further down, while onHoverExit is used
        // only here.
        lazyRow.item(
            content = FocusableControlItem(focusRequester, onFocusGained, onHoverEnter, onHoverExit, isFocusedState, 5)
        )
        lazyRow.item(content = ToggleControlItem(preFocused, onFocusGained, onVideoSettlesAction, isFocusedState, 0))
        lazyRow.item(
            content = LinkedFocusControlItem(primaryFocusRequester, onFocusGained, isFocusedState, secondaryFocusRequester, 1)
        )
        // Added only when track1 is true; extraFocusRequester has no other use in the row.
        if (track1) {
            lazyRow.item(content = FocusTargetControlItem(onFocusGained, isFocusedState, extraFocusRequester, 9))
        }
        lazyRow.item(content = ToggleControlItem(isLive, onFocusGained, isPlaying, isFocusedState, 1))
        // A count of zero or less leaves out the countAction item.
        if (thumbnailsCount > 0) {
            lazyRow.item(content = ActionControlItem(onFocusGained, countAction, isFocusedState, 6))
        }
        lazyRow.item(content = ToggleControlItem(width, onFocusGained, showControls, isFocusedState, 2))
        if (firstCropped) {
            lazyRow.item(content = ActionControlItem(onFocusGained, dvrStart, isFocusedState, 7))
        }
        // isCollapsed only matters when isSelected is true, because it feeds this item alone.
        if (isSelected) {
            lazyRow.item(content = ToggleControlItem(isCollapsed, onFocusGained, onLeftEdge, isFocusedState, 3))
        }
        if (track2) {
            lazyRow.item(content = ActionControlItem(onFocusGained, onTogglePlayback, isFocusedState, 8))
        }
        // Needs activeEdge of at least 2: a value of 0 or 1 leaves out the onSeekBack15 item, and
        // 2 adds it.
        if (activeEdge > 1) {
            lazyRow.item(content = ActionControlItem(onFocusGained, onSeekBack15, isFocusedState, 0))
        }
        // An entryCount of zero or less hides the onRestartRequest item.
        if (entryCount > 0) {
            lazyRow.item(content = ActionControlItem(onFocusGained, onRestartRequest, isFocusedState, 1))
        }
        lazyRow.item(content = ActionControlItem(onFocusGained, onBack, isFocusedState, 2))
        // Inverted test: this item shows only when lastCropped is false, yet lastCropped is still
        // handed to the paired item below in both cases.
        if (!lastCropped) {
            lazyRow.item(content = ActionControlItem(onFocusGained, onEdgeEq0, isFocusedState, 3))
        }
        lazyRow.item(content = SharedControlItem(onFocusGained, onHoverEnter, onEdgeEq5, isFocusedState, 6))
        lazyRow.item(content = ActionControlItem(onFocusGained, onToggleCollapse, isFocusedState, 4))
        // videoId is a flag here; when it is true, the trailing pair of focus requesters gets its
        // own linked item.
        if (videoId) {
            lazyRow.item(
                content = LinkedFocusControlItem(trailingFocusRequester, onFocusGained, isFocusedState, trailingPairFocusRequester, 0)
            )
        }
        // Always added, and its two callbacks, onEdgeEq3 and onSelectChannel, go to this single
        // item.
        lazyRow.item(
            content = PairedActionControlItem(lastCropped, onFocusGained, onEdgeEq3, onSelectChannel, isFocusedState)
        )
        lazyRow.item(content = ActionControlItem(onFocusGained, lastAction, isFocusedState, 5))
        // The last item, always present, and the only one that receives the label text.
        lazyRow.item(content = LabeledControlItem(label, onFocusGained, labelAction, isFocusedState, 2))
    }
}
