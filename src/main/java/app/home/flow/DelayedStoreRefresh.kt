/*
 * Launchable suspend block with a single step: after a 50 ms delay, it calls selectChannel with
 * the stored scope, settings, four caches and entries. If that call returns false, focus is moved
 * through the navigator as a NodeHolder with moveFocus(4, true). The extra constructor parameter
 * for a continuation is accepted only to match the launcher's call shape and is not kept.
 */
package app.home.flow

import app.focus.TvNavigator
import app.focus.NodeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

class DelayedStoreRefresh(
    private val navigator: TvNavigator,
    private val scope: CoroutineScope,
    private val settings: State<Any>,
    private val firstCache: MutableState<Any>,
    private val secondCache: MutableState<Any>,
    private val thirdCache: MutableState<Any>,
    private val fourthCache: MutableState<Any>,
    private val entries: Map<Any, Any>,
) : suspend (CoroutineScope) -> Unit {
    /** The block as the given CategoryClickAction launches it (its continuation, none yet, last). */
    constructor(
        navigator: TvNavigator, scope: CoroutineScope, settings: State<Any>, firstCache: MutableState<Any>, secondCache: MutableState<Any>,
        thirdCache: MutableState<Any>, fourthCache: MutableState<Any>, entries: Map<Any, Any>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this(navigator, scope, settings, firstCache, secondCache, thirdCache, fourthCache, entries)

    /**
     * launchScope goes unused. Work runs through run() against the scope given to the constructor,
     * not the one the block is launched in.
     */
    override suspend fun invoke(launchScope: CoroutineScope) = run()

    suspend fun run() {
        delay(50L)
        if (!selectChannel(scope, settings, firstCache, secondCache, thirdCache, fourthCache, entries)) {
            (navigator as NodeHolder).moveFocus(4, true)
        }
    }
}
