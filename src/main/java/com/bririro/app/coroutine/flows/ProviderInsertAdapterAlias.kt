package com.bririro.app.coroutine.flows

import com.bririro.domain.repository.EpgSourceRepository

/** The settings screen's name for the XMLTV guide source repository (its epgSourceRepository). */
typealias ProviderInsertAdapterAlias = EpgSourceRepository
