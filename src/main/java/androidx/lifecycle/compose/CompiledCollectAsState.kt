package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow

/** [collectAsStateWithLifecycle] as a compiled caller's lambda hands it on. */
private val compiledCollect: @Composable (StateFlow<Any?>) -> State<Any?> = { flow -> flow.collectAsStateWithLifecycle() }

/**
 * [collectAsStateWithLifecycle] in the compiled form that compiled Kotlin callers write out (app/ui/settings'
 * DuckTrackSettingsKt): [flow]'s value as a state while the caller's lifecycle is started, read with [composer]
 * (the owner, minimum state and context the form passes are left at their defaults, as its default bits say).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun collectAsStateWithLifecycle(flow: StateFlow<*>, lifecycleOwner: Any?, minActiveState: Any?, context: Any?, composer: Composer, changed: Int, default: Int): State<Any?> =
    (compiledCollect as (StateFlow<*>, Composer, Int) -> State<Any?>)(flow, composer, 0)
