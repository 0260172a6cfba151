package app.pin

import androidx.compose.runtime.Composable
import e1.f_2
import app.ui.compose2.C0_2
import H.K0_2

/**
 * Shares its label and first button string ids with MultiButtonContents; only the second button
 * text differs.
 */
object LabelButtonContents
{
    //Must be composable
    val labelContent: @Composable () -> Unit =
    {
        C0_2.Text(
            text = f_2.stringResource(
                id = 2131755062
            )
        )
    }
    
    //Must be composable
    val firstButtonContent: @Composable K0_2.() -> Unit =
    {
        C0_2.Text(
            text = f_2.stringResource(
                id = 2131755054
            )
        )
    }
    
    //Must be composable
    val secondButtonContent: @Composable K0_2.() -> Unit =
    {
        C0_2.Text(
            text = f_2.stringResource(
                id = 2131755065
            )
        )
    }
}
