package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** [stringResource] as a compiled caller's lambda hands it on. */
private val compiledStringResource: @Composable (Int) -> String = { id -> stringResource(id) }

/**
 * [stringResource] in the compiled form that compiled Kotlin callers write out (app/pin's ButtonTextComposable):
 * the string of [id], read with the caller's [composer].
 */
@Suppress("UNUSED_PARAMETER")
fun stringResource(id: Int, composer: Composer, changed: Int): String {
    @Suppress("UNCHECKED_CAST")
    return (compiledStringResource as (Int, Composer, Int) -> String)(id, composer, 0)
}
