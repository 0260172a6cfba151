package app.pin

import androidx.compose.runtime.Composable
import H.K0_2

/**
 * Supplies a slot that emits nothing, so the button renders with no content.
 */
object EmptyContents
{
    //Must be composable
    val emptyContent: @Composable K0_2.() -> Unit =
    {
    
    }
}
