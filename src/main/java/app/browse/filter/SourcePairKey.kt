package app.browse.filter

import com.bririro.domain.model.Provider

/**
 * The key DashboardRefreshLambda follows the (live source, active provider) pairs by (its kind 16): the source and the
 * provider's id, so a provider that only changes its fields doesn't restart the dashboard's flows.
 */
class SourcePairKey(val variant: Int) : (Any?) -> Any? {
    override fun invoke(pair: Any?): Any? {
        val (source, provider) = pair as Pair<*, *>
        return source to (provider as Provider?)?.id
    }
}
