/*
 * Packs many unrelated one-argument callbacks into one class: the integer kind picks a branch of
 * invoke, which casts the argument and the two stored values, target and payload, to the types
 * that branch expects. The branches cover drag-and-drop acceptance, placement with layers or
 * z-index, detaching a cache editor, touch interop, component-callback registration, text input
 * session setup and teardown, frame callback removal, composition content, several drawing
 * routines, sheet scaling, semantics and popup positioning. All three fields are read-only, so a
 * call depends only on them and its argument. If a kind is paired with the wrong types, the first
 * cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.wrappers

import app.futures.SwitchLambda
import app.futures.drawCircleWithDefaults
import androidx.compose.ui.graphics.ClipOp
import okhttp3.internal.cache.DiskLruCache
import A7.ContentStore
import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.cancel
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.SimpleGraphicsLayerModifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.util.lerp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SheetState
import kotlin.math.min
import androidx.compose.material3.tokens.RadioButtonTokens
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.NullableInputConnectionWrapperApi21
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.PointerInteropFilter.DispatchToViewState
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeDrawScope
import java.lang.ref.WeakReference
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import android.content.ComponentCallbacks2
import androidx.compose.ui.platform.WrappedComposition
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.InputMethodSession
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.LocalInspectionTables
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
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

/** Shared one-argument lambda; [kind] selects which behaviour [invoke] runs. */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Returns Unit for side-effect branches. The drag-and-drop, effect, session and cache-draw
     * branches return the object their caller needs. Any kind above 22, and any negative kind,
     * falls into the popup branch.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as DragAndDropEvent
                // The target predicate decides acceptance: the payload drop target is returned
                // only when the predicate returns true for this event, and null otherwise.
                return if ((target as (DragAndDropEvent) -> Boolean).invoke(state))
                    payload as DragAndDropTarget
                else
                    null
            }
            // Kinds 1 and 2 differ only in which modifier type supplies the layer block. Both
            // place the target at the origin of the parent with that block applied.
            1 -> {
                val uiEvent = value as PlacementScope
                with(uiEvent) { (target as Placeable).placeWithLayer(
                    0,
                    0,
                    layerBlock = (payload as BlockGraphicsLayerModifier).layerBlock,
                ) }
                return Unit
            }
            2 -> {
                val uiEvent = value as PlacementScope
                with(uiEvent) { (target as Placeable).placeWithLayer(
                    0,
                    0,
                    layerBlock = (payload as SimpleGraphicsLayerModifier).layerBlock,
                ) }
                return Unit
            }
            // The argument is an IOException that is not read. Detaching happens while holding the
            // cache object's monitor, so it is serialized with other code that synchronizes on the
            // same cache.
            3 -> {
                val error = value as IOException
                val lock = target as DiskLruCache
                val refresher = payload as DiskLruCache.Editor
                synchronized(lock) {
                    refresher.detach()
                }
                return Unit
            }
            4 -> {
                val event = value as MotionEvent
                val actionMasked = event.actionMasked
                val dispatcher = payload as PointerInteropFilter
                // actionMasked 0 is MotionEvent.ACTION_DOWN. Only a down event records whether the
                // handler took the gesture: true gives Dispatching and false gives NotDispatching.
                // Later events of the gesture are passed on, and their result is ignored.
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
            // Kinds 5 and 6 run the same steps. The callbacks are registered on the application
            // context, not the given context. The returned dispose result unregisters them,
            // reading applicationContext again when the effect leaves.
            5 -> {
                val nodeScope = value as DisposableEffectScope
                val context = target as Context
                val applicationContext = context.applicationContext
                val callbacks = payload as ComponentCallbacks2
                applicationContext.registerComponentCallbacks(callbacks)
                return nodeScope.onDispose { context.applicationContext.unregisterComponentCallbacks(callbacks) }
            }
            6 -> {
                val nodeScope = value as DisposableEffectScope
                val context = target as Context
                val applicationContext = context.applicationContext
                val callbacks = payload as ComponentCallbacks2
                applicationContext.registerComponentCallbacks(callbacks)
                return nodeScope.onDispose { context.applicationContext.unregisterComponentCallbacks(callbacks) }
            }
            // The coroutine scope argument is not used. The new session pairs the target request
            // with a dispose action bound to the payload session.
            7 -> {
                val scope = value as CoroutineScope
                val listener = payload as AndroidPlatformTextInputSession
                val action = { listener.cancel() } // cancels the session's scope (CoroutineScope by coroutineScope)
                return InputMethodSession(target as PlatformTextInputMethodRequest, action)
            }
            8 -> {
                val cause = value as Throwable
                val handleSet = target as InputMethodSession
                // Everything inside the block runs under the session's lock. It sets disposed,
                // closes each live connection's delegate, and empties the list.
                synchronized(handleSet.lock) {
                    handleSet.disposed = true
                    val buffer = handleSet.connections
                    val items = buffer.content
                    val count = buffer.size
                    // Only the first size entries of the backing array are valid. Weak references
                    // whose wrapper has been collected return null and are skipped. A wrapper with
                    // no delegate is left as it is.
                    for (i in 0 until count) {
                        val session = (items[i] as WeakReference<*>).get() as NullableInputConnectionWrapperApi21?
                        if (session != null) {
                            val conn = session.delegate
                            if (conn != null) {
                                session.closeDelegate(conn)
                                session.delegate = null
                            }
                        }
                    }
                    handleSet.connections.clear()
                }
                // These two steps run after the lock is released. They clear the service's
                // current-session reference and stop platform input.
                val listenerRef = (payload as AndroidPlatformTextInputSession).textInputService
                listenerRef._currentInputSession.set(null)
                listenerRef.platformTextInputService.stopInput()
                return Unit
            }
            // The Throwable argument is not used. The callback is removed from the dispatcher's
            // pending frame list under the dispatcher's own lock, so it will not run on a later
            // frame.
            9 -> {
                val cause = value as Throwable
                val holder = target as AndroidUiDispatcher
                val listener = payload as FrameCallback
                synchronized(holder.lock) {
                    holder.toRunOnFrame.remove(listener)
                }
                return Unit
            }
            // Same role as kind 9, but the callback is withdrawn directly from the Choreographer
            // held by the frame clock.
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
                // A disposed composition ignores new content. Otherwise the content is always
                // stored in lastContent, even when it cannot be set yet.
                if (!holder.disposed) {
                    val lifecycle = viewOwner.lifecycleOwner.lifecycle
                    val content = payload as @Composable () -> Unit
                    holder.lastContent = content
                    // On the first call the lifecycle is recorded and the holder starts observing
                    // it, so content is not set here. On later calls the content is set at once,
                    // but only if the lifecycle has reached at least CREATED.
                    if (holder.addedToLifecycle == null) {
                        holder.addedToLifecycle = lifecycle
                        lifecycle.addObserver(holder)
                    } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        // WrappedComposition$setContent$1$1 (the library's inner content lambda), written out
                        holder.original.setContent {
                            // The inspection set is looked up first on the owner view's tag and
                            // then on its parent's tag. Both lookups may fail, leaving it null.
                            @Suppress("UNCHECKED_CAST")
                            val inspectionTable = holder.owner.getTag(androidx.compose.ui.R.id.inspection_slot_table_set) as? MutableSet<CompositionData>
                                ?: (holder.owner.parent as? android.view.View)?.getTag(androidx.compose.ui.R.id.inspection_slot_table_set) as? MutableSet<CompositionData>
                            // When tooling provides a set, this composition's data is added to it
                            // and parameter information is collected for it.
                            if (inspectionTable != null) {
                                inspectionTable.add(currentComposer.compositionData)
                                currentComposer.collectParameterInformation()
                            }
                            // Both loops are keyed on the owner, so they restart only if the owner
                            // instance changes.
                            LaunchedEffect(holder.owner) { holder.owner.boundsUpdatesAccessibilityEventLoop() }
                            LaunchedEffect(holder.owner) { holder.owner.boundsUpdatesContentCaptureEventLoop() }
                            // The table found above, possibly null, is provided to the content,
                            // which is then wrapped in the owner's Android composition locals.
                            CompositionLocalProvider(LocalInspectionTables provides inspectionTable) {
                                ProvideAndroidCompositionLocals(holder.owner, content)
                            }
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val d = value as DrawScope
                var shader: BlendModeColorFilter? = null
                val sz = d.size
                val tint = payload as ColorProducer?
                if (tint != null) {
                    // SrcIn keeps the painter's own coverage but replaces its colours with the
                    // tint. With a null producer no filter is used and the painter's colours show.
                    shader = BlendModeColorFilter(tint.invoke(), BlendMode.SrcIn)
                }
                // The painter fills the whole draw scope size at full alpha.
                with(target as Painter) { d.draw(sz, 1f, shader) }
                return Unit
            }
            13 -> {
                val q = value as GraphicsLayerScope
                val b = (target as SheetState).anchoredDraggableState.offset
                val imageH = q.size.height
                // Scaling is skipped while the sheet offset or the layer height is NaN or the
                // height is zero, so the layer keeps its previous values.
                if (!b.isNaN() && !imageH.isNaN() && imageH != 0f) {
                    val progress = (payload as Animatable<*, *>).value as Number
                    val phi = progress.toFloat()
                    // ModalBottomSheetKt's private calculatePredictiveBackScaleX/Y (PredictiveBackMaxScaleX/YDistance = 48.dp/24.dp)
                    q.scaleX = q.size.width.let { w -> if (w.isNaN() || w == 0f) 1f else 1f - lerp(0f, min(with(q) { 48.dp.toPx() }, w), phi) / w }
                    // Each axis shrinks by up to 48dp or 24dp, capped at the axis length. Example:
                    // width 1000px, density 2, progress 0.5 gives 1 - lerp(0, 96, 0.5)/1000 =
                    // 0.952.
                    q.scaleY = q.size.height.let { h -> if (h.isNaN() || h == 0f) 1f else 1f - lerp(0f, min(with(q) { 24.dp.toPx() }, h), phi) / h }
                    // The pivot's y fraction is (offset + height) / height. For example, offset
                    // 100px with height 400px gives 1.25, so the layer scales about a point below
                    // its bottom edge.
                    q.transformOrigin = TransformOrigin(0.5f, (b + imageH) / imageH)
                }
                return Unit
            }
            14 -> {
                val semantics = value as SemanticsPropertyReceiver
                semantics.set(SemanticsProperties.TraversalIndex, 1f)
                semantics.contentDescription = target as String
                // The click action has no label and wraps the payload function. TraversalIndex 1f
                // places this node after siblings that keep the default index.
                semantics.onClick(
                    null,
                    ActionLambda(5, payload as Function0<*>),
                )
                return Unit
            }
            15 -> {
                val d = value as LayoutNodeDrawScope
                val pt = ((target as () -> Any?).invoke() as Size).packedValue
                val contentW = Size(pt).width
                // With zero or negative content width, the content is drawn without any clipping.
                if (contentW > 0f) {
                    val inset = with(d) { 4.dp.toPx() } // OutlinedTextFieldKt.OutlinedTextFieldInnerPadding (private) = 4.dp
                    // The start padding in pixels, minus the 4dp inset. Example at density 1 with
                    // 16dp padding: padding = 12.
                    val padding = with(d) { (payload as PaddingValues).calculateLeftPadding(d.layoutDirection).toPx() } - inset
                    // Right edge for left-to-right layout: two insets plus content width plus
                    // padding. With content width 50 this gives 8 + 50 + 12 = 70, and the left
                    // edge is 12.
                    var right = inset * 2f + (contentW + padding)
                    val layoutDirection = d.layoutDirection
                    val handle = d.drawContext
                    val left: Float
                    when (layoutDirection) {
                        // For RTL the rectangle is mirrored from the canvas width. With width 300
                        // the left edge is 230, and below the right edge becomes 300 - 12 = 288. A
                        // negative padding counts as 0.
                        LayoutDirection.Rtl -> left = handle.size.width - right
                        else -> left = if (padding < 0f) 0f else padding
                    }
                    when (d.layoutDirection) {
                        LayoutDirection.Rtl ->
                            right = handle.size.width - (if (!(padding < 0f)) padding else 0f)
                        else -> {}
                    }
                    // The rectangle runs from -h/2 to h/2, so it is centred vertically on y = 0,
                    // the top edge of the drawing area.
                    val h2 = Size(pt).height
                    val top = -h2 / 2f
                    val bottom = h2 / 2f
                    val sharedCanvas = handle
                    val previousSize = sharedCanvas.size
                    // The canvas is saved before clipping, and the finally block restores both the
                    // canvas and the size. The clip therefore never leaks past this branch, even
                    // if drawing throws.
                    sharedCanvas.canvas.save()
                    try {
                        // Clip to the padded content area, then draw the content inside it.
                        val canvas =
                            sharedCanvas.transform
                        // ClipOp.Difference removes the rectangle from the drawable area, so
                        // content is drawn everywhere except inside it.
                        canvas.clipRect(left, top, right, bottom, ClipOp.Difference)
                        d.drawContent()
                    } finally {
                        sharedCanvas.canvas.restore(); sharedCanvas.size = previousSize
                    }
                } else {
                    d.drawContent()
                }
                return Unit
            }
            16 -> {
                val d = value as DrawScope
                // This value is used as the stroke width of the outer ring.
                val radius = with(d) { 2.dp.toPx() } // RadioButtonKt.RadioStrokeWidth (private) = 2.dp
                val primary = target as State<*>
                val colorIndicator = (primary.value as Color).value
                // Subtracting half the stroke from half the icon size makes the ring's outer edge
                // line up with the icon's bounds.
                val base = with(d) { (RadioButtonTokens.IconSize / 2f).toPx() }
                val centerInset = radius / 2f
                drawCircleWithDefaults(d, colorIndicator, base - centerInset, 0L, Stroke(width = radius), 108)
                val selected = payload as State<*>
                // The inner dot is drawn only while the animated size is above zero. Its radius is
                // that size minus half the stroke, in the same colour as the ring.
                if (java.lang.Float.compare((selected.value as Dp).value, 0f) > 0) {
                    val gap = with(d) { (selected.value as Dp).toPx() }
                    val pad = gap - centerInset
                    drawCircleWithDefaults(d, (primary.value as Color).value, pad, 0L, Fill, 108)
                }
                return Unit
            }
            17 -> {
                val delta = (value as PointerInputChange).positionChange().x
                val pressed = (payload as Ref.BooleanRef).element
                val wrapper = target as RangeSliderState
                // The x movement of this pointer change is negated in RTL layouts. For example, a
                // +10px move passes -10, which keeps drag direction matched to the value
                // direction. The payload flag is passed through unchanged.
                wrapper.onDrag(pressed, if (wrapper.isRtl) -delta else delta)
                return Unit
            }
            18 -> {
                val d = value as DrawScope
                val tint = (payload as ColorProducer).invoke()
                // Kind 18 fills the stored outline with the colour produced at draw time, so
                // colour changes need no new outline.
                d.drawOutline(target as Outline, tint)
                return Unit
            }
            19 -> {
                val inspectable = value as CacheDrawScope
                val sz = inspectable.size
                val layout = inspectable.layoutDirection
                val scope2 = target as Shape
                // The outline is built from the current size and layout direction inside the cache
                // scope. It is rebuilt only when the cache is invalidated.
                val painter = scope2.createOutline(sz, layout, inspectable)
                val tint = payload as ColorProducer
                // A kind-18 lambda carries the outline and tint into the per-frame drawing. It is
                // wrapped and registered as the draw-with-content block.
                val predicate = DispatchLambda(painter, 18, tint)
                return inspectable.onDrawWithContent(SwitchLambda(2, predicate))
            }
            20 -> {
                val uiEvent = value as PlacementScope
                val measurement = payload as ContentTransform
                val height = measurement.targetContentZIndex
                // Placed at the origin, stacked by the transform's target z-index.
                with(uiEvent) { (target as Placeable).place(0, 0, height) }
                return Unit
            }
            21 -> {
                val uiEvent = value as PlacementScope
                val scroll = payload as ZIndexNode
                val offset = scroll.zIndex
                // Same as kind 20, but the stacking order comes from the node's current zIndex.
                with(uiEvent) { (target as Placeable).place(0, 0, offset) }
                return Unit
            }
            22 -> {
                val modifier = value as Modifier
                val other = payload as Modifier
                // The payload is appended after the incoming modifier, and the node's modifier is
                // replaced by the combined chain.
                val composed = modifier.then(other)
                (target as LayoutNode).modifier = composed
                return Unit
            }
            else -> {
                val nodeScope = value as DisposableEffectScope
                val layout = target as PopupLayout
                val provider = payload as PopupPositionProvider
                // The provider is assigned before the position update, so the new provider is the
                // one used. Disposal does nothing.
                layout.positionProvider = provider
                layout.updatePosition()
                return nodeScope.onDispose {}
            }
        }
    }
}
