package com.bririro.domain.usecase

import com.bririro.domain.NotificationStore
import com.bririro.domain.repository.ProviderRepository

/** The settings screen's sync coordination over the provider repository and the notification store. */
class SyncCoordinator(
    val providerRepository: ProviderRepository,
    val notificationStore: NotificationStore,
)
