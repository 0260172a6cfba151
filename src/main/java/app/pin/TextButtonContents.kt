package app.pin

import androidx.compose.runtime.Composable
import e1.f_2
import app.ui.compose2.C0_2
import H.K0_2

/**
 * Holds only the text slot; swapping the string id changes the label with no layout change.
 */
object TextButtonContents
{
    //Must be composable
    val textButtonContent: @Composable K0_2.() -> Unit =
    {
        C0_2.Text(
            text = f_2.stringResource(
                id = 2131755141
            )
        )
    }
}
