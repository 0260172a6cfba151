package app.pin

import androidx.compose.runtime.Composable
import e1.f_2
import app.ui.compose2.C0_2
import H.K0_2

/**
 * Declared second before first; names, not order, decide which button each fills.
 */
object PairButtonContents
{
    //Must be composable
    val secondButtonContent: @Composable K0_2.() -> Unit =
    {
        C0_2.Text(
            text = f_2.stringResource(
                id = 2131755575
            )
        )
    }

    //Must be composable
    val firstButtonContent: @Composable K0_2.() -> Unit =
    {
        C0_2.Text(
            text = f_2.stringResource(
                id = 2131755574
            )
        )
    }
}
