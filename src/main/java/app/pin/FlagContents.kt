package app.pin

import androidx.compose.runtime.Composable
import androidx.tv.material3.Text

/**
 * A flag's state as text ("On" or "Off"): the content of FlagLambda's flag-only lambdas whose screens show nothing
 * more of them (PIN, channel player, player overlays, guide and provider setup rows).
 */
@Composable
internal fun FlagStateText(flag: Boolean): Any {
    Text(if (flag) "On" else "Off")
    return Unit
}

/**
 * A button labelled [label] that runs [onClick], in the compiled form (the caller's composer and changed flags) that
 * ItemActionDispatcher's Kotlin lambdas call: the list and row items that carry only a callback.
 */
fun callbackButton(label: String, onClick: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any {
    val body: @Composable () -> Unit = { androidx.tv.material3.Button(onClick = { onClick() }) { Text(label) } }
    @Suppress("UNCHECKED_CAST")
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

/** Runs [body] with the caller's [composer] and [changed] flags: the compiled form that the Kotlin lambdas of app/pin call. */
fun runCompiled(composer: androidx.compose.runtime.Composer, changed: Int, body: @Composable () -> Unit): Any {
    @Suppress("UNCHECKED_CAST")
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

/** A state's value (ActionDispatcher's state-only contents): a flag as an On/Off button that flips it, else its text. */
@Composable
internal fun StateValueContent(state: androidx.compose.runtime.MutableState<Any?>) {
    val value = state.value
    if (value is Boolean) {
        androidx.tv.material3.Button(onClick = { state.value = !value }) { Text(if (value) "On" else "Off") }
    } else {
        Text(value?.toString().orEmpty())
    }
}
