package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * Supplies a slot that emits nothing, so the button renders with no content.
 */
object EmptyContents
{
    //Must be composable
    val emptyContent: @Composable RowScope.() -> Unit =
    {
    
    }

    /** [emptyContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun emptyContent(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = emptyContent
        content(scope)
        return Unit
    }
}
