package androidx.compose.runtime.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** [rememberComposableLambda] as a compiled caller's lambda hands it on. */
private val compiledRememberLambda: @Composable (Int, Boolean, Any) -> ComposableLambda =
    { key, tracked, block -> rememberComposableLambda(key, tracked, block) }

/**
 * [rememberComposableLambda] in the compiled form that compiled Kotlin callers write out (app/ui/settings'
 * DuckTrackSettingsKt): the composable lambda of [block] under [key], remembered with the caller's [composer].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    (compiledRememberLambda as (Int, Boolean, Any, Composer, Int) -> ComposableLambda)(key, tracked, block, composer, 0)
