package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.StringResources_androidKt
import app.ui.compose2.C0_2
import androidx.compose.foundation.layout.RowScope

/**
 * One text-only slot for a single button layout.
 */
object SingleButtonContents
{
    //Must be composable
    val singleButtonContent: @Composable RowScope.() -> Unit =
    {
        C0_2.Text(
            text = androidx.compose.ui.res.stringResource(
                id = 2131755879
            )
        )
    }
}
