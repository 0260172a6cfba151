package app.ui.player

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * R8's letter `j` for one of FocusProperties' FocusRequester setters, as DispatchLambda's kind 0 calls it (a
 * non-empty list sends focus moving down into it at [requester]). Nothing in the tree or obfuscated-names.tsv
 * names the letter: `down` is this file's reading (kind 0 has no caller in the tree).
 */
internal fun FocusProperties.j(requester: FocusRequester) {
    down = requester
}
