/*
 * Pairing state carrying the message shown when device-code pairing fails.
 */
package com.bririro.app.fantasy.yahoo

data class Failed(val message: String) : SyncState2
