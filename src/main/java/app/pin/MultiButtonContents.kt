package app.pin

import androidx.compose.runtime.Composable
import e1.f_2
import app.ui.compose2.C0_2
import H.K0_2

/**
 * The first lambda takes no receiver, so it fits slots without a row scope; the other two need
 * K0_2.
 */
object MultiButtonContents
{
    //Must be composable
    val textContent: @Composable () -> Unit =
    {
        C0_2.Text(
            text = f_2.stringResource(
                id = 2131755062
            )
        )
    }

    //Must be composable
    val secondButtonContent: @Composable K0_2.() -> Unit =
    {
        C0_2.Text(
            text = f_2.stringResource(
                id = 2131755054
            )
        )
    }
    
    //Must be composable
    val thirdButtonContent: @Composable K0_2.() -> Unit =
    {
        C0_2.Text(
            text = f_2.stringResource(
                id = 2131755056
            )
        )
    }
}
