package com.bririro.app.fantasy.yahoo

/** The pairing state's name where its users read it (SyncState2 holds Idle and Starting). */
typealias SyncState = SyncState2
