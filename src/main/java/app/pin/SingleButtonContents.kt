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
}
