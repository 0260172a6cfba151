package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import androidx.compose.foundation.layout.RowScope

/**
 * Declared second before first; names, not order, decide which button each fills.
 */
object PairButtonContents
{
    //Must be composable
    val secondButtonContent: @Composable RowScope.() -> Unit =
    {
        androidx.tv.material3.Text(
            text = androidx.compose.ui.res.stringResource(
                id = 2131755575
            )
        )
    }

    //Must be composable
    val firstButtonContent: @Composable RowScope.() -> Unit =
    {
        androidx.tv.material3.Text(
            text = androidx.compose.ui.res.stringResource(
                id = 2131755574
            )
        )
    }

    /** [firstButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun firstButtonContent(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = firstButtonContent
        content(scope)
        return Unit
    }

    /** [secondButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun secondButtonContent(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = secondButtonContent
        content(scope)
        return Unit
    }
}
