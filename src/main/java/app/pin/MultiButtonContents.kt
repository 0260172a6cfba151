package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import androidx.compose.foundation.layout.RowScope

/**
 * The first lambda takes no receiver, so it fits slots without a row scope; the other two need
 * RowScope.
 */
object MultiButtonContents
{
    //Must be composable
    val textContent: @Composable () -> Unit =
    {
        androidx.tv.material3.Text(
            text = androidx.compose.ui.res.stringResource(
                id = 2131755062
            )
        )
    }

    //Must be composable
    val secondButtonContent: @Composable RowScope.() -> Unit =
    {
        androidx.tv.material3.Text(
            text = androidx.compose.ui.res.stringResource(
                id = 2131755054
            )
        )
    }
    
    //Must be composable
    val thirdButtonContent: @Composable RowScope.() -> Unit =
    {
        androidx.tv.material3.Text(
            text = androidx.compose.ui.res.stringResource(
                id = 2131755056
            )
        )
    }

    /** [secondButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun secondButtonContent(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = secondButtonContent
        content(scope)
        return Unit
    }

    /** [thirdButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun thirdButtonContent(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = thirdButtonContent
        content(scope)
        return Unit
    }
}
