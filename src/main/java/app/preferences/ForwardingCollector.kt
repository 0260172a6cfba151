package app.preferences

import app.library.browse.LoadCompletionHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * The forwarding collector under the name the given flows (app/guide FlowMapper2 and TransformingFlow, app/ui/settings
 * ObserveSettingsCoroutine) use for it: [LoadCompletionHandler], which hands each value on to [downstream] as
 * collected; [kind] is the call site's code (no caller shows a transform of its own for any code).
 */
class ForwardingCollector(downstream: FlowCollector<Any?>, kind: Int) : LoadCompletionHandler(downstream, kind)
