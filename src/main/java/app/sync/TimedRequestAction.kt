/*
 * Forwards the provider, parent run and both flags to runRequest with a fixed argument of 1000.
 */
package app.sync

import com.bririro.domain.model.Provider

suspend fun timedRequestAction(
    wrapper: ActionWrapperA,
    src: Provider,
    parentRun: (Any?) -> Any?,
    baseTag: Boolean,
    isTemporary: Boolean
): Any? {
    return wrapper.runner.runRequest(src, parentRun, baseTag, isTemporary, 1000)
}
