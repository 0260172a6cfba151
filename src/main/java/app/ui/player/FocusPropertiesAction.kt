/*
 * Sets two directional focus targets on a FocusProperties according to an integer kind, so one
 * class can serve as the focus properties lambda for several layouts.
 */
package app.ui.player

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class FocusPropertiesAction(
    private val firstRequester: FocusRequester,
    private val secondRequester: FocusRequester,
    private val kind: Int
) : (FocusProperties) -> Unit {
    override operator fun invoke(properties: FocusProperties) {
        // Kind 0 sends right to the first requester and left to the second, and kind 1 swaps them.
        // Kind 2 pairs left with up, and any other value pairs left with down. Directions that are
        // not set here keep whatever they already held.
        when (kind) {
            0 -> {
                properties.right = firstRequester
                properties.left = secondRequester
            }
            1 -> {
                properties.left = firstRequester
                properties.right = secondRequester
            }
            2 -> {
                properties.left = firstRequester
                properties.up = secondRequester
            }
            else -> {
                properties.left = firstRequester
                properties.down = secondRequester
            }
        }
    }
}
