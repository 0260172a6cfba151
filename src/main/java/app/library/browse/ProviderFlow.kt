package app.library.browse

import com.bririro.domain.model.Provider
import kotlinx.coroutines.flow.Flow

/**
 * The active provider as it changes (null while none is active), as [ProviderRepositoryImpl.providerFlow] hands it
 * out: the flow type the given app.ui.settings.FlowMapper and app.command.FlowDelegate collect.
 */
class ProviderFlow(private val source: Flow<Provider?>) : Flow<Provider?> by source
