/*
 * Builds the full-catalog action from every argument via gpuOffscreenActions, then runs it through
 * runWithTimeout with a 60000 ms limit and the label "full movie catalog".
 */
package app.sync

import com.bririro.domain.model.Provider
import java.util.ArrayList
import java.util.HashSet

suspend fun movieCatalogSyncAction(
    src: CatalogSource,
    provider: Provider,
    decoder: Any?,
    progress: Any?,
    turn: ArrayList<*>,
    content: HashSet<*>,
    from: Any?,
    sourceType: Any?,
    stateRef: Any?
): Any? {
    val act = gpuOffscreenActions(progress, src, null, decoder, provider, turn, content, from, sourceType, stateRef)
    return src.executor.runWithTimeout(60000L, "full movie catalog", act)
}
