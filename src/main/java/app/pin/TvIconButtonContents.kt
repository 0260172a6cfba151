package app.pin

import androidx.compose.runtime.Composable
import e1.f_2
import app.ui.compose2.H_2
import H.x_2
import p2.g_2

/**
 * Same icon and description id as iconButtonContent; keep the two in step.
 */
object TvIconButtonContents
{
    //Must be composable
    val tvIconButtonContent: @Composable x_2.() -> Unit =
    {
        H_2.Icon(g_2.B(), f_2.stringResource(id = 2131755055))
    }
}
