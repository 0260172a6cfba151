/*
 * Wraps a legacy text-input node as a one-argument function over Matrix that identifies itself as
 * a reference to localToScreen. Each call reads the node's layout coordinates afresh, and only
 * coordinates that are present and attached transform the matrix to screen space.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.textinput

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode as PlaybackMode

/**
 * The arity 1 and the JVM signature given to the superclass describe the referenced function, so
 * invoke must keep that single Matrix parameter.
 */
class LocalToScreenAdapter(private val node: PlaybackMode) : FunctionReferenceImpl(
    1,
    AndroidLegacyPlatformTextInputServiceAdapter::class.java,
    "localToScreen",
    "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
    0
), (Matrix) -> Any? {
    override fun invoke(p0: Matrix): Any? {
        val values = p0.values
        // Only attached coordinates are used.
        val coordinates = node.layoutCoordinates?.takeIf { it.isAttached }
        // Missing or detached coordinates skip the transform silently.
        if (coordinates != null) {
            coordinates.transformToScreen(Matrix(values))
        }
        // Unit comes back whether or not a transform ran.
        return Unit
    }
}
