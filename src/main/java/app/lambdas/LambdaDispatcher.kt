/*
 * Runs one of many unrelated callbacks through a single Function1 object. The integer branch fixed
 * at construction selects the logic. The captured receiver and extra, plus the invocation
 * argument, are cast to whatever types that branch expects. The branches cover scroll and drag
 * delta routing, binding an ExoPlayer to a PlayerView, navigation pop-up options, Compose
 * placement, lazy list and grid item setup, link styling and clipping in text, and live channel
 * selection in a player view model. Nothing is kept between calls beyond what the captured objects
 * hold. A branch paired with the wrong argument types fails with ClassCastException at its first
 * cast.
 */
package app.lambdas

import android.graphics.Matrix
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.compose.foundation.gestures.AnchoredDraggableState
import app.ui.compose.CardListItemRenderer
import app.multiview.CategoryTileContent
import com.bririro.app.MainActivity
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import androidx.compose.runtime.internal.composableLambdaInstance
import app.futures.DrawingHelpersKt
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import dvr.DvrVariant
import effects.ContentSlotElement2
import app.playback.Media3PlayerEngine
import engine.PlayerEngineState
import app.playback.PlayerEvent
import app.playback.ResizeMode
import app.guide.EpgOverrideCandidateItem2
import app.guide.EpgOverrideUiState
import favorites.FavoriteMapper2
import app.ui.movies.IndexedItemMapper
import flows.FlowState
import androidx.compose.ui.geometry.Offset
import graphics.GraphicPath
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import handles.HandleEvent
import holders.ContentHolder
import holders.SomeHolder
import holders.SomeHolderB
import app.pin.ListItemLambda
import androidx.compose.foundation.lazy.LazyListScope
import multiview.MultiViewSlot
import androidx.navigation.NavDestination.Companion.hierarchy
import navhost.ListAdapterHolder
import navhost.ListItemKey
import androidx.navigation.NavHostController
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import offsets.SlotBinder
import offsets.SlotState
import offsets.SlotStateB
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.Placeable
import playback.PlaybackActions
import playercontrols.PlayerControls
import registry.ContentHolderB
import registry.ContentHolderC
import androidx.compose.runtime.DisposableEffectScope
import runtime.EffectHost
import androidx.compose.runtime.State
import app.fantasy.ui.PropertySelector
import selectors.PropertySelector2
import stateflow.FlowValue
import surface.SurfaceAttach
import kotlinx.coroutines.sync.Mutex
import sync.MutexHolderUnused
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.AnnotatedString
import textlinks.Holder2
import androidx.compose.foundation.text.LinkStateInteractionSourceObserver
import androidx.compose.foundation.text.TextAnnotatorScope
import textlinks.PathShape
import textlinks.PlacementLists
import androidx.compose.foundation.text.TextLinkScope
import app.channels.PlayerViewState
import tiles.CategoryTileContent2
import app.futures.DrawingHelpers
import values.OtherState
import viewattach.ViewAttacher
import java.util.ArrayList
import java.util.NoSuchElementException

// Runs one of several small lambdas, chosen by [branch], over the captured [receiver] and [extra].
class LambdaDispatcher(val branch: Int, val receiver: Any?, val extra: Any?) : Function1<Any?, Any?> {
    /**
     * Fixes the branch at 22, storing the range as receiver and the observer as extra; the link
     * scope parameter is not stored. Branch 22 reads the range and observer back out of receiver
     * and extra.
     */
    constructor(linkScope: TextLinkScope, range: AnnotatedString.Range<*>, linkState: LinkStateInteractionSourceObserver) : this(22, range, linkState)

    /**
     * Every branch returns from inside the when. The meaning of value differs per branch: a
     * Throwable in 0 and 4, a PlacementScope in 7, 8, 20 and 24, a LazyListScope in 12, 25 and 27,
     * and a channel id in 28.
     */
    override fun invoke(value: Any?): Any? {
        val rec = receiver
        val ext = extra
        // Any branch number outside 0 through 28 falls to the else arm, which expects a
        // MainActivity receiver and a PlayerViewModel extra.
        when (branch) {
        0 -> {
            val it = value as Throwable
            val closure = rec as LiveMode
            val queue = ext as ProviderInsertAdapter
            // Acts as a completion handler: whatever the error, the captured adapter is detached
            // from the live mode's target.
            closure.target.detach(queue)
            return Unit
        }
        1 -> {
            // The adapter's offset is a packed Compose Offset, with x in the high 32 bits and y in
            // the low 32 bits.
            val scope = (value as ActionAdapter).offset
            val holder = ext as SliderState
            // Reversal negates both components at once. The axis is picked afterwards, so only the
            // chosen component's sign matters.
            val jumpDelta = if (holder.reverseDirection) {
                Offset(scope).times(-1.0f).packedValue
            } else {
                Offset(scope).times(1.0f).packedValue
            }
            // Keeps the low half (y) for vertical and shifts out the high half (x) otherwise. For
            // example, offset (3, -5) with reversal becomes (-3, 5); vertical yields 5.0 and
            // horizontal yields -3.0.
            val jump = if (holder.orientation == ScrollAxis.Vertical) jumpDelta and 0xFFFFFFFFL else jumpDelta shr 32
            val delta = Float.fromBits(jump.toInt())
            // The kind decides where the one-axis delta goes. Kind 0 goes to a plain callback,
            // kind 1 to a Material3 slider's raw delta, and any other kind to an anchored
            // draggable state.
            when ((rec as DragDeltaTarget).kind) {
                0 -> (rec.target as DeltaCallbackHolder).onDelta.invoke(delta)
                1 -> (rec.target as androidx.compose.material3.SliderState).dispatchRawDelta(delta)
                else -> {
                    val dragState = rec.target as AnchoredDraggableState<*>
                    val dragScope = dragState.anchoredDragScope
                    // The new offset is computed from the delta, written directly, and the
                    // recorded velocity is reset to zero, so the drag does not carry stale speed.
                    val newOffset = dragState.newOffsetForDelta(delta)
                    val owner = dragScope.state
                    owner.offsetState.setFloat(newOffset)
                    owner.lastVelocityState.setFloat(0.0f)
                }
            }
            return Unit
        }
        2 -> {
            val scope = value as ActionAdapter
            // An inverted adapter flips the sign of the whole offset before it is applied.
            val trigger = if (scope.isInverted) -1.0f else 1.0f
            val monitor = ext as AnimationStateHolder
            // Zeroes the component across the scroll axis so only movement along that axis reaches
            // the scroll logic; for example, horizontal turns (4, 9) into (4, 0).
            val jumpDelta = if (monitor.orientation == ScrollAxis.Horizontal) {
                Offset(scope.offset).copy(y = 0.0f).times(trigger).packedValue
            } else {
                Offset(scope.offset).copy(x = 0.0f).times(trigger).packedValue
            }
            val holder = (rec as AnimationStateHolderWrapper).logic
            // The scroll source is set before use, because the overscroll path reads it from the
            // holder.
            holder.scrollSource = 1
            val overscroll = holder.overscroll
            // Overscroll handling applies only when an effect exists and the state can still move
            // in at least one direction. Otherwise the delta goes straight to performScroll with
            // source 1.
            if (overscroll != null && (holder.scrollableState.canMoveForward() || holder.scrollableState.canMoveBackward())) {
                overscroll.handleScroll(jumpDelta, holder.scrollSource, holder.performScrollCallback)
            } else {
                holder.performScroll(holder.scrollScope, jumpDelta, 1)
            }
            return Unit
        }
        3 -> {
            val velocity = value as Long
            val holder = rec as SliderValueHolder
            val callback = ext as Function1<Float, Unit>
            // The pending amount is read and then zeroed before the callback runs. The callback
            // gets the accumulated delta exactly once, and anything added during the callback
            // starts from zero.
            val queue = holder.pendingDelta
            holder.pendingDelta = 0.0f
            callback.invoke(queue)
            return Unit
        }
        4 -> {
            val err = value as Throwable
            val guard = ext as MutexHolderUnused
            val lock = rec as Mutex
            // Releases the captured lock whatever the outcome. The null owner matches a lock taken
            // without an owner token.
            lock.unlock(null)
            return Unit
        }
        5 -> {
            val selector = value as View
            val instance = (rec as Media3PlayerEngine) as PlayerEngineState
            val bounds = ext as ResizeMode
            val source: ExoPlayer = instance.exoPlayer()
            val controller = instance.surfaceBinder
            // Views that are not a PlayerView are ignored entirely, and the resize mode is then
            // not stored either.
            val alignment = selector as? PlayerView
            if (alignment != null) {
                // The resize mode is stored on the binder before any rebinding, so later surface
                // work can read it.
                controller.o = bounds
                // Only a change of view triggers full rebinding. The player is removed from the
                // old view and cleared on the new one before being set, the new view is recorded,
                // and the surface attach is posted to run later on the view's message queue.
                val hit = controller.q as PlayerView?
                if (hit !== alignment) {
                    hit?.setPlayer(null)
                    alignment.setPlayer(null)
                    alignment.setPlayer(source)
                    controller.q = alignment
                    alignment.post(SurfaceAttach(controller, alignment, source, 1))
                } else if (alignment.getPlayer() !== source) {
                    // The same view showing a different player only needs the player swapped, with
                    // no new surface attach.
                    alignment.setPlayer(source)
                }
                // The resize mode is reapplied on every call with a PlayerView, even when nothing
                // was rebound.
                app.playback.applyResizeMode(alignment, ext as app.playback.ResizeMode)
                (controller.p as ViewAttacher).attach(alignment)
            }
            return Unit
        }
        6 -> {
            val color = value as NavOptionsBuilder
            // Zero for enter and exit means no animation resource is used for this navigation.
            color.anim {
                enter = 0
                exit = 0
            }
            val button = rec as NavDestination
            // Only graph destinations get pop-up options. Any other destination returns without
            // changing the builder.
            if (button is NavGraph) {
                val menu = button.hierarchy.iterator()
                while (true) {
                    val controller = ext as NavController
                    // The hierarchy was walked without meeting the current destination's parent.
                    // The walk stops at the first ancestor equal to that parent, and then no
                    // options are set.
                    if (!menu.hasNext()) {
                        // Pop up to the start destination of the graph
                        val ticket = generateSequence(controller.graph, PropertySelector(11)).iterator()
                        if (!ticket.hasNext()) {
                            throw NoSuchElementException("Sequence is empty.")
                        }
                        var acc = ticket.next()
                        while (ticket.hasNext()) {
                            acc = ticket.next()
                        }
                        // inclusive false keeps the target itself on the back stack, and saveState
                        // true asks navigation to save the state of popped entries.
                        color.popUpToId = (acc as NavDestination).destinationImpl.id
                        color.inclusive = false
                        color.inclusive = false
                        color.saveState = true
                        return Unit
                    }
                    val cal = menu.next() as NavDestination
                    val current = controller.currentDestination
                    if (cal == current?.parent) {
                        break
                    }
                }
            }
            return Unit
        }
        7 -> {
            val source = value as PlacementScope
            val cell = rec as SlotState
            val focus = ext as Placeable
            // placeRelative mirrors x under right-to-left layout direction, while place always
            // uses the absolute position. Both take x and y converted through
            // DrawingHelpers.roundToPx within the placement scope.
            if (cell.rtlAware) {
                with(source) { focus.placeRelative(DrawingHelpers.roundToPx(cell.x, source), DrawingHelpers.roundToPx(cell.y, source)) }
            } else {
                val diag = cell.x
                // z-index 0 places the child at the default layer.
                with(source) { focus.place(DrawingHelpers.roundToPx(diag, source), DrawingHelpers.roundToPx(cell.y, source), 0.0f) }
            }
            return Unit
        }
        8 -> {
            val source = value as PlacementScope
            val pocket = rec as SlotStateB
            val focus = ext as Placeable
            // Same placement rule as branch 7, applied to the second slot state type.
            if (pocket.rtlAware) {
                with(source) { focus.placeRelative(DrawingHelpers.roundToPx(pocket.x, source), DrawingHelpers.roundToPx(pocket.y, source)) }
            } else {
                val diag = pocket.x
                with(source) { focus.place(DrawingHelpers.roundToPx(diag, source), DrawingHelpers.roundToPx(pocket.y, source), 0.0f) }
            }
            return Unit
        }
        9 -> {
            val secondary = rec as SlotBinder
            val attacker = ext as View
            // The view is attached to the binder before the element that refers to both is
            // returned.
            secondary.attach(attacker)
            return ContentSlotElement2(secondary, 1, attacker)
        }
        10 -> {
            val retained = rec as State<*>
            val callback = ext as ListItemKey
            // Returns an element wrapping the state and list key under tag 3.
            return ContentSlotElement2(retained, 3, callback)
        }
        11 -> {
            val list = rec as NavHostController
            val sub = ext as LifecycleOwner
            val q = list.impl
            // Observer bookkeeping runs only when the owner actually changes. The observer is
            // removed from the old lifecycle first, then added to the new one, so it is never
            // registered on two lifecycles at once.
            if (sub != q.lifecycleOwner) {
                val n = q.lifecycleOwner
                val g = q.lifecycleObserver
                if (n != null) {
                    val os = n.lifecycle
                    os?.removeObserver(g)
                }
                q.lifecycleOwner = sub
                val os = sub.lifecycle
                os.addObserver(g)
            }
            // A fresh holder is returned whether or not the owner changed.
            return ListAdapterHolder(0)
        }
        12 -> {
            val queue = value as LazyListScope
            val key = CategoryTileContent2(7)
            val outer = rec as List<Any?>
            val rev = outer.size
            val age = PropertySelector2(key, 6, outer)
            val glow = ListItemLambda(2, outer)
            val theme = ext as Function0<Unit>
            val callback = CardListItemRenderer(outer, theme)
            val area = composableLambdaInstance(802480018, true, callback)
            // Registers one lazy item per list element. The key and content-type functions and the
            // renderer all capture the same list, so they index it consistently.
            queue.items(rev, age, glow, area)
            return Unit
        }
        13 -> {
            val found = value as Int
            val mapper = rec as LazyGridSpanLayoutProvider
            val details = ext as LazyGridMeasuredLineProvider
            // Expands one grid line into pairs of item index and child constraints.
            val g = mapper.getLineConfiguration(found)
            val queue = g.spans.size
            val outer = ArrayList<Any?>(queue)
            val rev = g.spans.size
            var idx = g.firstItemIndex
            var ordinal = 0
            // ordinal is the running slot offset, the sum of earlier spans. Spans [2, 1, 1]
            // starting at item 10 give items 10, 11 and 12 at slots 0, 2 and 3.
            for (offset in 0 until rev) {
                val childId = (g.spans[offset] as GridItemSpan).currentLineSpan
                val item = details.childConstraints(ordinal, childId)
                outer.add(Pair(idx, Constraints(item)))
                idx++
                ordinal += childId
            }
            return outer
        }
        14 -> {
            val idx = value as Int
            val provider = rec as LazyGridMeasuredLineProvider
            val receiver = ext as LazyGridMeasuredItemProvider
            val pool = provider.spanLayoutProvider
            val g = pool.slotsPerLine
            // The item is measured as if it started at slot 0 and covered its own span count; for
            // example, a span of 2 asks for constraints across the first two slots.
            val count = pool.spanOf(idx)
            val justify = provider.childConstraints(0, count)
            return receiver.getAndMeasure(idx, justify, 0, count, receiver.spacing)
        }
        15 -> {
            val value = value as HandleEvent
            val recycler = rec as SomeHolder
            val ctx = ext as SomeHolderB
            // The pending job is cancelled and the deferred completed, and both are cleared
            // afterwards, so a repeated event finds nothing left to cancel or complete.
            recycler.pendingJob?.cancel()
            recycler.pendingJob = null
            ctx.deferred?.complete(Unit)
            ctx.deferred = null
            return Unit
        }
        16 -> {
            val holder = rec as ContentHolder
            // The key is recorded in the holder before the element referring to it is returned.
            holder.keys.add(ext)
            return ContentSlotElement2(holder, 5, ext)
        }
        17 -> {
            val map = value as Map<*, *>
            val emb = rec as ContentHolderB
            val env = ext as ContentHolderC
            // Builds a new holder from the two captured holders and the incoming map each time it
            // is called.
            return ContentHolder(emb, map, env)
        }
        18 -> {
            val ch = value as OtherState
            val rec = rec as OtherState
            val orObj = ext as Function1<OtherState, Unit>
            // The callback fires only when the new state differs by equals from the captured one,
            // so repeating the same value does nothing.
            if (rec != ch) {
                orObj.invoke(ch)
            }
            return Unit
        }
        19 -> {
            val grade = value as ContentDrawScope
            // Content is drawn first so the shape lands on top of it. The shape is drawn only
            // while the view is highlighted or focused.
            grade.drawContent()
            val model = rec as PlayerViewState
            val verdict = (model.highlightState.value as Boolean) || (model.focusState.value as Boolean)
            if (verdict) {
                DrawingHelpersKt.drawShape(grade, ext as GraphicPath, 0L, 0L, 0.0f, null, 126)
            }
            return Unit
        }
        20 -> {
            val elem = value as PlacementScope
            val init = ext as Holder2
            val ctx = rec as List<Any?>
            // A null resolution places nothing.
            val seed = PlacementLists.resolve(ctx, init.provider as Function0<Any?>)
            if (seed != null) {
                val depth = seed.size
                for (depth in 0 until depth) {
                    val missing = seed.get(depth) as Pair<*, *>
                    val byte = missing.first as Placeable
                    val queue = missing.second as Function0<Any?>?
                    with(elem) { byte.place(IntOffset(if (queue != null) (queue.invoke() as IntOffset).packedValue else 0L)) }
                }
            }
            return Unit
        }
        21 -> {
            val delta = rec as EffectHost
            val totalDelta = ext as FlowState
            return ContentSlotElement2(delta, 6, totalDelta)
        }
        22 -> {
            val query = value as TextAnnotatorScope
            val channel = rec as AnnotatedString.Range<*>
            val id = ext as LinkStateInteractionSourceObserver
            val rgb = channel.item as LinkAnnotation
            val key = rgb.styles?.style
            val lower = id.interactionState
            // Bit 1 of the interaction state adds the focused style, bit 2 the hovered style, and
            // bit 4 the pressed style. Each merges over the previous result, so later states
            // override earlier ones. For example, state 5 applies the base style, then focused,
            // then pressed.
            val accu = if (lower.intValue and 1 != 0) {
                rgb.styles?.focusedStyle
            } else {
                null
            }
            val score = if (key != null) {
                key.merge(accu)
            } else {
                accu
            }
            val ctx = if (lower.intValue and 2 != 0) {
                rgb.styles?.hoveredStyle
            } else {
                null
            }
            val map = if (score != null) {
                score.merge(ctx)
            } else {
                ctx
            }
            val buffer = if (lower.intValue and 4 != 0) {
                rgb.styles?.pressedStyle
            } else {
                null
            }
            val pool = if (map != null) {
                map.merge(buffer)
            } else {
                buffer
            }
            // The flag and the merged style are shared with the checker, which is applied to every
            // annotation range below.
            val source = kotlin.jvm.internal.Ref.BooleanRef()
            val checker = LambdaH(source, channel, pool, 6)
            val lane = query.initialText
            val builder = AnnotatedString.Builder(lane)
            val vText = builder.annotations
            val vCount = vText.size
            var vIdx = 0
            // Each annotation is replaced in place by the checker's result, keeping that result's
            // item, start, end and tag. The rebuilt string then becomes the styled text.
            while (vIdx < vCount) {
                val substitute = (vText[vIdx] as AnnotatedString.Builder.MutableRange<*>).toRange(Integer.MIN_VALUE)
                val venue = checker.invoke(substitute) as AnnotatedString.Range<*>
                val pass = venue.item
                val entry = venue.end
                val ctx = venue.tag
                val parent = venue.start
                vText.set(vIdx, AnnotatedString.Builder.MutableRange(pass, parent, entry, ctx))
                vIdx++
            }
            query.styledText = builder.build()
            return Unit
        }
        23 -> {
            val context = value as GraphicsLayerScope
            val handle = rec as TextLinkScope
            val verb = handle.text
            val what = handle.textLayoutResult
            val match = what
            // A layout computed for different text is ignored, so no clip is applied until the
            // layout matches.
            val match2 = verb == match?.layoutInput?.text
            val amount = if (match2) what else null
            val scene = if (amount != null) handle.calculateVisibleLinkRange(ext as AnnotatedString.Range<*>, amount) else null
            val state = if (amount != null && scene != null) {
                val left = scene.start
                val right = scene.end
                val check = amount.getPathForRange(left, right)
                val step = amount.getBoundingBox(left)
                val bottom = amount.getBoundingBox(right - 1)
                val vis = amount.multiParagraph
                // If the link stays on one line, x is the smaller left edge of its first and last
                // characters; across lines, x is 0. y is always the top of the first character.
                // With left 40 and top 12 the path is translated by (-40, -12).
                val glow = if (vis.getLineForOffset(left) == vis.getLineForOffset(right - 1)) {
                    minOf(bottom.left, step.left)
                } else {
                    0.0f
                }
                // Packs x into the high 32 bits and y into the low 32 bits, the same layout
                // Compose offsets use.
                val space = (glow.toRawBits().toLong() shl 32) or (step.top.toRawBits().toLong() and 4294967295L)
                // Flip the sign bits of both packed components to negate the offset
                val joined = space xor -9223372034707292160L
                val match = check.matrix
                // The path's matrix is created once and then reset on later calls instead of being
                // reallocated.
                if (match == null) {
                    check.matrix = Matrix()
                } else {
                    match.reset()
                }
                val r = check.matrix!!
                r.setTranslate(Float.fromBits((joined shr 32).toInt()), Float.fromBits((joined and 4294967295L).toInt()))
                val tr = check.matrix!!
                check.path.transform(tr)
                check
            } else {
                null
            }
            val final = if (state != null) {
                PathShape(state)
            } else {
                null
            }
            if (final != null) {
                // The graphics layer is clipped to the link's path only when a visible range was
                // found.
                context.shape = final
                context.clip = true
            }
            return Unit
        }
        24 -> {
            val dialog = value as PlacementScope
            val list = rec as ArrayList<Any?>?
            if (list != null) {
                val sz = list.size
                for (sz in 0 until sz) {
                    val slot = list.get(sz) as Pair<*, *>
                    val other = slot.first as Placeable
                    val reset = slot.second as IntOffset
                    with(dialog) { other.place(IntOffset(reset.packedValue)) }
                }
            }
            val slot = ext as ArrayList<Any?>?
            if (slot != null) {
                val divisor = slot.size
                for (divisor in 0 until divisor) {
                    val scale = (slot.get(divisor) as Pair<*, *>).first as Placeable
                    // A null provider places the child at (0, 0). A present provider is read at
                    // placement time.
                    val visual = (slot.get(divisor) as Pair<*, *>).second as Function0<Any?>?
                    with(dialog) { scale.place(IntOffset(if (visual != null) (visual.invoke() as IntOffset).packedValue else 0L)) }
                }
            }
            return Unit
        }
        25 -> {
            val canvas = value as LazyListScope
            val node = rec as EpgOverrideUiState
            val key = DvrVariant(21)
            val youngest = node.candidates.size
            val tag = PropertySelector2(key, 20, node.candidates)
            val infer = ListItemLambda(14, node.candidates)
            val name = ext as Function1<Any?, Unit>
            val renderer = EpgOverrideCandidateItem2(node.candidates, node, name)
            val table = composableLambdaInstance(802480018, true, renderer)
            canvas.items(youngest, tag, infer, table)
            return Unit
        }
        26 -> {
            val trace = value as MultiViewSlot
            val text = rec as PlayerEvent
            val mute = ext as Media3PlayerEngine
            // Returns a copy of the slot carrying the engine, the true flag and the event's
            // message.
            return MultiViewSlot.copy(trace, mute, true, text.message, 783)
        }
        27 -> {
            val canvas = value as LazyListScope
            val visList = (rec as State<*>).value as List<Any?>
            val key = FavoriteMapper2(20)
            val youngest = visList.size
            val tag = IndexedItemMapper(key, 1, visList)
            val infer = ListItemLambda(26, visList)
            val recycle = ext as DynamicMultiViewViewModel
            val renderer = CategoryTileContent(visList, recycle)
            val table = composableLambdaInstance(802480018, true, renderer)
            canvas.items(youngest, tag, infer, table)
            return Unit
        }
        28 -> {
            val scope = value as Long
            val possibility = rec as PlayerViewModel
            // Controls are refreshed first. If the watched channel already has this id, nothing
            // else happens.
            PlayerControls.refreshControls(possibility)
            val u = (ext as State<*>).value as Channel?
            if (u == null || scope != u.id) {
                PlaybackActions.cancelPreview(possibility)
                // Channel switching applies only to live content; any other content type stops
                // after the preview is cancelled.
                if (possibility.currentContentType == ContentType.LIVE) {
                    var calendar = possibility.channelList.indexOfFirst { (it as Channel).id == scope }
                    // If the id is missing from the current list, the available channels are tried
                    // and then the fallback channels. A hit replaces the list and recomputes the
                    // index of the channel already playing. For example, id 42 at index 3 of the
                    // available list makes it the list, and 3 becomes the target.
                    if (calendar == -1) {
                        val sample = (possibility.availableChannels.source as FlowValue).value as List<Channel>
                        val depth = sample.indexOfFirst { it.id == scope }
                        if (depth != -1) {
                            possibility.setChannelList(sample)
                            val copy = possibility.channelList.indexOfFirst { (it as Channel).id == possibility.currentChannelId }
                            possibility.currentChannelIndex = copy
                            calendar = depth
                        }
                    }
                    if (calendar == -1) {
                        val pattern = (possibility.fallbackChannels.source as FlowValue).value as List<Channel>
                        val n = pattern.indexOfFirst { it.id == scope }
                        if (n != -1) {
                            possibility.setChannelList(pattern)
                            val static = possibility.channelList.indexOfFirst { (it as Channel).id == possibility.currentChannelId }
                            possibility.currentChannelIndex = static
                            calendar = n
                        }
                    }
                    // An id found in none of the three lists changes nothing further.
                    if (calendar == -1) {
                        return Unit
                    }
                    val nt = possibility.channelList.get(calendar) as Channel
                    // Reselecting the channel that is already playing without an error only
                    // refreshes the controls, with no restart.
                    if (nt.id == possibility.currentChannelId
                        && (((possibility.playerEngine() as PlayerEngineState).isPlaying.source as FlowValue).value as Boolean)
                        && !((possibility.errorState.source as FlowValue).value as Boolean)
                    ) {
                        PlayerControls.refreshControls(possibility)
                        return Unit
                    }
                    // Otherwise the player switches to the found index, and the controls are
                    // refreshed again afterwards.
                    PlaybackActions.switchToChannel(possibility, calendar, false)
                    PlayerControls.refreshControls(possibility)
                    return Unit
                }
            }
            return Unit
        }
        else -> {
            val pain = value as DisposableEffectScope
            val extra = rec as MainActivity
            val note3 = ext as PlayerViewModel
            // The effect scope is not used; the result wraps the activity and view model under tag
            // 8.
            return ContentSlotElement2(extra, 8, note3)
        }
        }
    }
}
