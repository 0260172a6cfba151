/*
 * Re-invokes a text-style provider with the captured style, content and flags. Mode 0 goes to
 * TextComponents.ProvideTextStyle and any other mode goes to TextProviders.ProvideTextStyle.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle
import app.ui.material.TextProviders

class ProvideTextStyleLambda(
    val style: TextStyle,
    val content: (Composer?, Int) -> Unit,
    val changedFlags: Int,
    val mode: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(param1: Composer?, param2: Int) {
        // In both branches, ORing 1 into changedFlags sets the low force bit before
        // updateChangedFlags, so the restarted call is not skipped.
        if (mode == 0) {
            TextComponents.ProvideTextStyle(
                style,
                content,
                param1,
                updateChangedFlags(changedFlags or 1)
            )
        } else {
            TextProviders.ProvideTextStyle(
                style,
                content,
                param1,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
