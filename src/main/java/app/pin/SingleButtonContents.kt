package app.pin

import androidx.compose.runtime.Composable
import e1.f_2
import app.ui.compose2.C0_2
import H.K0_2

/**
 * One text-only slot for a single button layout.
 */
object SingleButtonContents
{
    //Must be composable
    val singleButtonContent: @Composable K0_2.() -> Unit =
    {
        C0_2.Text(
            text = f_2.stringResource(
                id = 2131755879
            )
        )
    }
}
