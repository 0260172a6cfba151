/*
 * Packs many unrelated one-argument callbacks into one class. invoke casts captured and arg to the
 * types the chosen branch needs, so pairing a kind with a captured value of the wrong type fails
 * with ClassCastException. The branches cancel a future, walk Compose node trees, copy
 * graphics-layer properties, wrap drawing, merge alignment lines, provide window-insets rulers,
 * clean up input connections, register dispose hooks and print collections. Any kind outside 0 to
 * 28 compares arg and captured for equality.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.futures

import android.content.res.Resources
import androidx.compose.ui.unit.round
import androidx.compose.ui.semantics.role
import androidx.compose.ui.focus.requestFocus
import android.graphics.Rect
import android.os.CancellationSignal
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Several single-argument lambda bodies in one class: [kind] picks the body and
// [captured] is the value that body closed over.
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The result type depends on kind: Unit for side-effect branches, a traversal action for tree
     * walks, a Boolean for predicates, a DisposableEffectResult for dispose hooks, and a String or
     * Float for the rest.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Cancels the captured future with mayInterruptIfRunning false, so a task already running
        // is not interrupted; arg is ignored.
        0 -> {
            (captured as com.google.common.util.concurrent.ListenableFuture<*>).cancel(false)
            Unit
        }
        1 -> {
            val node = arg as androidx.compose.ui.draganddrop.DragAndDropNode
            // A detached node is skipped along with its whole subtree. An attached node gets
            // onEnded with the captured event, and then both target fields are cleared so no stale
            // target stays on it.
            if (!node.node.isAttached) {
                androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            } else {
                node.thisDragAndDropTarget?.onEnded(captured as androidx.compose.ui.draganddrop.DragAndDropEvent)
                node.thisDragAndDropTarget = null
                node.lastChildDragAndDropModifierNode = null
                androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
            }
        }
        2 -> {
            val scope = arg as androidx.compose.ui.node.LayoutNodeDrawScope
            (captured as kotlin.jvm.functions.Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit>).invoke(scope)
            scope.drawContent()
            Unit
        }
        3 -> {
            val scope = arg as androidx.compose.ui.graphics.ReusableGraphicsLayerScope
            val source = captured as androidx.compose.ui.draw.ShadowGraphicsLayerElement
            val density = source.elevation.value
            // Elevation is held in dp, so it is multiplied by the density to get pixels: 4 dp at
            // density 2.5 gives 10f.
            scope.shadowElevation = (scope.graphicsDensity.density * density)
            scope.shape = (source.shape)
            scope.clip = (source.clip)
            scope.ambientShadowColor = (source.ambientColor)
            scope.spotShadowColor = (source.spotColor)
            Unit
        }
        4 -> {
            val scope = arg as androidx.compose.ui.graphics.ReusableGraphicsLayerScope
            val source = captured as androidx.compose.ui.graphics.SimpleGraphicsLayerModifier
            scope.scaleX = (source.scaleX)
            scope.scaleY = (source.scaleY)
            scope.alpha = (source.alpha)
            scope.shadowElevation = (source.shadowElevation)
            val newU = source.rotationZ
            // rotationZ, cameraDistance and blendMode are written only when the value differs, and
            // each change sets its own bit in mutatedFields (0x400, 0x800, 0x80000); the other
            // properties go through their setters unconditionally.
            if (scope.rotationZ != newU) {
                scope.mutatedFields = scope.mutatedFields or 0x400
                scope.rotationZ = newU
            }
            val newV = source.cameraDistance
            if (scope.cameraDistance != newV) {
                scope.mutatedFields = scope.mutatedFields or 0x800
                scope.cameraDistance = newV
            }
            scope.transformOrigin = (source.transformOrigin)
            scope.shape = (source.shape)
            scope.clip = (source.clip)
            scope.ambientShadowColor = (source.ambientShadowColor)
            scope.spotShadowColor = (source.spotShadowColor)
            scope.compositingStrategy = (source.compositingStrategy)
            val newD = source.blendMode
            if (scope.blendMode != newD) {
                scope.mutatedFields = scope.mutatedFields or 0x80000
                scope.blendMode = newD
            }
            Unit
        }
        5 -> {
            val drawScope = arg as androidx.compose.ui.graphics.drawscope.DrawScope
            val layer = captured as androidx.compose.ui.graphics.layer.GraphicsLayer
            val clip = layer.outlinePath
            // The path clip is applied only when the layer asks for path clipping, has clip on and
            // has an outline path; otherwise the layer draws without this extra clip.
            if (layer.usePathForClip && layer.clip && clip != null) {
                val context = drawScope.drawContext
                val saved = context.size
                // save here and restore in finally undo the clip and put the saved size back, even
                // if drawing throws.
                context.canvas.save()
                try {
                    context.transform.clipPath(clip)
                    layer.drawWithChildTracking(drawScope)
                } finally {
                    context.canvas.restore(); context.size = saved
                }
            } else {
                layer.drawWithChildTracking(drawScope)
            }
            Unit
        }
        6 -> {
            // Flags the captured DiskLruCache as having journal errors; arg is not used.
            okhttp3.internal.assertionsEnabled
            (captured as okhttp3.internal.cache.DiskLruCache).hasJournalErrors = true
            Unit
        }
        7 -> {
            val event = arg as androidx.compose.ui.graphics.vector.VNode
            val handler = captured as androidx.compose.ui.graphics.vector.GroupComponent
            // markTintForVNode runs first, then the invalidate listener with the same node if one
            // is set; with a null listener only the mark happens.
            handler.markTintForVNode(event)
            val listener = handler.invalidateListener
            if (listener != null) {
                (listener as (androidx.compose.ui.graphics.vector.VNode) -> Any?).invoke(event)
            }
            Unit
        }
        // Registers a hook that disposes the captured Composition when the effect leaves, and
        // returns the resulting DisposableEffectResult.
        8 -> (arg as androidx.compose.runtime.DisposableEffectScope).onDispose { (captured as androidx.compose.runtime.Composition).dispose() }
        // The walk stops at the first node whose cursor is in bounds and clears the captured flag,
        // so after the walk the flag is false if any visited node had the cursor.
        9 -> if ((arg as androidx.compose.ui.input.pointer.PointerHoverIconModifierNode).cursorInBoundsOfNode) {
            (captured as Ref.BooleanRef).element = false
            androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
        } else {
            androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
        }
        10 -> {
            val cause = arg as Throwable?
            val owner = captured as androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<*>
            // Cancels any pending pointer awaiter with the given cause, which may be null, and
            // then drops the reference.
            owner.pointerAwaiter?.cancel(cause)
            owner.pointerAwaiter = null
            Unit
        }
        11 -> {
            val owner = arg as androidx.compose.ui.node.AlignmentLinesOwner
            // Owners whose placeOrder is Int.MAX_VALUE are skipped. Dirty lines are recomputed
            // with layoutChildren before the child's line map is read.
            if (owner.placeOrder != Int.MAX_VALUE) {
                if (owner.alignmentLines.dirty) {
                    owner.layoutChildren()
                }
                val lines = captured as androidx.compose.ui.node.AlignmentLines
                for ((key, value) in owner.alignmentLines.alignmentLineMap) {
                    lines.addAlignmentLine(key as androidx.compose.ui.layout.AlignmentLine, (value as Number).toInt(), owner.innerCoordinator)
                }
                // Walks outward from the child's inner coordinator through wrappedBy until it
                // reaches the inner coordinator of the captured lines' owner, re-adding each line
                // at its position in every coordinator along the way; the !! requires that chain
                // to reach the owner.
                var coordinator = owner.innerCoordinator.wrappedBy!!
                while (coordinator != (lines.alignmentLinesOwner as androidx.compose.ui.node.AlignmentLinesOwner).innerCoordinator) {
                    for (key in lines.getAlignmentLinesMap(coordinator).keys) {
                        val line = key as androidx.compose.ui.layout.AlignmentLine
                        lines.addAlignmentLine(line, lines.getPositionFor(coordinator, line), coordinator)
                    }
                    coordinator = coordinator.wrappedBy!!
                }
            }
            Unit
        }
        12 -> {
            val point = arg as androidx.compose.ui.Modifier.Element
            (captured as androidx.compose.runtime.collection.MutableVector<Any?>).add(point)
            true
        }
        // The result is whatever requestFocus returns for the captured direction.
        13 -> (arg as androidx.compose.ui.focus.FocusTargetNode).requestFocus(captured as androidx.compose.ui.focus.FocusDirection)
        14 -> {
            val scope = arg as androidx.compose.ui.node.LookaheadCapablePlaceable.ResettableRulerScope
            val view = captured as androidx.compose.ui.platform.AndroidComposeView.RootModifierNode
            // Nothing is provided until the insets listener's generation counter is above zero.
            if (view.insetsListener.generation.intValue > 0) {
                // R8 had inlined the scope's coordinates getter here (and a class-init read of the rulers file)
                val size = scope.coordinates.size.packedValue
                val host = view
                val insets = host.insetsListener.insetsValues
                // The packed size holds the width in the high 32 bits and the height in the low 32
                // bits; packed 0x0000043800000780 gives width 1080 and height 1920.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                for (ruler in androidx.compose.ui.layout.WindowInsetsRulers_androidKt.AnimatableInsetsRulers) {
                    val values = insets.get(ruler)!! as androidx.compose.ui.layout.WindowWindowInsetsAnimationValues
                    val rulerPair = ruler as androidx.compose.ui.layout.WindowInsetsRulersImpl
                    androidx.compose.ui.layout.WindowInsetsRulers_androidKt.provideInsetsValues(scope, rulerPair.current, values.current, width, height)
                    // Source and target rulers get values only while the insets animate, but
                    // current and maximum are provided on every pass.
                    if (values.isAnimating) {
                        androidx.compose.ui.layout.WindowInsetsRulers_androidKt.provideInsetsValues(scope, values.source, values.sourceValueInsets, width, height)
                        androidx.compose.ui.layout.WindowInsetsRulers_androidKt.provideInsetsValues(scope, values.target, values.targetValueInsets, width, height)
                    }
                    androidx.compose.ui.layout.WindowInsetsRulers_androidKt.provideInsetsValues(scope, rulerPair.maximum, values.maximum, width, height)
                }
                val frames = host.insetsListener.displayCutouts
                if (frames.isNotEmpty()) {
                    val rulerList = host.insetsListener.displayCutoutRulers
                    val items = frames.content
                    val count = frames._size
                    var index = 0
                    // Cutout i uses entry i of displayCutoutRulers, so the two lists must stay
                    // index-aligned; each Rect's four edges become the ruler values as floats.
                    while (index < count) {
                        val state = items[index] as androidx.compose.runtime.MutableState<*>
                        val rulerQuad = rulerList.get(index) as androidx.compose.ui.layout.RectRulers
                        val bounds = state.value as Rect
                        scope.provides(rulerQuad.left, bounds.left.toFloat())
                        scope.provides(rulerQuad.top, bounds.top.toFloat())
                        scope.provides(rulerQuad.right, bounds.right.toFloat())
                        scope.provides(rulerQuad.bottom, bounds.bottom.toFloat())
                        index++
                    }
                }
            }
            Unit
        }
        15 -> {
            // True when the captured map has an entry keyed by the node's id.
            val weight = (arg as androidx.compose.ui.semantics.SemanticsNode).id
            (captured as androidx.collection.IntObjectMap<*>).containsKey(weight)
        }
        16 -> androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat_androidKt.isScreenReaderFocusable(arg as androidx.compose.ui.semantics.SemanticsNode, captured as Resources)
        17 -> (arg as androidx.compose.runtime.DisposableEffectScope).onDispose { (captured as androidx.compose.ui.platform.DisposableSaveableStateRegistry).dispose() }
        18 -> {
            // Only the call that flips sent from false to true sends, so repeated calls before
            // sent is cleared put a single Unit into the channel.
            if (androidx.compose.ui.platform.GlobalSnapshotManager.sent.compareAndSet(false, true)) {
                (captured as kotlinx.coroutines.channels.Channel<Unit>).trySend(Unit)
            }
            Unit
        }
        19 -> {
            val drawScope = arg as androidx.compose.ui.graphics.drawscope.DrawScope
            val canvas = drawScope.drawContext.canvas
            val block = (captured as androidx.compose.ui.platform.GraphicsLayerOwnerLayer).drawBlock
            // Nothing is drawn when drawBlock is null.
            block?.invoke(canvas, drawScope.drawContext.graphicsLayer as androidx.compose.ui.graphics.layer.GraphicsLayer)
            Unit
        }
        20 -> {
            val session = arg as androidx.compose.ui.text.input.NullableInputConnectionWrapperApi21
            val connection = session.delegate
            // Closes and detaches the delegate if there is one, then searches the captured
            // manager's weakly held connections for this session by equality. An entry whose
            // referent is gone never matches.
            if (connection != null) {
                session.closeDelegate(connection)
                session.delegate = null
            }
            val manager = captured as androidx.compose.ui.platform.InputMethodSession
            val sessions = manager.connections
            val items = sessions.content
            val size = sessions.size
            var index = 0
            while (true) {
                if (index >= size) {
                    // -1 marks "not found", which skips removeAt below.
                    index = -1
                    break
                }
                val candidate: Any? = (items[index] as androidx.compose.ui.node.WeakReference<*>?)?.get()
                if (candidate == session) {
                    break
                }
                index++
            }
            val current = manager.connections
            if (index >= 0) {
                current.removeAt(index)
            }
            // onAllConnectionsClosed runs whenever the list ends up empty, even if this session
            // was not found in it.
            if (current.size == 0) {
                manager.onAllConnectionsClosed.invoke()
            }
            Unit
        }
        21 -> {
            // A non-null cause cancels the captured signal, while a null one, meaning normal
            // completion, leaves it untouched.
            if ((arg as Throwable?) != null) {
                (captured as CancellationSignal).cancel()
            }
            Unit
        }
        22 -> {
            (arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver).role = (captured as androidx.compose.ui.semantics.Role)
            Unit
        }
        23 -> {
            (arg as MutableList<Any?>).add((captured as kotlin.jvm.functions.Function0<*>).invoke() as Float)
            true
        }
        24 -> {
            val scope = arg as androidx.compose.ui.graphics.GraphicsLayerScope
            val fraction = ((captured as androidx.compose.animation.core.Animatable<*, *>).value as Number).toFloat()
            val numerator = androidx.compose.material3.ModalBottomSheetKt.calculatePredictiveBackScaleX(scope, fraction)
            val denominator = androidx.compose.material3.ModalBottomSheetKt.calculatePredictiveBackScaleY(scope, fraction)
            // scaleY is the X scale divided by the Y scale, with a zero Y scale giving 1f; for X
            // 0.9 and Y 0.95 the result is about 0.947.
            scope.scaleY = (if (denominator == 0.0f) 1.0f else numerator / denominator)
            scope.transformOrigin = (androidx.compose.material3.ModalBottomSheetKt.PredictiveBackChildTransformOrigin)
            Unit
        }
        25 -> {
            (arg as Number).toFloat()
            // The result is 56 dp in pixels for the captured density, for example 154f at density
            // 2.75.
            with(captured as androidx.compose.ui.unit.Density) { androidx.compose.ui.unit.Dp(56f).toPx() }
        }
        // Returns arg's string form, or "(this)" when arg is the very collection captured, so a
        // collection that contains itself prints without recursing.
        26 -> if (arg !== (captured as androidx.collection.MutableObjectList<*>)) arg.toString() else "(this)"
        27 -> if (arg !== (captured as androidx.collection.MutableScatterMap<*, *>)) arg.toString() else "(this)"
        28 -> if (arg !== (captured as androidx.collection.MutableScatterSet<*>)) arg.toString() else "(this)"
        else -> arg == captured
    }
}
