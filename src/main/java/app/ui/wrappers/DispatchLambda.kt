@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.wrappers

import app.futures.SwitchLambda
import app.futures.drawCircleWithDefaults
import app.time.CategoryCache
import A4.ScreenRefresher
import A7.ContentStore
import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.draw.CacheDrawScope
import E0.LongValue
import androidx.compose.ui.geometry.Size
import E6.ContextCleanup
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.SimpleGraphicsLayerModifier
import F0.PainterFactory
import F0.PaintUtils
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.BlendModeColorFilter
import G8.ActivityAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import h0.ActionWrapperA
import h0.ContentRef
import h0.DpTokens
import h0.MeasureHolder
import h0.PlayerComposables
import h0.ProviderStateHolder
import I8.SyncMonitor
import i0.ReleaseTilesJob
import androidx.compose.material3.tokens.RadioButtonTokens
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.NullableInputConnectionWrapper
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.input.pointer.PointerInputChange
import S0.PinStateUtils
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.PointerInteropFilter.DispatchToViewState
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import W6.CaseDispatcher
import w.CombinedResult
import x.FloatSupplier
import x4.StateRestorer
import Y0.ChannelData
import androidx.compose.ui.node.LayoutNodeDrawScope
import java.lang.ref.WeakReference
import Z.TextInputState
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import android.content.ComponentCallbacks2
import androidx.compose.ui.platform.WrappedComposition
import android.content.ComponentCallbacks2
import androidx.compose.ui.platform.InputMethodSession
import Z0.ItemComposables
import Z0.ListenerHolder
import android.view.Choreographer.FrameCallback
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.AndroidComposeView.ViewTreeOwners
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import app.ui.compose2.ActionLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexNode
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupLayout
import z1.PopupState

/** Shared one-argument lambda; [kind] selects which behaviour [invoke] runs. */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every branch casts [value], [target] and [payload] to the types that branch expects, so a
     * mismatched kind throws ClassCastException instead of silently doing nothing.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as ChannelPickerState
                return if ((target as CaseDispatcher).invoke(state) as Boolean)
                    payload as TextInputState
                else
                    null
            }
            1 -> {
                val uiEvent = value as PlacementScope
                PlacementScope.bind(
                    uiEvent,
                    target as Placeable,
                    (payload as BlockGraphicsLayerModifier).layerBlock,
                    4,
                )
                return Unit
            }
            2 -> {
                val uiEvent = value as PlacementScope
                PlacementScope.bind(
                    uiEvent,
                    target as Placeable,
                    (payload as SimpleGraphicsLayerModifier).switchLambda,
                    4,
                )
                return Unit
            }
            3 -> {
                val error = value as IOException
                val lock = target as SyncMonitor
                val refresher = payload as ScreenRefresher
                // The refresh runs while holding the monitor, so it never overlaps other work
                // synchronized on the same monitor; the IOException itself is not inspected.
                synchronized(lock) {
                    refresher.refresh()
                }
                return Unit
            }
            4 -> {
                val event = value as MotionEvent
                val actionMasked = event.actionMasked
                val dispatcher = payload as PointerInteropFilter
                // Only the down action (0) decides whether the gesture is dispatched; every later
                // event of the gesture is forwarded without changing that decision.
                if (actionMasked == 0) {
                    val callback = dispatcher.onTouchEvent
                    val result = callback.invoke(event) as Boolean
                    val dispatchState =
                        if (result) DispatchToViewState.Dispatching else DispatchToViewState.NotDispatching
                    (target as ContentStore).dispatchState = dispatchState
                } else {
                    val callback = dispatcher.onTouchEvent
                    callback.invoke(event)
                }
                return Unit
            }
            5 -> {
                val nodeScope = value as DisposableEffectScope
                val context = target as Context
                val applicationContext = context.applicationContext
                val callbacks = payload as ComponentCallbacks2
                // Callbacks are registered on the application context, which outlives the given
                // context, so the returned cleanup must unregister them or they leak.
                applicationContext.registerComponentCallbacks(callbacks)
                // Kinds 5 and 6 return the same cleanup type and differ only in the selector
                // passed to it.
                return ContextCleanup(context, 9, callbacks)
            }
            6 -> {
                val nodeScope = value as DisposableEffectScope
                val context = target as Context
                val applicationContext = context.applicationContext
                val callbacks = payload as ComponentCallbacks2
                applicationContext.registerComponentCallbacks(callbacks)
                return ContextCleanup(context, 10, callbacks)
            }
            7 -> {
                val scope = value as CoroutineScope
                val listener = payload as ListenerHolder
                val action = ActivityAction(8, listener)
                return InputMethodSession(target as PlatformTextInputMethodRequest, action)
            }
            8 -> {
                val cause = value as Throwable
                val handleSet = target as InputMethodSession
                // The released flag is set under the same lock as the buffer walk, so a session
                // added concurrently cannot slip in after the buffer is cleared.
                synchronized(handleSet.lock) {
                    handleSet.released = true
                    val buffer = handleSet.buffer
                    val items = buffer.items
                    val count = buffer.size
                    for (i in 0 until count) {
                        // Handles are weak, so a session may already be collected; null entries
                        // are skipped rather than treated as errors.
                        val session = (items[i] as WeakReference).get() as NullableInputConnectionWrapper?
                        if (session != null) {
                            val conn = session.connection
                            if (conn != null) {
                                // The connection is closed before it is nulled, and only when
                                // present, so closing twice does nothing.
                                session.close(conn)
                                session.connection = null
                            }
                        }
                    }
                    // Clearing drops every handle, including collected ones, so a later release
                    // finds an empty buffer.
                    handleSet.buffer.clear()
                }
                // Listener cleanup runs outside the lock: the callback reference is cleared first
                // so nothing is delivered while the job is being cancelled.
                val listenerRef = (payload as ListenerHolder).ref
                listenerRef.callback.set(null)
                listenerRef.job.cancel()
                return Unit
            }
            9 -> {
                val cause = value as Throwable
                val holder = target as AndroidUiDispatcher
                val listener = payload as FrameCallback
                synchronized(holder.lock) {
                    holder.listeners.remove(listener)
                }
                return Unit
            }
            10 -> {
                val cause = value as Throwable
                val choreographer = target as AndroidUiFrameClock
                val callback = payload as FrameCallback
                (choreographer.choreographer as Choreographer).removeFrameCallback(callback)
                return Unit
            }
            11 -> {
                val viewOwner = value as ViewTreeOwners
                val holder = target as WrappedComposition
                // A disposed holder ignores new content entirely.
                if (!holder.disposed) {
                    val lifecycle = viewOwner.owner.lifecycle
                    val content = payload as ComposableLambda
                    // Pending content is stored even when it is not applied now, so the newest
                    // content wins once the lifecycle allows it.
                    holder.pendingContent = content
                    // The first call only records the lifecycle and observes it; content is set
                    // later by the observer. On later calls it is set right away, and only once
                    // the lifecycle is at least CREATED.
                    if (holder.lifecycle == null) {
                        holder.lifecycle = lifecycle
                        lifecycle.addObserver(holder)
                    } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val wrapper = ItemComposables(holder, content)
                        holder.composition.setContent(
                            ComposableLambda(wrapper, true, 1330788943),
                        )
                    }
                }
                return Unit
            }
            12 -> {
                val d = value as DrawScope
                var shader: BlendModeColorFilter? = null
                val sz = d.size()
                val tint = payload as ColorProducer?
                if (tint != null) {
                    shader = BlendModeColorFilter(tint.value(), 5)
                }
                (target as Painter).draw(d, sz, 1f, shader)
                return Unit
            }
            13 -> {
                val q = value as GraphicsLayerScope
                val b = (target as MeasureHolder).layout.measure.height()
                val imageH = Size(q.packedSize).height
                // Skipped when either height is NaN or the image height is zero, which would
                // otherwise divide by zero in the alpha ratio.
                if (!b.isNaN() && !imageH.isNaN() && imageH != 0f) {
                    val progress = (payload as FloatSupplier).value() as Number
                    val phi = progress.toFloat()
                    q.setX(ContentRef.horizontalOffset(q, phi))
                    q.setY(ContentRef.verticalOffset(q, phi))
                    // The ratio is (b + imageH) / imageH, so with b = 100 and imageH = 50 the
                    // scale input is 3.
                    q.setAlpha(PaintUtils.scaleFactor(0.5f, (b + imageH) / imageH))
                }
                return Unit
            }
            14 -> {
                val semantics = value as SemanticsPropertyReceiver
                semantics.set(SemanticsProperties.TraversalIndex, 1f)
                semantics.contentDescription = target as String
                semantics.onClick(
                    null,
                    ActionLambda(5, payload as Function0<*>),
                )
                return Unit
            }
            15 -> {
                val d = value as LayoutNodeDrawScope
                val pt = ((target as ReleaseTilesJob).get() as Size).packedValue
                val contentW = Size(pt).width
                // With no positive content width there is nothing to clip, so content is drawn
                // unclipped.
                if (contentW > 0f) {
                    val inset = with(d) { PlayerComposables.inset.toPx() }
                    val padding = with(d) { (payload as PaddingValues).calculateLeftPadding(d.layoutDirection).toPx() } - inset
                    // Example: inset 4, padding 6, width 100 gives right = 8 + 106 = 114.
                    var right = inset * 2f + (contentW + padding)
                    val layoutDirection = d.layoutDirection
                    val handle = d.drawContext
                    val left: Float
                    // In RTL the clip box is mirrored against the canvas width; in LTR a negative
                    // padding is clamped to 0 for the left edge.
                    when (layoutDirection) {
                        LayoutDirection.Rtl -> left = handle.size.width - right
                        else -> left = if (padding < 0f) 0f else padding
                    }
                    when (d.layoutDirection) {
                        LayoutDirection.Rtl ->
                            right = handle.size.width - (if (!(padding < 0f)) padding else 0f)
                        else -> {}
                    }
                    val h2 = Size(pt).height
                    // The clip is vertically centred on the origin, spanning half the content
                    // height each way.
                    val top = -h2 / 2f
                    val bottom = h2 / 2f
                    val sharedCanvas = handle
                    val previousSize = sharedCanvas.size
                    // The canvas is saved before clipping and restored in finally, so the clip
                    // does not outlive this draw even if drawing throws.
                    sharedCanvas.canvas.save()
                    try {
                        // Clip to the padded content area, then draw the content inside it.
                        val canvas =
                            (sharedCanvas.transform as CategoryCache).parent as android.support.v4.media.session.o_2
                        canvas.A().clipRect(left, top, right, bottom, 0)
                        d.drawContent()
                    } finally {
                        StateRestorer.restore(sharedCanvas, previousSize)
                    }
                } else {
                    d.drawContent()
                }
                return Unit
            }
            16 -> {
                val d = value as DrawScope
                val radius = with(d) { DpTokens.strokeWidth.toPx() }
                val primary = target as State
                val colorIndicator = (primary.value as Color).value
                val base = with(d) { (RadioButtonTokens.IconSize / 2f).toPx() }
                // The stroke is centred on its path, so the radius is cut by half the stroke width
                // to keep the ring inside the diameter.
                val centerInset = radius / 2f
                drawCircleWithDefaults(d, colorIndicator, base - centerInset, 0L, Stroke(radius, 0f, 0, 0, 30), 108)
                val selected = payload as State
                // The filled inner dot is drawn only for a positive dimension.
                if (java.lang.Float.compare((selected.value as Dp).value, 0f) > 0) {
                    val gap = with(d) { (selected.value as Dp).toPx() }
                    val pad = gap - centerInset
                    drawCircleWithDefaults(d, (primary.value as Color).value, pad, 0L, Fill, 108)
                }
                return Unit
            }
            17 -> {
                val delta = LongValue.unpackFloat(PinStateUtils.positionDelta(value as PointerInputChange, false))
                val pressed = (payload as Ref.BooleanRef).element
                val wrapper = target as ActionWrapperA
                // When open, the drag delta is negated so the same gesture moves the offset the
                // other way.
                wrapper.updateOffset(if (wrapper.isOpen.value as Boolean) -delta else delta, pressed)
                return Unit
            }
            18 -> {
                val d = value as DrawScope
                val tint = (payload as ProviderStateHolder).tint()
                PaintUtils.drawPainter(d, target as PaintUtils, tint)
                return Unit
            }
            19 -> {
                val inspectable = value as CacheDrawScope
                val sz = inspectable.canvas.size()
                val layout = inspectable.canvas.layoutDirection
                val scope2 = target as PainterFactory
                val painter = scope2.create(sz, layout, inspectable)
                val tint = payload as ProviderStateHolder
                // The painter is created once per cache pass; the nested kind 18 lambda re-reads
                // the tint on each draw.
                val predicate = DispatchLambda(painter, 18, tint)
                return inspectable.drawWith(SwitchLambda(2, predicate))
            }
            20 -> {
                val uiEvent = value as PlacementScope
                val measurement = payload as CombinedResult
                val height = measurement.layout.height()
                uiEvent.placeAt(target as Placeable, 0, 0, height)
                return Unit
            }
            21 -> {
                val uiEvent = value as PlacementScope
                val scroll = payload as ZIndexNode
                val offset = scroll.zIndex
                uiEvent.placeAt(target as Placeable, 0, 0, offset)
                return Unit
            }
            22 -> {
                val modifier = value as Modifier
                val other = payload as Modifier
                // This modifier comes first and the payload is chained after it, so order matters.
                val composed = modifier.then(other)
                (target as ChannelData).attach(composed)
                return Unit
            }
            else -> {
                val nodeScope = value as DisposableEffectScope
                val layout = target as PopupLayout
                val provider = payload as PopupPositionProvider
                // The provider is set before update so the update uses the new position.
                layout.setPositionProvider(provider)
                layout.update()
                return PopupState()
            }
        }
    }
}
