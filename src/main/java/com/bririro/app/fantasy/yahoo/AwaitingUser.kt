/*
 * Pairing state set while the code from startDeviceCode awaits user approval.
 */
package com.bririro.app.fantasy.yahoo

data class AwaitingUser(val pairing: YahooPairing) : SyncState2
