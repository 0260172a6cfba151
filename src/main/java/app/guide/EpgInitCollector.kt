/*
 * Watches the active source and provider together and restarts collectActiveSource on each change.
 * A provider counts as changed only when its id differs, and collectLatest cancels the previous
 * source's collection first.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal suspend fun EpgViewModel.initCollector() {
    combine(
        liveSourceRepository.sourceStore.activeSource,
        providerRepository.providerFlow(),
    ) { activeSource, provider ->
        Pair(activeSource, provider)
    }.distinctUntilChangedBy { (activeSource, provider) -> activeSource to provider?.id }
        .collectLatest { (activeSource, provider) ->
            collectActiveSource(activeSource, provider)
        }
}
