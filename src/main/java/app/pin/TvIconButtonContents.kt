package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Icon
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.filled.Search

/**
 * Same icon and description id as iconButtonContent; keep the two in step.
 */
object TvIconButtonContents
{
    //Must be composable
    val tvIconButtonContent: @Composable BoxScope.() -> Unit =
    {
        androidx.tv.material3.Icon(androidx.compose.material.icons.Icons.Filled.Search, androidx.compose.ui.res.stringResource(id = 2131755055))
    }

    /** [tvIconButtonContent] in the form the compiled content dispatcher (ContextMenuComposableDispatcher) calls: the scope first, Unit back. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun tvIconButtonContent(scope: androidx.compose.foundation.layout.BoxScope): Any {
        val content = tvIconButtonContent
        content(scope)
        return Unit
    }
}
