/*
 * Compose modifier element carrying eight settings for a ProviderCompanion node. create copies
 * them onto a fresh node field by field, and update hands them to the node's own update method.
 * Equality and hashing cover all eight values, so Compose calls update whenever any one of them
 * changes.
 */
package app.navigation

import androidx.compose.ui.node.ModifierNodeElement
import app.coroutine.flows.FlowHolder
import app.lambdas.LineupHolder
import app.lambdas.ScopeKind
import app.lambdas.StateSource

internal class StateNodeElement(
    private val source: StateSource?,
    private val scope: ScopeKind,
    private val key: LineupHolder,
    private val handler: FlowHolder?,
    private val extra: HomeInitCoroutine?,
    private val enabled: Boolean,
    private val focused: Boolean,
    private val active: Boolean,
) : ModifierNodeElement<ProviderCompanion>() {
    override fun create(): ProviderCompanion = ProviderCompanion().also {
        it.key = key
        it.scope = scope
        it.enabled = enabled
        it.focused = focused
        it.source = source
        it.handler = handler
        it.active = active
        it.extra = extra
    }

    override fun update(
        node: ProviderCompanion,
    ) {
        // node.update takes active before extra, enabled and focused, unlike the constructor
        // order, so a swap among these arguments could go unnoticed.
        node.update(source, scope, key, handler, extra, active, enabled, focused)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateNodeElement) return false

        return key == other.key &&
                scope == other.scope &&
                enabled == other.enabled &&
                focused == other.focused &&
                source == other.source &&
                handler == other.handler &&
                active == other.active &&
                extra == other.extra
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + focused.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (handler?.hashCode() ?: 0)
        // 961 is 31 squared, so active gets one extra factor of 31; this changes only the hash
        // spread, and equal elements still hash alike.
        result = 961 * result + active.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }
}
