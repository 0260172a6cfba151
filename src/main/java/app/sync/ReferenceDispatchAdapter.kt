/*
 * Adapts a reference bound to either a SyncManager or an AndroidComposeView into a three-argument
 * function with untyped parameters. Each branch casts its arguments, so a mismatched type fails
 * with ClassCastException. The SyncManager kinds cover scheduling and two error reports; every
 * other kind starts a Compose drag-and-drop on the view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import android.os.Build
import android.view.View

class ReferenceDispatchAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    // The kind selects which member of the bound receiver this reference forwards to.
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0, 1, 3, 6, 9 -> {
                // Any Number is accepted and widened to Long, so an Int id 7 becomes 7L.
                val id = (p0 as Number).toLong()
                val action = p1 as Function1<*, *>
                val message = p2 as String
                (receiver as SyncManager).schedule(id, action, message)
                return Unit
            }
            2, 4, 7 -> {
                val key = p0 as String
                val message = p1 as String
                val error = p2 as Throwable
                // Both error branches return the helper's result rather than Unit.
                return SyncManager.reportError(receiver as SyncManager, key, message, error)
            }
            5, 8 -> {
                val key = p0 as String
                val code = (p1 as Number).toInt()
                val error = p2 as Throwable
                return SyncManager.reportErrorCode(receiver as SyncManager, key, code, error)
            }
        }
        // The drag-and-drop path requires a null first argument and uses only the size and the
        // draw callback.
        if (p0 != null) throw ClassCastException()
        val size = (p1 as androidx.compose.ui.geometry.Size)
        val draw = p2 as Function1<*, *>
        val view: View = receiver as androidx.compose.ui.platform.AndroidComposeView
        // Density and font scale come from the view's current resources, so the drag shadow is
        // drawn at the display's scale.
        val displayMetrics = view.getContext().getResources().getDisplayMetrics()
        val density = displayMetrics.density
        val fontScale = view.getContext().getResources().getConfiguration().fontScale
        val unitDensity = androidx.compose.ui.unit.DensityImpl(density, fontScale)
        val callback = androidx.compose.ui.draganddrop.ComposeDragShadowBuilder(unitDensity, size, draw as Function1<Any?, Unit>)
        if (Build.VERSION.SDK_INT < 24) throw NullPointerException()
        return androidx.compose.ui.platform.AndroidComposeViewStartDragAndDropN.startDragAndDrop(view, null, callback)
    }
}
