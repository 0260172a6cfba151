package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

/** [LaunchedEffect] of one key as a compiled caller's lambda hands it on. */
private val compiledEffect1: @Composable (Any?, suspend CoroutineScope.() -> Unit) -> Any? =
    { key1, block -> LaunchedEffect(key1, block); null }

/** [LaunchedEffect] of two keys as a compiled caller's lambda hands it on. */
private val compiledEffect2: @Composable (Any?, Any?, suspend CoroutineScope.() -> Unit) -> Any? =
    { key1, key2, block -> LaunchedEffect(key1, key2, block); null }

/**
 * [LaunchedEffect] in the compiled form that compiled Kotlin callers write out (app/ui/settings' DuckTrackSettingsKt):
 * [block] is the compiled suspend lambda (scope, continuation), launched with the caller's [composer].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun LaunchedEffect(key1: Any?, block: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
    (compiledEffect1 as (Any?, Any?, Composer, Int) -> Any?)(key1, block, composer, 0).let { }

/** [LaunchedEffect] of two keys in the compiled form (see the one-key form). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun LaunchedEffect(key1: Any?, key2: Any?, block: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) =
    (compiledEffect2 as (Any?, Any?, Any?, Composer, Int) -> Any?)(key1, key2, block, composer, 0).let { }
