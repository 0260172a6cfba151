/*
 * Acts as a function object called with each status string, writing syncProgress and
 * syncProviderName into the view model's _ui flow. bridgeFlags picks a branch: 0 rewrites the two
 * exact download strings to their checking forms, and any other value stores the status unchanged.
 * Every branch writes through a compare-and-set retry loop.
 */
package app.ui.settings

/**
 * Writes sync progress messages into the UI state together with the provider name.
 * Mode 0 shows movie and series downloads as checks.
 */
class StatusMessageHandler(
    val viewModel: CombinedSourceViewModel,
    val providerName: String,
    val bridgeFlags: Int
) : (String) -> Unit {
    override fun invoke(status: String) {
        when (bridgeFlags) {
            0 -> {
                val ourStateFlow = viewModel._ui
                while (true) {
                    val oldState = ourStateFlow.value
                    // For example, "Downloading Movies..." becomes "Checking Movies...", while
                    // "Downloading 3/10" is stored as is, since only exact matches are rewritten.
                    val newState = oldState.copy(
                        syncProgress = if (status == "Downloading Movies...") "Checking Movies..." else (if (status == "Downloading Series...") "Checking Series..." else status),
                        syncProviderName = providerName
                    )
                    // compareAndSet fails when another writer replaced the state after it was
                    // read. The loop then rereads and copies again, so that writer's fields are
                    // kept.
                    if (!ourStateFlow.compareAndSet(oldState, newState)) continue
                    return
                }
            }
            1 -> {
                val ourStateFlow = viewModel._ui
                while (true) {
                    val oldState = ourStateFlow.value
                    val newState = oldState.copy(
                        syncProgress = status,
                        syncProviderName = providerName
                    )
                    if (!ourStateFlow.compareAndSet(oldState, newState)) continue
                    return
                }
            }
            else -> {
                val ourStateFlow = viewModel._ui
                while (true) {
                    val oldState = ourStateFlow.value
                    val newState = oldState.copy(
                        syncProgress = status,
                        syncProviderName = providerName
                    )
                    if (!ourStateFlow.compareAndSet(oldState, newState)) continue
                    return
                }
            }
        }
    }
}
