package app.library.browse

import kotlinx.coroutines.flow.Flow

/**
 * A provider repository's flow of providers (the active provider, null while none is active, as
 * [ProviderRepositoryImpl.providerFlow] hands it out): the flow type the given app.ui.settings.FlowMapper and
 * app.command.FlowDelegate collect.
 */
class ProviderFlow<T>(private val source: Flow<T>) : Flow<T> by source
