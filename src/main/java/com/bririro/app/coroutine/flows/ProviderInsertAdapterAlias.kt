package com.bririro.app.coroutine.flows

import app.data.query.EpgSourceRepository

/** The settings screen's name for the XMLTV guide source repository (its epgSourceRepository). */
typealias ProviderInsertAdapterAlias = EpgSourceRepository
