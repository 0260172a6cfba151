package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The given [SeriesProviderCollector] (a compiled suspend block) in the form the given loadSeries passes it to
 * collectLatest: each provider collected launches that provider's series load in [scope].
 */
internal fun SeriesProviderCollector(scope: CoroutineScope, viewModel: SeriesViewModel): suspend (Any?) -> Unit = { provider ->
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> SeriesProviderCollector(scope, viewModel, null).invoke(provider, continuation) }
}
