package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import androidx.compose.foundation.layout.RowScope

/**
 * Holds only the text slot; swapping the string id changes the label with no layout change.
 */
object TextButtonContents
{
    //Must be composable
    val textButtonContent: @Composable RowScope.() -> Unit =
    {
        androidx.tv.material3.Text(
            text = androidx.compose.ui.res.stringResource(
                id = 2131755141
            )
        )
    }

    /** [textButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun textButtonContent(scope: androidx.compose.foundation.layout.RowScope): Any {
        val content = textButtonContent
        content(scope)
        return Unit
    }
}
