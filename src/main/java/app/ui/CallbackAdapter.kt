/*
 * Packs many unrelated one-argument callbacks into a single function type. Each instance fixes a
 * kind code and an owner object at construction, and invoke picks a branch by that code. The
 * branch casts owner and the argument to the types it needs, then returns either Unit or a
 * computed value. The branches cover URL redaction, continue-watching items, player view
 * detaching, navigation state restore, drag scrolling for lazy lists and grids, slider clamping,
 * canvas drawing and text context menu wiring. Nothing is shared between branches beyond what
 * owner holds, and a kind paired with an owner of the wrong type fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.tv.TvInputInfo
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.PlayerViewSlot
import android.view.View
import androidx.media3.ui.PlayerView
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.navigation.internal.NavControllerImpl
import androidx.compose.runtime.collection.MutableVector
import channels.Channel2
import com.bririro.app.tvinput.TvInputSetupActivity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory
import contextmenu.ContextMenuNode
import app.sync2.DatabaseRef
import androidx.compose.foundation.internal.throwIllegalStateException
import app.futures.drawRoundRectWithDefaults
import androidx.compose.ui.graphics.drawscope.DrawScope
import events.Disposable
import events.UiEvent
import app.lambdas.FlingDecayCalculator
import geometry.PointValue
import androidx.compose.foundation.lazy.LazyListPrefetchScope
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import app.channels.CursorAlignment
import app.channels.SliderState
import java.io.IOException
import java.net.URI
import kotlin.math.abs
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy
import lazygrid.LazyItemProvider
import lazylayout.LazyKeyProvider
import lazylayout.LazyLayoutItem
import lazylayout.LazySlotProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.ui.platform.LocalContext
import app.fantasy.ui2.SelectionState
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import app.playback.flow.NavHostProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import kotlin.math.roundToInt
import persistence.DatabaseHolder
import androidx.savedstate.keyOrValueNotFoundError
import app.playback.Media3PlayerEngine
import playerroute.PlaybackRequest
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.savedstate.SavedStateReader
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.Selection.AnchorInfo
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.settings.ErrorState
import app.multiview.ViewModelState
import androidx.compose.foundation.text.contextmenu.modifier.AddTextContextMenuDataComponentsNode
import androidx.compose.foundation.text.contextmenu.modifier.AddTextContextMenuDataComponentsWithContextNode
import androidx.compose.ui.unit.IntSize
import watchnext.ContinueWatchingItem
import watchnext.ContinueWatchingPublisher

/**
 * The same kind must always be paired with an owner of the type its branch casts to. Kinds 0 to 28
 * have their own branches and every other value goes to the default branch.
 */
class CallbackAdapter(val kind: Int, val owner: Any?) : (Any?) -> Any? {
    /**
     * Takes owner before kind and ignores extra, so it builds the same adapter as the primary
     * constructor with the two arguments swapped into place.
     */
    constructor(owner: Any?, kind: Int, extra: Any?) : this(kind, owner)

    /**
     * Most branches cast the argument first, so an argument of the wrong type throws
     * ClassCastException before that branch changes any state.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // The exception is only type-checked and never stored. All that remains is the flag
            // set on owner.
            value as IOException
            (owner as ScoreState).hadIoError = true
            Unit
        }

        1 -> {
            val match = value as MatchResult
            run {
                val url: String = match.value
                // Keeps only scheme, host and path of the matched URL
                runCatching {
                    val uri: URI = URI(url)
                    val scheme: String = uri.scheme ?: "https"
                    val host: String? = uri.host
                    // A URI with no host, such as mailto:x or a relative path, gives the
                    // placeholder. A string URI rejects with an exception also ends at the
                    // placeholder through getOrDefault.
                    if (host == null) "<redacted-url>" else scheme + "://" + host + (uri.path ?: "")
                }.getOrDefault("<redacted-url>")
            }
        }

        2 -> {
            // Builds a ContinueWatchingItem from a playback history record. The publisher in owner
            // supplies the localized subtitle, the poster Uri and the player intent.
            val history = value as PlaybackHistory
            run {
                // The id holds both the content type name and the content id, so the same id under
                // two types stays distinct, as in cw:<type>:42.
                val id: String = "cw:${history.contentType.name}:${history.contentId}"
                val title: String = history.title
                val publisher = owner as ContinueWatchingPublisher
                val subtitle: String = publisher.context.getString(2131756078)
                val imageUrl: Uri? = publisher.posterUri(history.posterUrl)
                val streamUrl: String = history.streamUrl
                val contentId: Long = history.contentId
                val providerId: Long? = history.providerId
                val typeName: String = history.contentType.name
                val posterUrl: String? = history.posterUrl
                // The intent is serialized with Intent.URI_INTENT_SCHEME, so the item carries it
                // as a plain string that Intent.parseUri can read back.
                val intent: String = publisher.playerIntent(PlaybackRequest(streamUrl, history.title, null, contentId, null, providerId, typeName, posterUrl, 260564))
                    .toUri(Intent.URI_INTENT_SCHEME)
                // Gives a whole percentage from 0 to 100. The position is capped at the duration,
                // integer division truncates, and a zero or negative duration gives 0. For
                // example, 90000 of 120000 ms gives 75, 150000 of 120000 gives 100, and a negative
                // position is lifted to 0.
                val progress: Int = (if (history.totalDurationMs > 0L) history.resumePositionMs.coerceAtMost(history.totalDurationMs) * 100L / history.totalDurationMs else 0L).toInt().coerceAtLeast(0)
                val duration: Long = history.totalDurationMs
                val position: Long = history.resumePositionMs
                val type: ContentType = history.contentType
                ContinueWatchingItem(id, title, subtitle, imageUrl, intent, progress, duration, position, type)
            }
        }

        3 -> {
            val point = value as PointValue
            run {
                val calculator = owner as FlingDecayCalculator
                // Passes the packed point to constrain between the calculator's minBound and
                // maxBound, then wraps the packed result in a new PointValue.
                PointValue(calculator.constrain(calculator.minBound, point.packed, calculator.maxBound))
            }
        }

        4 -> {
            // Returns the resolved input id to whoever started the setup activity, as a RESULT_OK
            // extra under TvInputInfo.EXTRA_INPUT_ID. setResult has to come before finish, or no
            // result is delivered.
            val resolvedInputId = value as String
            run {
                (owner as TvInputSetupActivity).setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra(
                            TvInputInfo.EXTRA_INPUT_ID,
                            resolvedInputId
                        )
                )
                (owner as TvInputSetupActivity).finish()
                Unit
            }
        }

        5 -> {
            val renderView = value as View
            run {
                val instance: Media3PlayerEngine = owner as Media3PlayerEngine
                val slot: PlayerViewSlot = instance.playerViewSlot
                // A view that is not a PlayerView makes this branch do nothing.
                val playerView: PlayerView? = renderView as? PlayerView
                // Detaches the player only from a view that is bound or still holds a player
                if (playerView != null && (slot.attachedView === playerView || playerView.player != null)) {
                    playerView.player = null
                    // The slot is cleared only when it pointed at this view. A PlayerView that
                    // still holds a player but is not in the slot is detached without touching the
                    // slot.
                    if (slot.attachedView === playerView) {
                        slot.attachedView = null
                    }
                }
                Unit
            }
        }

        6 -> {
            val size = value as IntSize
            run {
                (owner as MutableFloatState).floatValue = ((size.packedValue and 0xffffffffL).toInt().toFloat())
                Unit
            }
        }

        7 -> {
            // Hands the entry's destination to owner's navigator. The entry comes back unchanged
            // if the navigator returns the same destination. A new entry is built if it returns
            // another destination. The result is null if the entry has no destination or the
            // navigator returns null.
            val backStackEntry = value as NavBackStackEntry
            run {
                val destination: NavDestination? = backStackEntry.destination
                if (destination != null) {
                    val entryImpl: NavBackStackEntryImpl = backStackEntry.impl
                    entryImpl.arguments
                    val navigator = owner as Navigator<*>
                    val navigated: NavDestination? = navigator.navigate(destination)
                    if (navigated != null) {
                        if (navigated == destination) {
                            backStackEntry
                        } else {
                            // The replacement entry is created through the navigator's state, with
                            // the original arguments combined with the new destination's defaults.
                            navigator.navigatorState().createBackStackEntry(navigated, navigated.addInDefaultArgs(entryImpl.arguments))
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }

        8 -> {
            // The event is only type-checked. Any UiEvent disposes every Disposable held in the
            // owner vector.
            value as UiEvent
            run {
                val instance: MutableVector<*> = owner as MutableVector<*>
                val items = instance.content
                var i: Int = 0
                // The loop bound is size, not the length of content, because the backing array can
                // be longer than the number of live elements.
                val s: Int = instance.size
                while (i < s) {
                    (items[i] as Disposable).dispose()
                    i += 1
                }
                Unit
            }
        }

        9 -> {
            val bundle = value as Bundle?
            run {
                // Restores a navigation controller from its saved state
                val navController: NavController = NavHostProvider.createNavController(owner as Context)
                // With a null bundle, the controller is returned as created and nothing is
                // restored.
                if (bundle != null) {
                    // The class loader is set before any nested saved state is read, so parcelable
                    // values inside the bundle can be unmarshalled.
                    bundle.classLoader = navController.context.classLoader
                }
                val impl: NavControllerImpl = navController.impl
                if (bundle != null) {
                    // Navigator and back stack states are only stored on impl here. Nothing in
                    // this branch applies them.
                    impl.navigatorStateToRestore =
                        if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                            SavedStateReader(bundle).getSavedState("android-support-nav:controller:navigatorState")
                        else null
                    impl.backStackToRestore =
                        if (bundle.containsKey("android-support-nav:controller:backStack"))
                            SavedStateReader(bundle).getSavedStateList("android-support-nav:controller:backStack").toTypedArray()
                        else null
                    val backStackStates = impl.backStackStates
                    // The map is cleared even when the bundle holds no saved states, so restored
                    // entries never mix with earlier ones.
                    backStackStates.clear()
                    // Destination ids and back stack ids are paired by position, and both keys
                    // must be present. An empty id is stored as null: destIds [3, 7] with ids [a,
                    // ""] maps 3 to a and 7 to null. An ids list shorter than destIds throws
                    // IndexOutOfBoundsException.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                        && bundle.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val destIds: IntArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: keyOrValueNotFoundError("android-support-nav:controller:backStackDestIds")
                        val ids: List<String?> = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: keyOrValueNotFoundError("android-support-nav:controller:backStackIds")
                        var index: Int = 0
                        for (destId in destIds) {
                            impl.backStackMap[destId] = if (ids[index] != "") ids[index] else null
                            index += 1
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds: List<String> = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: keyOrValueNotFoundError("android-support-nav:controller:backStackStates")
                        // Each listed state id is looked up under its own prefixed key, and ids
                        // with no such key are skipped. Each saved list becomes an ArrayDeque of
                        // NavBackStackEntryState in saved order.
                        for (stateId in stateIds) {
                            val key: String = "android-support-nav:controller:backStackStates:" + stateId
                            if (bundle.containsKey(key)) {
                                val savedEntries = SavedStateReader(bundle).getSavedStateList("android-support-nav:controller:backStackStates:" + stateId)
                                val entries = ArrayDeque<NavBackStackEntryState>(savedEntries.size)
                                for (savedEntry in savedEntries) {
                                    entries.addLast(NavBackStackEntryState(savedEntry))
                                }
                                backStackStates[stateId] = entries
                            }
                        }
                    }
                }
                if (bundle != null) {
                    // Reading the flag with both defaults separates a stored false from a missing
                    // key. A missing key reads false and then true, which yields null.
                    val handled: Boolean = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // null when the key is absent from the bundle
                    val restoredHandled: Boolean? =
                        if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else handled
                    // A missing key and a stored false both leave deepLinkHandled false.
                    navController.deepLinkHandled = restoredHandled ?: false
                }
                navController
            }
        }

        10 -> {
            val index = value as Int
            run {
                (owner as PagerState).itemFor(index, (owner as PagerState).itemSource)
            }
        }

        11 -> {
            // Applies a drag to the list and returns the amount consumed, negated back to the
            // caller's sign. A drag toward a direction the list cannot scroll returns 0 without
            // changing state.
            val velocity = value as Float
            run {
                var delta: Float = -velocity
                val state = owner as LazyListState
                var consumed: Float = 0f
                // A negative delta needs canScrollForward and a positive one needs
                // canScrollBackward. A zero delta passes and is consumed as 0.
                if ((!(delta < 0f) || state.canScrollForward) && (!(delta > 0f) || state.canScrollBackward)) {
                    // Pending scroll above half a pixel at entry throws IllegalStateException.
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        throwIllegalStateException("entered drag with non-zero pending scroll")
                    }
                    state.executeRequestsInHighPriorityMode = true
                    // A pending scroll of half a pixel or less is not applied. It stays in
                    // scrollToBeConsumed, and the whole delta still counts as consumed.
                    state.scrollToBeConsumed += delta
                    if (abs(state.scrollToBeConsumed) > 0.5f) {
                        val pending: Float = state.scrollToBeConsumed
                        // Math.round rounds halves up: 2.5 becomes 3 and -2.5 becomes -2.
                        val rounded: Int = Math.round(pending)
                        // Tries to shift the current measure result by the rounded amount without
                        // remeasuring. A null result means this fast path is not possible.
                        var scrolled: LazyListMeasureResult? =
                            (state.layoutInfoState.value as LazyListMeasureResult).copyWithScrollDeltaWithoutRemeasure(rounded, !state.hasLookaheadOccurred)
                        if (scrolled != null) {
                            val approach: LazyListMeasureResult? = state.approachLayoutInfo
                            // When an approach layout exists, it must shift too. If it cannot, the
                            // fast path is dropped for both, so the two results never diverge.
                            if (approach != null) {
                                val approachScrolled: LazyListMeasureResult? = approach.copyWithScrollDeltaWithoutRemeasure(rounded, true)
                                if (approachScrolled != null) {
                                    state.approachLayoutInfo = approachScrolled
                                } else {
                                    scrolled = null
                                }
                            }
                        }
                        val gestureState: LazyListPrefetchScope = state.prefetchScope
                        val animator: LazyListPrefetchStrategy = state.prefetchStrategy
                        if (scrolled != null) {
                            state.applyMeasureResult(scrolled, state.hasLookaheadOccurred, true)
                            state.placementScopeInvalidator.invalidateScope()
                            // scrollDelta is the amount actually applied: pending minus whatever
                            // still sits in scrollToBeConsumed. This amount is passed to
                            // prefetching.
                            val scrollDelta: Float = pending - state.scrollToBeConsumed
                            if (state.prefetchingEnabled) {
                                animator.onScroll(gestureState, scrollDelta, scrolled)
                            }
                        } else {
                            // Without the fast path, a full remeasure is forced if a remeasurement
                            // is attached. Prefetching then sees the fresh layoutInfo.
                            state.remeasurement?.forceRemeasure()
                            val scrollDelta: Float = pending - state.scrollToBeConsumed
                            val layoutInfo: LazyListLayoutInfo = state.layoutInfo
                            if (state.prefetchingEnabled) {
                                animator.onScroll(gestureState, scrollDelta, layoutInfo)
                            }
                        }
                    }
                    // A leftover above half a pixel is the part the list could not absorb, so it
                    // is removed from delta and discarded. For example, delta -10 with -3 left
                    // over consumes -7, and the branch returns 7.
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        delta -= state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                    }
                    consumed = delta
                }
                -consumed
            }
        }

        12 -> {
            val sizes = value as List<*>
            run {
                // The first two list elements become the first two constructor arguments, and
                // owner becomes the prefetch strategy. A list with fewer than two elements throws
                // IndexOutOfBoundsException.
                LazyListState((sizes[0] as Number).toInt(), (sizes[1] as Number).toInt(), (owner as LazyListPrefetchStrategy))
            }
        }

        13 -> {
            val index = value as Int
            run {
                (owner as LazyItemProvider).itemAt(index)
            }
        }

        14 -> {
            // The grid counterpart of the list drag branch, with the same direction checks,
            // half-pixel threshold and leftover handling. Unlike the list branch, it does not set
            // executeRequestsInHighPriorityMode.
            val velocity = value as Float
            run {
                var delta: Float = -velocity
                val state = owner as LazyGridState
                var consumed: Float = 0f
                if ((!(delta < 0f) || state.canScrollForward) && (!(delta > 0f) || state.canScrollBackward)) {
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        throwIllegalStateException("entered drag with non-zero pending scroll")
                    }
                    state.scrollToBeConsumed += delta
                    if (abs(state.scrollToBeConsumed) > 0.5f) {
                        val pending: Float = state.scrollToBeConsumed
                        // Rounding goes through roundToInt here, not Math.round.
                        val rounded: Int = pending.roundToInt()
                        var scrolled: LazyGridMeasureResult? =
                            (state.layoutInfoState.value as LazyGridMeasureResult).copyWithScrollDeltaWithoutRemeasure(rounded, !state.hasLookaheadOccurred)
                        if (scrolled != null) {
                            val approach: LazyGridMeasureResult? = state.approachLayoutInfo
                            // As in the list branch, a failed approach shift forces the remeasure
                            // path.
                            if (approach != null) {
                                val approachScrolled: LazyGridMeasureResult? = approach.copyWithScrollDeltaWithoutRemeasure(rounded, true)
                                if (approachScrolled != null) {
                                    state.approachLayoutInfo = approachScrolled
                                } else {
                                    scrolled = null
                                }
                            }
                        }
                        val gestureState: androidx.compose.foundation.lazy.grid.LazyGridPrefetchScope = state.prefetchScope
                        val animator: LazyGridPrefetchStrategy = state.prefetchStrategy
                        if (scrolled != null) {
                            state.applyMeasureResult(scrolled, state.hasLookaheadOccurred, true)
                            state.placementScopeInvalidator.invalidateScope()
                            val scrollDelta: Float = pending - state.scrollToBeConsumed
                            if (state.prefetchingEnabled) {
                                animator.onScroll(gestureState, scrollDelta, scrolled)
                            }
                        } else {
                            state.remeasurement?.forceRemeasure()
                            val scrollDelta: Float = pending - state.scrollToBeConsumed
                            val layoutInfo: androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo = state.layoutInfo
                            if (state.prefetchingEnabled) {
                                animator.onScroll(gestureState, scrollDelta, layoutInfo)
                            }
                        }
                    }
                    if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                        delta -= state.scrollToBeConsumed
                        state.scrollToBeConsumed = 0f
                    }
                    consumed = delta
                }
                -consumed
            }
        }

        15 -> {
            val sizes = value as List<*>
            run {
                // Grid counterpart of branch 12: two positional ints and owner as the prefetch
                // strategy.
                LazyGridState((sizes[0] as Number).toInt(), (sizes[1] as Number).toInt(), (owner as LazyGridPrefetchStrategy))
            }
        }

        16 -> {
            value as DisposableEffectScope
            run {
                // The effect scope is only type-checked. The branch returns a LazyLayoutItem built
                // from code 0 and the slot provider in owner.
                LazyLayoutItem(0, (owner as LazySlotProvider))
            }
        }

        17 -> {
            value as DisposableEffectScope
            run {
                LazyLayoutItem(2, (owner as LazyKeyProvider))
            }
        }

        18 -> {
            run {
                (owner as SaveableStateRegistry?)?.canBeSaved(value) ?: true
            }
        }

        19 -> {
            val number = value as Int
            run {
                (owner as Channel2).push(number)
                Unit
            }
        }

        20 -> {
            val semantics = value as SemanticsPropertyReceiver
            run {
                // Sets SelectionHandleInfoKey to a middle-anchored handle at the offset owner
                // provides, with the final flag set to true.
                semantics.set(SelectionHandleInfoKey, AnchorInfo(CursorAlignment.Cursor,
                    (owner as OffsetProvider).provide(),
                    SelectionHandleAnchor.Middle,
                    true))
                Unit
            }
        }

        21 -> {
            // Moves the slider offset by the requested amount, kept within 0 and maxOffset, and
            // returns the amount actually applied. With offset 80 and max 100, a request of 30
            // moves to 100 and returns 20, and a request of -90 moves to 0 and returns -80.
            val requested = value as Float
            run {
                var delta: Float = requested
                val instance: SliderState = owner as SliderState
                val offset: MutableFloatState = instance.offset
                val target: Float = offset.floatValue + delta
                val maxOffset: MutableFloatState = instance.maxOffset
                // Clamps the new offset to the range 0..maxOffset
                if (target > maxOffset.floatValue) {
                    delta = maxOffset.floatValue - offset.floatValue
                } else if (target < 0f) {
                    delta = -offset.floatValue
                }
                offset.floatValue = offset.floatValue + delta
                delta
            }
        }

        22 -> {
            val db = value as DatabaseRef
            run {
                (owner as DatabaseHolder).database = db
                Unit
            }
        }

        23 -> {
            val scope = value as DrawScope
            run {
                // Compose packs the width as float bits in the high 32 bits of Size.
                val width: Float = Float.fromBits((scope.size.packedValue shr 32).toInt())
                val matrix = owner as SelectionState
                val n: Int = matrix.dimension
                // Leaves a margin of four cells on each side
                val size: Float = width / (8 + n)
                val PADDING: Float = 4f * size
                var r: Int = 0
                while (r < n) {
                    var c: Int = 0
                    while (c < n) {
                        // cells is a row-major array of n times n flags, and only true cells are
                        // drawn.
                        if (matrix.cells[r * n + c]) {
                            val x: Float = (c).toFloat() * size + PADDING
                            val y: Float = (r).toFloat() * size + PADDING
                            // Each square is 0.6 wider and taller than its cell, so adjacent
                            // filled squares overlap instead of leaving seams.
                            val side: Float = 0.6f + size
                            // Top-left and size are each packed as two float bit patterns, with x
                            // or width high and y or height low, the same layout as Compose Offset
                            // and Size.
                            drawRoundRectWithDefaults(scope, Color.black,
                                (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
                                (side.toRawBits().toLong() shl 32) or (side.toRawBits().toLong() and 0xffffffffL),
                                0f, null, null, 120)
                        }
                        c += 1
                    }
                    r += 1
                }
                Unit
            }
        }

        24 -> {
            val error = value as Throwable?
            run {
                // Publishes an ErrorState only for a non-null error. It then closes the resource
                // only if its lazy value already exists, so no resource is created just to be
                // closed.
                val store = owner as ViewModelState
                if (error != null) {
                    store.stateFlow.publish(ErrorState(error))
                }
                if (store.resource.isInitialized()) {
                    store.resource.value.close()
                }
                Unit
            }
        }

        25 -> {
            val scope = value as DrawScope
            run {
                val canvas: Canvas = scope.drawContext.canvas
                // Both dimensions are truncated to ints, so 100.7 by 50.2 gives bounds of 100 by
                // 50 covering the whole draw area.
                val width: Int = Float.fromBits((scope.size.packedValue shr 32).toInt()).toInt()
                val height: Int = Float.fromBits((scope.size.packedValue and 4294967295L).toInt()).toInt()
                (owner as Drawable).setBounds(0, 0, width, height)
                (owner as Drawable).draw(canvas.nativeCanvas)
                Unit
            }
        }

        26 -> {
            val data = value as TextContextMenuBuilderScope
            run {
                val instance: AddTextContextMenuDataComponentsWithContextNode = owner as AddTextContextMenuDataComponentsWithContextNode
                // Runs owner's builder on the menu scope, with the Context read from LocalContext
                // through the node.
                instance.builder.invoke(data, instance.currentValueOf(LocalContext))
                Unit
            }
        }

        27 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = value as (TextContextMenuBuilderScope) -> Any?
            run {
                // Here the roles of branch 26 are reversed: the argument is the callback, and
                // owner is the scope it runs on. The callback's result is discarded.
                callback.invoke(owner as TextContextMenuBuilderScope)
                Unit
            }
        }

        28 -> {
            // Any node that is not an AddTextContextMenuDataComponentsNode throws
            // IllegalStateException through error. Each matching node's builder is passed to
            // owner, which is another CallbackAdapter, and the branch returns true.
            val node = value as TraversableNode
            run {
                if (!(node is AddTextContextMenuDataComponentsNode)) {
                    error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                val dataNode: AddTextContextMenuDataComponentsNode = node as AddTextContextMenuDataComponentsNode
                (owner as CallbackAdapter)(dataNode.builder)
                true
            }
        }

        else -> {
            // Every kind outside 0 to 28 lands here and wraps the ContextMenuNode in owner in a
            // LazyLayoutItem with code 8.
            value as DisposableEffectScope
            run {
                LazyLayoutItem(8, (owner as ContextMenuNode))
            }
        }
    }
}
