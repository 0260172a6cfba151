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
}
