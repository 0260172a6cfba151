package app.pin

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * Supplies a slot that emits nothing, so the button renders with no content.
 */
object EmptyContents
{
    //Must be composable
    val emptyContent: @Composable RowScope.() -> Unit =
    {
    
    }
}
