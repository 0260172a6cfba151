package app.navigation

import androidx.compose.ui.Modifier
import app.coroutine.flows.FlowHolder
import app.lambdas.LineupHolder
import app.lambdas.ScopeKind
import app.lambdas.StateSource

/** StateNodeElement's node: holds the element's eight inputs; update takes a changed element's. */
internal class ProviderCompanion : Modifier.Node() {
    var source: StateSource? = null
    lateinit var scope: ScopeKind
    lateinit var key: LineupHolder
    var handler: FlowHolder? = null
    var extra: HomeInitCoroutine? = null
    var active = false
    var enabled = false
    var focused = false

    fun update(
        source: StateSource?,
        scope: ScopeKind,
        key: LineupHolder,
        handler: FlowHolder?,
        extra: HomeInitCoroutine?,
        active: Boolean,
        enabled: Boolean,
        focused: Boolean,
    ) {
        this.source = source
        this.scope = scope
        this.key = key
        this.handler = handler
        this.extra = extra
        this.active = active
        this.enabled = enabled
        this.focused = focused
    }
}
