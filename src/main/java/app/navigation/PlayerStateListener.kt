package app.navigation

import androidx.compose.ui.Modifier
import app.coroutine.flows.ChannelListState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * CallbackNodeElement's node: collects its state while attached; resetState stops the collection
 * so that a new state starts afresh.
 */
internal class PlayerStateListener : Modifier.Node() {
    private var job: Job? = null

    var callback: ChannelListState? = null
        set(value) {
            field = value
            if (isAttached) start()
        }

    override fun onAttach() = start()

    override fun onDetach() = resetState()

    fun resetState() {
        job?.cancel()
        job = null
    }

    private fun start() {
        val state = callback ?: return
        if (job == null) job = coroutineScope.launch { state.startCollection { } }
    }
}
