package app.compose.modifiers

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRestorer

/** A content row of a browse screen: focus coming back into the row returns to the item last focused in it. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.composedRowModifier(): Modifier = focusRestorer()
