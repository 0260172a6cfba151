package app.textinput

import app.library.browse.ContentMapper
import app.browse.filter.DashboardEventMapper
import k0.t_2
import app.fantasy.ui.ViewModelCollector
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlin.coroutines.coroutineContext

suspend fun startTextInput(service: TextInputService, node: MultiViewState) {
    val state = ContentMapper(27)
    k0.t_2.g(coroutineContext).a(DashboardEventMapper(1, state))
    // The collector is attached only when the service returns a flow; with a null flow the
    // function returns right after registering the event mapper.
    val flow = service.sessionFlow()
    if (flow != null) {
        // Collection does not complete normally; it stays suspended while the coroutine runs.
        (flow as SharedFlowImpl<Any?>).collect(ViewModelCollector(5, node))
    }
}
