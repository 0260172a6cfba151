package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.StringResources_androidKt
import app.ui.compose2.C0_2
import androidx.compose.foundation.layout.RowScope

/**
 * Holds only the text slot; swapping the string id changes the label with no layout change.
 */
object TextButtonContents
{
    //Must be composable
    val textButtonContent: @Composable RowScope.() -> Unit =
    {
        C0_2.Text(
            text = androidx.compose.ui.res.stringResource(
                id = 2131755141
            )
        )
    }
}
