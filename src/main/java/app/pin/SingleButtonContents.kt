package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import androidx.compose.foundation.layout.RowScope

/**
 * One text-only slot for a single button layout.
 */
object SingleButtonContents
{
    //Must be composable
    val singleButtonContent: @Composable RowScope.() -> Unit =
    {
        androidx.tv.material3.Text(
            text = androidx.compose.ui.res.stringResource(
                id = 2131755879
            )
        )
    }

    /** [singleButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun singleButtonContent(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = singleButtonContent
        content(scope)
        return Unit
    }
}
